/*
 * Fills a Swing menu and records each entry as a MenuEntry in a caller-supplied group. addItem
 * adds a clickable item that carries its action id through an IndexedActionListener.
 * addSeparatedItem records the entry in the group but adds only a separator line to the menu.
 */
package melsazo.settings;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MenuBuilder
{

	private JMenu menu;
	SettingsPanel actions;

	public MenuBuilder(SettingsPanel actions, JMenu m)
	{
		this.actions = actions;
		menu = m;
	}

	public MenuEntry addSeparatedItem(MenuEntry group, int actionId, String name, String iconImage)
	{
		MenuEntry entry = new MenuEntry(actionId, name, iconImage);
		group.add(entry);
		menu.add(new JPopupMenu.Separator());
		return entry;
	}

	public void addItem(MenuEntry group, int actionId, String name, String iconImage)
	{
		group.add(new MenuEntry(actionId, name, iconImage));
		JMenuItem item = new javax.swing.JMenuItem();

		item.setText(name);

		// Null or empty icon names leave the item without an icon.
		if (iconImage != null && !iconImage.isEmpty())
		{
			item.setIcon(loadIcon(iconImage));
		}

		item.addActionListener(new IndexedActionListener(this, actionId));

		menu.add(item);
	}

	private static ImageIcon loadIcon(String name)
	{
		// The leading slash makes the lookup start at the classpath root, so "x.png" resolves as
		// "/x.png".
		name = "/" + name;
		URL u = MenuBuilder.class.getResource(name);
		return new ImageIcon(u);
	}

}

/*
 * Panel that loads an image once from the classpath, resolved against TmRechnungstoolCloud, and
 * paints it unscaled at its top-left corner.
 */
package melsazo.settings;

import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

import melsazo.TmRechnungstoolCloud;

public class ImagePanel extends javax.swing.JPanel
{
	private  Image               image;



	public  ImagePanel (String  path)
	{
		image = loadIcon(path).getImage();
		if (image != null)
		{ repaint(); }
	}



	@Override    protected void paintComponent (Graphics g)
	{
		if (image != null)
		{ g.drawImage(image, 0, 0, this); }
	}



	public static ImageIcon loadIcon(String filename)
	{
		// The leading slash makes getResource search the classpath root instead of the class's
		// package.
		String key = "/" + filename;
		URL    url = TmRechnungstoolCloud.class.getResource(key);
		ImageIcon img = new ImageIcon(url);
		return img;
	}



}

/*
 * Renders each settings tree row with an icon taken from its node data: the node's own icon path
 * when it is non-empty, otherwise a default address icon. All three state icons are reset before
 * the default Swing rendering runs.
 */
package melsazo.settings;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import melsazo.ui2.AppUtils;

class AddressTreeCellRenderer extends DefaultTreeCellRenderer {

    final SettingsPanel owner;

    AddressTreeCellRenderer(SettingsPanel owner) {
      this.owner = owner;
    }

    @Override
    public Component getTreeCellRendererComponent(
        JTree tree, Object node, boolean sel, boolean expanded, boolean leaf, int row,
        boolean hasFocus) {
      // Assumes every node is a DefaultMutableTreeNode holding SettingsNodeData; any other node or
      // user object throws ClassCastException.
      SettingsNodeData node2 = (SettingsNodeData) (((DefaultMutableTreeNode) node).getUserObject());
      // Use the node's own icon when it has one, otherwise the default address icon
      if (node2.getIconPath() != null && !node2.getIconPath().isEmpty()) {
        // Setting all three makes the icon the same whether the row is a leaf, expanded or
        // collapsed.
        setLeafIcon(AppUtils.loadIcon(node2.getIconPath()));
        setOpenIcon(AppUtils.loadIcon(node2.getIconPath()));
        setClosedIcon(AppUtils.loadIcon(node2.getIconPath()));
      } else {
        setLeafIcon(AppUtils.loadIcon("16_16/address_16_16.png"));
        setOpenIcon(AppUtils.loadIcon("16_16/address_16_16.png"));
        setClosedIcon(AppUtils.loadIcon("16_16/address_16_16.png"));
      }
      return super.getTreeCellRendererComponent(
          tree, node, sel, expanded, leaf, row, hasFocus);
    }
  }

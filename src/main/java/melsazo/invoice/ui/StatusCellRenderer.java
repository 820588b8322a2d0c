/*
 * Draws each status text of a list or combo box as a label with a colored circle icon, chosen by
 * comparing the text with the InvoiceStatus strings. One label and one set of icons, loaded once
 * in the constructor from classpath images, serve every cell, so each call overwrites the text,
 * colors and icon the previous cell left behind.
 */
package melsazo.invoice.ui;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import melsazo.AppContext;

/** Renders the status string elements as embedded different colored circle in the status component. */
public class StatusCellRenderer implements ListCellRenderer {
  private AppContext app;

  /**
   * Shared by all cells; getListCellRendererComponent returns this same instance each time.
   */
  JLabel label;
  ImageIcon whiteCircleIcon;
  ImageIcon zoomIcon;
  ImageIcon yellowCircleIcon;
  ImageIcon greenCircleIcon;
  ImageIcon greyCircleIcon;
  ImageIcon redCircleIcon;
  
  public StatusCellRenderer(AppContext theApp) {
    app = theApp;

    label = new JLabel();
    whiteCircleIcon = new ImageIcon(getClass().getResource("/circle_white20-14.png"));
    zoomIcon = new ImageIcon(getClass().getResource("/zoom5.png"));
    yellowCircleIcon = new ImageIcon(getClass().getResource("/circle_yellow20-14.png"));
    greenCircleIcon = new ImageIcon(getClass().getResource("/circle_green20-14.png"));
    greyCircleIcon = new ImageIcon(getClass().getResource("/circle_grey20-14.png"));
    redCircleIcon = new ImageIcon(getClass().getResource("/circle_red20-14.png"));
    label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    label.setOpaque(false);
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int cellIndex, boolean isSelected, boolean cellHasFocus) {
    String s = "";
    if (value instanceof String) {
      s = (String) value;
    }

    label.setText(s);
    label.setOpaque(true);
    // Non-String values also end up here as empty text; this branch leaves the colors from the
    // previous cell unchanged.
    if (s.isEmpty()) {
      //empty entry gets the zoom icon
      label.setIcon(zoomIcon);
    }
    else {
      if (isSelected) {
        label.setBackground(list.getSelectionBackground());
        label.setForeground(list.getForeground());
      }
      else {
        label.setBackground(list.getBackground());
        label.setForeground(list.getForeground());
      }
      // Exact, case-sensitive comparison; a text matching no status sets no icon, so the previous
      // cell's icon stays.
      if (s.equals(InvoiceStatus.statusAll)) {
        label.setIcon(whiteCircleIcon);
      }
      else if (s.equals(InvoiceStatus.statusOpen)) {
        label.setIcon(yellowCircleIcon);
      }
      else if (s.equals(InvoiceStatus.statusPaid)) {
        label.setIcon(greenCircleIcon);
      }
      else if (s.equals(InvoiceStatus.statusCancelled)) {
        label.setIcon(greyCircleIcon);
      }
      else if (s.equals(InvoiceStatus.statusExchange)) {
        // Exchanged invoices share the grey circle with cancelled ones.
        label.setIcon(greyCircleIcon);
      }      
      else if (s.equals(InvoiceStatus.statusOverdue)) {
        label.setIcon(redCircleIcon);
      }          
    }
    return label;
  }
}

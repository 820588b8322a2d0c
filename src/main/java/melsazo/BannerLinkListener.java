package melsazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * A click on the banner opens the vendor's web site, whose host is text 10.
 */
class BannerLinkListener extends MouseAdapter {
    final JLabel label;
    final AppContext controller;

    BannerLinkListener(JLabel label, AppContext controller) {
        this.label = label;
        this.controller = controller;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Text 10 holds only the host, so the scheme is put in front here before the browser opens
        // it.
        AppContext.openUrlInBrowser(controller, "http://" + controller.getText(10));
    }
}

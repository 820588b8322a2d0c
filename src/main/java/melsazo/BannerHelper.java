/*
 * Decides when a randomly chosen banner appears on the main frame, makes a label act as a
 * clickable link, and keeps a persisted close counter in the settings.
 */
package melsazo;

import java.awt.Cursor;

import javax.swing.JLabel;
import javax.swing.JPanel;

import melsazo.ui2.AppUtils;

public class BannerHelper {

    public static void showBannerIfDue(AppContext controller) {
        if (!canShowBanner(controller)) {
            return;
        }

        String bannerPath = BannerChooser.randomBannerPath(controller);
        controller.getMainFrame().showBanner(bannerPath);
    }

    /**
     * Checks run in order and the first decisive one wins: before the expiry moment, or with the
     * module enabled, no banner is shown whatever the trial state is.
     */
    private static boolean canShowBanner(AppContext controller) {
        if (TmRechnungstoolCloud.isBeforeExpiry()) {
            return false;
        }
        if (controller.getDatabase().getModules().isEnabled("md_supp")) {
            return false;
        }
        if (BannerChooser.isTrialOverdue(controller, 1)) {
            return true;
        }
        return false;
    }

    public static void attachBannerLink(final AppContext controller,
                                        final JPanel pnlBanner,
                                        final JLabel linkLabel) {

        linkLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        linkLabel.addMouseListener(new BannerLinkListener(linkLabel, controller));
    }

    /**
     * Example: a stored "10" becomes 11, exceeds 10, is reset to "0" and returns true; a missing
     * or unparsable value counts as 0, is stored as "1" and returns false.
     */
    public static boolean advanceBannerCounter(AppContext controller) {
        final String SETTING_KEY = "banner.close";
        final int TRESHOLD = 10;

        String raw = controller.getSetting(SETTING_KEY);
        int value = 0;
        if (raw != null) {
            value = AppUtils.parseIntOrDefault(raw, 0);
        }

        value++;

        if (value > TRESHOLD) {
            controller.setSetting(SETTING_KEY, "0");
            return true;
        } else {
            controller.setSetting(SETTING_KEY, "" + value);
            return false;
        }
    }
}

package melsazo;

/**
 * Restricted mode: with it on, the program wipes the clipboard, blocks PDF export, e-mail and
 * templates (showing the module list instead), prints the vendor logo and hides the charts. Like
 * the cloud switch of melsazo.ui.Edition it is fixed per edition; this edition runs without it.
 */
public class LzFlag {

    /**
     * Nothing here changes it, so isLzEnabled always returns false and ignores its argument.
     */
    private static boolean enabled = false;

    public static boolean isLzEnabled(AppContext controller) {
        return enabled;
    }
}

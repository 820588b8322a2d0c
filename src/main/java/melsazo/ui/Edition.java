/*
 * Reports whether the edition is cloud by comparing a static prefix with "cloud".
 */
package melsazo.ui;

public class Edition {

    private static String prefix = "rv";
    private static String suffix = "";

    public static boolean isCloud() {
        return prefix.equals("cloud");
    }
}

/*
 * Shared RGB colour constants for the interface: one shade each of green, red, blue and orange.
 */
package melsazo.ui2;

import java.awt.Color;

public class Colors
{
    public static final Color GREEN = new Color(65, 215, 53);
    public static final Color RED = new Color(255, 85, 85);
    public static final Color BLUE = new Color(84, 113, 197);
    public static final Color ORANGE = new Color(255, 147, 38);
}

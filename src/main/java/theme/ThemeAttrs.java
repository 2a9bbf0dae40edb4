/*
 * Holds one public static array of two fixed int values.
 */
package theme;

public final class ThemeAttrs {
    public static final int[] themeAttrs = {2130969239, 2130969941};
}

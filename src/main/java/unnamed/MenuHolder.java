/*
 * Shares the side menu's current entries through a static field that is null until assigned.
 */
package unnamed;

import java.util.List;

/** The entries of the side menu now shown, which its tap handler reads by row. */
public class MenuHolder {

    public static List<MenuItem> items;
}

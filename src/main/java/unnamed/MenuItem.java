/*
 * Holds one side menu entry, whose fields never change after construction.
 */
package unnamed;

/** One side menu entry: its fixed id, its Font Awesome glyph and its label. */
public class MenuItem {

    /**
     * MenuAdapter reads icon and title directly within the package, while other code reads only
     * the id through getId.
     */
    final int id;
    final String icon;
    final String title;

    public MenuItem(int id, String icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }
}

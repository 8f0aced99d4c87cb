package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

/** Animates the side menu's rows as they are added, moved or removed. */
public class MenuItemAnimator extends DefaultItemAnimator {
}

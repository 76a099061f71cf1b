package widget

import android.view.MenuItem

/** Told when a menu item is clicked. */
interface MenuItemClickListener {
    fun onMenuItemClick(menuItem: MenuItem?): Boolean
}

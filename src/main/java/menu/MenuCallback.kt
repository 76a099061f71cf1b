package menu

import android.view.MenuItem

/** Told of a menu's item actions and changes. */
interface MenuCallback {
    fun onMenuAction(menu: MenuModel, menuItem: MenuItem): Boolean

    fun onEvent(menu: MenuModel)
}

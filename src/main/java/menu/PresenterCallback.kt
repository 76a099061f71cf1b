package menu

/** Told when a presenter's menus close or a submenu is chosen. */
interface PresenterCallback {
    fun onNavigationChanged(menu: MenuModel, allMenusAreClosing: Boolean)

    fun selectItem(menu: MenuModel): Boolean
}

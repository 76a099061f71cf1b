package menu

/** A menu opened from an item of another menu. */
interface SubMenuModel : MenuModel {
    val item: MenuItemModel

    fun getRootMenu(): MenuModel
}

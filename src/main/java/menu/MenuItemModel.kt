package menu

/** A menu item. */
interface MenuItemModel {
    val id: Int
}

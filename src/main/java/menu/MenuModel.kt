package menu

/** A menu. */
interface MenuModel {
    fun close(allMenusAreClosing: Boolean)
}

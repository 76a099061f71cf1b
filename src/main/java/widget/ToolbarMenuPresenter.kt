package widget

import menu.MenuModel
import menu.PresenterCallback

/** Shows a toolbar's menu and its submenus. */
class ToolbarMenuPresenter(val menu: MenuModel, val callback: PresenterCallback?) {
    /** The item id of the submenu last opened. */
    var openSubMenuId = 0
}

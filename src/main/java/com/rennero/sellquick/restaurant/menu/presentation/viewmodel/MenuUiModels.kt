package com.rennero.sellquick.restaurant.menu.presentation.viewmodel

/** A menu group button (id as text). */
data class MenuGroupUi(val id: String, val name: String)

/** A menu choice (id as text). */
data class MenuUi(val id: String, val name: String)

/** Tells the user which menu the screen switched to. */
data class MenuCycleDialog(val menuId: String, val menuName: String)

/** The floating menu button: expanded, shown, and whether more than one menu can be picked. */
data class MenuButtonState(val isExpanded: Boolean, val isVisible: Boolean, val canSwitchMenu: Boolean)

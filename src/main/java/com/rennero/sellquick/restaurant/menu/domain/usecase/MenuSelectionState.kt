/*
 * Keeps the menu screen's selection as state flows: the active menus, the chosen menu and its
 * top-level groups, the chosen group, a pending menu-switch dialog and the last error message.
 * loadMenus reads the active menus and flags the domain context as expired when there are none,
 * clearing the selection. Otherwise it keeps the current menu or falls back to the first.
 * selectMenu reads a menu and its groups and picks the first group, and selectGroup can switch
 * menu before marking its group. Each method catches exceptions itself and writes their message to
 * errors instead of throwing.
 */
package com.rennero.sellquick.restaurant.menu.domain.usecase

import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.restaurant.menu.presentation.viewmodel.MenuCycleDialog
import com.rennero.sellquick.restaurant.menu.presentation.viewmodel.MenuGroupUi
import com.rennero.sellquick.restaurant.menu.presentation.viewmodel.MenuUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import repository.MenuRepository

/** The active menus, the chosen menu and the groups of that menu, read from the menu repository. */
class MenuSelectionState(
    private val repository: MenuRepository,
    private val domainContext: DomainContext,
) {
    /**
     * Only the selected menu's groups whose parentId is null; subgroups are filtered out in
     * selectMenu.
     */
    private val _groups = MutableStateFlow<List<MenuGroupUi>>(emptyList())
    private val _selectedGroup = MutableStateFlow<String?>(null)
    private val _menus = MutableStateFlow<List<MenuUi>>(emptyList())
    /**
     * The id is kept as text and parsed back with toLongOrNull in loadMenus, so a non-numeric
     * value counts as no selection.
     */
    private val _selectedMenu = MutableStateFlow<String?>(null)
    private val _dialogEvents = MutableStateFlow<MenuCycleDialog?>(null)
    /**
     * The message of the last caught exception; an exception without a message leaves this null.
     */
    private val _errors = MutableStateFlow<String?>(null)

    val groups: StateFlow<List<MenuGroupUi>> = _groups
    val selectedGroup: StateFlow<String?> = _selectedGroup
    val menus: StateFlow<List<MenuUi>> = _menus
    val selectedMenu: StateFlow<String?> = _selectedMenu
    val dialogEvents: StateFlow<MenuCycleDialog?> = _dialogEvents
    val errors: StateFlow<String?> = _errors

    /** Loads the active menus; with none left the menu is expired. Picks the first menu unless one still stands. */
    suspend fun loadMenus(shouldAutoSelectMenu: Boolean, shouldShowMenuExpiredDialog: Boolean) {
        try {
            val active = repository.getAllActiveMenuMaster()
            _menus.value = active.map { MenuUi(it.id.toString(), it.name) }
            // Set on every load, so the flag clears again once active menus come back.
            domainContext.setMenuExpired(active.isEmpty())
            if (active.isEmpty()) {
                _selectedMenu.value = null
                _groups.value = emptyList()
                _selectedGroup.value = null
                return
            }
            // A menu that is still active is selected again to reload its groups, which moves the
            // selected group back to that menu's first top-level group.
            val current = _selectedMenu.value?.toLongOrNull()
            if (current != null && active.any { it.id == current }) {
                selectMenu(current, notifyMenuChanged = false)
            } else if (shouldAutoSelectMenu) {
                // The menu in use went away: switching tells the user when asked to.
                selectMenu(active.first().id, notifyMenuChanged = current != null && shouldShowMenuExpiredDialog)
            }
        } catch (e: Exception) {
            _errors.value = e.message
        }
    }

    /**
     * The menu is read first, so an unknown id returns with nothing changed. Failures are caught
     * here, so loadMenus carries on as if the call had succeeded.
     */
    suspend fun selectMenu(menuId: Long, notifyMenuChanged: Boolean) {
        try {
            val menu = repository.getMenuMasterById(menuId) ?: return
            val groups = repository.getMenuGroupsByMenuId(menuId).filter { it.parentId == null }
            _selectedMenu.value = menuId.toString()
            _groups.value = groups.map { MenuGroupUi(it.id.toString(), it.name) }
            // The first top-level group, or null when the menu has none.
            _selectedGroup.value = groups.firstOrNull()?.id?.toString()
            if (notifyMenuChanged) _dialogEvents.value = MenuCycleDialog(menuId.toString(), menu.name)
        } catch (e: Exception) {
            _errors.value = e.message
        }
    }

    /** Selects a group; with [updateMenus] the menu holding the group becomes the selected menu. */
    suspend fun selectGroup(groupId: Long, updateMenus: Boolean) {
        try {
            val group = repository.getMenuGroupById(groupId) ?: return
            // The menu is compared as text. Switching resets the group to the menu's first one, so
            // the requested group has to be set after it, as the next step does.
            if (updateMenus && _selectedMenu.value != group.menuId.toString()) {
                selectMenu(group.menuId, notifyMenuChanged = false)
            }
            _selectedGroup.value = groupId.toString()
        } catch (e: Exception) {
            _errors.value = e.message
        }
    }
}

/*
 * Exposes menu group and menu selection state to the UI, mostly by passing through flows owned by
 * the injected MenuSelectionState and forwarding user actions to it in coroutines. It owns two
 * flows itself: whether the menu-expired dialog is visible, read from DomainContext on each load,
 * and the menu button state, whose expanded flag collapses on a timer. Menus load once on
 * construction.
 */
package com.rennero.sellquick.restaurant.menu.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.restaurant.menu.domain.usecase.MenuSelectionState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MenuSelectionViewModel(
    private val menuHandler: MenuSelectionState,
    private val domainContext: DomainContext,
) : ViewModel() {

    val groups: StateFlow<List<MenuGroupUi>> = menuHandler.groups
    val selectedGroup: StateFlow<String?> = menuHandler.selectedGroup
    val menus: StateFlow<List<MenuUi>> = menuHandler.menus
    val selectedMenu: StateFlow<String?> = menuHandler.selectedMenu
    val dialogEvents: StateFlow<MenuCycleDialog?> = menuHandler.dialogEvents
    val errors: StateFlow<String?> = menuHandler.errors

    /**
     * All three flags start false; only isExpanded is changed here.
     */
    private val _menuButtonState = MutableStateFlow(MenuButtonState(false, false, false))
    val menuButtonState: StateFlow<MenuButtonState> = _menuButtonState.asStateFlow()

    private val _expiredDialogVisible = MutableStateFlow(false)
    val expiredDialogVisible: StateFlow<Boolean> = _expiredDialogVisible.asStateFlow()


    /**
     * Kept so a newer call can cancel the still-running previous one.
     */
    private var selectMenuJob: Job? = null
    private var menuButtonJob: Job? = null

    init {
        loadMenus()
    }

    fun loadMenus(
        shouldAutoSelectMenu: Boolean = true,
        shouldShowMenuExpiredDialog: Boolean = true
    ) {
        _expiredDialogVisible.value = domainContext.isMenuExpired()
        // Blocks the calling thread until the handler finishes loading, so the init block returns
        // only once menus are loaded.
        runBlocking {
            menuHandler.loadMenus(
                shouldAutoSelectMenu = shouldAutoSelectMenu,
                shouldShowMenuExpiredDialog = shouldShowMenuExpiredDialog
            )
        }
    }

    fun selectGroup(groupId: Long) {
        viewModelScope.launch {
            menuHandler.selectGroup(groupId, updateMenus = true)
        }
    }

    fun selectMenu(menuId: Long) {
        // Only the latest selection runs; an earlier one still in progress is cancelled.
        selectMenuJob?.cancel()
        selectMenuJob = viewModelScope.launch {
            menuHandler.selectMenu(menuId, notifyMenuChanged = true)
        }
    }

    fun setMenuButtonExpanded(expanded: Boolean) {
        // An unchanged value returns early, so repeated expand calls neither restart nor stack
        // timers.
        if (_menuButtonState.value.isExpanded != expanded) {
            _menuButtonState.update { it.copy(isExpanded = expanded) }
            if (expanded) {
                menuButtonJob?.cancel()
                // Collapse the menu button again after three seconds.
                menuButtonJob = viewModelScope.launch {
                    delay(3000)
                    _menuButtonState.update { it.copy(isExpanded = false) }
                }
            } else {
                // Collapsing by hand cancels the pending auto-collapse.
                menuButtonJob?.cancel()
            }
        }
    }

}

/*
 * Exercises the menu repository from DomainContext against the Robolectric database. It covers
 * menu masters saved with their sales channels, bulk item queries over long id lists, and
 * MenuSelectionViewModel picking a menu and its groups. Each test writes rows through the menu and
 * item helpers and reads them back through repository queries. A failure therefore points at
 * either the save or the matching read.
 */
package com.rennero.sellquick.restaurant

import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.restaurant.menu.data.MenuGroupEntity
import com.rennero.sellquick.restaurant.menu.data.MmsMenuItemsWithoutModifier
import com.rennero.sellquick.restaurant.menu.domain.model.MenuMaster
import com.rennero.sellquick.restaurant.menu.domain.model.MenuSalesChannel
import com.rennero.sellquick.restaurant.menu.domain.usecase.MenuSelectionState
import com.rennero.sellquick.restaurant.menu.presentation.viewmodel.MenuSelectionViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MenuRepositoryTest {
    private val domainContext = DomainContext(RuntimeEnvironment.getApplication())
    private val repository = domainContext.menuRepository()

    /**
     * Every menu built here is available "all-day". Status 1 is what getAllActiveMenuMaster
     * returns, and status 0 is left out of it.
     */
    private fun menu(id: Long, name: String, status: Int = 1, channels: List<MenuSalesChannel>? = null) =
        MenuMaster(id, name, availability = listOf("all-day"), status = status).apply { salesChannels = channels }

    /**
     * Each item is saved with status 1 in menu 1, and in group 10 unless the caller picks another
     * group.
     */
    private fun item(menuItemId: Long, itemId: Long, menuId: Long = 1, groupId: Long = 10) =
        MmsMenuItemsWithoutModifier(menuItemId = menuItemId, itemId = itemId, menuId = menuId, menuGroupId = groupId, status = 1)

    @Test
    fun menuMasterSavesChannelsAndOrderTypesAndReplacesThemOnResave() = runBlocking {
        repository.saveMenuMaster(listOf(menu(1, "Lunch", channels = listOf(MenuSalesChannel(2, "Dine in", listOf(10L, 11L)), MenuSalesChannel(3, "Online", listOf(10L))))))
        val loaded = repository.getMenuMasterById(1)!!
        assertEquals(listOf("all-day"), loaded.availability)
        // Channels come back in the order saved, each with its own list of ids.
        assertEquals(listOf(MenuSalesChannel(2, "Dine in", listOf(10L, 11L)), MenuSalesChannel(3, "Online", listOf(10L))), loaded.salesChannels)

        // Resaving menu 1 with a single channel replaces its earlier two rather than merging with
        // them. Menu 2 is saved with status 0, so only id 1 is listed as active.
        repository.saveMenuMaster(listOf(menu(1, "Lunch", channels = listOf(MenuSalesChannel(3, "Online", emptyList()))), menu(2, "Old", status = 0)))
        assertEquals(listOf(MenuSalesChannel(3, "Online", emptyList())), repository.getMenuMasterById(1)!!.salesChannels)
        assertEquals(listOf(1L), repository.getAllActiveMenuMaster().map { it.id })
        // Menu 1's only channel now carries an empty id list, so the order-types map built for it
        // is empty.
        assertTrue(repository.buildOrderTypesMap(listOf(1L)).isEmpty())
    }

    @Test
    fun inListsAreChunkedPastSqliteBindLimit() = runBlocking {
        // 2100 ids are used so that each IN-list query must be split into chunks, and every
        // chunk's rows must appear in the combined result.
        val ids = (1L..2100L).toList()
        // Even ids go to group 10 and odd ids to group 20, giving 1050 items in each.
        repository.saveMenuItems(ids.map { item(it, it, groupId = if (it % 2 == 0L) 10 else 20) })
        assertEquals(2100, repository.getMenuItemsByItemIds(ids).size)
        assertEquals(2100, repository.getMenuItemsByItemIdAndMenuId(1, ids).size)
        // Group 30 has no items, so it is absent from the map rather than mapped to an empty list.
        val byGroup = repository.getItemIdsByGroupIds(arrayListOf(10L, 20L, 30L))
        assertEquals(setOf(10L, 20L), byGroup.keys)
        assertEquals(1050, byGroup.getValue(10L).size)
        // Item 5, like every item here, sits in menu 1, the helper's default.
        assertEquals(listOf(1L), repository.getMenuIdsByItemIds(ids).getValue(5L))
        // Called with an empty list, it must neither throw nor disturb the saves and reads that
        // follow.
        repository.deleteMenus(emptyList())
        repository.saveMenuMaster(listOf(menu(1, "Lunch", channels = listOf(MenuSalesChannel(4, "Kiosk", listOf(7L))))))
        // one channel reached through many items (and chunks) is listed once
        assertEquals(listOf(4), repository.getSalesChannelsByItemIds(ids).map { it.salesChannelId })
        // Each of the 2100 ids is expected back as a key, and every value is null.
        assertEquals(ids.associateWith { null }, repository.getResolvedItemIds(ArrayList(ids)))
        repository.clearMenuItems()
        assertTrue(repository.getMenuItemsByItemIds(ids).isEmpty())
    }

    @Test
    fun selectionPicksFirstMenuAndFlagsExpiryWhenNoMenuStaysActive() = runBlocking {
        // Menu 1 is saved first, so the view model starts on it and lists only its group "Eggs".
        // Group 21 is a child of group 20, and "Sub" never appears in the top-level list.
        repository.saveMenuMaster(listOf(menu(1, "Breakfast"), menu(2, "Dinner")))
        repository.saveMenuGroups(listOf(MenuGroupEntity(10, 1, name = "Eggs", status = 1), MenuGroupEntity(20, 2, name = "Mains", status = 1),
            MenuGroupEntity(21, 2, parentId = 20, name = "Sub", status = 1)))
        val viewModel = MenuSelectionViewModel(MenuSelectionState(repository, domainContext), domainContext)
        assertEquals("1", viewModel.selectedMenu.value)
        assertEquals(listOf("Eggs"), viewModel.groups.value.map { it.name })
        assertFalse(viewModel.expiredDialogVisible.value)

        // Choosing group 20, which belongs to menu 2, must also switch the selected menu to "2".
        viewModel.selectGroup(20)
        // the launch resumes on the main looper once Room's executor answers
        repeat(12000) { if (viewModel.selectedGroup.value != "20") { Thread.sleep(5); ShadowLooper.idleMainLooper() } }
        assertEquals("2", viewModel.selectedMenu.value)
        assertEquals("20", viewModel.selectedGroup.value)
        assertEquals(listOf("Mains"), viewModel.groups.value.map { it.name })
        assertNull(viewModel.dialogEvents.value)

        // Both menus are resaved with status 0, so after reloading no menu stays active. The
        // expired dialog must then show and the selected menu must be cleared.
        repository.saveMenuMaster(listOf(menu(1, "Breakfast", status = 0), menu(2, "Dinner", status = 0)))
        viewModel.loadMenus()
        viewModel.loadMenus()
        assertTrue(viewModel.expiredDialogVisible.value)
        assertNull(viewModel.selectedMenu.value)
    }
}

package com.rennero.sellquick.restaurant

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.dalnovik.library.ComposeBottomSheet
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.ClientConfig
import com.rennero.sellquick.restaurant.online_orders.presentation.common.AcceptPreparationBottomSheet
import com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.composable.AvailabilityBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnlineOrderSheetsTest {
    @After
    fun unrestricted() = ClientConfig.setRestricted(false)

    private fun show(sheet: ComposeBottomSheet): ComposeBottomSheet {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        sheet.show(activity.supportFragmentManager, "sheet")
        ShadowLooper.idleMainLooper()
        return sheet
    }

    private fun ComposeBottomSheet.node(match: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun find(n: SemanticsNode): SemanticsNode? = if (match(n)) n else n.children.firstNotNullOfOrNull { find(it) }
        return find(((requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
    }

    private fun ComposeBottomSheet.text(text: String) =
        node { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun ComposeBottomSheet.dialogCancelable() = shadowOf(dialog).isCancelable

    @Test
    fun acceptingThePreparationKeepsTheSheetOpen() {
        val accepted = mutableListOf<Any?>()
        var dismissed = 0
        val sheet = show(AcceptPreparationBottomSheet(R.string.online_order_accept_preparation, { dismissed++ }, { accepted += it }))
        assertNotNull(sheet.text("Accept preparation"))
        assertNotNull(sheet.text("Start preparing this order now?"))
        assertTrue(sheet.isCancelable && sheet.dialogCancelable())

        sheet.text("Cancel")!!.click()
        assertEquals(1, dismissed)

        sheet.text("Accept")!!.click()
        assertEquals(listOf<Any?>(true), accepted)
        assertFalse(sheet.isCancelable)
        assertFalse(sheet.dialogCancelable())
        // the buttons give way to the progress note
        assertNull(sheet.text("Accept"))
        assertNotNull(sheet.text("Accepting…"))
    }

    @Test
    fun aRestrictedClientCannotDismissEitherSheet() {
        ClientConfig.setRestricted(true)
        val sheet = show(AcceptPreparationBottomSheet(R.string.online_order_accept_preparation, { null }, { null }))
        assertFalse(sheet.isDismissible())
        assertFalse(sheet.dialogCancelable())
        assertFalse(show(AvailabilityBottomSheet("Eatsy", { null })).dialogCancelable())
    }

    @Test
    fun availabilityConfirmsWithTheAllChannelsChoice() {
        val toggled = mutableListOf<Any?>()
        val sheet = show(AvailabilityBottomSheet("Eatsy", { toggled += it }))
        assertNotNull(sheet.text("Aggregator availability"))
        assertNotNull(sheet.text("Eatsy"))
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, sheet.dialog!!.window!!.attributes.height)

        sheet.node { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }!!.click()
        sheet.text("Confirm")!!.click()
        assertEquals(listOf<Any?>(true), toggled)
        assertFalse(sheet.dialogCancelable())
        assertNull(sheet.text("Confirm"))
    }
}

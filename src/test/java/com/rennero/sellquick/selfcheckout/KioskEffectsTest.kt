/*
 * Runs kiosk effects two ways. The first two tests start the sales screen in self-checkout mode
 * and drive it through the screen's view model and cart fragment. The third builds a
 * KioskEffectCollector by hand on a plain activity and reads its results from Compose state
 * holders and a toast host. Time moves on only when a test idles Robolectric's paused main looper,
 * so delayed work such as inactivity and lock timers runs when a test advances the clock. After
 * each test the mode preference, WorkManager and the test back end are reset.
 */
package com.rennero.sellquick.selfcheckout

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import com.dalnovik.library.uicomponents.MessageDisplay
import com.rennero.client.utils.ApiError
import com.rennero.sellquick.AppPreferences
import com.rennero.sellquick.R
import com.rennero.sellquick.checkout_approval.domain.model.NetworkPayload
import com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.domain.repository.ShoppingCartRepository
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.self_checkout_kiosk.presentation.components.KioskToastDuration
import com.rennero.sellquick.self_checkout_kiosk.presentation.components.KioskToastHost
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.AuthenticateEffect
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskEffect
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskUiState
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.RemoveCartItemEffect
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.RequestLineItemRemovalApprovalEffect
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ReturnHomeEffect
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowErrorEffect
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowKioskLockEffect
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ViewType
import com.rennero.sellquick.self_checkout_kiosk.presentation.view.KioskEffectCollector
import com.rennero.sellquick.self_checkout_kiosk.utils.KioskTimeoutHelper
import kotlinx.coroutines.D_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The kiosk view model's effects, run on the sales screen by the kiosk screen's KioskEffectCollector. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class KioskEffectsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A back end that is not signed in, closed after each test.
     */
    private val backend = RegisterTestBackend(signedIn = false)

    @After
    fun tearDown() {
        // Undoes the mode set by launchKiosk so it does not carry into the next test.
        AppPreferences.putString(context, "operating_mode", "")
        // Drops the WorkManager instance registered while the screen started, so the next test
        // does not reuse it.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        backend.close()
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every task due by then; with
     * 0 it runs only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun launchKiosk(): SalesActivity {
        // Stored before the screen is built so the screen starts in self-checkout mode.
        AppPreferences.putString(context, "operating_mode", "Self Checkout")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        return Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get().also { idle() }
    }

    @Test
    fun aShopperWhoWalksAwayHasTheirCartHeldAndTheKioskGoesBackToItsWelcomeScreen() {
        val screen = launchKiosk()
        screen.onUserInteraction()
        val cartFragment = screen.requireCartFragment()
        val left = cartFragment.cart
        left.lineItems.add(ShoppingCartLineItem("line-1", 7L, "Tea", 2.0, 1.5))

        idle(91) // the view model's inactivity timer sends HandleInactivityEffect

        // After the timeout the kiosk shows its welcome view. The old cart object is among the
        // held carts with the note Kiosk, and the fragment holds a new, empty cart.
        assertEquals(ViewType.WELCOME, screen.selfCheckoutViewModel.uiState.value.viewType)
        assertTrue(ShoppingCartRepository().getHeldCarts().contains(left))
        assertEquals("Kiosk", left.transactionNote)
        assertTrue(cartFragment.cart !== left && cartFragment.isCartEmpty)
        // Runs what the hold left queued so nothing is pending when the test ends.
        idle()
    }

    @Test
    fun lineRemovalNeedsApprovalsOnAndAnExchangeIsAskedForAsOne() {
        val screen = launchKiosk()
        val kiosk = screen.selfCheckoutViewModel
        val cartFragment = screen.requireCartFragment()
        cartFragment.cart.lineItems.add(ShoppingCartLineItem("line-1", 7L, "Tea", 2.0, 1.5))
        var approved = 0

        // Unknown ids are ignored; a known one goes without any approval.
        kiosk.sendEffect(RemoveCartItemEffect("line-9"))
        // The effect is handled on the main looper, so it takes effect only after idling.
        idle()
        assertEquals(1, cartFragment.lineItems.size)

        // With no approval setting stored, asking for approval only shows a toast. No sheet is
        // added and the callback is not run, as the count of 0 checked later shows.
        kiosk.sendEffect(RequestLineItemRemovalApprovalEffect { approved++ })
        idle()
        assertEquals(context.getString(R.string.kiosk_approval_not_enabled), ShadowToast.getTextOfLatestToast())
        assertEquals(null, cartFragment.childFragmentManager.findFragmentByTag("CheckoutApprovalBottomSheetDialogFragment"))

        // A CHECKOUT_APPROVAL switch row with value 1 turns approvals on for the next request.
        DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase.execSQL(
            "INSERT INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES (2, 'CHECKOUT_APPROVAL', 0, 0, 'switch', '1')")
        // In exchange mode the request is tagged as an exchange removal.
        cartFragment.cartSession.setExchangeMode(true)
        kiosk.sendEffect(RequestLineItemRemovalApprovalEffect { approved++ })
        idle()
        val sheet = cartFragment.childFragmentManager.findFragmentByTag("CheckoutApprovalBottomSheetDialogFragment") as ApprovalBottomSheetDialogFragment
        // The sheet's arguments hold the payload, which builds the request map once it is given a
        // code.
        val request = sheet.requireArguments().getParcelable<NetworkPayload>("checkout-approval-network-bundle")!!.toRequest("123456")
        assertEquals("6", request["approval_entity_id"])
        assertEquals(cartFragment.cart.shoppingCartUUID, request["entity_client_uid"])
        // Exactly one approval tag is sent: the exchange one.
        assertEquals("EXCHANGE_REMOVE_LINE_ITEM_FROM_CART", (request["approvals"] as List<*>).map { (it as Map<*, *>)["tag_id"] }.single())
        assertEquals(0, approved)
        // The callback runs only once the sheet reports approval.
        sheet.approvalCallback.onApproved("Mia")
        assertEquals(1, approved)

        cartFragment.cart.lineItems.add(ShoppingCartLineItem("line-2", 8L, "Jam", 1.0, 4.0))
        // A known id is removed directly, without any approval step.
        kiosk.sendEffect(RemoveCartItemEffect("line-2"))
        idle()
        assertTrue(cartFragment.lineItems.isEmpty())
        idle()
    }

    @Test
    fun errorsLockAndReturnHomeOnTheKioskScreensState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The toast host queues toasts: current is the one shown and dismiss brings up the next,
        // so the three errors below are read in the order sent.
        val toasts = KioskToastHost()
        val loading = mutableStateOf(false)
        val home = mutableStateOf(false)
        val ui = mutableStateOf(KioskUiState(viewType = ViewType.LANDING))
        val scope = MainScope()
        // Many arguments are null. The checks read the state holders: loading, which the lock
        // timeout helper built with 1_000 sets back to false; ui, for the current view type; and
        // home, which records a return home.
        val collector = KioskEffectCollector(null, MessageDisplay(activity), activity, KioskTimeoutHelper(1_000) { loading.value = false },
            D_2(scope), toasts, activity, null, null, null, null, null, loading, mutableStateOf<List<*>>(emptyList<Any>()), null,
            mutableIntStateOf(0), ui, home)
        // Sends an effect straight to the collector and waits for it on the test thread.
        fun emit(effect: KioskEffect) = runBlocking { collector.emit(effect) }

        // An error the app knows is worded by the app; any other by the back end's message; a long toast with the red icon.
        emit(ShowErrorEffect(ApiError("ZAK-7003", "offline")))
        emit(ShowErrorEffect(ApiError("ZAK-1234", "Stock server busy")))
        emit(ShowErrorEffect(null))
        assertEquals(context.getString(R.string.kiosk_service_offline), toasts.current!!.message)
        assertEquals(KioskToastDuration.LONG, toasts.current!!.duration)
        assertEquals(R.drawable.kiosk_ic_error_red, toasts.current!!.iconRes)
        toasts.dismiss()
        assertEquals("Stock server busy", toasts.current!!.message)
        toasts.dismiss()
        // An error effect with no error shows an empty message.
        assertEquals("", toasts.current!!.message)

        // A second lock while locked starts no second timer: the first one lifts the lock.
        emit(ShowKioskLockEffect)
        assertTrue(loading.value)
        // 600 ms, then 500 ms more, is 1100 ms after the first lock but only 500 ms after the
        // second. Loading being false shows the first timer lifted the lock and the second started
        // none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        emit(ShowKioskLockEffect)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(loading.value)

        // "Back home" counts only on the home screen.
        emit(ReturnHomeEffect)
        assertFalse(home.value)
        // Switching the shared ui state to HOME is what lets the next return count.
        ui.value = KioskUiState(viewType = ViewType.HOME)
        emit(ReturnHomeEffect)
        assertTrue(home.value)

        // The attendant's authentication: on API 30 and up the biometric prompt (device credential allowed).
        loading.value = true
        emit(AuthenticateEffect)
        idle()
        assertFalse(loading.value)
        assertTrue(activity.supportFragmentManager.fragments.any { it is androidx.biometric.BiometricFragment })
        // Cancelling the scope stops the coroutines handed to the collector before the test ends.
        scope.cancel()
        idle()
    }
}

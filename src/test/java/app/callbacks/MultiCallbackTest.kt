/*
 * Robolectric tests that drive real screens and helpers, then assert on their state. One
 * FragmentActivity controller backs each test. reply delivers a result to the request started
 * last, show attaches a fragment to the content view, and statusBar dispatches status-bar insets
 * to a view. Tests call controller.setup() before showing fragments or replying. The speech helper
 * and the permission requester are built before that call, while the activity is not yet created.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalnovik.library.ui.customAppBar.SplitAppBar
import com.google.android.material.tabs.TabLayout
import com.rennero.permission.Model.PermissionModel
import com.rennero.permission.Utils.PermissionRequester
import com.rennero.permission.Utils.PermissionStatus
import androidx.camera.core.k0_2
import com.rennero.sellquick.camerascan.presentation.fragments.CameraBarcodeFragment
import com.rennero.sellquick.common.speech.SpeechRecognizerHelper
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.commonclient.modals.ProductInfoDialogActivity
import com.rennero.sellquick.paymentterminal.presentation.KioskDynamicPaymentFragment
import com.rennero.sellquick.session.ui.view.SessionListFragment
import com.rennero.sellquick.tender.paymentSuccess.PaymentSuccessFragment
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionMasterFragment
import functions.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MultiCallback's jobs as their hosts create it: activity results (tags 8, 10, 13), window insets, session tabs. */
@RunWith(RobolectricTestRunner::class)
class MultiCallbackTest {
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    private val activity: FragmentActivity get() = controller.get()

    /** Hands the result to the request the activity started last. */
    private fun reply(code: Int, data: Intent?) =
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, code, data)

    /**
     * Adds the fragment under android.R.id.content and commits with commitNow, so requireView()
     * works as soon as this returns; the fragment is returned so the call can be chained.
     */
    private fun <F : Fragment> show(fragment: F): F {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Dispatches insets whose only set type is the status bar, with `top` on top, `side` on left
     * and right, and 0 at the bottom. For example, statusBar(v, 30, side = 8) sends insets (8, 30,
     * 8, 0).
     */
    private fun statusBar(view: View, top: Int, side: Int = 0) = ViewCompat.dispatchApplyWindowInsets(view,
        WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(side, top, side, 0)).build())

    @Test
    fun speechResultGivesTheFirstTextOnceAndACancelGivesNone() {
        val helper = SpeechRecognizerHelper(activity)
        controller.setup()
        val heard = ArrayList<Any?>()
        helper.listen(ResultCallback { heard.add(it) }, null)
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).peekNextStartedActivityForResult().intent.action)
        // Two candidate texts come back; only the first, "oat milk", should reach the callback,
        // and only once.
        reply(Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("oat milk", "oat silk")))
        assertEquals(listOf("oat milk"), heard)
        // Once the callback has fired, the helper is expected to have dropped it.
        assertNull(helper.onResult)

        helper.listen(ResultCallback { heard.add(it) }, ResultCallback { heard.add("error") })
        // A cancel reaches neither callback: heard still holds only "oat milk", so the error
        // callback, which would add "error", did not run. Both stored callbacks are cleared.
        reply(Activity.RESULT_CANCELED, null)
        assertEquals(listOf("oat milk"), heard)
        assertNull(helper.onResult)
        assertNull(helper.onError)
    }

    @Test
    fun cartTakesItsScreensResultsByRequestCode() {
        controller.setup()
        val cart = show(CartFragment().apply {
            useCart(ShoppingCart().apply {
                addLineItem(ShoppingCartLineItem("a", 1, "Tea", 1.0, 100.0))
                addLineItem(ShoppingCartLineItem("b", 2, "Cake", 2.0, 50.0))
            })
        })
        val cake = cart.cart.lineItems[1]
        // Launches the update screen for the item at index 1; the OK reply then sets quantity 3,
        // rate 45, the user-edited flag and salesman 7 on that same item object.
        cart.activityLauncher.launch(cart.createUpdateAction(1, cake))
        reply(Activity.RESULT_OK, Intent().putExtra("quantity", 3.0).putExtra("changed_selling_rate", 45.0)
            .putExtra("item_wise_price_level_id", -1L).putExtra("cartItemKey", "1").putExtra("price_edited_by_user", true)
            .putExtra("salesmanViewModel", SalesmanViewModel(7, "Ann")))
        assertEquals(3.0, cake.quantity, 0.0)
        assertEquals(45.0, cake.productSku.price, 0.0)
        assertTrue(cake.productSku.isPriceEditedByUser)
        assertEquals(7L, cake.productSku.salesman.id)
        // After an item update, the shared ProductHolder should no longer hold a current item.
        assertNull(ProductHolder.getInstance().currentItem)

        // Amount mode: the percent is the amount over the bill less the lines' own discounts (235 here).
        cart.activityLauncher.launch(Intent(activity, FragmentActivity::class.java))
        // The request code travels in the result's extras, not in the launch intent. 47 over 235
        // is 0.2, asserted as 20 percent, while the amount stays 47.
        reply(Activity.RESULT_OK, Intent().putExtra("REQUEST_CODE", 1).putExtra("discountValue", 47.0)
            .putExtra("discountMode", "Amount").putExtra("lastSelectedMode", "Amount"))
        assertEquals(20.0, cart.cart.discountPercentage, 1e-9)
        assertEquals(47.0, cart.cart.discountAmount, 0.0)
        assertEquals("Amount", cart.cart.discountMode)

        cart.activityLauncher.launch(Intent(activity, FragmentActivity::class.java))
        // A cancelled reply is ignored even though it carries a bill number; only the OK reply
        // with billNo and billAmount sets the reference bill.
        reply(Activity.RESULT_CANCELED, Intent().putExtra("REQUEST_CODE", 1003).putExtra("billNo", "INV-1"))
        assertNull(cart.cartViewModel.referenceBillNo)
        cart.activityLauncher.launch(Intent(activity, FragmentActivity::class.java))
        reply(Activity.RESULT_OK, Intent().putExtra("REQUEST_CODE", 1003).putExtra("billNo", "INV-1").putExtra("billAmount", 80.0))
        assertEquals("INV-1", cart.cartViewModel.referenceBillNo)
    }

    @Test
    fun cameraFrameIsClosedWhenItsDecodeTaskEnds() {
        controller.setup()
        val scanner = show(CameraBarcodeFragment())
        // A 64 by 48 buffer with every byte -1, passed with its width and height.
        val frame = k0_2(ByteArray(64 * 48) { -1 }, 64, 48)
        // Hands the frame to a MultiCallback built with the scanner fragment and tag 0.
        MultiCallback(scanner, 0).d(frame)
        // Idling the main looper runs the work posted for the frame, after which the frame must be
        // closed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(frame.closed)
    }

    @Test
    fun permissionFlowReportsSuccessOnlyForResultOk() {
        val statuses = ArrayList<PermissionStatus>()
        val requester = PermissionRequester(activity) { statuses.add(it) }
        controller.setup()
        val camera = arrayListOf(PermissionModel("Camera", "Scan codes", android.R.drawable.ic_menu_camera,
            android.Manifest.permission.CAMERA, "Needed to scan", "Please allow the camera"))
        // The same camera request is made twice: an OK reply must yield SUCCESS and a cancel must
        // yield FAILED, in that order.
        requester.request(camera)
        reply(Activity.RESULT_OK, Intent())
        requester.request(camera)
        reply(Activity.RESULT_CANCELED, null)
        assertEquals(listOf(PermissionStatus.SUCCESS, PermissionStatus.FAILED), statuses)
    }

    @Test
    fun kioskPaymentIsApprovedOnlyWhenTheAdminScreenReturnsOk() {
        controller.setup()
        val payment = show(KioskDynamicPaymentFragment())
        payment.requestAdminApproval(Intent(activity, FragmentActivity::class.java))
        // A cancelled admin screen leaves the payment unapproved; only the later OK reply approves
        // it.
        reply(Activity.RESULT_CANCELED, null)
        assertFalse(payment.adminAuthViewModel.value.isApproved.value)
        payment.requestAdminApproval(Intent(activity, FragmentActivity::class.java))
        reply(Activity.RESULT_OK, null)
        assertTrue(payment.adminAuthViewModel.value.isApproved.value)
    }

    @Test
    fun insetsPadTheFourScreens() {
        controller.setup()
        val payment = show(PaymentSuccessFragment())
        // A 24-pixel status bar becomes the top spacer's height.
        statusBar(payment.requireView(), 24)
        assertEquals(24, payment.paymentSuccessBinding!!.topSpacer.layoutParams.height)

        val transactions = TransactionMasterFragment()
        transactions.primaryAppBar = SplitAppBar(activity)
        show(transactions)
        statusBar(transactions.requireView(), 30, side = 8)
        val root = transactions.requireView()
        // With insets (8, 30, 8, 0), the root takes only the side insets as padding, and the app
        // bar takes the 30 as its top padding.
        assertEquals(listOf(8, 0, 8, 0), listOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom))
        assertEquals(30, transactions.primaryAppBar!!.paddingTop)

        val bar = SplitAppBar(activity)
        // A SplitAppBar that sits in no screen still pads its own top by the inset.
        statusBar(bar, 12)
        assertEquals(12, bar.paddingTop)

        val info = Robolectric.buildActivity(ProductInfoDialogActivity::class.java).setup().get()
        statusBar(info.viewBinding!!.root, 40)
        assertEquals(40, info.viewBinding!!.topSpacer.layoutParams.height)
        // A fragment result under RESULT_KEY must finish the activity and copy the bundle's sku
        // into its result intent.
        info.supportFragmentManager.setFragmentResult(ProductInfoDialogActivity.RESULT_KEY, Bundle().apply { putString("sku", "S1") })
        assertTrue(info.isFinishing)
        assertEquals("S1", shadowOf(info).resultIntent.getStringExtra("sku"))
    }

    @Test
    fun sessionTabsAreTitledAndTakeLongClicks() {
        // Material's TabLayout needs a Material Components theme, so the theme is set before
        // setup() creates the views.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        controller.setup()
        val sessions = show(SessionListFragment())
        val tabs = (sessions.requireView() as LinearLayout).getChildAt(0) as TabLayout
        assertEquals(listOf("Open sessions", "Closed sessions"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // performLongClick returns true only when a long-click listener consumed the event, so
        // this shows the second tab has one.
        assertTrue(tabs.getTabAt(1)!!.view.performLongClick())
    }
}

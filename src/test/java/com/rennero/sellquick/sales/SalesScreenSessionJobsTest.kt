/*
 * Drives the sales screen under Robolectric from a launcher intent and checks the jobs it runs
 * once started: sign-in and register picking, the drawer and session controls, logout, revoked
 * tokens, access-denied prompts, document numbering, dialogs, the self-checkout kiosk, syncing and
 * table actions. Each test seeds a signed-out RegisterTestBackend before launching. That backend
 * answers the server and accounts requests and holds the key-value store the screen reads. Work
 * that runs off the main thread is awaited with RegisterTestBackend.until, and UI work posted to
 * the main looper is drained with idle(). tearDown resets the operating mode, WorkManager and the
 * backend, so the next test starts in the regular mode with no scheduled work left over.
 */
package com.rennero.sellquick.sales

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.R
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.registration.presentation.ui.RegistrationFragment
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.WebViewActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The sales screen's jobs, each started from the launched screen as a user or the system starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SalesScreenSessionJobsTest {
    /**
     * The Robolectric application is the context the launched screen also uses, so preferences and
     * databases written through it are the ones the screen reads.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own backend
     * with nobody signed in. Tests that need a session call signIn after launch.
     */
    private val backend = RegisterTestBackend(signedIn = false)

    @After
    fun tearDown() {
        // The self-checkout test stores "Self Checkout" in the app preferences. Blanking the value
        // here keeps later launches in the regular mode.
        com.rennero.sellquick.AppPreferences.putString(context, "operating_mode", "")
        // Clearing the WorkManager delegate makes the next test's launch set WorkManager up again,
        // instead of reusing the instance bound to this test's application.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        backend.close()
    }

    /**
     * Runs the tasks queued on the main looper, such as fragment transactions, toasts and dialog
     * callbacks. Without it they would not yet have run when the assertions check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): SalesActivity {
        // The intent matches the way the launcher starts the app, so the screen sees ACTION_MAIN
        // with CATEGORY_LAUNCHER just as it would on a real start.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // setup() takes the activity through create, start and resume. The trailing idle drains
        // whatever those callbacks posted before the test inspects the screen.
        return Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get().also { idle() }
    }

    /**
     * The test fails here if no dialog has been shown, or if the latest one is not an AlertDialog.
     */
    private fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * which is a DialogInterface button constant. The click goes to the most recently shown
     * dialog, and idle lets its handler's posted work run.
     */
    private fun press(which: Int) {
        dialog().getButton(which).performClick()
        idle()
    }

    /** The sign-in page's form as a browser posts it, and the module's web view catching the redirect. */
    private fun signIn(screen: SalesActivity) {
        backend.signIn(screen)
        // Sign-in completes asynchronously, so this polls until the screen reports a logged-in
        // user. Callers can then rely on a session being present.
        RegisterTestBackend.until { screen.isUserLoggedIn() }
    }

    @Test
    fun signedOutStartShowsTheSignInScreenWhoseButtonOpensTheSignInPage() {
        val screen = launch()
        // Nobody signed in yet: no sync, so nothing asked of the POS stand-in and no sync failure said.
        RegisterTestBackend.until { Thread.getAllStackTraces().keys.none { it.name == "sales-sync" } }
        // Draining after the sync thread has gone ensures that any toast it posted would already
        // be recorded.
        idle()
        // An empty list means the server received no request at all.
        assertEquals(listOf<String>(), backend.server.requests.map { it.path })
        assertFalse(ShadowToast.showedToast(context.getString(R.string.SYNC_FAILED_CHECK_LOGS)))
        // A signed-out start puts the registration fragment under the tag "Registration". The cast
        // fails if some other fragment holds that tag.
        val registration = screen.supportFragmentManager.findFragmentByTag("Registration") as RegistrationFragment
        assertTrue(registration.isAdded)
        registration.signInButton!!.performClick()
        // nextStartedActivity returns the last intent passed to startActivity. Here that is the
        // intent the sign-in button sent to the accounts web view.
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The page closed without signing in: the sign-in screen says why.
        Robolectric.buildActivity(WebViewActivity::class.java, page).setup().pause().stop().destroy()
        // sign_in_failed is formatted with the reason, here "user_cancelled". The registration
        // fragment stays added, so the user can try again.
        assertTrue(ShadowToast.showedToast(context.getString(R.string.sign_in_failed, "user_cancelled")))
        assertTrue(registration.isAdded)
    }

    @Test
    fun signInLeadsToTheRegisterSelectionAndThePickedRegisterIsSaved() {
        // The only register on the server. After the pick, its id 7, name "Front" and
        // invoicePrefix "INV-" are expected in the store.
        backend.server.store("/api/v1/registers", hashMapOf<String, Any>("id" to 7, "name" to "Front", "registerKey" to "device-1", "warehouseId" to 3, "locationCodes" to "BLR",
            "divisionId" to 1, "companyId" to 9, "isProductMapped" to 1, "invoicePrefix" to "INV-", "invoiceSequence" to 1, "orderSequence" to 1, "invoiceSequenceDigits" to 4, "orderSequenceDigits" to 4))
        // A single product, so the full sync after the pick has a row to bring back.
        backend.server.store("/api/v1/products", hashMapOf<String, Any>("id" to 1, "name" to "Tea", "status" to "active", "syncTS" to 10, "hasVariant" to 0, "isAvailable" to true))
        val screen = launch()
        signIn(screen)
        // Register selection appears only after the asynchronous sign-in finishes, hence the poll.
        RegisterTestBackend.until { screen.supportFragmentManager.findFragmentByTag("RegisterSelectionFragment") != null }
        assertTrue(screen.isUserLoggedIn())
        assertNull(screen.supportFragmentManager.findFragmentByTag("Registration"))
        // The register list was asked for with the session cookie this sign-in got from the accounts server.
        assertEquals(backend.accounts.sessions.last(), backend.server.requests.last { it.path == "/api/v1/registers" }.headers.getFirst("Cookie"))
        val picker = screen.supportFragmentManager.findFragmentByTag("RegisterSelectionFragment") as com.rennero.sellquick.modals.RegisterSelectionDialog
        // getView(0, …) builds the view for the first and only register row, and the click selects
        // it before submit.
        picker.listView.adapter.getView(0, null, picker.listView).performClick()
        picker.submitButton!!.performClick()
        // The picker dismisses asynchronously, so the assertions wait until it is no longer added.
        RegisterTestBackend.until { !picker.isAdded }
        // Each key is read through backend.store.getString. The numeric id 7 is therefore expected
        // as the string "7".
        assertEquals(listOf("7", "Front", "INV-"), listOf("registerId", "registerName", "invoicePrefix").map(backend.store::getString))
        assertEquals(View.VISIBLE, screen.mainLayout.visibility)
        // The pick emptied the tables; the full sync that follows brings the catalogue back.
        val db = com.rennero.sellquick.core.DalnovikAppDatabase.getInstance(context).openHelper.readableDatabase
        // The full sync runs off the main thread, so this polls the Product table until its first
        // row is "Tea". use closes the cursor on each attempt.
        RegisterTestBackend.until { db.query("SELECT name FROM Product").use { it.moveToFirst() && it.getString(0) == "Tea" } }
    }

    @Test
    fun theDrawerOpensAndClosesTheSessionAndBackClosesTheDrawerFirst() {
        val screen = launch()
        val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Passing false opens the drawer without animation, so it is fully open before the
        // listener is added.
        drawer.openDrawer(GravityCompat.START, false)
        idle()
        val states = ArrayList<Int>()
        // The listener is attached after the drawer opened, so it records only the state changes
        // caused by the back press.
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) { states.add(newState) }
        })
        screen.onBackPressed()
        idle()
        // A single STATE_SETTLING entry shows that back started closing the drawer rather than
        // doing anything else.
        assertEquals("the drawer slides closed", listOf(DrawerLayout.STATE_SETTLING), states)
        // The regular mode: no kiosk view over the screen.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.contentCompose).visibility)
        // Back was used up by the drawer, so the activity does not finish.
        assertFalse(screen.isFinishing)

        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.menu_open_session).performClick()
        idle()
        // The open-session menu item adds a DialogFragment under the tag
        // "session_control_fragment". The cast fails if that fragment is missing or of another
        // type.
        val open = screen.supportFragmentManager.findFragmentByTag("session_control_fragment") as DialogFragment
        // Clicking the dialog's root view is what opens the session here, as the next assertion
        // confirms.
        open.requireView().performClick()
        idle()
        assertTrue(screen.navigationWrapper.isSessionOpened)
        // Closing needs a signed-in user: signed out, the screen says so and opens nothing.
        screen.findViewById<View>(R.id.menu_close_session).performClick()
        idle()
        // (a sync's notice may follow it)
        assertTrue(ShadowToast.showedToast(context.getString(R.string.msg_no_user_logged_in)))
        // null means the session dialog opened earlier is gone and no new one was added for
        // closing.
        assertNull(screen.supportFragmentManager.findFragmentByTag("session_control_fragment"))
    }

    @Test
    fun logoutFromTheDrawerAsksThenClearsTheLocalDataAndReturnsToSignIn() {
        // A register is already saved before launch, so the test waits only for the registration
        // fragment to leave after sign-in.
        backend.store.putString("registerId", "7")
        val screen = launch()
        signIn(screen)
        RegisterTestBackend.until { screen.supportFragmentManager.findFragmentByTag("Registration") == null }
        val db = com.rennero.sellquick.core.DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase
        // A product row is inserted directly, so logout has local data to clear. The count check
        // at the end expects 0.
        db.execSQL("INSERT INTO Product (id, name, status) VALUES (1, 'Tea', 'active')")
        screen.findViewById<View>(R.id.menu_logout).performClick()
        idle()
        assertEquals(context.getString(R.string.confirm_title), shadowOf(dialog()).title)
        // The positive button confirms the logout. The screen then returns to the registration
        // fragment asynchronously.
        press(DialogInterface.BUTTON_POSITIVE)
        RegisterTestBackend.until { screen.supportFragmentManager.findFragmentByTag("Registration") != null }
        // Logout resets loginCompleted and, below, sets the shouldFullSync flag in the screen's
        // key store.
        assertFalse(screen.keyStore.getBoolean("loginCompleted"))
        RegisterTestBackend.until { !IAMOAuth2SDK.getInstance(context).n() } // signed out of the accounts module too
        assertTrue(screen.keyStore.getBoolean("com.rennero.settings.shouldFullSync"))
        db.query("SELECT COUNT(*) FROM Product").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }

    @Test
    fun logoutKeepsAnUnsentSaleAndTheSyncAfterTheNextSignInSendsIt() {
        // The process's domain outlives a test: an earlier test's return leaves it on "Return" (this checkout a credit note).
        com.rennero.sellquick.commonclient.CartHolder.getDomainContext().setTransactionType("Invoice")
        // The product comes from the sibling sync test's fixture helper, so checkOut can find
        // "Tea".
        backend.server.store("/api/v1/products", SalesScreenSyncJobsTest.product(1, "Tea"))
        backend.store.putString("registerId", "7")
        val screen = launch()
        signIn(screen)
        // syncDone polls the controller's static isSyncInProgress flag until the current sync has
        // ended.
        val syncDone = { RegisterTestBackend.until { !com.rennero.sellquick.commonclient.CommonClientController.isSyncInProgress } }
        // The sign-in sync must finish before the backend goes offline. Otherwise that sync, and
        // not the one after the next sign-in, could be the one that sends the sale.
        syncDone()
        // Offline, the sale made next cannot reach the server, so it stays unsent through the
        // logout.
        backend.online(false)
        SalesScreenSyncJobsTest.checkOut(screen, "Tea", taps = 1, questions = 1)
        syncDone()
        screen.findViewById<View>(R.id.menu_logout).performClick()
        idle()
        // (the receipt's printer selection is open too: no printer is set up)
        (ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        RegisterTestBackend.until { screen.supportFragmentManager.findFragmentByTag("Registration") != null }
        // The backend comes back online before signing in again, so the sync after sign-in can
        // reach it.
        backend.online(true)
        signIn(screen)
        syncDone() // the sign-in's (the register is set)
        // Exactly one POST to /api/v1/sales: the sale kept through the logout is sent once, and
        // not duplicated.
        assertEquals(1, backend.server.requests.count { it.method == "POST" && it.path == "/api/v1/sales" })
    }

    @Test
    fun aRevokedTokenAsksToSignOutAndSigningOutReturnsToSignIn() {
        val screen = launch()
        signIn(screen)
        // This calls the screen's handler directly with null, as if the accounts module had
        // reported a failed authorization.
        screen.authorizationFailed(null)
        assertEquals(context.getString(R.string.token_revoked_message), shadowOf(dialog()).message)
        // The positive button signs out. The following lines wait for the accounts module and then
        // check the screen's own state.
        press(DialogInterface.BUTTON_POSITIVE)
        RegisterTestBackend.until { !IAMOAuth2SDK.getInstance(context).n() }
        assertFalse(screen.isUserLoggedIn())
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("Registration"))
    }

    @Test
    fun posAccessDeniedShowsItsDialogPerCodeAndEveryChoiceResumesWithNoAccess() {
        val screen = launch()
        // Each access code is paired with the title its dialog must show: ZAK-7001 with
        // access_denied_title and ZAK-7003 with pos_access_revoked_title.
        for ((code, title) in listOf("ZAK-7001" to R.string.access_denied_title, "ZAK-7003" to R.string.pos_access_revoked_title)) {
            // The sentinel "pending" tells "not yet returned" apart from a returned false.
            var result: Any? = "pending"
            // onPosAccessDenied suspends until a dialog button is chosen. Launching it in
            // lifecycleScope lets the test inspect the dialog while the call is still waiting.
            screen.lifecycleScope.launch { result = screen.onPosAccessDenied(code) }
            idle()
            assertEquals(context.getString(title), shadowOf(dialog()).title)
            // Still "pending": the call has not returned while the dialog is open.
            assertEquals("pending", result)
            press(DialogInterface.BUTTON_POSITIVE)
            // Pressing the positive button resumes the call, and it returns false.
            assertEquals(false, result)
        }
    }

    @Test
    fun documentNumbersAreReadAndAdvancedPerKind() {
        val screen = launch()
        // Counters are seeded for each kind: Order reads orderSequence, Invoice reads
        // invoiceSequence, and Return reads creditNoteNo.
        backend.store.putLong("orderSequence", 41)
        backend.store.putLong("invoiceSequence", 9)
        backend.store.putLong("creditNoteNo", 3)
        backend.store.putLong("salesReturnNo", 5)
        // next relies on getNextSequenceNumber calling back before it returns. If the callback
        // came later, next would return null.
        fun next(kind: String, increment: Boolean): Long? {
            var number: Long? = null
            screen.getNextSequenceNumber(object : GftUtilsCompanion() {
                override fun onSuccess(result: Any?) { number = result as Long }
                // An error is rethrown, so any failure in the screen's lookup fails the test.
                override fun onError(error: Throwable) = throw error
            }, kind, increment)
            return number
        }
        // Order, starting at 41: a plain read gives 41, incrementing returns the current 41 and
        // stores 42, and the next read gives 42.
        assertEquals(listOf(41L, 41L, 42L), listOf(next("Order", false), next("Order", true), next("Order", false)))
        // Invoice, starting at 9: incrementing returns 9 and stores 10, which the following read
        // reports.
        assertEquals(listOf(9L, 10L), listOf(next("Invoice", true), next("Invoice", false)))
        // A return advances the credit-note sequence, and read alone it reports that number too.
        assertEquals(listOf(3L, 4L, 4L), listOf(next("Return", true), backend.store.getLong("creditNoteNo"), next("Return", false)))
        // A kind with no sequence, such as "Quote", reports -1 instead of failing.
        assertEquals(-1L, next("Quote", true))
    }

    @Test
    fun messageAndConfirmationDialogsShowTheirTexts() {
        val screen = launch()
        // The message "dialog" appears as a toast, so its text is read from the latest toast.
        screen.showMessageDialog()
        assertEquals(context.getString(2132018534), ShadowToast.getTextOfLatestToast())
        screen.showConfirmationDialog()
        assertEquals(context.getString(2132020083), shadowOf(dialog()).message)
        // The negative button dismisses the confirmation without any further dialog.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(dialog().isShowing)
        // The OS update alert follows the remote config's min_os_version (this device: API 35), once.
        val remote = context.getSharedPreferences("apptics_remote_config", 0)
        // The shown flag is static and may have been set by an earlier test in this process, so it
        // is reset first.
        com.rennero.sellquick.fragments.UpdateAlertFragment.isOsUpdateAlertShown = false
        // A minimum of 30 is below the device's 35, so no alert is shown and the flag stays false.
        remote.edit().putString("min_os_version", "30").commit()
        screen.showOsUpdateAlert()
        assertFalse(com.rennero.sellquick.fragments.UpdateAlertFragment.isOsUpdateAlertShown)
        // A minimum of 36 is above 35, so the alert is shown. idle then lets its dialog appear.
        remote.edit().putString("min_os_version", "36").commit()
        screen.showOsUpdateAlert()
        idle()
        assertEquals(context.getString(R.string.os_update_message), shadowOf(dialog()).message)
    }

    @Test
    fun selfCheckoutModeRunsTheKioskLockedAndTimesOutToItsWelcomeScreen() {
        // The mode is stored before launch because the screen reads it while starting.
        com.rennero.sellquick.AppPreferences.putString(context, "operating_mode", "Self Checkout")
        val screen = launch()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.contentCompose).visibility)
        // In kiosk mode the drawer is locked closed, so users cannot reach the menu.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, screen.findViewById<DrawerLayout>(R.id.drawer_layout).getDrawerLockMode(GravityCompat.START))
        assertEquals(android.app.ActivityManager.LOCK_TASK_MODE_LOCKED, context.getSystemService(android.app.ActivityManager::class.java).lockTaskModeState)
        // Tests the keep-screen-on bit within the window's flag mask.
        assertTrue(screen.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val kiosk = screen.selfCheckoutViewModel
        // An interaction moves the kiosk from its idle screen to LANDING.
        screen.onUserInteraction()
        assertEquals(com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ViewType.LANDING, kiosk.uiState.value.viewType)
        screen.requestKioskHelp()
        assertTrue(kiosk.uiState.value.isHelpRequested)
        // Help is dismissed before the clock moves, so the timeout below runs with no help request
        // pending.
        kiosk.dismissHelp()
        // Advancing the looper's clock by 91 seconds runs the delayed tasks that were due. The
        // kiosk's inactivity timeout returns it to WELCOME.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(91))
        assertEquals(com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ViewType.WELCOME, kiosk.uiState.value.viewType)

        // A new accent colour from the server's THEME setting restarts the screen once.
        com.rennero.sellquick.core.DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase.execSQL(
            "INSERT INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES (1, 'THEME', 0, 0, 'text', ' #2E7D32 ')")
        // The stored THEME value has surrounding spaces. It is saved trimmed as "#2E7D32", and
        // true reports that the colour changed.
        assertTrue(screen.updateAccentColorIfChanged(null))
        assertEquals("#2E7D32", com.rennero.sellquick.AppPreferences.getString(context, "accent_color", ""))
        // The restart starts SalesActivity anew and finishes the current screen.
        assertEquals(SalesActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun signInSyncsTheCatalogueAndSettingsThenOnlyChangesAndSchedulesTheAutoSync() {
        val products = "/api/v1/products"
        // Two configuration rows: SYN_PRF with the lov "interval", and AUTSYIN with the value
        // "15".
        backend.server.store("/api/v1/configurations", hashMapOf<String, Any>("id" to 1, "tagId" to "SYN_PRF", "lov" to "interval", "groupId" to 0, "syncTS" to 5, "type" to "lov"))
        backend.server.store("/api/v1/configurations", hashMapOf<String, Any>("id" to 2, "tagId" to "AUTSYIN", "configValue" to "15", "groupId" to 0, "syncTS" to 5, "type" to "text"))
        backend.server.store(products, hashMapOf<String, Any>("id" to 1, "name" to "Tea", "status" to "active", "syncTS" to 10, "hasVariant" to 0, "isAvailable" to true))
        // A register is already saved, so the sync can start right after sign-in.
        backend.store.putString("registerId", "7")
        val screen = launch()
        signIn(screen)
        val db = com.rennero.sellquick.core.DalnovikAppDatabase.getInstance(context).openHelper.readableDatabase
        // Reads product names in id order. generateSequence stops at the first failed moveToNext,
        // and use closes the cursor.
        fun names() = db.query("SELECT name FROM Product ORDER BY id").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        RegisterTestBackend.until { names() == listOf("Tea") }
        // The sync notes how far it got after it saved the rows.
        RegisterTestBackend.until { !com.rennero.sellquick.commonclient.CommonClientController.isSyncInProgress }
        // The saved watermark is the syncTS of the synced row, 10. The next sync starts from it.
        assertEquals(10L, backend.store.getLong("lastSyncTS_Product"))
        assertEquals("interval", screen.domainContext.getConfig().getSetting("SYN_PRF").lovValue())
        val auto = androidx.work.WorkManager.getInstance(context).getWorkInfosByTag("autoSyncWorkerOutput").get()
        // Exactly one auto-sync work item is tagged, and it is waiting to run.
        assertEquals(listOf(androidx.work.WorkInfo.State.ENQUEUED), auto.map { it.state })

        // The next sync asks only for what changed since the last one.
        backend.server.store(products, hashMapOf<String, Any>("id" to 2, "name" to "Coffee", "status" to "active", "syncTS" to 20, "hasVariant" to 0, "isAvailable" to true))
        // A manual sync fetches only rows changed since 10, so "Coffee" (syncTS 20) is added next
        // to "Tea".
        screen.startSync()
        RegisterTestBackend.until { names() == listOf("Tea", "Coffee") }
        RegisterTestBackend.until { !com.rennero.sellquick.commonclient.CommonClientController.isSyncInProgress }
        // The watermark moves to the newer row's syncTS, 20.
        assertEquals(20L, backend.store.getLong("lastSyncTS_Product"))

        // A failed sync says so and keeps the local catalogue.
        backend.server.fail(products, 500, "500", "down")
        screen.startSync()
        // The failure is reported by toast from asynchronous work, so the test polls for it.
        RegisterTestBackend.until { ShadowToast.showedToast(context.getString(R.string.SYNC_FAILED_CHECK_LOGS)) }
        // The failed sync removed nothing: both earlier rows are still there.
        assertEquals(listOf("Tea", "Coffee"), names())
    }

    @Test
    fun aTableActionTakesTheTableToTheCartAndTheActionCenterOpensAsAPanel() {
        val screen = launch()
        val table = com.rennero.sellquick.restaurant.table_service.domain.model.DiningTableUiModel("3", "T3", "1", 4, true, 9L, "c9", "9", "10.00", 2)
        // GoToCart(false), coming from the ORDERS origin, selects the table and switches the
        // screen to table service.
        screen.handleTableAction(table, com.rennero.sellquick.restaurant.table_service.domain.model.TableAction.GoToCart(false),
            com.rennero.sellquick.restaurant.table_service.domain.model.TableCheckoutOrigin.ORDERS)
        // The view model keeps the very table object that was passed in.
        assertEquals(table, screen.salesViewModel.selectedTable)
        assertEquals("tableService", screen.navigationWrapper.selectedMenu().id)
        screen.showActionCenter()
        idle()
        val center = screen.supportFragmentManager.findFragmentByTag("ActionCenterDialog")!!
        // The action center receives its size as the "window_size" argument: an ADAPTIVE_PANEL
        // whose widthFraction is exactly 0.42.
        assertEquals(0.42, (center.requireArguments().get("window_size") as com.dalnovik.library.WindowSize.ADAPTIVE_PANEL).widthFraction, 0.0)
    }
}

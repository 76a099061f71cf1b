/*
 * Tests the in-app update flow against an AppticsServerStub: fetching and caching the update
 * config, the rules that decide whether to prompt, the module's own and the system alerts, store
 * redirection, Play Core update flows and the rate-us flag. Update state such as ignored versions
 * and reminder clicks lives in AppUpdateModuleImpl.sharedPreferences, which is cleared around each
 * test along with the core's database and preferences. Each end of an update flow is counted
 * through the CompletionObserver put on AppUpdateUtils.completionCallback, and update statistics
 * are read back from the engagement manager's in-memory list.
 */
package com.zoho.apptics

import android.app.Activity
import android.content.Context
import android.os.Looper
import appupdate.UpdateInfo
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallState
import com.rennero.sellquick.observer.CompletionObserver
import com.zoho.apptics.appupdates.AppUpdateCallback
import com.zoho.apptics.appupdates.AppUpdateInstallListener
import com.zoho.apptics.appupdates.AppUpdateModuleImpl
import com.zoho.apptics.appupdates.AppUpdateUtils
import com.zoho.apptics.appupdates.AppticsAppUpdateAlertFragment
import com.zoho.apptics.appupdates.AppticsAppUpdateModule
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.appupdates.AppticsNativeAlertFragment
import com.zoho.apptics.appupdates.PendingUpdate
import com.zoho.apptics.appupdates.j_2
import com.zoho.apptics.core.Apptics
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.core.network.AppticsNetwork
import compat.ActionBarActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.AppticsServerStub
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** In-app updates as the module offers them, against the analytics server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppticsUpdatesTest {
    private lateinit var server: AppticsServerStub
    private val prefs get() = AppUpdateModuleImpl.sharedPreferences!!
    /**
     * Bumped each time the observer's continuation is resumed, once per ended flow; tests compare
     * it with how many ends they expect.
     */
    private var completions = 0
    private val engagements get() = AppticsCoreGraph.appticsEngagementManager.value as AppticsEngagementManagerImpl

    /**
     * Builds the config the server answers with: option and popuptype vary per test, while the id
     * u1, version 2.0, a 2-day reminder, toforce 2 and an empty storeurl stay fixed for the
     * asserts to rely on.
     */
    private fun config(option: String, popupType: Int) = JSONObject().put("updateid", "u1").put("latestversion", "2.0")
        .put("option", option)
        .put("popupinfo", JSONObject().put("title", "New").put("description", "Faster").put("remindmelater", "Later")
            .put("updatenow", "Update").put("ignore", "Never"))
        .put("updatedetails", JSONObject().put("reminder", "2").put("toforce", 2).put("popuptype", popupType).put("storeurl", ""))

    @Before
    fun setUp() {
        server = AppticsServerStub()
        // The module outlives each test's app: its device and token, registered with an earlier test's
        // server, are dropped under the device locks, so start-up device work never straddles the reset.
        val devices = AppticsCoreGraph.getAppticsDeviceManager() as AppticsDeviceManagerImpl
        runBlocking {
            devices.syncMutex.mutex.withLock {
                devices.registrationMutex.mutex.withLock {
                    withContext(Dispatchers.IO) { AppticsCoreGraph.getAppticsDB().database.clearAllTables() }
                    AppticsCoreGraph.getSharedPreferences().edit().clear().putString(AppticsNetwork.SERVER_URL_KEY, server.baseUrl())
                        .putInt("deviceTrackingStatus", AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII.value).commit()
                }
            }
        }
        // The update module keeps its own preferences, separate from the core's, so they are
        // cleared as well.
        prefs.edit().clear().commit()
        // The update check the app's first activity starts is not part of these tests.
        Apptics.updateCheck.checked = true
        // Statistics left by earlier tests would shift the positions that stats reads.
        engagements.inMemEngagements.clear()
        // The continuation ignores its result value and only counts, whatever the flow's outcome.
        AppUpdateUtils.completionCallback = CompletionObserver(Continuation(EmptyCoroutineContext) { completions++ })
    }

    /** The module outlives a test's app: no cached update or server address is left for later tests. */
    @After
    fun tearDown() {
        // completionCallback is static, so it is nulled to keep flows in later tests from counting
        // here.
        AppUpdateUtils.completionCallback = null
        prefs.edit().clear().commit()
        AppticsCoreGraph.getSharedPreferences().edit().remove(AppticsNetwork.SERVER_URL_KEY).commit()
        server.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The update statistics posted (each is handed to the engagement manager in the background). */
    private fun stats(count: Int): List<String> {
        val until = System.currentTimeMillis() + 60000
        while (engagements.inMemEngagements.size < count && System.currentTimeMillis() < until) Thread.sleep(20)
        // The list is read under its own lock because background posts may still be appending
        // while it is mapped to each payload's action.
        return synchronized(engagements.inMemEngagements) { engagements.inMemEngagements.map { it.toJson()!!.getString("action") } }
    }

    @Test
    fun updateConfigIsFetchedParsedAndCachedForOfflineUse() {
        server.updateConfig = config("2", 1)
        // checkForUpdate does network work, so it runs on Dispatchers.IO; currentVersion is filled
        // from latestversion and alertType from popuptype.
        val update = runBlocking(Dispatchers.IO) { AppUpdateUtils.checkForUpdate() }!!
        assertEquals("u1", update.updateId)
        assertEquals("2.0", update.currentVersion)
        assertEquals("Update", update.updateNowText)
        assertEquals(1, update.alertType)
        assertEquals("2", update.reminderDays)
        // An answer without an update is kept too: the earlier update is not offered again.
        server.updateConfig = JSONObject()
        assertNull(runBlocking(Dispatchers.IO) { AppUpdateUtils.checkForUpdate() })
        server.updateConfig = config("2", 1)
        runBlocking(Dispatchers.IO) { AppUpdateUtils.checkForUpdate() }
        server.close()
        // With the server closed, checkForUpdate falls back to the answer cached by the previous
        // call, which held u1 again, not the empty one before it.
        assertEquals("u1", runBlocking(Dispatchers.IO) { AppUpdateUtils.checkForUpdate() }!!.updateId)
        // The app reads the offered update as j_2.a.e(): its id and option.
        assertEquals("u1", j_2.a.e().a)
        assertEquals("2", j_2.a.e().h)
    }

    @Test
    fun promptRulesIgnoredVersionReminderDaysAndForcingAfterReminders() {
        val update = AppUpdateUtils.parseUpdateData(config("1", 1))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Option 4 is never shown; option 1 is shown only when the third argument is false.
        assertFalse(AppUpdateUtils.canShowUpdate(AppUpdateUtils.parseUpdateData(config("4", 1)), activity, false))
        assertFalse(AppUpdateUtils.canShowUpdate(update, activity, true))
        assertTrue(AppUpdateUtils.canShowUpdate(update, activity, false))
        prefs.edit().putBoolean("isUpdateIgnored", true).putString("versionToUpdate", "2.0").commit()
        // Ignoring is tied to versionToUpdate 2.0 together with the option: the same version
        // counts as ignored under option 1 but not under option 2.
        assertTrue(AppUpdateUtils.isIgnoredVersion(update))
        assertFalse(AppUpdateUtils.isIgnoredVersion(AppUpdateUtils.parseUpdateData(config("2", 1))))
        // Reminded today, with two days between reminders: not shown again yet.
        AppUpdateUtils.recordReminderClick()
        assertTrue(AppUpdateUtils.shouldSuppressReminder(update))
        // Two days ago, after two "remind later" clicks: an optional-with-reminder update becomes forced.
        val twoDaysAgo = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date(System.currentTimeMillis() - 2 * 86_400_000L))
        prefs.edit().putString("updateLastShownDate", twoDaysAgo).putInt("remindMeLaterClicks", 2).commit()
        val reminded = AppUpdateUtils.parseUpdateData(config("2", 1))
        assertFalse(AppUpdateUtils.shouldSuppressReminder(reminded))
        assertEquals("3", reminded.option)
        assertEquals(4, completions)
    }

    @Test
    fun moduleAlertRemindLaterRecordsTheClickAndEndsTheFlow() {
        val activity = Robolectric.buildActivity(ActionBarActivity::class.java).setup().get()
        // With popuptype 1 offer adds the module's own alert, tagged appupdatealert and not
        // cancelable; popuptype 0 in the next test gives the system alert instead.
        // ActionBarActivity supplies the supportFragmentManager both are found in.
        AppticsInAppUpdates.offer(activity, AppUpdateUtils.parseUpdateData(config("2", 1)))
        idle()
        val alert = activity.supportFragmentManager.findFragmentByTag("appupdatealert") as AppticsAppUpdateAlertFragment
        assertFalse(alert.isCancelable)
        // The Later button is found by walking the children of the content view's first child and
        // matching the remindmelater text from popupinfo.
        val buttons = (alert.dialog!!.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup)
        val later = (0 until buttons.childCount).map { buttons.getChildAt(it) }.filterIsInstance<android.widget.Button>()
            .single { it.text == "Later" }
        later.performClick()
        idle()
        assertEquals(1, prefs.getInt("remindMeLaterClicks", 0))
        assertEquals(1, completions)
        // One impression when the alert shows, then the click, in that order.
        assertEquals(listOf("impression", "remindlater"), stats(2))
    }

    @Test
    fun systemAlertNeverAgainIgnoresTheVersion() {
        val activity = Robolectric.buildActivity(ActionBarActivity::class.java).setup().get()
        AppticsInAppUpdates.offer(activity, AppUpdateUtils.parseUpdateData(config("1", 0)))
        idle()
        // On the system alert the negative button ignores the version, setting isUpdateIgnored and
        // posting an ignore statistic after the impression.
        val alert = activity.supportFragmentManager.findFragmentByTag("appupdatenativealert") as AppticsNativeAlertFragment
        (alert.dialog as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(prefs.getBoolean("isUpdateIgnored", false))
        assertEquals(listOf("impression", "ignore"), stats(2))
    }

    @Test
    fun storeIsChosenByTheInstaller() {
        val context = RuntimeEnvironment.getApplication()
        // The installer recorded on the shadow package manager selects the store link, built here
        // from the package name; a non-empty storeurl in updatedetails replaces it.
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.amazon.venezia", "com.amazon.venezia")
        val activity = Robolectric.buildActivity(ActionBarActivity::class.java).setup().get()
        AppUpdateUtils.redirectToStore(activity, AppUpdateUtils.parseUpdateData(config("1", 0)))
        assertEquals("amzn://apps/android?p=" + context.packageName, shadowOf(activity).nextStartedActivity.dataString)
        val custom = AppUpdateUtils.parseUpdateData(config("1", 0).apply { getJSONObject("updatedetails").put("storeurl", "https://example.org/app") })
        AppUpdateUtils.redirectToStore(activity, custom)
        assertEquals("https://example.org/app", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun storeUpdateWithoutAStoreEndsTheFlow() {
        val activity = Robolectric.buildActivity(ActionBarActivity::class.java).setup().get()
        // No store handles the request here, yet the flow must still end once; the counter is
        // polled with looper idling as that end arrives later.
        AppUpdateUtils.startImmediateUpdate(activity)
        val until = System.currentTimeMillis() + 60000
        while (completions == 0 && System.currentTimeMillis() < until) { idle(); Thread.sleep(20) }
        assertEquals(1, completions)
    }

    @Test
    fun immediateUpdateStartsTheStoreFlow() {
        val activity = Robolectric.buildActivity(ActionBarActivity::class.java).setup().get()
        // delegate holds the parsed config the callback works from, here option 2 with popuptype
        // 2.
        AppUpdateModuleImpl.delegate = AppUpdateUtils.parseUpdateData(config("2", 2))
        val fake = FakeAppUpdateManager(activity).apply { setUpdateAvailable(3, 1) }
        // storeManager points at the FakeAppUpdateManager only for this call and is reset to null
        // so later tests don't reach it; the callback must start its immediate flow and record an
        // impression.
        AppticsAppUpdateModule.storeManager = fake
        AppUpdateCallback(activity, 0).onTaskComplete(Tasks.forResult(UpdateInfo(fake.appUpdateInfo.result)))
        AppticsAppUpdateModule.storeManager = null
        assertTrue(fake.isImmediateFlowVisible)
        assertEquals(listOf("impression"), stats(1))
    }

    @Test
    fun flexibleUpdateStatesRunTheAppCallbackAndRecordDeclines() {
        AppUpdateModuleImpl.delegate = AppUpdateUtils.parseUpdateData(config("1", 2))
        var downloaded = false
        // The lambda put in j_2.e lets the test see the first state reach the app; it is reset at
        // the end since it outlives the test.
        j_2.e = { downloaded = true }
        val listener = AppUpdateInstallListener()
        // The first state, once the main looper is idled, must run that lambda; the second must
        // mark the version ignored and post one ignore statistic.
        listener.onStateUpdate(InstallState.zza(11, 0, 0, 0, "app"))
        idle()
        assertTrue(downloaded)
        listener.onStateUpdate(InstallState.zza(6, 0, 0, 0, "app"))
        assertTrue(prefs.getBoolean("isUpdateIgnored", false))
        assertEquals(listOf("ignore"), stats(1))
        j_2.e = null
    }

    @Test
    fun salesScreenRemindLaterCallsRecordSendAndEnd() {
        AppUpdateModuleImpl.delegate = AppUpdateUtils.parseUpdateData(config("2", 2))
        val update = j_2.a.e()
        // The three j_2 calls together must leave one remind-later click stored, one remindlater
        // statistic and one ended flow.
        j_2.s()
        j_2.p(update.a, AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED)
        j_2.b()
        assertEquals(1, prefs.getInt("remindMeLaterClicks", 0))
        assertEquals(listOf("remindlater"), stats(1))
        assertEquals(1, completions)
    }

    @Test
    fun rateUsDontShowAgainIsStored() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With 2 and a null result the callback stores the don't-show-again flag and a score of 0
        // in UserPrefs, the -1 default showing the score was written, and a positive
        // rating_dialog_shown_time in the preferences from R6_2.a.
        AppUpdateCallback(activity, 2).onTaskComplete(Tasks.forResult(null))
        val userPrefs = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        assertTrue(userPrefs.getBoolean("app_rate_dont_show_again", false))
        assertEquals(0, userPrefs.getInt("current_rating_score", -1))
        assertNotNull(com.google.android.gms.internal.mlkit_vision_barcode.R6_2.a(activity).getLong("rating_dialog_shown_time", 0).takeIf { it > 0 })
    }
}

/*
 * Checks the analytics module against an AppticsServerStub: device registration, engagement
 * storage and flushing, users, crash and ANR capture, foreground state and remote config, with the
 * consent settings screen and feedback helpers in a second class. AppticsCoreGraph holds the
 * module across tests, so setUp here empties its database, in-memory engagements and preferences
 * and points the network at the new server while holding both device mutexes, and tearDown removes
 * that server URL again. Work the module does in the background is observed by polling, through
 * storedEngagement or waitFor, each giving up after 60 seconds.
 */
package com.zoho.apptics

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.R
import com.zoho.apptics.feedback.FeedbackLogStore
import com.zoho.apptics.feedback.ImageAnnotationClickListener
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity
import com.zoho.apptics.common.b_2
import com.zoho.apptics.remoteconfig.a_2
import com.zoho.apptics.core.Apptics
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.device.currentDeviceInfo
import com.zoho.apptics.core.device.syncDevice
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.core.engage.AppticsEngagementType
import com.zoho.apptics.core.engage.EngagementPayload
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.sync.SyncManagerImpl
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import com.zoho.apptics.core.user.d_2
import com.zoho.apptics.crash.AppticsCrashTracker
import com.zoho.apptics.crash.CrashState
import com.zoho.apptics.crash.recordJsCrash
import com.zoho.apptics.crash.showLastSessionCrashedPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivityManager
import stubs.AppticsServerStub

/** The analytics module as MainApplication starts it, against the analytics server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppticsCoreTest {
    private lateinit var server: AppticsServerStub
    /**
     * Getters rather than stored fields, so each access reads AppticsCoreGraph afresh; the Impl
     * casts reach members such as inMemEngagements and the device mutexes.
     */
    private val db get() = AppticsCoreGraph.getAppticsDB().database
    private val engagements get() = AppticsCoreGraph.appticsEngagementManager.value as AppticsEngagementManagerImpl
    private val devices get() = AppticsCoreGraph.getAppticsDeviceManager() as AppticsDeviceManagerImpl
    private val prefs get() = AppticsCoreGraph.getSharedPreferences()

    /** One screen view, as the analytics trackers post them. */
    private class Screen(val name: String) : EngagementPayload {
        // A SCREEN payload, which a flush files under data.screens; size() is the length of the
        // JSON text, so Screen("Sales") gives {"screenname":"Sales"}, 22 characters.
        override fun toJson() = JSONObject().put("screenname", name)
        override fun size() = toJson().toString().length
        override fun type() = AppticsEngagementType.SCREEN
    }

    @Before
    fun setUp() {
        server = AppticsServerStub()
        // The module outlives each test's app, and the device work that the app's start (or an earlier
        // test) left running holds these locks: the reset falls wholly before or after it, never midway.
        runBlocking {
            devices.syncMutex.mutex.withLock {
                devices.registrationMutex.mutex.withLock {
                    // Room does not allow clearAllTables on the main thread, which the test thread
                    // is under Robolectric, so it moves to Dispatchers.IO while both locks stay
                    // held.
                    withContext(Dispatchers.IO) { db.clearAllTables() }
                    engagements.inMemEngagements.clear()
                    engagements.inMemEngagementCount.set(0)
                    // The whole preferences file is cleared first, then the new server's URL and
                    // full consent with PII are written, so every test starts with usage and crash
                    // tracking allowed unless it overwrites deviceTrackingStatus.
                    prefs.edit().clear().putString(AppticsNetwork.SERVER_URL_KEY, server.baseUrl())
                        .putInt("deviceTrackingStatus", AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII.value).commit()
                }
            }
        }
    }

    @After
    fun tearDown() {
        prefs.edit().remove(AppticsNetwork.SERVER_URL_KEY).commit()
        server.close()
    }

    /**
     * Runs a block on the database on Dispatchers.IO and blocks until it returns, so tests that
     * are not coroutines can call DAOs and get the result back.
     */
    private fun <T> onDb(block: com.zoho.apptics.core.AppticsDB.() -> T): T = runBlocking(Dispatchers.IO) { db.block() }

    private fun sync() = runBlocking { (AppticsCoreGraph.syncManager.value as SyncManagerImpl).sync() }

    private fun storedEngagement(name: String) = runBlocking {
        // processEngagement hands the payload on in the background, so the in-memory list is
        // polled every 20 ms for up to 60 seconds; only then does processInMemEngagements store
        // it, since calling it earlier could find the list empty.
        engagements.processEngagement(Screen(name))
        val until = System.currentTimeMillis() + 60000
        while (engagements.inMemEngagements.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        engagements.processInMemEngagements()
    }

    @Test
    fun deviceIsStoredAndRegisteredWithItsIds() = runBlocking {
        assertTrue(devices.syncDevice(3))
        val info = devices.currentDeviceInfo()
        assertEquals("device-1", info.deviceId)
        assertFalse(info.isDirty)
        assertEquals(info.model, server.devices["device-1"]!!.getString("model"))
        assertEquals(1, devices.syncStatus)
    }

    @Test
    fun engagementsAreStoredFlushedToTheServerAndCleared() = runBlocking {
        storedEngagement("Sales")
        // flush posts the stored batch to /api/engagements, with the screen names in data.screens,
        // after which the stored rows are gone.
        engagements.flush()
        val sent = server.received("/api/engagements")
        assertEquals(1, sent.size)
        assertEquals("Sales", sent[0].getJSONObject("data").getJSONArray("screens").getJSONObject(0).getString("screenname"))
        assertFalse(engagements.isEngagementDataAvailable())
        // A second flush within 15 seconds of the sync sends nothing.
        storedEngagement("Cart")
        engagements.flush()
        assertEquals(1, server.received("/api/engagements").size)
    }

    @Test
    fun throttledAndFailedSendsKeepTheBatchUntilItFailedTooOften() = runBlocking {
        devices.syncDevice(1)
        storedEngagement("Sales")
        // A throttled answer sets isEngagementSyncBlocked and leaves the batch stored instead of
        // dropping it.
        server.throttle = true
        engagements.syncEngagements(true)
        assertTrue(prefs.getBoolean("isEngagementSyncBlocked", false))
        assertTrue(engagements.isEngagementDataAvailable())
        // While blocked, flushing waits 60 seconds: 20 seconds after the answer nothing is sent.
        server.throttle = false
        prefs.edit().putLong("lastEngagementSyncedTime", System.currentTimeMillis() - 20_000).commit()
        engagements.flush()
        assertTrue(engagements.isEngagementDataAvailable())
        // With the server closed each attempt fails; after maxSyncAttempts failures the batch is
        // deleted, so no engagement data is left.
        server.close()
        repeat(engagements.maxSyncAttempts) { engagements.syncEngagements(true) }
        assertFalse(engagements.isEngagementDataAvailable())
    }

    @Test
    fun usageNotAllowedDropsEngagements() = runBlocking {
        // Consent is read from the deviceTrackingStatus preference; with crash tracking only, the
        // screen view must not be stored.
        prefs.edit().putInt("deviceTrackingStatus", AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII.value).commit()
        engagements.processEngagement(Screen("Sales"))
        engagements.processInMemEngagements()
        assertFalse(engagements.isEngagementDataAvailable())
    }

    @Test
    fun userIsAddedMadeCurrentAndRegistered() = runBlocking {
        val users = AppticsCoreGraph.getAppticsUserManager() as AppticsUserManagerImpl
        users.addUser("first", null)
        users.addUser("second", null)
        val current = users.getCurrentUser()!!
        assertEquals("second", current.userId)
        assertTrue(current.appticsId.startsWith("user-"))
        // The app's own call: the first user made current again through the user DAO.
        val first = onDb { userDao().getUser("first", current.appVersionId)!! }.apply { isCurrent = true }
        // d_2.a takes the continuation as its last argument: suspendCoroutineUninterceptedOrReturn
        // passes this coroutine's own continuation and returns d_2.a's result, or suspends until
        // that continuation is resumed. Running it on Dispatchers.IO keeps the DAO work off the
        // test thread.
        withContext(Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Unit> { d_2.a(db.userDao(), first, it) } }
        assertEquals("first", users.getCurrentUser()!!.userId)
        assertEquals(2, server.received("/api/user").size)
    }

    @Test
    fun crashOnAThreadIsStoredAndSentOnTheNextSync() {
        // The exception is left uncaught on a plain thread, and join waits for that thread to end
        // before the database is read; the stored row's issuename is the exception message and its
        // message holds the class name.
        val thread = Thread { throw IllegalStateException("boom") }
        thread.start()
        thread.join()
        val crashes = onDb { crashStatsDao().rows() }
        assertEquals(1, crashes.size)
        assertEquals("boom", crashes[0].second.getString("issuename"))
        assertTrue(crashes[0].second.getString("message").contains("IllegalStateException"))
        // Changing consent marks the tracking status dirty; the following sync sends the crash,
        // deletes its row and sends the new status with the device, after which
        // isTrackingStatusDirty is false.
        AppticsCoreGraph.getDeviceTrackingState().setDeviceTrackingStatus(AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII.value)
        sync()
        assertEquals("boom", server.received("/api/crashes")[0].getString("issuename"))
        assertTrue(onDb { crashStatsDao().rows() }.isEmpty())
        // The changed consent is sent with the sync too.
        assertEquals(4, server.devices.values.single { it.has("trackingstatus") }.getInt("trackingstatus"))
        assertFalse(prefs.getBoolean("isTrackingStatusDirty", true))
    }

    @Test
    fun scriptCrashesAndTheLastSessionCrashAreStored() = runBlocking {
        // recordJsCrash stores a row with errortype reactnative and its second argument as the
        // message; the last-session JSON is stored after it and sets isLastCrashTracked, and the
        // asserts expect the rows in call order.
        AppticsCrashTracker.recordJsCrash("TypeError", "at render")
        AppticsCrashTracker.showLastSessionCrashedPopup(JSONObject().put("issuename", "last").put("happenedat", 5L))
        val crashes = onDb { crashStatsDao().rows() }.map { it.second }
        assertEquals("reactnative", crashes[0].getString("errortype"))
        assertEquals("at render", crashes[0].getString("message"))
        assertEquals("last", crashes[1].getString("issuename"))
        assertTrue(prefs.getBoolean("isLastCrashTracked", false))
    }

    @Test
    fun crashIsNotKeptWhenOnlyUsageIsTracked() {
        // With usage tracking only, crash consent is off, so the uncaught exception leaves no row.
        prefs.edit().putInt("deviceTrackingStatus", AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII.value).commit()
        val thread = Thread { throw IllegalStateException("boom") }
        thread.start()
        thread.join()
        assertTrue(onDb { crashStatsDao().rows() }.isEmpty())
    }

    /**
     * ApplicationExitInfo needs API level 30 or later, so this test is configured to run at 35.
     */
    @Test
    @Config(sdk = [35])
    fun anrFromTheExitHistoryIsStoredOnce() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the lines between the "----- pid" header and the "----- end" line, the main
        // thread's stack, are expected as the stored message.
        val trace = "----- pid 1 -----\n\"main\" prio=5 tid=1 Blocked\n  at a.b.c(C.java:1)\n----- end 1 -----\n"
        shadowOf(manager).addApplicationExitInfo(
            ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder().setReason(ApplicationExitInfo.REASON_ANR).setTimestamp(1000L)
                .setDescription("Input dispatching timed out").setProcessName(context.packageName).setTraceInputStream(trace.byteInputStream()).build()
        )
        // Calling startTracking twice over the same exit history must still leave one ANR row, so
        // each exit is recorded once however often tracking starts.
        AppticsCrashTracker.startTracking()
        AppticsCrashTracker.startTracking()
        val anrs = onDb { anrLogDao().rows() }
        assertEquals(1, anrs.size)
        assertEquals("\"main\" prio=5 tid=1 Blocked\n  at a.b.c(C.java:1)\n", anrs[0].second.getString("message"))
    }

    @Test
    fun foregroundFlagFollowsTheActivities() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // setup() resumes the activity, which is expected to set isAppForeground; pause and stop
        // clear it.
        assertTrue(CrashState.isAppForeground)
        assertNotNull(Apptics)
        controller.pause().stop()
        assertFalse(CrashState.isAppForeground)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Unlike storedEngagement, each 20 ms round also idles the main looper so results posted
        // there can appear; the last assertTrue fails the test after 60 seconds.
        val until = System.currentTimeMillis() + 60000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun screensAndSessionOfAnActivityAreSentWhenTheAppGoesToTheBackground() {
        // Stopping the only activity takes the app to the background, which must produce a single
        // post holding the activity's simple class name as its screen and one session.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().pause().stop()
        waitFor { server.received("/api/engagements").isNotEmpty() }
        val data = server.received("/api/engagements").single().getJSONObject("data")
        assertEquals("AppCompatActivity", data.getJSONArray("screens").getJSONObject(0).getString("screenname"))
        assertEquals(1, data.getJSONArray("sessions").length())
    }

    @Test
    fun appSetsTheAnalyticsUserAndItsOrganization() {
        assertTrue(b_2.d("zuid-1"))
        b_2.g("zuid-1")
        b_2.h("org-1")
        val users = AppticsCoreGraph.getAppticsUserManager() as AppticsUserManagerImpl
        // getCurrentUser suspends, hence runBlocking inside the condition; the current user is
        // polled until its orgId reads org-1.
        waitFor { runBlocking { users.getCurrentUser()?.orgId == "org-1" } }
        assertEquals("zuid-1", runBlocking { users.getCurrentUser()!!.userId })
        assertFalse(b_2.d("zuid-1"))
        assertFalse(b_2.d(""))
    }

    @Test
    fun remoteConfigIsFetchedKeptAndTheCallbackRunsOnTheMainThread() {
        server.remoteConfig.put("min_os_version", 30)
        var calledOnMain = false
        // waitFor idles the main looper so a callback posted there can run and record where it
        // ran; the fetched int is kept as the string "30" in the apptics_remote_config
        // preferences.
        a_2.e { calledOnMain = android.os.Looper.myLooper() == android.os.Looper.getMainLooper() }
        waitFor { calledOnMain }
        val kept = RuntimeEnvironment.getApplication().getSharedPreferences("apptics_remote_config", 0)
        assertEquals("30", kept.getString("min_os_version", null))
    }
}

/** The analytics privacy settings screen and the feedback pieces, as the app shows them. */
@RunWith(RobolectricTestRunner::class)
class AppticsScreensTest {
    private val tracking get() = AppticsCoreGraph.getDeviceTrackingState()

    @Before
    fun setUp() {
        // No server is used here; preferences are cleared, statusMode set to 1 and full consent
        // with PII set, so the settings screen opens with every switch checked.
        AppticsCoreGraph.getSharedPreferences().edit().clear().commit()
        AppticsCoreState.statusMode = 1
        tracking.setDeviceTrackingStatus(AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII.value)
    }

    @Test
    fun settingsSwitchesChangeTheConsent() {
        val activity = Robolectric.buildActivity(AppticsAnalyticsSettingsActivity::class.java).setup().get()
        val usage = activity.findViewById<SwitchCompat>(R.id.share_stats_switch)
        val crash = activity.findViewById<SwitchCompat>(R.id.share_crash_switch)
        val pii = activity.findViewById<AppCompatCheckBox>(R.id.share_email_switch)
        assertTrue(usage.isChecked && crash.isChecked && pii.isChecked)
        // Each click turns off one part of the consent in turn: PII, then usage, then crash,
        // ending at NO_TRACKING with user_stats_group hidden.
        pii.performClick()
        assertEquals(AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII.value, tracking.getDeviceTrackingStatus())
        usage.performClick()
        assertEquals(AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII.value, tracking.getDeviceTrackingStatus())
        crash.performClick()
        assertEquals(AppticsTrackingState.NO_TRACKING.value, tracking.getDeviceTrackingStatus())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.user_stats_group).visibility)
        // Logs can be shared only while usage is tracked.
        usage.performClick()
        val logs = activity.findViewById<SwitchCompat>(R.id.share_logs_switch)
        logs.performClick()
        assertTrue(AppticsCoreGraph.getSharedPreferences().getBoolean("isLogsTrackingEnabled", false))
        assertTrue(logs.isChecked)
    }

    @Test
    fun consentWithoutPiiChoiceStoresTheFormWithPii() {
        AppticsCoreState.statusMode = 0
        // Under statusMode 0 the WITHOUT_PII value is stored in its WITH_PII form; the change is
        // marked dirty and active but not yet verified.
        tracking.setDeviceTrackingStatus(AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII.value)
        assertEquals(AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII.value, tracking.getDeviceTrackingStatus())
        assertTrue(AppticsCoreGraph.getSharedPreferences().getBoolean("isTrackingStatusDirty", false))
        assertTrue(tracking.isStatusActive() && !tracking.isStatusVerified)
    }

    @Test
    fun bugReporterOpensTheImageScreenWithItsExtras() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A one-byte file is written so the path exists; the intent must carry its file URI, the
        // previous screen's class name, attachmentPosition -1 and source 1, values the 0 defaults
        // would not match.
        val file = java.io.File(activity.cacheDir, "shot.png").apply { writeBytes(ByteArray(1)) }
        ImageAnnotationClickListener(activity, file).onClick(null, 0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(IZAImageAnnotationActivity::class.java.name, intent.component!!.className)
        assertEquals(android.net.Uri.fromFile(file), intent.data)
        assertEquals("androidx.appcompat.app.AppCompatActivity", intent.getStringExtra("previousScreenName"))
        assertEquals(-1, intent.getIntExtra("attachmentPosition", 0))
        assertEquals(1, intent.getIntExtra("source", 0))
    }

    @Test
    fun diagnosticsListHeadsEachGroupWithItsValues() {
        // Each key becomes a header item followed by its values as plain items; the map is cleared
        // afterwards because FeedbackLogStore is shared with later tests.
        FeedbackLogStore.diagnosticInfoMap["Device"] = arrayListOf("Pixel", "Android 15")
        val items = FeedbackLogStore.getDiagnosticInfoItems()
        assertEquals(listOf("Device" to true, "Pixel" to false, "Android 15" to false), items.map { it.text to it.isHeader })
        FeedbackLogStore.diagnosticInfoMap.clear()
    }
}

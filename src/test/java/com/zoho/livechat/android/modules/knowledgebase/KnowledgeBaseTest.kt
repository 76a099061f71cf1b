/*
 * Drives the knowledge-base module end to end under Robolectric against a LiveChatStub server.
 * setUp registers an app with knowledge-base settings and one article. It then writes the app key,
 * access key and server URL into the init provider's preferences and starts
 * MobilistenInitProvider, waiting until AppFlags.isInitialized turns true, so every test begins
 * from a started module. The tests check the parsed settings, the open-article path through
 * checkArticleExists and its two handlers, the article screen's view and rating round trips, and
 * ArticleViewModel's sync states. Most steps are asserted on both sides: the server's copy of a1
 * through stats() and the device's copy through stored().
 */
package com.zoho.livechat.android.modules.knowledgebase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.zoho.livechat.android.R
import appmanager.ApplicationSupplier
import com.rennero.sellquick.commonclient.fragments.AdditionalInfoActionHandler
import com.rennero.sellquick.commonclient.fragments.LiveChatActionHandler
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.ArticlesDaoInitializer
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao.ArticlesDao
import com.zoho.livechat.android.modules.knowledgebase.ui.KnowledgeBaseUtil
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.ResourceDepartment
import com.zoho.livechat.android.modules.knowledgebase.ui.listeners.OpenResourceListener
import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticleViewModel
import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticleViewModel.SyncState
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.activities.ArticlesActivity
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.salesiqembed.android.tracking.UTSAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.zoho.livechat.android.utils.LiveChatUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.zoho.livechat.android.modules.authentication.data.AuthenticationStore
import stubs.LiveChatStub

/** The knowledge base from the module's start: settings, opening an article, the article screen's model. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseTest {
    /**
     * One server per test instance; JUnit builds a new instance for each test, and tearDown closes
     * it.
     */
    private val server = LiveChatStub()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls the condition up to 2400 times, draining the main looper and sleeping 25 ms between
     * tries (about 60 seconds in all), so background network and database work can post its
     * results back to the main thread. If the condition is still false after the last try,
     * assertTrue fails the test.
     */
    private fun await(condition: () -> Boolean) {
        for (i in 0 until 2400) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    /**
     * Blocks on the first value the observe flow emits for the id, giving the row as the local
     * store holds it right now; the tests read null as no row.
     */
    private fun stored(id: String) = runBlocking { (ArticlesDaoInitializer() as ArticlesDao).observeArticle(id).first() }

    @Before
    fun setUp() {
        // d2 is listed before d1 and the names differ in case, so the expected order d1 then d2
        // cannot come from list order. Nor can it come from a case-sensitive name sort, where
        // Support would precede billing.
        server.registerApp("app-1", "key-1", mapOf("embed_allowed" to true, "app_enabled" to true, "supported_version" to true,
            "knowledge_base" to mapOf("enabled" to true, "value" to "public", "allow_likes" to true,
                "departments" to listOf(mapOf("id" to "d2", "name" to "Support"), mapOf("id" to "d1", "name" to "billing")))),
            listOf("Sales"))
        // a1 starts with 3 views, 1 like and 0 dislikes. The screen test expects 4 views after
        // opening, then 2 likes, then 1 like and 1 dislike.
        server.putArticle("app-1", mapOf("id" to "a1", "title" to "Returns", "content" to "<p>How</p>", "enabled" to true,
            "language" to mapOf("code" to "en"), "stats" to mapOf("viewed" to 3, "liked" to 1, "disliked" to 0)))
        // Reset before starting the provider so the await below waits for this test's
        // initialization, not a flag left set by an earlier test.
        AppFlags.isInitialized = false
        // The keys match the app registered above, and server_url points the module at this test's
        // server.
        app.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString("app_key", "app-1").putString("access_key", "key-1").putString("server_url", server.baseUrl()).apply()
        // Creating the content provider starts the module as an app launch would; initialization
        // finishes asynchronously, hence the await.
        Robolectric.setupContentProvider(MobilistenInitProvider::class.java)
        await { AppFlags.isInitialized }
    }

    @After
    fun tearDown() {
        // Disconnects tracking before the server closes so no connection from this test lingers
        // into the next.
        UTSAdapter.disconnect()
        server.close()
    }

    @Test
    fun theSettingsSayWhetherTheKnowledgeBaseIsOnAndListItsDepartmentsByName() {
        assertTrue(KnowledgeBaseUtil.isSettingEnabled())
        assertEquals("public", KnowledgeBaseUtil.getSettingValue())
        // The expected list is the reverse of the registration order above.
        assertEquals(listOf(ResourceDepartment("d1", "billing"), ResourceDepartment("d2", "Support")), KnowledgeBaseUtil.getResourceDepartments())
    }

    @Test
    fun anArticleTheServerHasOpensAndAMissingOneIsReportedThenClearingEmptiesTheStore() {
        // A plain started Activity is set as the current activity so the Intent that opens the
        // article is recorded on its shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ApplicationSupplier.currentActivity = activity
        val outcomes = mutableListOf<String>()
        // Records each callback as text so success and failure can be checked in the order they
        // arrive.
        val listener = object : OpenResourceListener {
            override fun onSuccess() {
                outcomes += "opened"
            }

            override fun onFailure(code: Int?, message: String?) {
                outcomes += "$code $message"
            }
        }
        // Known article: the listener reports success, ArticlesActivity is started with the id as
        // article_id, and a1 is written to the local store.
        KnowledgeBaseUtil.checkArticleExists("a1", LiveChatActionHandler(2, "a1", listener), AdditionalInfoActionHandler(listener, 1))
        await { outcomes.size == 1 }
        assertEquals("opened", outcomes[0])
        val started = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(ArticlesActivity::class.java.name, started.component!!.className)
        assertEquals("a1", started.getStringExtra("article_id"))
        assertEquals("Returns", stored("a1")!!.title)

        // Unknown id a9: the failure arrives as code and message, which the listener joins with a
        // space.
        KnowledgeBaseUtil.checkArticleExists("a9", LiveChatActionHandler(2, "a9", listener), AdditionalInfoActionHandler(listener, 1))
        await { outcomes.size == 2 }
        assertEquals("1404 Article not found", outcomes[1])

        // Clearing finishes asynchronously, so the store is polled until a1 is gone.
        KnowledgeBaseUtil.clearAllArticlesAndCategories()
        await { stored("a1") == null }
    }

    /**
     * The screen is built with article_id a1 and taken through setup; use closes the controller
     * when the test body ends.
     */
    @Test
    fun theArticleScreenShowsTheSyncedArticleAndSendsTheVisitorsOneRating() = Robolectric.buildActivity(ArticlesActivity::class.java,
        Intent(app, ArticlesActivity::class.java).putExtra("article_id", "a1")).setup().use { screen ->
        val activity = screen.get()
        val title = activity.findViewById<TextView>(R.id.siq_article_title)
        val like = activity.findViewById<Button>(R.id.siq_article_like)
        // The like label's count of 1 comes from the stats registered in setUp.
        await { title.text.toString() == "Returns" && like.text.toString() == "Helpful (1)" }
        assertEquals("How", activity.findViewById<TextView>(R.id.siq_article_content).text.toString().trim())
        // Opening the article records the visit on the server and, once answered, on the device (with its time).
        await { stats()["viewed"] == 4 && stored("a1")!!.stats!!.contains("\"viewed\":\"4\"") && (stored("a1")!!.lastViewedTime ?: 0) > 0 }

        // A first like raises the server's liked count from 1 to 2, updates the label and stores
        // ratedType liked.
        like.performClick()
        await { stats()["liked"] == 2 && like.text.toString() == "Helpful (2)" && stored("a1")!!.ratedType == "liked" }
        // Under the screen name the server gave the visitor at the module's start.
        assertTrue(server.requests.last { it.path.endsWith("/actions") }.body.contains("\"screenname\":\"${LiveChatUtil.getScreenName()}\""))
        // Liked again: nothing is sent. Disliked: the like is replaced (liked 2 → 1, disliked 0 → 1).
        like.performClick()
        // There is no event to wait for when a request must not happen, so the looper is drained
        // for about 20 × 25 ms = 500 ms before counting.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertEquals(2, server.requests.count { it.path.endsWith("/actions") })
        val dislike = activity.findViewById<Button>(R.id.siq_article_dislike)
        dislike.performClick()
        // A dislike moves the rating: both labels change together, and the server's liked count
        // drops back to 1.
        await { stats()["disliked"] == 1 && dislike.text.toString() == "Not helpful (1)" && like.text.toString() == "Helpful (1)" }
        assertEquals(1, stats()["liked"])
        assertEquals("disliked", stored("a1")!!.ratedType)
    }

    @Test
    fun aRefusedSyncKeepsTheArticleAndOneTheServerNoLongerHasIsDeleted() {
        // The model runs without a screen. Its sync state flow is collected on an Unconfined scope
        // so each emission is appended to states as soon as it is emitted.
        val model = ArticleViewModel()
        val states = mutableListOf<SyncState>()
        val collecting = CoroutineScope(Dispatchers.Unconfined)
        collecting.launch { model.articleSyncStateSharedFlow.collect { states += it } }
        try {
            // Nothing in the settings from setUp turns on author profiles.
            assertFalse(model.canShowAuthorProfileInArticle)
            model.syncArticle("a1", false)
            // A first sync emits exactly one state, Synced, and stores a1.
            await { states == listOf(SyncState.Synced) && stored("a1") != null }
            // A refused sync keeps the stored copy and tells the visitor why.
            AuthenticationStore().accessToken = "expired"
            // The server refuses the expired token: the model emits Failed and shows a toast, and
            // the stored row is left in place.
            model.syncArticle("a1", false)
            await { states.lastOrNull() == SyncState.Failed }
            assertTrue(stored("a1") != null)
            await { ShadowToast.getTextOfLatestToast() == "Not signed in" }

            // The token is set back to one this test server accepts, so the next sync goes
            // through. With a1 removed on the server, the model emits Deleted and drops the local
            // row.
            AuthenticationStore().accessToken = "token-app-1"
            server.removeArticle("app-1", "a1")
            model.syncArticle("a1", false)
            await { states.lastOrNull() == SyncState.Deleted && stored("a1") == null }
        } finally {
            // Cancelling stops the collector, which would otherwise keep running after the test.
            collecting.cancel()
        }
    }

    /**
     * Reads the server's stats map for a1 afresh on each call, so awaits see the latest counts.
     */
    private fun stats() = server.article("app-1", "a1")["stats"] as Map<*, *>
}

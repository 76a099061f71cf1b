/*
 * Public entry points that open the knowledge-base screens and hold KB-wide settings in the shared
 * KbSessionState singleton. Every show method creates that singleton if it is absent, only logs
 * when init() has not set it initialized, and otherwise either launches at once if the preference
 * store reports the initial fetch done, or asks ZohoDeskAPIImpl to sync the portal configuration
 * with a callback. The AfterCheck methods let the launch go ahead only when the KB is visible, the
 * help center is public or a user is signed in, and isKBAvailable holds. On success they start
 * ZDPBaseActivity and fire an event; on failure they log the reason and request a sync only when
 * isInitSyned is false. init() must run before any show method or setSearchScope has effect, while
 * setConfiguration works without it.
 */
package com.zoho.desk.asap.kb;

import callbacks.TicketListDiffUtil;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;

import com.bumptech.glide.manager.t_2;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.ZDPortalConfiguration;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.asap.kb.utils.ZDPKBConfiguration;
import com.zoho.desk.asap.kb.utils.ClearDataCallback;
import com.zoho.desk.asap.kb.utils.KbSessionState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keep tells shrinking tools not to remove or rename this class, so host apps can still reach
 * these public static entry points.
 */
@Keep
public class ZDPortalKB {

    /**
     * Each constant carries the string reported by getScopeVal; for GLOABAL, name() returns
     * "GLOABAL" but getScopeVal returns "GLOBAL", so code that needs the scope text must use
     * getScopeVal.
     */
    public enum SearchScope {
        GLOABAL("GLOBAL"),
        CATEGORY("CATEGORY"),
        SECTION("SECTION");

        /**
         * Assigned once by the constructor and only read afterwards.
         */
        private String scope;

        SearchScope(String dcVal) {
            scope = dcVal;
        }

        public String getScopeVal() {
            return scope;
        }
    }


    /**
     * Launches the KB home-page within your app
     *
     * @param context - activity context
     */
    public static void show(Activity context) {
        // Creates and publishes the shared session when absent, so the initialized check below
        // never reads a null reference.
        KbSessionState session = KbSessionState.instance;
        if (session == null) {
            session = new KbSessionState();
            KbSessionState.instance = session;
        }
        // Before init() this only logs; the separate check below then skips the launch, so the
        // call has no other effect.
        if (!session.initialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal KB SDK is not yet initDesk.");
        }
        if(session.initialized) {
            if (ZohoDeskPrefUtil.getInstance(context.getApplicationContext()).isInitFetchDone()) {
                // Passing false means that if the visibility or sign-in check fails, one fresh
                // config sync is requested instead of only logging.
                startHelpCenterAfterCheck(context,false);
            } else {
                initSyncAndStartHelpCenter(context);
            }
        }
    }

    /**
     * Opens the article with the given permalink
     *
     * @param context - activity context
     * @param artilcePermalink - permalink value
     */
    public static void showArticleWithPermalink(Activity context, String artilcePermalink) {
        KbSessionState session = KbSessionState.instance;
        if (session == null) {
            session = new KbSessionState();
            KbSessionState.instance = session;
        }
        if (!session.initialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal KB SDK is not yet initDesk.");
        }
        if(session.initialized) {
            if (ZohoDeskPrefUtil.getInstance(context.getApplicationContext()).isInitFetchDone()) {
                // isCategory false makes ZDPBaseActivity receive an article permalink; the
                // trailing false allows a sync retry if the check fails.
                startKBWithPermalinkAfterCheck(context,artilcePermalink,false,false);
            } else {
                initSyncAndStartKBWithPermalink(context,artilcePermalink,false);
            }
        }
    }

    /**
     * Opens the category with the given permalink
     *
     * @param context - activity context
     * @param categoryPermalink - permalink of category
     */
    public static void showCategoryWithPermalink(Activity context, String categoryPermalink) {
        KbSessionState session = KbSessionState.instance;
        if (session == null) {
            session = new KbSessionState();
            KbSessionState.instance = session;
        }
        if (!session.initialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal KB SDK is not yet initDesk.");
        }
        if(session.initialized) {
            if (ZohoDeskPrefUtil.getInstance(context.getApplicationContext()).isInitFetchDone()) {
                // isCategory true marks the permalink as a category, which also selects the
                // category launch event and the SECTIONS_LIST screen.
                startKBWithPermalinkAfterCheck(context,categoryPermalink,true,false);
            } else {
                initSyncAndStartKBWithPermalink(context,categoryPermalink,true);
            }
        }
    }

    /**
     * Launches the KB home-page, treating the config as already synced
     *
     * @param context - activity context
     */
    public static void startHelpCenter(Activity context) {
        // Passing true means a failed check only logs and never starts another sync.
        startHelpCenterAfterCheck(context,true);
    }

    /**
     * Opens an article or category by permalink, treating the config as already synced
     *
     * @param context - activity context
     * @param permaLink - permalink
     * @param isCategory - is category by boolean
     */
    public static void startKBWithPermalink(Activity context, String permaLink, boolean isCategory) {
        // With isInitSyned true, a failed check ends with the log message and no sync request.
        startKBWithPermalinkAfterCheck(context,permaLink,isCategory,true);
    }

    /**
     * Does nothing unless ZohoDeskAPIImpl.checkInit() succeeds; otherwise it marks the session
     * initialized and registers the clear-data callback at most once per session object.
     */
    public static void init() {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZDPortalConfiguration.init();
            KbSessionState session = KbSessionState.instance;
            if (session == null) {
                session = new KbSessionState();
                KbSessionState.instance = session;
            }
            session.initialized = true;
            KbSessionState currentSession = KbSessionState.instance;
            if (currentSession == null) {
                currentSession = new KbSessionState();
                KbSessionState.instance = currentSession;
            }
            // The clearDataRegistered flag prevents duplicate registration when init() runs again;
            // if getInstance() returns null the flag stays false, so a later init() can still
            // register.
            if(!currentSession.clearDataRegistered && ZohoDeskAPIImpl.getInstance()!=null){
                ZohoDeskAPIImpl.getInstance().registerClearDataContract(new ClearDataCallback(currentSession, 0));
                currentSession.clearDataRegistered = true;
            }
        }
    }

    /**
     * Stores the context, permalink and category flag in the callback's fields before the sync
     * starts, so the callback carries everything the launch needs.
     */
    private static void initSyncAndStartKBWithPermalink(final Activity context, final String permaLink, final boolean isCategory) {
        ZohoDeskAPIImpl apiImpl = ZohoDeskAPIImpl.getInstance(context.getApplicationContext());
        t_2 syncCallback = new t_2();
        syncCallback.b = context;
        syncCallback.c = permaLink;
        syncCallback.a = isCategory;
        apiImpl.checkAndSyncASAPConfig(syncCallback);
    }

    /**
     * Sets the KB configuration
     *
     * @param kbConfiguration - KB configuration data
     */
    public static void setConfiguration(ZDPKBConfiguration kbConfiguration) {
        // Works before init(); the session is created first, so a null argument still leaves a
        // session in place before checkNotNullParameter throws.
        KbSessionState session = KbSessionState.instance;
        if (session == null) {
            session = new KbSessionState();
            KbSessionState.instance = session;
        }
        Intrinsics.checkNotNullParameter(kbConfiguration,"kbConfiguration");
        session.configuration = kbConfiguration;
    }

    /**
     * Sets the scope used when searching articles
     *
     * @param searchScope - scope to filter the searched articles
     */
    public static void setSearchScope(SearchScope searchScope) {
        // Before init() the scope is not stored: the call only logs, and the earlier or default
        // scope stays in effect.
        KbSessionState session = KbSessionState.instance;
        if (session == null) {
            session = new KbSessionState();
            KbSessionState.instance = session;
        }
        if (!session.initialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal KB SDK is not yet initDesk.");
        }
        if(session.initialized) {
            KbSessionState currentSession = KbSessionState.instance;
            if (currentSession == null) {
                currentSession = new KbSessionState();
                KbSessionState.instance = currentSession;
            }
            // A null scope is rejected with an exception before the session field changes.
            Intrinsics.checkNotNullParameter(searchScope,"scope");
            currentSession.searchScope = searchScope;
        }
    }

    /**
     * The sync callback receives the activity so it can start the help center once the config has
     * been fetched.
     */
    private static void initSyncAndStartHelpCenter(final Activity context) {
        ZohoDeskAPIImpl.getInstance(context.getApplicationContext()).checkAndSyncASAPConfig(new TicketListDiffUtil(context));
    }

    private static void startHelpCenterAfterCheck(Activity context, boolean isInitSyned) {
        ZohoDeskPrefUtil zohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(context.getApplicationContext());
        // All three conditions must hold: for example, with the KB visible and available but a
        // private help center and no signed-in user, the middle condition is false and the launch
        // is skipped.
        if (zohoDeskPrefUtil.isKBVisisble() && (zohoDeskPrefUtil.isHelpCenterPublic() || zohoDeskPrefUtil.isUserSignedIn()) && ZDPCommonUtil.Companion.getInstance(context).isKBAvailable()) {
            // The "onLangChanged" extra with value "Solutions" is set on both launch paths; the
            // permalink path adds kbPermaLink and isCategory as well.
            final Intent mArticleIntent = new Intent(context.getApplicationContext(), ZDPBaseActivity.class);
            mArticleIntent.putExtra("onLangChanged", "Solutions");
            context.startActivity(mArticleIntent);
            // The event fires after startActivity, with the categories-list screen and no source
            // or permalink.
            DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.KB_CATEGORY_LAUNCH, ZDPEvents.EventScreen.CATEGORIES_LIST,null,null);
        } else {
            // Picks the message in order of priority: KB hidden for the portal, then KB turned off
            // in the configuration, and otherwise the private help center with no user.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(!zohoDeskPrefUtil.isKBVisisble() ? "KB is disabled for your portal" : !ZDPCommonUtil.Companion.getInstance(context).isKBAvailable() ? "KB is disabled via ZDPortalConfiguration" : "Help center is private. User is not set to SDK");
            // Requests a sync only when the current data came from an earlier fetch, so the portal
            // settings can be refreshed and the launch tried again.
            if(!isInitSyned){
                initSyncAndStartHelpCenter(context);
            }
        }
    }

    private static void startKBWithPermalinkAfterCheck(Activity context, String permaLink, boolean isCategory, boolean isInitSyned) {
        ZohoDeskPrefUtil zohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(context.getApplicationContext());
        if (zohoDeskPrefUtil.isKBVisisble() && (zohoDeskPrefUtil.isHelpCenterPublic() || zohoDeskPrefUtil.isUserSignedIn()) && ZDPCommonUtil.Companion.getInstance(context).isKBAvailable()) {
            final Intent mArticleIntent = new Intent(context.getApplicationContext(), ZDPBaseActivity.class);
            mArticleIntent.putExtra("onLangChanged", "Solutions");
            mArticleIntent.putExtra("kbPermaLink", permaLink);
            mArticleIntent.putExtra("isCategory", isCategory);
            context.startActivity(mArticleIntent);
            // A category reports KB_CATEGORY_LAUNCH on SECTIONS_LIST and an article reports
            // KB_ARTICLE_LAUNCH on ARTICLE_DETAIL, both tagged LAUNCH_WITH_PERMALINK with the
            // permalink as data.
            DeskCommonUtil.getInstance().checkAndTriggerEvent(isCategory ? ZDPEvents.EventName.KB_CATEGORY_LAUNCH : ZDPEvents.EventName.KB_ARTICLE_LAUNCH ,
                    isCategory ? ZDPEvents.EventScreen.SECTIONS_LIST : ZDPEvents.EventScreen.ARTICLE_DETAIL, ZDPEvents.EventSource.LAUNCH_WITH_PERMALINK, permaLink);
        } else {
            // Same priority order as the help-center path, though the configuration message is
            // worded differently.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(!zohoDeskPrefUtil.isKBVisisble() ? "KB is disabled for your portal" : !ZDPCommonUtil.Companion.getInstance(context).isKBAvailable() ? "KB is disabled in ZDPortal Configuration" : "Help center is private. User is not set to SDK");
            if(!isInitSyned){
                // Re-syncs with the same permalink and category flag, so the target opens after
                // the sync once the checks pass.
                initSyncAndStartKBWithPermalink(context,permaLink,isCategory);
            }
        }
    }
}

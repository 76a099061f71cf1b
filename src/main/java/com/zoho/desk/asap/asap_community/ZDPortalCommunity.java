/*
 * Gives host apps static entry points to the community screens. init marks the shared
 * CommunitySession initialized, which every show method and setConfiguration check first. Most
 * show methods launch at once when the portal config was already fetched and otherwise ask
 * ZohoDeskAPIImpl to sync it with a callback carrying the launch; showTopics always syncs. Each
 * launch method checks forum visibility, community availability and its own sign-in rule, logs why
 * when blocked, and otherwise starts ZDPBaseActivity with screen extras and fires a ZDPEvents
 * event. Open methods launch as host calls, so a blocked one never starts a sync.
 */
package com.zoho.desk.asap.asap_community;

import android.app.Activity;
import android.content.Intent;

import androidx.camera.camera2.internal.p_2;

import com.zoho.apptics.appupdates.i_2;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.utils.ZDPCommunityConfiguration;
import com.zoho.desk.asap.asap_community.utils.ZDTopicType;
import com.zoho.desk.asap.asap_community.utils.ClearDataCallback;
import com.zoho.desk.asap.asap_community.utils.CommunitySession;
import com.zoho.desk.asap.common.ZDPortalConfiguration;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import sync.ConfigSyncCallback;

public class ZDPortalCommunity {

    // Method for initializing Community UI
    public static void init() {
        // Nothing is set unless the core API reports it is initialized, so calling init before the
        // core SDK is set up leaves the session's initialized flag unset.
        if (ZohoDeskAPIImpl.checkInit()){
            ZDPortalConfiguration.init();
            CommunitySession.getInstance().initialized = true;
            CommunitySession session = CommunitySession.getInstance();
            // Register the clear-data contract only once
            if (!session.clearDataRegistered && ZohoDeskAPIImpl.getInstance() != null) {
                ZohoDeskAPIImpl.getInstance().registerClearDataContract(new ClearDataCallback(session, 0));
                // Setting the flag after registering means repeated init calls add no second
                // ClearDataCallback; if getInstance() returned null the flag stays false and a
                // later init tries again.
                session.clearDataRegistered = true;
            }
        }
    }

    // Overrides the default community configuration
    public static void setConfiguration(ZDPCommunityConfiguration config){
        // Before init has marked the session, the given configuration is not stored.
        if(CommunitySession.getInstance().checkInitialized()) {
            CommunitySession.getInstance().configuration = config;
        }
    }

    // Opens the Categories Screen
    public static void show(Activity activity) {
        if(CommunitySession.getInstance().checkInitialized()) {
            if (ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {  // if values are already synced from server then launch directly
                // isCalledByHost is false here, so if a gate fails the launch method itself starts
                // one more sync with a retry.
                launchCategories(activity, false);
            } else {   // try to get values from server and if synced via server then launch next screen
                // Show requests pass even modes (0, 2, 4) to i_2, while the retries inside the
                // launch methods pass odd ones (1, 3, 5).
                ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(
                        new ConfigSyncCallback(new i_2(activity, 0))
                );
            }
        }
    }

    // Navigates new topics creation screen
    public static void showAddTopic(Activity activity) {
        if(CommunitySession.getInstance().checkInitialized()) {
            if (ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
                launchAddTopic(activity, false);
            } else {
                ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(
                        new ConfigSyncCallback(new i_2(activity, 2))
                );
            }
        }
    }


    // Navigates to the user's topics screen
    public static void showMyTopics(Activity activity) {
        if(CommunitySession.getInstance().checkInitialized()) {
            if (ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
                launchMyTopics(activity, false);
            } else {
                ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(
                        new ConfigSyncCallback(new i_2(activity, 4))
                );
            }
        }
    }

    // Shows a particular topic TopicID
    public static void showTopicWithId(final Activity activity, final String topicId) {
        if(CommunitySession.getInstance().checkInitialized()) {
            if (ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
                // Passing false for isFromPermaLink puts the string in the communityTopicId extra.
                launchTopic(activity, topicId, false, false);
            } else {
                // Type 0 makes the deferred action reopen by id through openTopicById, which
                // passes isCalledByHost true.
                ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(
                        new ConfigSyncCallback(new DeferredPortalAction(0, activity, topicId))
                );
            }
        }
    }

    // Shows the topics of a particular type
    public static void showTopics(Activity activity, ZDTopicType type) {
        if(CommunitySession.getInstance().checkInitialized()) {
            // Unlike the other show methods this skips the isInitFetchDone check and has no direct
            // launch path, so every call goes through a config sync.
            ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(
                    new ConfigSyncCallback(new p_2(27, activity, type))
            );
        }
    }

    // Shows a particular topic PermaLink
    public static void showTopicWithPermaLink(final Activity activity, final String permalink) {
        if(CommunitySession.getInstance().checkInitialized()) {
            if (ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
                launchTopic(activity, permalink, true, false);
            } else {
                ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(
                        new ConfigSyncCallback(new DeferredPortalAction(1, activity, permalink))
                );
            }
        }
    }

    /**
     * The open methods skip the initialization and fetch checks and pass isCalledByHost true, so a
     * blocked launch only logs its reason.
     */
    public static void openCategories(Activity activity) {
        launchCategories(activity, true);
    }

    public static void openMyTopics(Activity activity) {
        launchMyTopics(activity, true);
    }

    public static void openAddTopic(Activity activity) {
        launchAddTopic(activity, true);
    }

    public static void openTopicById(Activity activity, String topicId) {
        launchTopic(activity, topicId, false, true);
    }

    public static void openTopicByPermaLink(Activity activity, String permalink) {
        launchTopic(activity, permalink, true, true);
    }


    public static void openTopicsOfType(Activity activity, ZDTopicType type) {
        launchTopicsOfType(activity, type);
    }

    /**
     * Same call as openAddTopic; the two menu variants below likewise match openCategories and
     * openMyTopics.
     */
    public static void openAddTopicFromMenu(Activity activity) {
        launchAddTopic(activity, true);
    }

    public static void openCategoriesFromMenu(Activity activity) {
        launchCategories(activity, true);
    }

    public static void openMyTopicsFromMenu(Activity activity) {
        launchMyTopics(activity, true);
    }

    // The launches held by a config sync (modes 0-5 of i_2 / AppUpdateCallback), under their short names
    public static void a(Activity activity) { openCategories(activity); }
    public static void e(Activity activity) { openCategoriesFromMenu(activity); }
    public static void b(Activity activity) { openAddTopic(activity); }
    public static void f(Activity activity) { openMyTopicsFromMenu(activity); }
    public static void c(Activity activity) { openMyTopics(activity); }
    public static void d(Activity activity) { openAddTopicFromMenu(activity); }

    // When isCalledByHost is false and the screen can't be opened, the config is synced and the launch retried
    public static void launchMyTopics(Activity activity, boolean isCalledByHost) {
        ZohoDeskPrefUtil util = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext());
        // All three must hold: forum visible, user signed in and community enabled; a public help
        // center is not enough for the user's own topics.
        if(!util.isForumVisible() || !util.isUserSignedIn() || !ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable()) {
            // false selects the plain "User is not set to SDK" wording when only sign-in is
            // missing.
            logUnavailableReason(activity, util, false);
            if(!isCalledByHost){
                ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(
                        new ConfigSyncCallback(new i_2(activity, 3))
                );
            }
            return;
        }
        // Every launch starts the same ZDPBaseActivity and only the extras differ; here isMyTopics
        // is set to true next to onLangChanged.
        Intent intent = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
        intent.putExtra("isMyTopics", true);
        intent.putExtra("onLangChanged", "Community");
        activity.startActivity(intent);
        DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.COMMUNITY_TOPICS_LAUNCH, ZDPEvents.EventScreen.TOPICS_LIST, ZDPEvents.EventSource.USER_TOPICS, null);
    }

    public static void launchCategories(Activity activity, boolean isCalledByHost) {
        ZohoDeskPrefUtil pref = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext());
        // Either a public help center or a signed-in user is enough, e.g. a guest on a public
        // portal with forum visible and community enabled gets through to the categories screen.
        if(!pref.isForumVisible() || !(pref.isHelpCenterPublic() || pref.isUserSignedIn()) || !ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable()) {
            // true picks the private-help-center wording, which appears only when the sign-in
            // check is the one that failed.
            logUnavailableReason(activity, pref, true);
            if(!isCalledByHost){
                ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(
                        new ConfigSyncCallback(new i_2(activity, 1))
                );
            }
            return;
        }
        Intent intent1 = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
        // Only onLangChanged is set, with no id, type or my-topics flag.
        intent1.putExtra("onLangChanged", "Community");
        activity.startActivity(intent1);
        DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.COMMUNITY_CATEGORY_LAUNCH, ZDPEvents.EventScreen.CATEGORIES_LIST, null, null);
    }

    public static void launchTopicsOfType(Activity activity, ZDTopicType type) {
            ZohoDeskPrefUtil pref = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext());
            // A non-null type lets a signed-out user through while a null type needs sign-in; e.g.
            // signed out with type null, forum visible and community enabled logs "User is not set
            // to SDK" and returns.
            if (!pref.isForumVisible() || !(pref.isUserSignedIn() || type != null) || !ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable()) {
                // There is no isCalledByHost here, so a blocked topic-type launch never syncs and
                // retries.
                logUnavailableReason(activity, pref, false);
                return;
            }
        Intent intent = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
        // A signed-in user with a null type gets a null topicType extra and a null event value.
        intent.putExtra("topicType", type != null ? type.name() : null);
        intent.putExtra("onLangChanged", "Community");
        activity.startActivity(intent);
        DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.COMMUNITY_TOPICS_LAUNCH, ZDPEvents.EventScreen.TOPICS_LIST, ZDPEvents.EventSource.LAUNCH_WITH_TOPIC_TYPE, type != null ? type.name() : null);
    }

    public static void launchAddTopic(Activity activity, boolean isCalledByHost) {
        ZohoDeskPrefUtil pref = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext());
        // Adding a topic needs a signed-in user even on a public help center.
        if(!pref.isForumVisible() || !pref.isUserSignedIn() || !ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable()) {
            logUnavailableReason(activity, pref, false);
            if(!isCalledByHost){
                ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(
                        new ConfigSyncCallback(new i_2(activity, 5))
                );
            }
            return;
        }
        Intent intent1 = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
        // onLangChanged carries addTopic here rather than Community, the value every other launch
        // uses.
        intent1.putExtra("onLangChanged", "addTopic");
        activity.startActivity(intent1);
        DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.COMMUNITY_ADD_TOPIC_LAUNCH, ZDPEvents.EventScreen.TOPIC_EDITOR, null, null);
    }

    public static void launchTopic(Activity activity, String topicId, boolean isFromPermaLink, boolean isCalledByHost) {
        ZohoDeskPrefUtil pref = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext());
        // Same gate as launchCategories: a public help center or a signed-in user is enough.
        if(!pref.isForumVisible() || !(pref.isHelpCenterPublic() || pref.isUserSignedIn()) || !ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable()) {
            logUnavailableReason(activity, pref, true);
            if(!isCalledByHost){
                // Sync the config and retry the launch, as the other launch methods do.
                ZohoDeskAPIImpl.getInstance(activity.getApplicationContext()).checkAndSyncASAPConfig(
                        new ConfigSyncCallback(new DeferredPortalAction(isFromPermaLink ? 1 : 0, activity, topicId))
                );
            }
            return;
        }
        Intent intent = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
        // The one string argument goes to kbPermaLink or communityTopicId depending on the flag,
        // never to both.
        if(isFromPermaLink) {
            intent.putExtra("kbPermaLink", topicId);
        }
        else {
            intent.putExtra("communityTopicId", topicId);
        }
        intent.putExtra("onLangChanged", "Community");
        // The event fires before startActivity here, the reverse of the other launch methods, and
        // carries the permalink as its value but never a topic id.
        DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_LAUNCH, ZDPEvents.EventScreen.TOPIC_DETAIL, isFromPermaLink ? ZDPEvents.EventSource.LAUNCH_WITH_PERMALINK : ZDPEvents.EventSource.LAUNCH_WITH_ID, isFromPermaLink ? topicId : null);
        activity.startActivity(intent);
    }

    /**
     * Re-reads the prefs and names the first failing check in fixed order: forum visibility, then
     * community availability, then sign-in, where isHelpCenterPrivate only chooses between the two
     * sign-in wordings. For example, forum visible but community turned off through
     * ZDPortalConfiguration logs "Community is disabled via ZDPortalConfiguration" whatever the
     * sign-in state.
     */
    public static void logUnavailableReason(Activity activity, ZohoDeskPrefUtil pref, Boolean isHelpCenterPrivate){
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(
                !pref.isForumVisible() ? "Community is disabled for your portal" :
                        ( !ZDPCommonUtil.Companion.getInstance(activity).isCommunityAvailable() ? "Community is disabled via ZDPortalConfiguration" :
                                        isHelpCenterPrivate ? "Help center is private. User is not set to SDK" : "User is not set to SDK"
                        ));
    }

}

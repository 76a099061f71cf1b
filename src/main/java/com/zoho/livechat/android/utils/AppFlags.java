package com.zoho.livechat.android.utils;

import appstate.LauncherState;

/** Process-wide state of the live-chat module. */
public final class AppFlags {
    /** The running upload of each message, by "chatId_messageId", so it can be cancelled. */
    public static final java.util.concurrent.ConcurrentHashMap<String, kotlinx.coroutines.Job> uploadJobs = new java.util.concurrent.ConcurrentHashMap<>();
    /** The running send of each message, by "chatId_time". */
    public static final java.util.concurrent.ConcurrentHashMap<String, kotlinx.coroutines.Job> messageJobs = new java.util.concurrent.ConcurrentHashMap<>();

    /** The HTTP logging interceptor logs only while this is set. */
    public static volatile boolean loggingEnabled;
    /** Set when the module's init has validated its keys with the server. */
    public static volatile boolean isInitialized;
    /** Visitor details the host app set; they win over what the tracking server sends. */
    public static volatile String customerName;
    public static volatile String customerEmail;
    public static volatile String customerPhone;
    public static volatile String visitorName;
    public static volatile String visitorEmail;
    public static volatile boolean isVisitorNameSet;
    public static final LauncherState launcherState = new LauncherState();
    /** The visitor dropped the launcher on the dismiss target: it stays away until the app starts again. */
    public static final LauncherDismissState launcherDismissState = new LauncherDismissState();
    /** The launcher is being dragged onto the dismiss target. */
    public static final DragDismiss dragDismiss = new DragDismiss();
    /** The visitor's call: a call was asked for and not yet answered; the outgoing-call screen is up. */
    public static final CallFlags callFlags = new CallFlags();
    /** The chat screen's state: a chat notification is waiting to be seen. */
    public static final State state = new State();

    public static final class State {
        public volatile boolean chatNotification;
    }

    public static final class LauncherDismissState {
        public volatile boolean isDismissed;
    }

    public static final class DragDismiss {
        public volatile boolean isDismissing;
    }

    public static final class CallFlags {
        public volatile boolean pendingCallState;
        public volatile boolean audioOutgoingUiShown;
    }

    private AppFlags() {
    }

    /** Records whether the launcher button should show; with refresh, the shown button follows at once. */
    public static void updateLauncherVisibility(boolean visible, boolean refresh) {
        launcherState.visible = visible;
        if (refresh) {
            com.zoho.livechat.android.modules.common.ui.LauncherUtil.INSTANCE.onVisibilityChanged();
        }
    }
}

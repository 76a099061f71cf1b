/*
 * Holds the vocabulary of a launch event: an EventCallback receives which launch happened, the
 * screen shown, how it was launched and a data string, each as a separate value.
 */
package com.zoho.desk.asap.common.utils;

/** The portal screens' launch events, as the host hears them. */
public final class ZDPEvents {
    /**
     * Private, so the class serves only as a namespace for these types.
     */
    private ZDPEvents() {
    }

    public enum EventName {
        KB_CATEGORY_LAUNCH, KB_ARTICLE_LAUNCH, COMMUNITY_CATEGORY_LAUNCH, COMMUNITY_TOPICS_LAUNCH, COMMUNITY_TOPIC_LAUNCH,
        COMMUNITY_ADD_TOPIC_LAUNCH, TICKETS_LIST_LAUNCH, TICKETS_DETAIL_LAUNCH
    }

    public enum EventScreen {
        CATEGORIES_LIST, SECTIONS_LIST, ARTICLE_DETAIL, TOPICS_LIST, TOPIC_DETAIL, TOPIC_EDITOR, TICKETS_LIST, TICKET_CONVERSATION
    }

    public enum EventSource {
        LAUNCH_WITH_ID, LAUNCH_WITH_PERMALINK, LAUNCH_WITH_TICKET_STATUS, LAUNCH_WITH_TOPIC_TYPE, USER_TOPICS
    }

    /** The host's listener for these events. */
    public interface EventCallback {
        void onEventTriggered(EventName name, EventScreen screen, EventSource source, String data);
    }
}

package com.zoho.desk.asap.asap_community.localdata;

/** The home-widget topic cache (table DeskCommunityWidgetTopics); nothing in the module reads it yet. */
public abstract class ZDPWidgetTopicDAO {
}

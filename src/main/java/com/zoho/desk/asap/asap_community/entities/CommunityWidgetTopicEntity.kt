package com.zoho.desk.asap.asap_community.entities

/** A row of DeskCommunityWidgetTopics: a topic shown in a home widget of [widgetType]. */
class CommunityWidgetTopicEntity : TopicEntity() {
    var widgetType: String? = null
}

package com.zoho.desk.asap.kb.entities

/** A row of WidgetArticles: an article shown in a home widget of [widgetType] (popular, recent). */
class KBWidgetsArticleEntity : KBArticleBaseEntity() {
    var widgetType: String? = null
}

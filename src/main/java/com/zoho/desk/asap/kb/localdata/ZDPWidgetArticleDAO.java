package com.zoho.desk.asap.kb.localdata;

import java.util.ArrayList;
import java.util.List;

/** The KB home-widget article cache (table WidgetArticles); WidgetArticleDao runs it on Room. */
public abstract class ZDPWidgetArticleDAO {
    public abstract void insertWidgetArticles(ArrayList articleEntities);

    public abstract List getWidgetArticles(String widgetType);

    public abstract void deleteWidgetArticles();

    public abstract void deleteWidgetArticles(String widgetType);
}

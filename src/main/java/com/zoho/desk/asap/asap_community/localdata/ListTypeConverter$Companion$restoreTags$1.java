package com.zoho.desk.asap.asap_community.localdata;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of a topic's stored tag list. */
public final class ListTypeConverter$Companion$restoreTags$1 extends TypeToken<List<String>> {
}

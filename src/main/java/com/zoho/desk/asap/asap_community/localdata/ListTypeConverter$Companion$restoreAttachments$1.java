package com.zoho.desk.asap.asap_community.localdata;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.response.ASAPAttachment;

import java.util.List;

/** Gson type of a topic's stored attachment list. */
public final class ListTypeConverter$Companion$restoreAttachments$1 extends TypeToken<List<ASAPAttachment>> {
}

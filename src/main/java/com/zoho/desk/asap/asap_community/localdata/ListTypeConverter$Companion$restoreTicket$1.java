package com.zoho.desk.asap.asap_community.localdata;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta;

/** Gson type of a topic's stored ticket meta. */
public final class ListTypeConverter$Companion$restoreTicket$1 extends TypeToken<CommunityTopicTicketMeta> {
}

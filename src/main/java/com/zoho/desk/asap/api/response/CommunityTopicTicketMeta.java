package com.zoho.desk.asap.api.response;

/** The ticket meta a community topic carries, as the portal sends it (the topic cache stores it as JSON). */
public class CommunityTopicTicketMeta {
}

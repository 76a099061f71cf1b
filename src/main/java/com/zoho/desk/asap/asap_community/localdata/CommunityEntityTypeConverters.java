package com.zoho.desk.asap.asap_community.localdata;

/**
 * The community database's type converters. The hand-written DAOs convert their list and object columns
 * themselves (Gson, K7_2), so this holds none.
 */
public final class CommunityEntityTypeConverters {
}

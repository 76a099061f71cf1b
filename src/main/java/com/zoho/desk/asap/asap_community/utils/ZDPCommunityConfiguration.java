package com.zoho.desk.asap.asap_community.utils;

/** The host's settings for the community screens. */
public class ZDPCommunityConfiguration {
}

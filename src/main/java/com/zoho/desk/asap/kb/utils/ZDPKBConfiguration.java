package com.zoho.desk.asap.kb.utils;

/** The host's settings for the KB screens. */
public class ZDPKBConfiguration {
}

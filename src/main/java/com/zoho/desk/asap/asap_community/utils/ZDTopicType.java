package com.zoho.desk.asap.asap_community.utils;

/** The kinds of community topic. */
public enum ZDTopicType {
    ANNOUNCEMENT, DISCUSSION, IDEA, PROBLEM, QUESTION
}

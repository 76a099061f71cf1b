package com.zoho.livechat.android.modules.knowledgebase.ui;

/** What the visitor did with a knowledge-base resource, as the host app's listener is told. */
public enum KnowledgeBaseUtil$ResourceAction {
    Opened, Closed, Liked, Disliked, ErrorOccurred
}

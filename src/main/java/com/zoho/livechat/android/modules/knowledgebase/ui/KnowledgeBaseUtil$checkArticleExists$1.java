/*
 * Carries the arguments of one article-existence check into a coroutine block. The constructor
 * stores them, and invoke passes them with the continuation to
 * KnowledgeBaseJobsKt.checkArticleExists, returning that suspend function's result or its
 * suspension marker.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui;

import com.rennero.sellquick.commonclient.fragments.AdditionalInfoActionHandler;
import com.rennero.sellquick.commonclient.fragments.LiveChatActionHandler;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The block {@link KnowledgeBaseUtil#checkArticleExists} launches: runs {@link KnowledgeBaseJobsKt#checkArticleExists}. */
public final class KnowledgeBaseUtil$checkArticleExists$1 implements Function2<Object, Continuation<Object>, Object> {
    private final String articleId;
    private final boolean syncIfMissing;
    private final LiveChatActionHandler onExists;
    private final AdditionalInfoActionHandler onMissing;

    public KnowledgeBaseUtil$checkArticleExists$1(String articleId, boolean syncIfMissing, LiveChatActionHandler onExists,
            AdditionalInfoActionHandler onMissing, Continuation<?> completion) {
        this.articleId = articleId;
        this.syncIfMissing = syncIfMissing;
        this.onExists = onExists;
        this.onMissing = onMissing;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // Each invoke starts a fresh call with the stored arguments, so invoking the block twice
        // runs the check, and any sync, twice.
        return KnowledgeBaseJobsKt.checkArticleExists(articleId, syncIfMissing, onExists, onMissing, continuation);
    }
}

/*
 * Wraps the clearing of stored articles and categories as a coroutine block. invoke runs
 * KnowledgeBaseJobsKt.clearAllArticlesAndCategories with the given continuation and returns its
 * result.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The block {@link KnowledgeBaseUtil#clearAllArticlesAndCategories} launches ({@code arity} is the block's, 2). */
public final class KnowledgeBaseUtil$clearAllArticlesAndCategoriesAsync$1 implements Function2<Object, Continuation<Object>, Object> {
    public KnowledgeBaseUtil$clearAllArticlesAndCategoriesAsync$1(int arity, Continuation<?> completion) {
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // The clear goes through the local store of the shared repository.
        return KnowledgeBaseJobsKt.clearAllArticlesAndCategories(continuation);
    }
}

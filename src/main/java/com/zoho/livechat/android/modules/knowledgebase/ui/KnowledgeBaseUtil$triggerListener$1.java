/*
 * Carries one resource event (its type, id, action and listener) into a coroutine block. invoke
 * hands them with the continuation to KnowledgeBaseJobsKt.triggerListener, which does nothing for
 * a null listener and otherwise calls the matching listener method on the main thread.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui;

import com.zoho.salesiqembed.ZohoSalesIQ;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import listeners.ResourceListener;

/** The block {@link KnowledgeBaseUtil#triggerListener} launches: runs {@link KnowledgeBaseJobsKt#triggerListener}. */
public final class KnowledgeBaseUtil$triggerListener$1 implements Function2<Object, Continuation<Object>, Object> {
    private final ZohoSalesIQ.ResourceType type;
    private final String id;
    private final KnowledgeBaseUtil$ResourceAction action;
    private final ResourceListener listener;

    public KnowledgeBaseUtil$triggerListener$1(ZohoSalesIQ.ResourceType type, String id, KnowledgeBaseUtil$ResourceAction action,
            ResourceListener listener, Continuation<?> completion) {
        this.type = type;
        this.id = id;
        this.action = action;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // Returns that function's result or its suspension marker, so the launching coroutine
        // resumes once the listener call has finished.
        return KnowledgeBaseJobsKt.triggerListener(type, id, action, listener, continuation);
    }
}

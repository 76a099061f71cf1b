/*
 * Supplies the knowledge-base repository for the application held by MobilistenInitProvider,
 * through ArticleDispatchers.create, which returns the per-application instance from
 * KnowledgeBaseRepository.getInstance.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui;

import com.zoho.livechat.android.modules.knowledgebase.data.repository.ArticleDispatchers;
import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository;
import com.zoho.livechat.android.provider.MobilistenInitProvider;

import kotlin.jvm.functions.Function0;

/** Builds {@link KnowledgeBaseUtil#articlesRepository}: the repository of the module's application. */
public final class KnowledgeBaseUtil$articlesRepository$2 implements Function0<KnowledgeBaseRepository> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final KnowledgeBaseUtil$articlesRepository$2 INSTANCE = new KnowledgeBaseUtil$articlesRepository$2();

    @Override
    public KnowledgeBaseRepository invoke() {
        return ArticleDispatchers.create(MobilistenInitProvider.getApplication());
    }
}

/*
 * Builds the configuration use cases over the repository held in
 * KnowledgeBaseUtil.articlesRepository, so they work on the same instance as the other use cases
 * built this way.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui;

import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository;

import kotlin.jvm.functions.Function0;

import usecases.KnowledgeBaseConfigurationUseCases;

/** Builds {@link KnowledgeBaseUtil#knowledgeBaseConfigurationsUseCases}: the use case that reads the knowledge base configuration, over the shared repository. */
public final class KnowledgeBaseUtil$knowledgeBaseConfigurationsUseCases$2 implements Function0<KnowledgeBaseConfigurationUseCases> {
    /**
     * Stateless, so one instance serves as the lazy initializer.
     */
    public static final KnowledgeBaseUtil$knowledgeBaseConfigurationsUseCases$2 INSTANCE = new KnowledgeBaseUtil$knowledgeBaseConfigurationsUseCases$2();

    @Override
    public KnowledgeBaseConfigurationUseCases invoke() {
        // getValue builds the repository on first access. The cast throws ClassCastException if
        // that value isn't a KnowledgeBaseRepository.
        return new KnowledgeBaseConfigurationUseCases((KnowledgeBaseRepository) KnowledgeBaseUtil.articlesRepository.getValue());
    }
}

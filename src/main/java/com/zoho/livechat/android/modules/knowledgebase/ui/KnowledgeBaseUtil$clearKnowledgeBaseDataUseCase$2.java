package com.zoho.livechat.android.modules.knowledgebase.ui;

import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository;

import kotlin.jvm.functions.Function0;

import usecases.RepositoryHolder;

/** Builds {@link KnowledgeBaseUtil#clearKnowledgeBaseDataUseCase}: the use case that clears the stored knowledge base, over the shared repository. */
public final class KnowledgeBaseUtil$clearKnowledgeBaseDataUseCase$2 implements Function0<RepositoryHolder> {
    public static final KnowledgeBaseUtil$clearKnowledgeBaseDataUseCase$2 INSTANCE = new KnowledgeBaseUtil$clearKnowledgeBaseDataUseCase$2();

    @Override
    public RepositoryHolder invoke() {
        return new RepositoryHolder((KnowledgeBaseRepository) KnowledgeBaseUtil.articlesRepository.getValue());
    }
}

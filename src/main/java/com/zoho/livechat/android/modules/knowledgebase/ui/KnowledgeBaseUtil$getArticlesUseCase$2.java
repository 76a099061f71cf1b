package com.zoho.livechat.android.modules.knowledgebase.ui;

import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository;

import kotlin.jvm.functions.Function0;

import usecases.GetArticlesUseCase;

/** Builds {@link KnowledgeBaseUtil#getArticlesUseCase}: the use case that reads stored articles, over the shared repository. */
public final class KnowledgeBaseUtil$getArticlesUseCase$2 implements Function0<GetArticlesUseCase> {
    public static final KnowledgeBaseUtil$getArticlesUseCase$2 INSTANCE = new KnowledgeBaseUtil$getArticlesUseCase$2();

    @Override
    public GetArticlesUseCase invoke() {
        return new GetArticlesUseCase((KnowledgeBaseRepository) KnowledgeBaseUtil.articlesRepository.getValue());
    }
}

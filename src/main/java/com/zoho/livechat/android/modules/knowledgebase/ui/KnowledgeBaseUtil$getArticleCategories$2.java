package com.zoho.livechat.android.modules.knowledgebase.ui;

import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository;

import kotlin.jvm.functions.Function0;

import usecases.RepositoryHolder;

/** Builds {@link KnowledgeBaseUtil#getArticleCategories}: the use case over the stored article categories, over the shared repository. */
public final class KnowledgeBaseUtil$getArticleCategories$2 implements Function0<RepositoryHolder> {
    public static final KnowledgeBaseUtil$getArticleCategories$2 INSTANCE = new KnowledgeBaseUtil$getArticleCategories$2();

    @Override
    public RepositoryHolder invoke() {
        return new RepositoryHolder((KnowledgeBaseRepository) KnowledgeBaseUtil.articlesRepository.getValue());
    }
}

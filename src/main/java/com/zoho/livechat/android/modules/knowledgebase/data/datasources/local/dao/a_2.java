package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao;

import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction;

import kotlin.coroutines.Continuation;

/** The articles DAO's default steps, called on the DAO: b = incrementActionViewCount. */
public final class a_2 {
    private a_2() {
    }

    public static Object b(l_2 dao, String articleId, ArticleAction action, Continuation continuation) {
        return ArticlesDao.DefaultImpls.incrementActionViewCount((ArticlesDao) dao, articleId, action, continuation);
    }
}

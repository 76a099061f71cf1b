package com.zoho.livechat.android.modules.knowledgebase.data.repository

import android.app.Application

/** Hands out the knowledge-base repository (one per process). */
object ArticleDispatchers {
    @JvmStatic
    fun create(application: Application): KnowledgeBaseRepository = KnowledgeBaseRepository.getInstance(application)
}

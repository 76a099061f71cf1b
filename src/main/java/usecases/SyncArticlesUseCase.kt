package usecases

import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository

/** Syncs articles from the server. */
class SyncArticlesUseCase(val articlesRepository: KnowledgeBaseRepository) : RepositoryHolder(articlesRepository)

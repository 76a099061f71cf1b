package usecases

import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository

/** Records the visitor's actions on articles. */
class ArticleActionUseCase(val articlesRepository: KnowledgeBaseRepository) : RepositoryHolder(articlesRepository)

package usecases

import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository

/** Updates the stored articles' local fields. */
class UpdateArticleUseCase(val articlesRepository: KnowledgeBaseRepository) : RepositoryHolder(articlesRepository)

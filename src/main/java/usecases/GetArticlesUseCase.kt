/*
 * Wraps the knowledge-base repository and passes article lookups by id straight through to it.
 */
package usecases

import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository

/** Reads stored articles. */
class GetArticlesUseCase(val articlesRepository: KnowledgeBaseRepository) : RepositoryHolder(articlesRepository) {
    fun getArticle(articleId: String) = articlesRepository.getArticle(articleId)
}

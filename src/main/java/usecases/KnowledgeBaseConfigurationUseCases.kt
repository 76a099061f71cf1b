package usecases

import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository

/** Reads the knowledge base's configuration. */
class KnowledgeBaseConfigurationUseCases(val articlesRepository: KnowledgeBaseRepository) : RepositoryHolder(articlesRepository)

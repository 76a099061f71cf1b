package resourcemapper

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource
import json.JsonElementUtils
import retrofit2.Retrofit
import textutils.ChatTextUtils

/** A stored article as the screens show it. */
object ArticleResourceMapper {
    /**
     * [client] is the REST client the article came from (stored content needs nothing from it); with [onlySummary]
     * the content is left out, as lists show none.
     */
    @JvmStatic
    fun map(entity: ArticleEntity, client: Retrofit?, onlySummary: Boolean): Resource {
        val stats = ChatTextUtils.toJsonObject(entity.stats)?.let {
            SalesIQResource.Data.Stats(
                JsonElementUtils.toInt(it.get("viewed")),
                JsonElementUtils.toInt(it.get("liked")),
                JsonElementUtils.toInt(it.get("disliked")),
            )
        }
        return SalesIQResource.Data(
            id = entity.id,
            title = entity.title ?: entity.publishedTitle,
            stats = stats,
            enabled = entity.enabled ?: true,
            content = if (onlySummary) null else entity.content,
            language = entity.languageCode?.let { SalesIQResource.Data.Language(it) },
        )
    }
}

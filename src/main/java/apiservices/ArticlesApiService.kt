package apiservices

import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities.ArticleActionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The live-chat server's knowledge-base calls, under the app's key. */
interface ArticlesApiService {
    /** One article: id, title, content, enabled, language {code}, stats {viewed, liked, disliked}, department/category. */
    @GET("api/v1/apps/{app_key}/articles/{article_id}")
    suspend fun getArticle(@Path("app_key") appKey: String, @Path("article_id") articleId: String): Response<SalesIQRestResponse<JsonObject>>

    /** The published articles of a department (of one category when given), each with its category {id, name, parent_id}. */
    @GET("api/v1/apps/{app_key}/articles")
    suspend fun getArticles(
        @Path("app_key") appKey: String,
        @Query("department_id") departmentId: String?,
        @Query("category_id") categoryId: String?,
    ): Response<SalesIQRestResponse<List<JsonObject>>>

    /** Records a visitor's action on an article; body {type, screenname, language}. */
    @POST("api/v1/apps/{app_key}/articles/{article_id}/actions")
    suspend fun updateAction(
        @Path("app_key") appKey: String,
        @Path("article_id") articleId: String,
        @Body body: JsonObject,
    ): Response<SalesIQRestResponse<ArticleActionResponse>>
}

/*
 * Sends each knowledge-base request through call, which turns the Retrofit response into a
 * SalesIQResponse. A good answer becomes success with the body's data and HTTP code. A bad one
 * becomes failure with the code, an HttpException and any parsed error body. The app key is read
 * from preferences on every request, and coroutine cancellation still reaches the caller.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote

import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.responses.ArticleActionSwitchMap
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.entities.ArticleActionResponse
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/** The knowledge base on the live-chat server. A failed answer carries an [HttpException] with the HTTP code. */
class KnowledgeBaseRemoteDataSource {

    /**
     * The key is read fresh on each request, so a changed key applies to the next one.
     */
    private fun appKey(): String = PreferenceHelper.getString(PreferenceKey.AppKey, "") ?: ""

    suspend fun getArticle(articleId: String): SalesIQResponse<JsonObject?> =
        call { KnowledgeBaseRemoteDataSourceArticlesApiService().getArticle(appKey(), articleId) }

    suspend fun getArticles(departmentId: String?, categoryId: String?): SalesIQResponse<List<JsonObject>?> =
        call { KnowledgeBaseRemoteDataSourceArticlesApiService().getArticles(appKey(), departmentId, categoryId) }

    internal suspend fun updateAction(
        articleId: String,
        screenName: String?,
        languageCode: String?,
        action: ArticleAction,
    ): SalesIQResponse<ArticleActionResponse?> = call {
        // A null screen name or language is added as a JSON null.
        KnowledgeBaseRemoteDataSourceArticlesApiService().updateAction(appKey(), articleId, JsonObject().apply {
            addProperty("type", action.value)
            addProperty("screenname", screenName)
            addProperty("language", languageCode)
        })
    }

    private suspend fun <T> call(request: suspend () -> Response<SalesIQRestResponse<T>>): SalesIQResponse<T?> = try {
        val response = request()
        val body = response.body()
        // A 2xx answer with no body counts as a failure: a 200 with an empty body gives a failure
        // with code 200.
        if (response.isSuccessful && body != null) {
            SalesIQResponse.success<T?>(body.data, response.code())
        } else {
            val failure = HttpException(response)
            // The error body can be read only once. When it is missing or not valid JSON, the
            // parsed error is null and the failure still carries the code.
            val error = runCatching {
                DataModule.gson.fromJson(response.errorBody()?.string(), SalesIQResponse.ErrorResponse::class.java)
            }.getOrNull()
            SalesIQResponse.fromThrowable<T>(response.code(), failure).copy(error = ArticleActionSwitchMap(failure, error))
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        // Network and other errors thrown before any response arrives end up here.
        SalesIQResponse.fromThrowable(exception)
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        var instance: KnowledgeBaseRemoteDataSource? = null
    }
}

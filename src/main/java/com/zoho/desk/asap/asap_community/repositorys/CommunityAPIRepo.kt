/*
 * Fetches a topic's related KB articles from the portal. The request runs inside ZohoDeskAPIImpl's
 * background call, the response's data member is parsed into a list, and the list is posted back
 * on the main thread.
 */
package com.zoho.desk.asap.asap_community.repositorys

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl

/** The community's calls to the portal server. */
class CommunityAPIRepo private constructor(private val api: ZohoDeskAPIImpl) {
    /** The KB articles related to a topic; onSuccess gets the list, onFailure the ZDPortalException. */
    fun getRelatedArticlesByTopicID(context: Context, topicId: String, onSuccess: callback.ResultCallback, onFailure: callback.ResultCallback) {
        val failure = object : ZDPortalCallback {
            override fun onException(exception: ZDPortalException) {
                onFailure.invoke(exception)
            }
        }
        api.background(failure) {
            // Uri.encode escapes the topic id, so an id like a/b becomes a%2Fb and stays one path
            // segment.
            val data = api.call("GET", "communityTopics/" + android.net.Uri.encode(topicId) + "/relatedArticles", null).get("data")
            // The anonymous TypeToken keeps List<KBArticle> as Gson's generic target type.
            val articles: List<KBArticle> = Gson().fromJson(data, object : TypeToken<List<KBArticle>>() {}.type)
            api.onMain { onSuccess.invoke(articles) }
        }
    }

    companion object {
        /**
         * Each call builds a new repo around ZohoDeskAPIImpl.getInstance.
         */
        fun getInstance(context: Context): CommunityAPIRepo = CommunityAPIRepo(ZohoDeskAPIImpl.getInstance(context))
    }
}

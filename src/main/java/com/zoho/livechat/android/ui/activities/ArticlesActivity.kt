package com.zoho.livechat.android.ui.activities

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticleViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** The knowledge base's screen; opened with the extra "article_id" to show one article. */
class ArticlesActivity : AppCompatActivity() {

    val articleId: String?
        get() = intent?.getStringExtra("article_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.siq_activity_articles)
        setSupportActionBar(findViewById<Toolbar>(R.id.siq_articles_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        articleId?.let { showArticle(it, savedInstanceState == null) }
    }

    /**
     * The article screen: the stored article (title, content, like and dislike counts) while it is synced from the
     * server; the sync records the visit, and an article the server has deleted closes the screen.
     */
    private fun showArticle(articleId: String, isFirstOpen: Boolean) {
        val model = ViewModelProvider(this)[ArticleViewModel::class.java]
        val view = layoutInflater.inflate(R.layout.siq_article_view, findViewById<FrameLayout>(R.id.siq_articles_framelayout), true)
        val title = view.findViewById<TextView>(R.id.siq_article_title)
        val content = view.findViewById<TextView>(R.id.siq_article_content)
        val like = view.findViewById<Button>(R.id.siq_article_like)
        val dislike = view.findViewById<Button>(R.id.siq_article_dislike)
        view.findViewById<View>(R.id.siq_article_actions).visibility = if (model.allowLikeOrDisLikeArticle) View.VISIBLE else View.GONE
        // The visitor's stored rating: the same rating again sends nothing, the other one replaces it.
        val rate = { action: ArticleAction ->
            lifecycleScope.launch {
                if (model.getArticles.articlesRepository.localStore().getArticle(articleId)?.ratedType != action.value)
                    model.updateAction(articleId, model.selectedArticleData?.language?.code, action)
            }
        }
        like.setOnClickListener { rate(ArticleAction.Liked) }
        dislike.setOnClickListener { rate(ArticleAction.Disliked) }
        lifecycleScope.launch {
            launch(start = CoroutineStart.UNDISPATCHED) {
                model.articleSyncStateSharedFlow.collect { if (it == ArticleViewModel.SyncState.Deleted) finish() }
            }
            launch(start = CoroutineStart.UNDISPATCHED) {
                model.articlesStateFlow.collect { article ->
                    title.text = article?.title
                    content.text = Html.fromHtml(article?.content.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
                    like.text = getString(R.string.siq_article_like, article?.stats?.liked ?: 0)
                    dislike.text = getString(R.string.siq_article_dislike, article?.stats?.disliked ?: 0)
                }
            }
            model.getArticle(articleId)
            // The visit is recorded once the sync has stored the article.
            if (isFirstOpen) model.syncArticle(articleId, true) { model.updateLastViewedTime(articleId) }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

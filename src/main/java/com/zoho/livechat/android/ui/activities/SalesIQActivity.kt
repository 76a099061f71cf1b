package com.zoho.livechat.android.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.modules.knowledgebase.ui.KnowledgeBaseUtil
import com.zoho.livechat.android.modules.knowledgebase.ui.fragments.ArticlesFragment
import com.zoho.livechat.android.ui.fragments.ConversationsFragment

/**
 * The live-chat module's home screen: a header and the container its conversations and articles
 * lists are shown in. Page-title tracking skips it.
 */
open class SalesIQActivity : AppCompatActivity() {

    /** A knowledge-base resource waiting to be opened once its list is shown. */
    var pendingResource: SalesIQResource? = null
    var isPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.siq_activity_salesiq)
        setSupportActionBar(findViewById<Toolbar>(R.id.siq_live_chat_toolbar))
        // The visitor's conversations list ("chat_id" in the extras opens that chat at once).
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.siq_fragment_container_view,
                ConversationsFragment().apply { arguments = intent.extras }).commit()
        }
        // The knowledge base's articles list, when the app's settings switch it on.
        // Its back stack (an article category opened over the list) sets the header's back arrow.
        if (KnowledgeBaseUtil.isSettingEnabled()) {
            val articles = if (savedInstanceState == null) ArticlesFragment().also {
                supportFragmentManager.beginTransaction().add(R.id.siq_articles_framelayout, it).commit()
            } else supportFragmentManager.findFragmentById(R.id.siq_articles_framelayout) as? ArticlesFragment
            if (articles != null) {
                supportFragmentManager.addOnBackStackChangedListener(
                    com.zoho.livechat.android.modules.knowledgebase.ui.fragments.BackStackChangeListener(articles, 0))
            }
        }
    }

    /** Shows or hides the header (a list's search takes its place). */
    fun setHeaderVisibility(visibility: Int) {
        findViewById<View>(R.id.siq_live_chat_toolbar)?.visibility = visibility
    }

    /** The header's back arrow shows while a screen is stacked on the list. */
    fun updateBackNavigation() {
        supportActionBar?.setDisplayHomeAsUpEnabled(supportFragmentManager.backStackEntryCount > 0)
    }
}

package com.zoho.livechat.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zoho.livechat.android.R

/** The knowledge base's screen; opened with the extra "article_id" to show one article. */
class ArticlesActivity : AppCompatActivity() {

    val articleId: String?
        get() = intent?.getStringExtra("article_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.siq_activity_articles)
        setSupportActionBar(findViewById<Toolbar>(R.id.siq_articles_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

package com.zoho.livechat.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zoho.livechat.android.R

/** One conversation's screen; opened with the extra "chid" (the chat id), or without it for a new chat (the pre-chat form). */
class ChatActivity : AppCompatActivity() {

    val chatId: String?
        get() = intent?.getStringExtra("chid")

    /** The screen's views, and its header. */
    var binding: databinding.SiqActivitySalesiqBinding? = null
    val toolbar: Toolbar?
        get() = findViewById(R.id.siq_live_chat_toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = databinding.SiqActivitySalesiqBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(toolbar)
        // A screen stacked over the chat (or the chat back on top) sets the chat's visibility and the header.
        supportFragmentManager.addOnBackStackChangedListener(
            com.zoho.livechat.android.modules.knowledgebase.ui.fragments.BackStackChangeListener(this, 1))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A new chat (no chat id) starts with the pre-chat form, a chat id shows that chat; each given the screen's extras.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.siq_fragment_container_view,
                (if (chatId == null) com.zoho.livechat.android.modules.conversations.ui.fragments.PrechatFormFragment()
                else com.zoho.livechat.android.modules.messages.ui.fragments.ChatFragment()).apply {
                    arguments = intent?.extras ?: Bundle()
                },
            ).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

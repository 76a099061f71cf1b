package com.zoho.livechat.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zoho.livechat.android.R

/** One conversation's screen; opened with the extra "chid" (the chat id), or without it for a new chat (the pre-chat form). */
class ChatActivity : AppCompatActivity() {

    val chatId: String?
        get() = intent?.getStringExtra("chid")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.siq_activity_salesiq)
        setSupportActionBar(findViewById<Toolbar>(R.id.siq_live_chat_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A new chat (no chat id) starts with the pre-chat form, given the screen's extras.
        if (chatId == null && savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.siq_fragment_container_view,
                com.zoho.livechat.android.modules.conversations.ui.fragments.PrechatFormFragment().apply {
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

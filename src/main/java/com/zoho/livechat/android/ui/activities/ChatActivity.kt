package com.zoho.livechat.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zoho.livechat.android.R

/** One conversation's screen; opened with the extra "chid" (the chat id), or without it for a new chat. */
class ChatActivity : AppCompatActivity() {

    val chatId: String?
        get() = intent?.getStringExtra("chid")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.siq_activity_salesiq)
        setSupportActionBar(findViewById<Toolbar>(R.id.siq_live_chat_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

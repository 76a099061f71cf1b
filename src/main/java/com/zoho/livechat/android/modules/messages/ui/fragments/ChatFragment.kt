package com.zoho.livechat.android.modules.messages.ui.fragments

import androidx.fragment.app.Fragment

/** One conversation's messages, shown by ChatActivity for its extra "chid", with the visitor's text input. */
class ChatFragment : Fragment()

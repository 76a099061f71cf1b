package com.zoho.livechat.android.modules.messages.ui.fragments

import androidx.fragment.app.Fragment

class ChatFragment : Fragment()

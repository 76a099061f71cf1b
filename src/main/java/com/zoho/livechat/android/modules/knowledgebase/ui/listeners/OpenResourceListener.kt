package com.zoho.livechat.android.modules.knowledgebase.ui.listeners

/** Told whether a knowledge-base resource the host app asked to open was opened. */
interface OpenResourceListener {
    fun onSuccess()

    fun onFailure(code: Int?, message: String?)
}

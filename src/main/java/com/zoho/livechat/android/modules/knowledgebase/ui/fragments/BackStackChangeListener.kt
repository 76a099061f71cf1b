/*
 * Reacts to back-stack changes for one of two targets chosen by kind. For an ArticlesFragment it
 * asks its SalesIQActivity to update back navigation. For a ChatActivity it looks at the last
 * fragment in the manager's list. A ChatFragment marks chat as visible, calls
 * readLastMessageInServerIfPossible with the stored live chat id, and shows a wrap-content toolbar
 * without scroll flags. Any other fragment marks chat hidden and sizes the toolbar.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import android.view.ViewGroup
import androidx.core.view.U_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.x_2
import com.zoho.livechat.android.modules.messages.ui.MessagesUtil
import com.zoho.livechat.android.modules.messages.ui.fragments.ChatFragment
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.ui.activities.SalesIQActivity
import extensions.clearScrollFlags
import preferences.AppPreferences

/**
 * A kind of 0 means target is the knowledge base's ArticlesFragment, and any other value means a ChatActivity. A
 * mismatched target throws ClassCastException.
 */
class BackStackChangeListener(
    val target: Any,
    val kind: Int
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        when (kind) {
            /* ----------------------- ArticlesFragment ----------------------- */
            0 -> {
                val fragment = target as ArticlesFragment

                (fragment.activity as? SalesIQActivity)
                    ?.updateBackNavigation()
            }

            /* --------------------------- ChatActivity --------------------------- */
            else -> {
                val activity = target as ChatActivity

                val fragments = activity.supportFragmentManager.fragments
                // checkNotNull throws IllegalStateException if the binding is missing.
                val binding = checkNotNull(activity.binding)

                U_2.c(binding.root)
                // With no fragments only the call above runs; preferences and toolbar stay as they
                // were.
                if (fragments.isNotEmpty()) {
                    val fragment = fragments[fragments.size - 1]
                    if (fragment is ChatFragment) {
                        AppPreferences.getInstance().isChatVisible = true
                        MessagesUtil.readLastMessageInServerIfPossible(AppPreferences.getInstance().liveChatID)

                        activity.toolbar
                            ?.clearScrollFlags()

                        activity.toolbar?.let { toolbar ->
                            val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            toolbar.layoutParams = params
                        }
                    } else {
                        AppPreferences.getInstance().isChatVisible = false
                        activity.toolbar?.let { toolbar ->
                            val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                            params.height =
                                if (fragment is x_2)
                                    0
                                else
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            toolbar.layoutParams = params
                        }
                    }
                }
            }
        }
    }
}

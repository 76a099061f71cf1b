package com.rennero.sellquick.registration.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.rennero.client.client.ArticlesFilterCollector
import com.dalnovik.library.uicomponents.MessageDisplay
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

/**
 * The registration (sign-up / sign-in) screen: its button opens the accounts module's sign-in page; once
 * signed in, the sales screen takes the sign-up and goes on to the register (see showRegistrationScreen).
 */
class RegistrationFragment : DialogFragment() {
    var signInButton: Button? = null

    init {
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        signInButton = Button(context).apply {
            id = R.id.btn_sign_in
            text = getString(R.string.sign_in)
            setOnClickListener { signIn() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = getString(R.string.sign_in_message) })
            addView(signInButton)
        }
    }

    private fun signIn() {
        val activity = requireActivity()
        IAMOAuth2SDK.getInstance(activity).presentLoginScreen(activity, object : IAMTokenCallback {
            override fun onTokenFetchComplete(token: IAMToken) {
                // The back-end requests carry the sign-in's access token and the session cookie the accounts server set
                // with it (both kept for the next start).
                ArticlesFilterCollector.cookie = token.cookie
                val store = AppContext.instance(activity).keyValueStore
                store.putString("accessToken", token.token)
                store.putString("session_cookie", token.cookie.orEmpty())
                val screen = activity as? SalesActivity ?: return
                screen.keyStore.putBoolean("com.rennero.settings.shouldSignUp", true)
                screen.showRegistrationScreen(false)
            }

            // The sign-in screen stays, with why the sign-in did not complete (e.g. the page was closed).
            override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
                MessageDisplay(activity).showError(activity.getString(R.string.sign_in_failed, errorCode.name))
            }
        })
    }
}

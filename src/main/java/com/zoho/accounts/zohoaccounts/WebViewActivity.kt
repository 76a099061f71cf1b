/*
 * Hosts the account sign-in page in a WebView and watches its navigation for the configured
 * redirect URL, which it passes to the SDK to handle. The lifecycle methods run in order: onCreate
 * sets the layout and inset padding, onPostCreate builds the URL, configures the WebView and loads
 * it, onResume shows the DC switch button, and onPause hides it. The toolbar close action, the DC
 * picker, redirect interception and onDestroy all share finishWithResult and errorCode. When the
 * activity is destroyed, those two fields decide whether a failure is reported, sign-in is
 * restarted for another DC, or nothing is sent.
 */
package com.zoho.accounts.zohoaccounts

import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * [WebViewActivity] extends [AppCompatActivity]
 * Loads the sign-in url inside a [WebView]
 */
class WebViewActivity : AppCompatActivity() {
    /**
     * Assigned in onPostCreate; onDestroy reads it with !! inside a try, so a null value there is
     * ignored.
     */
    var webView: WebView? = null
    private var dcSwitchButton : ImageView? = null
    private var feedbackButton : ImageView? = null
    /**
     * Holds the "com.zoho.accounts.url_for" intent extra, which is -1 when absent; onResume and
     * onDestroy treat 1 as the sign-up flow.
     */
    private var urlForMode = urlForDefault
    /**
     * While true, onDestroy reports errorCode or restarts sign-in; the redirect handlers set it to
     * false so that a completed sign-in reports nothing.
     */
    private var finishWithResult = true
    //By default user has cancelled
    var errorCode: IAMErrorCodes = IAMErrorCodes.user_cancelled

    /**
     * On API 25 and below, the override configuration is applied only when neither WebView package
     * lookup finds a version under 50.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            try {
                val pInfo = this@WebViewActivity.packageManager.getPackageInfo("com.android.webview", 0)
                // Takes the text before the first space and parses it as an Int; any exception,
                // such as a missing package or unparsable text, moves on to the second package
                // name.
                val version = pInfo.versionName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].toInt()
                // Returning here skips super, so the override configuration is never applied.
                if (version < 50) { return }
            } catch (e: Exception) {
                try {
                    val pInfo = this@WebViewActivity.packageManager.getPackageInfo("com.google.android.webview", 0)
                    val version = pInfo.versionName.split(" ".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                    if (version < 50) { return }
                } catch (_: Exception) { }
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_view_ssokit)
        val rootView = findViewById<View>(R.id.parent)
        // The padding is captured once, outside the listener, so repeated inset dispatches don't
        // stack: a top padding of 16 with a 24 status bar gives 40 on every dispatch, not 40 and
        // then 64.
        val padding = listOf(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, rootView.paddingBottom)
        // Keeps the original padding and adds the system bar insets on top of it
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                padding[0] + systemBars.left,
                padding[1] + systemBars.top,
                padding[2] + systemBars.right,
                padding[3] + systemBars.bottom
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // FLAG_SECURE keeps the sign-in page out of screenshots and the recents preview; onResume
        // sets it again.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // onDestroy resets this flag to false.
        IAMOAuth2SDKImpl.getInstance(this@WebViewActivity).setWebViewActive(true)

        var url = ChromeTabUtil().getUrl(intent, null)

        val iamConfig = IAMConfig.getInstance()

        if (iamConfig.customToolbarEnabled) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            findViewById<RelativeLayout>(R.id.custom_action_bar).visibility = View.VISIBLE
            setSupportActionBar(toolbar)
            toolbar.navigationIcon = ContextCompat.getDrawable(applicationContext, R.drawable.close_icon)
            // Closing from the toolbar marks the result as cancelled, so onDestroy calls
            // onTokenFetchFailed with user_cancelled.
            toolbar.setNavigationOnClickListener {
                errorCode = IAMErrorCodes.user_cancelled
                finishWithResult = true
                finish()
            }
            if (iamConfig.toolbarTitle != "") {
                toolbar.title = iamConfig.toolbarTitle
            }
            // A color of -2 leaves the toolbar default in place.
            if (iamConfig.titleTextColor != -2) { toolbar.setTitleTextColor(iamConfig.titleTextColor) }
            if (iamConfig.toolbarColor != -2) { toolbar.setBackgroundColor(iamConfig.toolbarColor) }
        } else {
            supportActionBar?.hide()
            val actionBar = findViewById<RelativeLayout>(R.id.custom_action_bar)
            actionBar?.visibility = View.GONE
        }

        urlForMode = intent.getIntExtra("com.zoho.accounts.url_for", -1)
        val params = hashMapOf<String, String>()
        val dc = iamConfig.selectedLoginModel.dc

        // For the china DC, hide_flag=true is queued unless the URL already has that parameter.
        if(dc == ZIAMDC.china) {
            if(Uri.parse(url).getQueryParameter("hide_flag")==null)params["hide_flag"]= "true"
        }

        if (urlForMode == urlForDefault) {
            //to disable google sign
            if (Uri.parse(url).getQueryParameter("hidegooglesignin") == null) {
                params["hidegooglesignin"] = "true"
            }
            // The queued params are only appended in default mode; in any other mode the URL loads
            // exactly as received.
            url = URLUtils.appendQueryParams(Uri.parse(url), params).toString()
        }

        webView = findViewById<WebView>(R.id.wvWebView)

        webView!!.apply {
            settings.javaScriptEnabled = true

            // Pages are always fetched from the network, never from the HTTP cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            webChromeClient = WebChromeClient()

            // When an MDM token is configured, the first request carries the MDM headers.
            if (iamConfig.mdmToken != null) {
                loadUrl(url, Util.getMDMHeaders(this@WebViewActivity.applicationContext))
            } else {
                loadUrl(url)
            }
            val progress = this@WebViewActivity.findViewById<ProgressBar>(R.id.pbProgress)

            this.webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progress.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    progress.visibility = View.VISIBLE
                }

                // This string overload handles a redirect URL the same way as the request
                // overload, but then returns super's result instead of false.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {

                    if (url.startsWith(IAMConfig.getInstance().redirectUrl)) {
                        intent.data = Uri.parse(url)
                        finishWithResult = false
                        clearWebViewData(webView!!)
                        val iamOAuth2SDK = IAMOAuth2SDK.getInstance(this@WebViewActivity.applicationContext)
                        iamOAuth2SDK.handleRedirection(this@WebViewActivity)
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }

                // A URL that starts with the redirect prefix is stored as intent.data, the WebView
                // data is wiped and handleRedirection is called. For any other URL under MDM, a
                // request without an X-MDM-Token header is reloaded with the MDM headers and the
                // original is cancelled by returning true.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val requestHeaders: Map<String, String>? = request.requestHeaders
                    val url = request.url.toString()
                    val urlPrefix = IAMConfig.getInstance().redirectUrl
                    if (urlPrefix != null) {
                        if (url.startsWith(urlPrefix)) {
                            intent.data = Uri.parse(url)
                            finishWithResult = false
                            clearWebViewData(webView!!)
                            val iamOAuth2SDK = IAMOAuth2SDK.getInstance(this@WebViewActivity.applicationContext)
                            iamOAuth2SDK.handleRedirection(this@WebViewActivity)
                            return false
                        }
                    }
                    // Checking for the header keeps a request that already carries it from being
                    // reissued.
                    return if (IAMConfig.getInstance().mdmToken != null && (requestHeaders == null || !requestHeaders.containsKey("X-MDM-Token"))) {
                        view.loadUrl(request.url.toString(), Util.getMDMHeaders(this@WebViewActivity.applicationContext))
                        true
                    } else {
                        false
                    }
                }
            }

            dcSwitchButton = this@WebViewActivity.findViewById(R.id.dcSwitch)
            feedbackButton = this@WebViewActivity.findViewById(R.id.feedback)
            when {
                iamConfig.customToolbarEnabled -> Unit
                // The click listener is only attached without a custom toolbar, with more than one
                // supported DC and with DC selection enabled; visibility is handled in onResume
                // and onPause.
                iamConfig.supportedDCs.size > 1 && iamConfig.dcSelectionEnabled -> {
                    dcSwitchButton!!.setOnClickListener {
                        showFloatingTags()
                    }
                }
            }
        }
    }

    /**
     * Lets the user pick one of the supported data centers and restarts the sign-in with it
     */
    private fun showFloatingTags() {
        val dcList = IAMConfig.getInstance().supportedDCs
        // Sets the base URL only in default mode, then stores the chosen login model and finishes
        // with user_change_dc so that onDestroy restarts the flow.
        val onSelected: (ZIAMLoginModel) -> Unit = { selected ->
            when (urlForMode) {
                urlForDefault -> {
                    val urlPrefix = selected.dc.url
                    IAMConfig.Builder.getBuilder().setBaseUrl(urlPrefix)
                }
            }
            IAMConfig.Builder.getBuilder().setSelectedLoginModel(selected)
            errorCode = IAMErrorCodes.user_change_dc
            finishWithResult = true
            finish()
        }
        // The names keep dcList order, so the dialog index which maps straight back to the chosen
        // DC.
        val names = dcList.map { getString(it.dc.displayNameResId) }.toTypedArray()
        AlertDialog.Builder(this)
            .setItems(names) { _, which -> onSelected(dcList[which]) }
            .show()
    }


    /**
     * This method will be triggered when activity is destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        IAMOAuth2SDK.getInstance(applicationContext).setWebViewActive(false)
        try {
            // The !! throws if onPostCreate never assigned the WebView; that exception is
            // swallowed.
            clearWebViewData(webView!!)
        } catch (_: Exception) { }
        // Nothing is reported after a redirect was intercepted, because finishWithResult is false
        // by then.
        if (finishWithResult) {
            when (errorCode) {
                IAMErrorCodes.user_change_dc -> {
                    val iamTokenCallback = IAMOAuth2SDKImpl.tokenCallback
                    // The mode is read again from the intent, not from urlForMode. Default reopens
                    // the login page, 1 reopens sign-up with the current token callback, and any
                    // other value does nothing.
                    when (intent.getIntExtra("com.zoho.accounts.url_for", -1)) {
                        urlForDefault -> {
                            ChromeTabUtil().openLoginPage(this@WebViewActivity, true)
                        }

                        1 -> {
                            val iamOAuth2SDKImpl = IAMOAuth2SDKImpl.getInstance(applicationContext)
                            iamOAuth2SDKImpl.presentSignUp(this@WebViewActivity, iamTokenCallback)
                        }
                    }
                }

                else -> {
                    val iamTokenCallback = IAMOAuth2SDKImpl.tokenCallback
                    iamTokenCallback?.let {
                        // Any other code goes to the callback as a failure; if no callback is set,
                        // nothing is reported.
                        it.onTokenFetchFailed(errorCode)
                        // For user_feedback, the code is also copied to the chrome tab activity,
                        // if one exists.
                        if (errorCode == IAMErrorCodes.user_feedback) {
                            val chromeTabActivity = IAMOAuth2SDKImpl.getInstance(applicationContext).chromeTabActivity
                            chromeTabActivity?.errorCode = errorCode
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears cache and cookie information
     *
     * @param view The webview whose history, cache and cookieManager data should be cleared
     *
     * @see CookieManager
     */
    private fun clearWebViewData(view: WebView) {
        view.clearCache(true)
        // removeAllCookies clears every WebView cookie in the app, not just this page's, and the
        // null callback means completion is not awaited.
        CookieManager.getInstance().removeAllCookies(null)
        view.clearHistory()
        view.clearFormData()
    }

    /**
     * This method will be triggered when activity is paused
     *
     */
    override fun onPause() {
        super.onPause()
        // Hidden on pause; onResume shows the DC button again when it is allowed.
        dcSwitchButton?.visibility = View.GONE
        feedbackButton?.visibility = View.GONE
    }

    /**
     * This method will be triggered when activity is resumed
     *
     */
    override fun onResume() {
        super.onResume()
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        val iamConfig= IAMConfig.getInstance()
        when {
            iamConfig.customToolbarEnabled -> Unit
            else -> {
                // In sign-up mode, the DC button also needs at least one DC with a signUpUrl. For
                // example, two DCs with selection enabled and no signUpUrl keep it hidden.
                when (urlForMode) {
                    urlForDefault, 1 -> {
                        var shouldShowDC = iamConfig.supportedDCs.size > 1 && iamConfig.dcSelectionEnabled
                        val dcList = iamConfig.supportedDCs
                        if (1 == urlForMode) {
                            shouldShowDC = shouldShowDC && dcList.any { it.signUpUrl != null }
                        }
                        if (dcSwitchButton != null) {
                            // Visibility is only ever set to VISIBLE here; hiding relies on
                            // onPause.
                            if (shouldShowDC) {
                                dcSwitchButton?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A url_for value of 0 selects the login flow.
         */
        const val urlForDefault=0
    }
}

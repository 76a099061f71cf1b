/*
 * Shows a WebView's fullscreen custom view, usually video, over the current activity's decor view
 * in immersive mode, and undoes that on exit. onShowCustomView saves the window's system UI flags
 * and requested orientation into the public fields before changing them, and onHideCustomView
 * writes those values back. The two must therefore run as a pair against the same activity.
 * customView and customViewCallback mark whether a fullscreen view is active, and both are cleared
 * on hide.
 */
package com.zoho.livechat.android.ui.fragments

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.zoho.livechat.android.R
import com.zoho.livechat.android.provider.MobilistenInitProvider
import appmanager.ApplicationSupplier
import utilities.orZero

abstract class FullscreenChromeClient : WebChromeClient() {

    @JvmField
    var originalSystemUiVisibility: Int = 0
    @JvmField
    var originalOrientation: Int = 0

    @JvmField
    var customView: View? = null
    @JvmField
    var customViewCallback: CustomViewCallback? = null

    /**
     * Returns the bundled placeholder image as the poster shown before a video plays, or null when
     * the application has no context.
     */
    final override fun getDefaultVideoPoster(): Bitmap? {
        if (MobilistenInitProvider.application!!.applicationContext == null) {
            return null
        }
        return BitmapFactory.decodeResource(
            MobilistenInitProvider.application!!.applicationContext.resources,
            R.drawable.zls_placeholder_image
        )
    }

    final override fun onHideCustomView() {
        val mActivity = ApplicationSupplier.currentActivity
        (mActivity?.window?.decorView as? FrameLayout)?.removeView(customView)
        customView = null
        mActivity?.window?.decorView?.systemUiVisibility = originalSystemUiVisibility
        mActivity?.requestedOrientation = originalOrientation
        // The WebView is notified only after the view is removed and the window state is restored.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    /**
     * A request while a view is already shown only tears down the current one and returns. With no
     * current activity, the WebView is told at once that the view is hidden.
     */
    final override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
        if (customView != null) {
            onHideCustomView()
            return
        }
        val mActivity: Activity? = ApplicationSupplier.currentActivity
        if (mActivity == null) {
            paramCustomViewCallback.onCustomViewHidden()
            return
        }
        customView = paramView
        // Saved before the immersive flags below overwrite them.
        originalSystemUiVisibility = (mActivity?.window?.decorView?.systemUiVisibility).orZero()
        originalOrientation = (mActivity?.requestedOrientation).orZero()
        customViewCallback = paramCustomViewCallback
        (mActivity?.window?.decorView as FrameLayout).addView(
            customView,
            FrameLayout.LayoutParams(-1, -1)
        )
        // Immersive fullscreen while the custom view is shown
        mActivity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
    }
}

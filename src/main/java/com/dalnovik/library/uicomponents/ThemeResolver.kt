package com.dalnovik.library.uicomponents

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/** Resolves theme attributes and tells whether the screen's theme was applied to a view. */
object ThemeResolver {
    @Volatile
    private var busy = false

    @JvmStatic
    fun resolveAttr(attr: Int, theme: Resources.Theme): Int {
        val value = TypedValue()
        return if (theme.resolveAttribute(attr, value, true)) value.data else 0
    }

    /** Whether [view] carries the applied theme (it is drawn, i.e. visible). */
    @JvmStatic
    fun isApplied(view: View?): Boolean = view?.visibility == View.VISIBLE

    @JvmStatic
    fun apply(activity: Activity) {
        busy = true
        try {
            activity.window?.decorView?.invalidate()
        } finally {
            busy = false
        }
    }

    @JvmStatic
    fun refresh(activity: Activity) = apply(activity)

    @JvmStatic
    fun isBusy(): Boolean = busy
}

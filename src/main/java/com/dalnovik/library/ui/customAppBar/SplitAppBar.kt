package com.dalnovik.library.ui.customAppBar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A screen's app bar: its title. */
class SplitAppBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val titleView = TextView(context).also { addView(it) }

    /** Shows [data]; [mode] is the bar's layout (0: title only), [isDialog] a bar on a dialog. */
    fun configure(data: AppBarData, mode: Int, isDialog: Boolean) {
        titleView.text = data.title
    }
}

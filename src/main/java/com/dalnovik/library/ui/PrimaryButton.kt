package com.dalnovik.library.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/** The screen's main action button. */
class PrimaryButton(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    /** Shows the first action's text; a click runs [onClick]. */
    fun setActions(actions: List<com.dalnovik.library.ButtonAction>, fragmentManager: androidx.fragment.app.FragmentManager, vertical: Boolean, onClick: functions.NoArgFunction) {
        val action = actions.firstOrNull() ?: return
        text = action.text
        isAllCaps = action.allCaps
        isEnabled = !action.disabled
        setOnClickListener { onClick.invoke() }
    }
}

package com.dalnovik.library

import androidx.fragment.app.DialogFragment

/** Base of the library's dialog screens: the menu items they offer and whether they use the shared layout. */
abstract class BaseDialogFragment : DialogFragment() {
    /** The menu items it offers (none unless a dialog has its own). */
    open fun getMenuItems(): List<Any> = emptyList()

    open fun isCommonLayout(): Boolean = false

    /** Lets the dialog take the whole screen (the expanded layout). */
    open fun adjustLayout() {
        dialog?.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

package com.dalnovik.library

import androidx.fragment.app.DialogFragment

/** Base of the library's dialog screens: the menu items they offer and whether they use the shared layout. */
abstract class BaseDialogFragment : DialogFragment() {
    /** The menu items it offers (none unless a dialog has its own). */
    open fun getMenuItems(): List<Any> = emptyList()

    open fun isCommonLayout(): Boolean = false
}

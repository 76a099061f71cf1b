package com.dalnovik.library

import androidx.fragment.app.DialogFragment

/** Base of the library's dialog screens: the menu items they offer and whether they use the shared layout. */
abstract class BaseDialogFragment : DialogFragment() {
    abstract fun getMenuItems(): List<Any>

    open fun isCommonLayout(): Boolean = false
}

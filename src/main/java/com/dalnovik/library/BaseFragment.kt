package com.dalnovik.library

import android.view.View
import androidx.fragment.app.Fragment

/** Base of the library's screens: an optional view binding and an overlay shown over the content. */
open class BaseFragment : Fragment() {
    var binding: Any? = null
    var overlayView: View? = null

    open fun hideOverlay() {
        overlayView?.visibility = View.GONE
    }

    /** Pops this fragment's own back stack; false when there was nothing to pop. */
    open fun navigateBack(): Boolean =
        childFragmentManager.backStackEntryCount > 0 && childFragmentManager.popBackStackImmediate()
}

/*
 * show adds the dialog only when no fragment has the tag and the manager's state isn't saved.
 * Showing after the state is saved would throw.
 */
package com.rennero.sellquick.sync.full_sync.presenter

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import fullsync.FullSyncKeys

/** The full sync screen. */
class FullSyncFragment : DialogFragment() {
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(FullSyncKeys.FRAGMENT_TAG) == null && !fragmentManager.isStateSaved) {
                FullSyncFragment().show(fragmentManager, FullSyncKeys.FRAGMENT_TAG)
            }
        }
    }
}

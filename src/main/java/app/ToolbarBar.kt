package app

import android.view.MenuItem

/** An action bar drawn by a toolbar; its menu items go to the window's callback. */
class ToolbarBar(@JvmField val windowCallback: WindowCallback) {
    /** The part of the window's callback the toolbar calls. */
    fun interface WindowCallback {
        fun onMenuItemSelected(featureId: Int, item: MenuItem?): Boolean
    }
}

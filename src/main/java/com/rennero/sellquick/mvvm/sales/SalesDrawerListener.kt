package com.rennero.sellquick.mvvm.sales

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/** The drawer closes the search keyboard when it opens and refreshes the menu when it closes. */
class SalesDrawerListener(private val activity: SalesActivity) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: View) {
        com.dalnovik.library.uicomponents.KeyboardHelper.hideKeyboard(drawerView)
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.invalidateOptionsMenu()
    }
}

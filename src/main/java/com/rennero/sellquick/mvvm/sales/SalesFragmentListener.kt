package com.rennero.sellquick.mvvm.sales

import androidx.fragment.app.FragmentManager

/** After each back-stack change the app bar follows the screen on top. */
class SalesFragmentListener(private val activity: SalesActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        activity.updateAppBarVisibility()
    }
}

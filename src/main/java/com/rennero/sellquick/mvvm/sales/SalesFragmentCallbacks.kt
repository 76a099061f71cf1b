package com.rennero.sellquick.mvvm.sales

import android.view.View
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** When a screen's view comes or goes the app bar follows the screen on top. */
class SalesFragmentCallbacks(private val activity: SalesActivity, private val kind: Int) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        activity.updateAppBarVisibility()
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        activity.updateAppBarVisibility()
    }
}

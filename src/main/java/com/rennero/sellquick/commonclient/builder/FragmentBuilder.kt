package com.rennero.sellquick.commonclient.builder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalnovik.library.uicomponents.ProgressHud
import com.rennero.sellquick.R

/**
 * Builds and tracks the sales screen's fragments: the screen shown (its name and tag), the fragment
 * on top of the main container (R.id.main_fragment_container) and the screen's progress HUD.
 */
class FragmentBuilder(private val activity: FragmentActivity) {
    var currentScreen: String = ""
    var currentTag: String? = null

    private var hud: ProgressHud? = null

    fun progressHud(): ProgressHud = hud ?: ProgressHud(activity).also { hud = it }

    /** The topmost fragment of the main container that is added and not being removed. */
    val currentFragment: Fragment?
        get() = activity.supportFragmentManager.fragments.lastOrNull {
            it.id == R.id.main_fragment_container && it.isAdded && !it.isRemoving
        }

    fun currentFragment(): Fragment? = currentFragment
}

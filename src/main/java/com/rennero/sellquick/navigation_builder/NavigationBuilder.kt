package com.rennero.sellquick.navigation_builder

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.rennero.sellquick.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sales screen's navigation: its drawer (R.id.drawer_layout), whether a cash session is open,
 * and the sync button's animation state that the app bar follows.
 */
class NavigationBuilder(val activity: AppCompatActivity) {
    val context: Context get() = activity

    /** True while a sync runs; the app bar's sync action spins while it is set. */
    val syncAnimating = MutableStateFlow(false)

    var isSessionOpened = false
        private set

    private val drawer: DrawerLayout? get() = activity.findViewById(R.id.drawer_layout)

    fun setSessionOpened(opened: Boolean) {
        isSessionOpened = opened
    }

    fun isDrawerOpen(): Boolean = drawer?.isDrawerOpen(GravityCompat.START) == true

    fun closeDrawer() {
        drawer?.closeDrawer(GravityCompat.START)
    }
}

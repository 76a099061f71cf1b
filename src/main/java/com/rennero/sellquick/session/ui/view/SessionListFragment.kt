/*
 * Builds the session list in code: a TabLayout above a ViewPager2 whose adapter gives two blank,
 * full-size TextView pages. A TabLayoutMediator ties the tabs to the pages, with MultiCallback
 * titling the tabs. refreshSessions only counts its calls in refreshes, which can be read from
 * outside but is set only here.
 */
package com.rennero.sellquick.session.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.MultiCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The cash sessions' list: two tabbed pages, titled by MultiCallback's tab configurator. */
class SessionListFragment : Fragment() {
    var refreshes = 0
        private set
    fun refreshSessions() {
        refreshes++
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val tabs = TabLayout(context)
        val pager = ViewPager2(context)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}
            // Nothing is bound, so both pages stay blank.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 2
        }
        // The adapter must be set first, because TabLayoutMediator.attach throws when the pager
        // has no adapter.
        TabLayoutMediator(tabs, pager, MultiCallback(this, 0)).attach()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            // A height of 0 with weight 1 lets the pager fill the space left under the tabs.
            addView(pager, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }

    companion object {
        const val FLAGS = 0
    }
}

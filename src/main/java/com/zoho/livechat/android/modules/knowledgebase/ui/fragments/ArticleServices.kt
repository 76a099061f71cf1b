package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import com.google.android.material.tabs.TabLayout
import entities.Category

/** The articles list's category tabs: one tab per top category, each tab carrying its category. */
class ArticleServices {
    private var tabLayout: TabLayout? = null

    /** Told when the visitor picks a tab. */
    var onCategorySelected: ((Category) -> Unit)? = null

    /** The selected tab: its category's id and its place. */
    data class SelectedTab(val tabId: String?, val position: Int)

    fun getSelectedTab(): SelectedTab? = tabLayout?.let { layout ->
        layout.getTabAt(layout.selectedTabPosition)?.let { SelectedTab((it.tag as? Category)?.id, it.position) }
    }

    /** Where the selected tab's category is in [categories] (the first when it is gone). */
    fun getSelectedTabPosition(categories: List<Category>, selectedTab: SelectedTab?): Int =
        categories.indexOfFirst { it.id == selectedTab?.tabId }.coerceAtLeast(0)

    /** Replaces the tabs with [categories], [selectedTab] selected; the visitor's later picks go to [onCategorySelected]. */
    fun addCategoryTabs(categories: List<Category>, tabLayout: TabLayout, selectedTab: Int) {
        this.tabLayout = tabLayout
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        categories.forEachIndexed { index, category ->
            tabLayout.addTab(tabLayout.newTab().setText(category.name).setTag(category), index == selectedTab)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.tag as? Category)?.let { onCategorySelected?.invoke(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }
}

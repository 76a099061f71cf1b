package com.rennero.sellquick.fragments

import android.widget.Filterable
import androidx.appcompat.widget.SearchView

/** Filters [adapter] by the search text: [mode] 1 as the text changes, otherwise when it is submitted. */
class FilterQueryTextListener(private val adapter: Filterable, private val mode: Int) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        adapter.filter.filter(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (mode == 1) adapter.filter.filter(newText)
        return mode == 1
    }
}

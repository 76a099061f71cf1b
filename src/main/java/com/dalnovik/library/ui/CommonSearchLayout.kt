/*
 * A horizontal row holding a search view that takes the spare width, followed by a clear button.
 */
package com.dalnovik.library.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView

/** A search field with a clear button; the clear button empties the query. */
class CommonSearchLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val searchBox = SearchView(context).apply {
        id = com.rennero.sellquick.R.id.search_box
        // Not iconified by default, so the field shows expanded rather than collapsed to an icon.
        setIconifiedByDefault(false)
    }
    val clearButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        setOnClickListener { searchBox.setQuery("", true) }
    }

    init {
        // Width 0 with weight 1 lets the search view fill whatever width the clear button leaves.
        addView(searchBox, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(clearButton)
    }
}

/*
 * Builds the table screen in code as a white ScrollView around a four-column GridLayout and fills
 * it from the activity-scoped TableSelectionViewModel. Each new tables list clears the grid. It
 * then adds one button per table, labelled and tinted by occupancy, whose tap calls select.
 * loadTables is called after the collector has started.
 */
package com.rennero.sellquick.restaurant.table_service.ui.table_selection

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalnovik.library.BaseFragment
import com.rennero.sellquick.R
import kotlinx.coroutines.launch

/**
 * The table screen: one button per dining table (free or occupied, its order number and guests), from
 * the activity's [TableSelectionViewModel]; a tap hands the table to the view model's selections.
 */
class TableSelectionFragment : BaseFragment() {
    private lateinit var grid: GridLayout

    /**
     * Looked up on every access. ViewModelProvider keyed on the activity returns the same instance
     * each time, and requireActivity throws once the fragment is detached.
     */
    private val viewModel: TableSelectionViewModel
        get() = ViewModelProvider(requireActivity())[TableSelectionViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        grid = GridLayout(requireContext()).apply { columnCount = COLUMNS }
        return ScrollView(requireContext()).apply {
            setBackgroundColor(android.graphics.Color.WHITE)
            isClickable = true
            addView(grid)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolved once, so the collector and every click listener hold the same instance.
        val model = viewModel
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            model.tables.collect { tables ->
                grid.removeAllViews()
                for (table in tables) {
                    grid.addView(
                        Button(requireContext()).apply {
                            // An occupied table with no order number shows an empty string in that
                            // slot.
                            text = if (table.isOccupied) {
                                getString(R.string.table_occupied_label, table.name, table.orderNumber ?: "", table.selectedGuestCount)
                            } else {
                                getString(R.string.table_free_label, table.name, table.seatingCapacity)
                            }
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, if (table.isOccupied) R.color.table_occupied else R.color.table_free),
                            )
                            setOnClickListener { model.select(table) }
                        },
                    )
                }
            }
        }
        model.loadTables()
    }

    companion object {
        const val COLUMNS = 4
    }
}

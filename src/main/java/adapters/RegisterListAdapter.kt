/*
 * Shows registers as radio rows in a single-choice list. The filter swaps the shown list for a
 * subset of the full list, then tells the caller whether it ended empty.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.Filter
import android.widget.Filterable
import com.rennero.sellquick.commondomain.viewmodels.ConnectRegister

/**
 * Lists registers by name, the one with [selectedId] checked; a tap picks a register. The filter keeps
 * names that contain the query (any case) and reports whether nothing is left.
 */
class RegisterListAdapter(
    private val context: Context,
    private val registers: List<ConnectRegister>,
    private val selectedId: Long,
    private val onSelected: (ConnectRegister) -> Unit,
    private val onEmpty: (Boolean) -> Unit,
) : BaseAdapter(), Filterable {
    /**
     * Starts as the full list and only publishResults replaces it. Every count, item and row reads
     * this list, not registers.
     */
    private var shown: List<ConnectRegister> = registers

    override fun getCount(): Int = shown.size

    override fun getItem(position: Int): ConnectRegister = shown[position]

    override fun getItemId(position: Int): Long = shown[position].id ?: -1L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val register = shown[position]
        // A recycled view is reused only when it is already a CheckedTextView; otherwise a new
        // padded radio row is made.
        val row = convertView as? CheckedTextView
            ?: CheckedTextView(context).apply { setCheckMarkDrawable(android.R.drawable.btn_radio); setPadding(24, 24, 24, 24) }
        row.text = register.name
        row.isChecked = register.id == selectedId
        row.setOnClickListener { onSelected(register) }
        return row
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults = FilterResults().apply {
            // Always filters the full list, so widening a query brings rows back. A null or blank
            // query keeps everything, and the query is trimmed, so " Bar " matches "Front bar".
            values = registers.filter { query.isNullOrBlank() || it.name.orEmpty().contains(query.trim(), ignoreCase = true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: FilterResults) {
            shown = results.values as List<ConnectRegister>
            notifyDataSetChanged()
            onEmpty(shown.isEmpty())
        }
    }
}

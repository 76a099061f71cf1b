package com.rennero.sellquick.transactions.presentation.transactionContainer.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.callbacks.MultiCallback
import com.dalnovik.library.ui.customAppBar.SplitAppBar
import databinding.TransactionMasterBinding
import com.dalnovik.library.BaseFragment
import com.rennero.sellquick.R
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The transactions screen: this device's invoices (table `sales`), orders (`RestaurantOrder`) or credit
 * notes (`sales_return`), newest first, as the argument [ARG_TYPE] names the kind; a scan input filters
 * them by number. Transaction screens opened from it go on its own back stack.
 */
class TransactionMasterFragment : BaseFragment(), TransactionHolder {
    private var busy = false
    private var records: List<String> = emptyList()
    private lateinit var scanInput: EditText
    private lateinit var adapter: ArrayAdapter<String>

    /** The open overflow menu, if any. */
    var overflowMenu: PopupWindow? = null

    fun transactionType(): TransactionRecordType =
        arguments?.getString(ARG_TYPE)?.let { TransactionRecordType.valueOf(it) } ?: TransactionRecordType.INVOICE

    /** True while the records load. */
    fun isBusy(): Boolean = busy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        scanInput = EditText(context).apply {
            id = R.id.transaction_scan_input
            setHint(R.string.transactions_scan_hint)
            setSingleLine()
        }
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, ArrayList())
        val list = ListView(context).apply { adapter = this@TransactionMasterFragment.adapter }
        scanInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showRecords()
        })
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(scanInput)
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            binding = TransactionMasterBinding(this)
            ViewCompat.setOnApplyWindowInsetsListener(this, MultiCallback(this@TransactionMasterFragment, 2))
        }
    }

    // Window insets (MultiCallback tag 2): the root (binding) takes the side insets, the app bars the top one.
    @JvmField var primaryAppBar: SplitAppBar? = null
    @JvmField var secondaryAppBar: SplitAppBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = reload()

    /** A sync or posting result arrived: the records are read again. */
    fun handleResourceResult(result: Any?) {
        if (view != null) reload()
    }

    /** The scan input takes the focus, so a scanner's keys go into it. */
    fun focusScanInput() {
        if (::scanInput.isInitialized) scanInput.requestFocus()
    }

    private fun reload() {
        busy = true
        val database = DalnovikAppDatabase.getInstance(requireContext())
        val sql = when (transactionType()) {
            TransactionRecordType.INVOICE ->
                "SELECT invoice_no_with_prefix, total_amount FROM sales ORDER BY sale_date DESC"
            TransactionRecordType.ORDER ->
                "SELECT order_no_with_prefix, total_amount FROM RestaurantOrder ORDER BY order_date DESC"
            TransactionRecordType.CREDIT_NOTE ->
                "SELECT sales_return_prefix || sales_return_no, total_amount FROM sales_return ORDER BY return_date_with_time DESC"
        }
        viewLifecycleOwner.lifecycleScope.launch {
            records = withContext(Dispatchers.IO) {
                database.openHelper.readableDatabase.query(sql).use { c ->
                    val rows = ArrayList<String>()
                    while (c.moveToNext()) rows.add(getString(R.string.transaction_row, c.getString(0) ?: "", c.getDouble(1)))
                    rows
                }
            }
            busy = false
            showRecords()
        }
    }

    private fun showRecords() {
        val filter = scanInput.text.toString().trim()
        adapter.clear()
        adapter.addAll(records.filter { filter.isEmpty() || it.contains(filter, ignoreCase = true) })
    }

    companion object {
        const val ARG_TYPE = "transactionType"
        const val FLAGS = 0
    }
}

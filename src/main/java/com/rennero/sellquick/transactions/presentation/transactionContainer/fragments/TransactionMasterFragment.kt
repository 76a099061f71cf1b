package com.rennero.sellquick.transactions.presentation.transactionContainer.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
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
import com.rennero.sellquick.invoiceReturn.presentation.fragments.InvoiceReturnFragment
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The transactions screen: this device's invoices (table `sales`), orders (`RestaurantOrder`) or credit
 * notes (`sales_return`), newest first, as the argument [ARG_TYPE] names the kind; a scan input filters
 * them by number. A tapped invoice or order opens in the cart (SalesActivity.loadTransactionFromDetailsMap with
 * its `sale_products` or `line_item` lines); inside the invoice return screen the tapped invoice's items are
 * picked for a return (less what its credit notes returned). Transaction screens opened from it (the credit notes' new return) go on its own back stack.
 */
class TransactionMasterFragment : BaseFragment(), TransactionHolder {
    private var busy = false
    /** The records as (client uid, shown text); [shown] those the filter keeps. */
    private var records: List<Pair<String, String>> = emptyList()
    private var shown: List<Pair<String, String>> = emptyList()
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
        val list = ListView(context).apply {
            id = R.id.transaction_list
            adapter = this@TransactionMasterFragment.adapter
            setOnItemClickListener { _, _, position, _ -> open(shown[position].first) }
        }
        scanInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showRecords()
        })
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            isClickable = true
            addView(scanInput)
            if (transactionType() == TransactionRecordType.CREDIT_NOTE) {
                addView(Button(context).apply {
                    id = R.id.transactions_new_return
                    setText(R.string.transactions_new_return)
                    setOnClickListener {
                        childFragmentManager.beginTransaction().add(R.id.transaction_children, InvoiceReturnFragment()).addToBackStack(null).commit()
                    }
                })
            }
            // The list's frame takes the screens opened from it (over the list).
            addView(FrameLayout(context).apply { id = R.id.transaction_children; addView(list) },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            binding = TransactionMasterBinding(this)
            ViewCompat.setOnApplyWindowInsetsListener(this, MultiCallback(this@TransactionMasterFragment, 2))
        }
    }

    /** Opens a tapped invoice or order: into the cart, or, in the return screen, to pick its items to return. */
    private fun open(key: String) {
        val type = transactionType()
        if (type == TransactionRecordType.CREDIT_NOTE) return
        val screen = requireActivity() as SalesActivity
        val flavor = if (parentFragment is InvoiceReturnFragment) "Return" else type.correspondingCartMode
        val database = DalnovikAppDatabase.getInstance(requireContext()).openHelper.readableDatabase
        val invoice = type == TransactionRecordType.INVOICE
        lifecycleScope.launch {
            val details = withContext(Dispatchers.IO) {
                val map = HashMap<String, Any?>()
                database.query(
                    if (invoice) "SELECT id, invoice_no_with_prefix, status, customer_id, total_amount FROM sales WHERE client_uid = ?"
                    else "SELECT order_id, order_no_with_prefix, NULL, customer_id, total_amount FROM RestaurantOrder WHERE client_uid = ?",
                    arrayOf(key),
                ).use { c ->
                    if (c.moveToFirst()) {
                        listOf("id", "number", "status", "customer_id").forEachIndexed { i, name -> map[name] = c.getString(i) }
                        map["total"] = c.getDouble(4)
                    }
                }
                // An invoice's lines with their tax as sold and what its credit notes returned of each.
                map["line_items"] = database.query(
                    if (invoice) "SELECT id, name, quantity, price, tax_amount, is_inclusive_tax, (SELECT TOTAL(r.quantity) FROM sale_products r JOIN sales_return n " +
                        "ON n.client_uid = r.sale_return_foreign_key WHERE n.invoice_no_with_prefix = ? AND r.id = sale_products.id) FROM sale_products WHERE sale_foreign_key = ? ORDER BY row_no"
                    else "SELECT item_id, name, quantity - voided_quantity, price, 0, NULL, 0 FROM line_item WHERE order_client_uid = ? AND quantity > voided_quantity",
                    if (invoice) arrayOf(map["number"], key) else arrayOf(key),
                ).use { c ->
                    generateSequence {
                        if (c.moveToNext()) mapOf("item_id" to c.getLong(0), "name" to c.getString(1), "quantity" to c.getDouble(2), "rate" to c.getDouble(3),
                            "tax_amount" to c.getDouble(4), "is_inclusive_tax" to c.getString(5), "returned_quantity" to c.getDouble(6)) else null
                    }.toList()
                }
                map
            }
            screen.loadTransactionFromDetailsMap(screen.progressDialog, flavor, details)
            // The bill is in the cart: the cart shows (a return shows it once its items are picked).
            if (flavor != "Return") screen.navigationWrapper.navigate("cart")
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
                "SELECT client_uid, invoice_no_with_prefix, total_amount FROM sales ORDER BY sale_date DESC"
            TransactionRecordType.ORDER ->
                "SELECT client_uid, order_no_with_prefix, total_amount FROM RestaurantOrder ORDER BY order_date DESC"
            TransactionRecordType.CREDIT_NOTE ->
                "SELECT client_uid, return_no_with_prefix, total_amount FROM sales_return ORDER BY return_date_with_time DESC"
        }
        viewLifecycleOwner.lifecycleScope.launch {
            records = withContext(Dispatchers.IO) {
                database.openHelper.readableDatabase.query(sql).use { c ->
                    val rows = ArrayList<Pair<String, String>>()
                    while (c.moveToNext()) rows.add(c.getString(0) to getString(R.string.transaction_row, c.getString(1) ?: "", c.getDouble(2)))
                    rows
                }
            }
            busy = false
            showRecords()
        }
    }

    private fun showRecords() {
        val filter = scanInput.text.toString().trim()
        shown = records.filter { filter.isEmpty() || it.second.contains(filter, ignoreCase = true) }
        adapter.clear()
        adapter.addAll(shown.map { it.second })
    }

    companion object {
        const val ARG_TYPE = "transactionType"
        const val FLAGS = 0
    }
}

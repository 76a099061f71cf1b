package com.rennero.sellquick.customer

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.widget.doAfterTextChanged
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.core.DalnovikAppDatabase

/**
 * The customer search screen (action `com.rennero.sellquick.CUSTOMER_SEARCH`): a search field and the synced
 * Customers whose name or mobile holds the query; the tapped one goes back to the caller (request 5002) as
 * "customerViewModel", with the caller's "callerTag".
 */
class CustomerSearchActivity : BaseActivity() {
    lateinit var searchField: EditText
    lateinit var list: ListView
    private var customers: List<CustomerViewModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.customer_search_title)
        searchField = EditText(this).apply {
            setHint(R.string.customer_search_hint)
            doAfterTextChanged { show(it.toString()) }
        }
        list = ListView(this).apply {
            setOnItemClickListener { _, _, position, _ ->
                setResult(RESULT_OK, Intent().putExtra("customerViewModel", customers[position]).putExtra("callerTag", intent.getStringExtra("callerTag")))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchField)
            addView(list)
        })
        show("")
    }

    private fun show(query: String) {
        customers = DalnovikAppDatabase.getInstance(this).openHelper.readableDatabase.query(
            "SELECT id, name FROM Customers WHERE name LIKE ? OR mobile LIKE ? ORDER BY name", arrayOf<Any?>("%$query%", "%$query%"),
        ).use { c -> generateSequence { if (c.moveToNext()) CustomerViewModel(c.getLong(0), c.getString(1).orEmpty()) else null }.toList() }
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, customers.map { it.name })
    }
}

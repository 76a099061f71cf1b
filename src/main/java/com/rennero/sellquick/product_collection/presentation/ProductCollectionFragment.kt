package com.rennero.sellquick.product_collection.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.rennero.sellquick.R
import com.rennero.sellquick.camerascan.presentation.fragments.CameraBarcodeFragment
import com.rennero.sellquick.product.domain.model.Product
import com.rennero.sellquick.product_collection.ProductCollectionHost

/**
 * The product collection pane of the sales screen: its search field (which a hardware scanner types
 * into), the products it lists, and its camera scanner. What is typed, scanned or tapped goes to the
 * hosting screen ([ProductCollectionHost]).
 */
class ProductCollectionFragment : Fragment() {
    val viewModel: ProductCollectionViewModel by lazy { ViewModelProvider(this)[ProductCollectionViewModel::class.java] }
    private var scanner: CameraBarcodeFragment? = null

    /** Set while settings changed what the kiosk or the collection show; read when going back. */
    var kioskReloadPending = false
    var fragmentRefreshPending = false
    var quantitiesRefreshed = 0
        private set

    var searchView: SearchView? = null
        private set
    private var listView: ListView? = null
    /** The products listed, in the list's order. */
    var products: List<Product> = emptyList()
        private set

    private val host: ProductCollectionHost? get() = activity as? ProductCollectionHost

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val search = SearchView(requireContext()).apply {
            id = R.id.product_search_view
            setIconifiedByDefault(false)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    host?.onCollectionQuery(query.orEmpty())
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    host?.onCollectionQuery(newText.orEmpty())
                    return true
                }
            })
        }
        val list = ListView(requireContext()).apply {
            id = R.id.product_list
            setOnItemClickListener { _, _, position, _ -> products.getOrNull(position)?.let { host?.onProductSelected(it) } }
        }
        searchView = search
        listView = list
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        searchView?.let { host?.onSearchFieldReady(it) }
        // The field keeps the focus, so a hardware scanner's keys are typed into it.
        view.post { searchView?.requestFocus() }
        host?.onCollectionQuery("")
    }

    /** Lists [items]: each row's name (a tap adds one) and its "−" (takes one out of the cart). */
    fun showProducts(items: List<Product>) {
        products = items
        listView?.adapter = object : ArrayAdapter<Product>(requireContext(), 0, items) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = LinearLayout(context).apply {
                addView(TextView(context).apply { text = items[position].name.orEmpty(); setPadding(32, 24, 32, 24) },
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(Button(context).apply { text = "\u2212"; isFocusable = false; setOnClickListener { host?.onProductDecreased(items[position]) } })
            }
        }
    }

    /** Empties the search field (after a scan was put in the cart). */
    fun clearQuery() {
        searchView?.setQuery("", false)
    }

    fun cameraBarcodeFragment(): CameraBarcodeFragment? = scanner

    fun openScanner() {
        scanner = scanner ?: CameraBarcodeFragment().also { it.onBarcode = { code -> host?.onBarcodeScanned(code) } }
        scanner?.resumeScanning()
        isScannerOpen = true
    }

    fun closeScanner() {
        scanner?.stopCamera()
        isScannerOpen = false
    }

    fun hideCameraScanner() = closeScanner()

    /** Shows the current stock of the listed products again. */
    fun refreshQuantities() {
        quantitiesRefreshed++
        viewModel.refreshEvent.tryEmit(Unit)
    }

    companion object {
        /** Whether the camera scanner is open on the collection. */
        @JvmField
        var isScannerOpen = false
    }
}

package com.rennero.sellquick.product_collection

import androidx.appcompat.widget.SearchView
import com.rennero.sellquick.product.domain.model.Product

/** The screen hosting the product collection: told of its search field, its queries, scans and taps. */
interface ProductCollectionHost {
    /** The collection's search field exists: it is the screen's search view. */
    fun onSearchFieldReady(searchView: SearchView)

    /** The search field reads [query] now (typed, keyed in by a hardware scanner, or spoken). */
    fun onCollectionQuery(query: String)

    /** The camera scanner read [code]. */
    fun onBarcodeScanned(code: String)

    /** A product of the list was tapped. */
    fun onProductSelected(product: Product)

    /** A row's decrease was tapped: one of [product] leaves the cart. */
    fun onProductDecreased(product: Product)
}

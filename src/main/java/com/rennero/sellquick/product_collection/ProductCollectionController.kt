package com.rennero.sellquick.product_collection

import android.content.Context
import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** The process-wide product collection controller, bound to the screen that shows the collection. */
class ProductCollectionController {
    var activity: Context? = null
    var appContext: Context? = null
    var keyValueStore: KeyValueStore? = null

    companion object {
        @JvmField
        var instance: ProductCollectionController? = null

        @JvmField
        var screenType: Int = 0
    }
}

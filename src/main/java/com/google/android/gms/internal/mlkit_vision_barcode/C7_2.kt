package com.google.android.gms.internal.mlkit_vision_barcode

import com.rennero.sellquick.product.data.repository.ProductRepositoryImpl
import java.io.Serializable

/** Item look-ups. */
object C7_2 {
    /** The item [id] as its id and name, or null when it is not stored. */
    @JvmStatic
    suspend fun e(itemDao: ProductRepositoryImpl, id: Long): Serializable? =
        itemDao.findItemById(id, false)?.let { hashMapOf<String, Any?>("id" to it.id, "name" to it.name) }
}

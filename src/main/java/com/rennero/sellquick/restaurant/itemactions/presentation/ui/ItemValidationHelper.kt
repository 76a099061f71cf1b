package com.rennero.sellquick.restaurant.itemactions.presentation.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.dalbevio.ProductSkuFragment
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.domain.cart.mappingSelection.MappingInfo
import com.rennero.sellquick.product.domain.model.Product

/** The restaurant item screen's add step without a picked batch: straight to the cart, or through the SKU picker. */
class ItemValidationHelper(private val domainContext: DomainContext) {
    private val validator = Validator()

    fun validator(): Validator = validator

    inner class Validator {
        /**
         * An item with one SKU row, or none, goes to the cart at once; one with several opens the
         * SKU picker for it, which covers [mappingInfo]'s quantity from the batches.
         */
        fun validateAndAdd(product: Product, searchDetail: SearchDetail, mappingInfo: MappingInfo?, fragmentManager: FragmentManager) {
            val rows = product.skuDetails.orEmpty()
            if (rows.size < 2) {
                ProductSkuFragment.addSkuToCart(product, rows.size - 1, searchDetail, domainContext, null, mappingInfo, fragmentManager)
                return
            }
            ProductHolder.getInstance().setProduct(product)
            val args = Bundle().apply {
                putSerializable("fromBarCodeScan", searchDetail)
                putSerializable("mappingInfo", mappingInfo)
            }
            ProductSkuFragment.newInstance(args).show(fragmentManager, "ProductSkuFragment")
        }
    }
}

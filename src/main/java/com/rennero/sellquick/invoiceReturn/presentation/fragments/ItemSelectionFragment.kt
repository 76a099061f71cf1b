package com.rennero.sellquick.invoiceReturn.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import com.dalnovik.library.BaseDialogFragment
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionDetail

/**
 * Picks the lines of a bill (argument "billDetails") to return: one check box per line that still has a
 * quantity to return. "Return" puts the picked lines, with their returnable quantity, priced and taxed as sold, into the cart in
 * place of what it held (the screen showing the cart redraws it), with the bill as the cart's return detail, and sets the transaction type to "Return"; with "shouldNavigateToCart" the sales screen
 * shows its cart.
 */
class ItemSelectionFragment : BaseDialogFragment() {
    private val boxes = ArrayList<Pair<CheckBox, TransactionDetail.LineItem>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        @Suppress("DEPRECATION")
        val detail = requireArguments().getSerializable("billDetails") as TransactionDetail
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        boxes.clear()
        for (line in detail.lineItems.filter { it.returnableQuantity > 0 }) {
            val box = CheckBox(context).apply {
                text = getString(R.string.return_line_label, line.name ?: line.itemId ?: "", line.returnableQuantity)
                isChecked = true
            }
            boxes.add(box to line)
            column.addView(box)
        }
        column.addView(Button(context).apply {
            id = R.id.return_confirm
            setText(R.string.return_confirm)
            setOnClickListener { returnSelected() }
        })
        return ScrollView(context).apply { addView(column) }
    }

    private fun returnSelected() {
        val picked = boxes.filter { it.first.isChecked }.map { it.second }
        if (picked.isEmpty()) return
        // The cart this screen shows, when it shows one.
        val shown = com.rennero.sellquick.commonclient.AppContext.instance(requireContext()).navigation().cartFragment()?.takeIf { it.activity === activity }
        val cart = shown?.cart ?: CartHolder.getCart()
        cart.reset()
        picked.forEachIndexed { index, line ->
            cart.addLineItem(
                ShoppingCartLineItem("return-$index-${line.itemId}", line.itemId?.toLongOrNull() ?: 0L, line.name, line.returnableQuantity, line.rate).apply {
                    productSku.taxAmount = line.taxAmount * line.returnableQuantity / line.quantity
                    productSku.isInclusiveTax = line.inclusiveTax
                },
            )
        }
        // The bill it returns goes with the cart (its credit note is made against it).
        @Suppress("DEPRECATION")
        cart.returnDetail = requireArguments().getSerializable("billDetails") as TransactionDetail
        CartHolder.getDomainContext().setTransactionType("Return")
        cart.refresh()
        dismissAllowingStateLoss()
        if (requireArguments().getBoolean("shouldNavigateToCart")) (activity as? SalesActivity)?.navigationWrapper?.navigate("cart")
    }
}

/*
 * Shows, as one line of text, the return detail of the cart in the checkout fragment that is its
 * parent. The text is fixed when the view is made.
 */
package com.rennero.sellquick.invoiceReturn.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalnovik.library.BaseDialogFragment
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.fragments.CheckoutFragment

/** The bill the open return cart returns: its number, status and total (shown over the checkout fragment). */
class ReturnDetailsFragment : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is null when the parent is not a CheckoutFragment, when it has no cart, or when the
        // cart has no return detail. Any of these shows return_no_items.
        val detail = (parentFragment as? CheckoutFragment)?.cart?.returnDetail
        return TextView(requireContext()).apply {
            text = if (detail == null) getString(R.string.return_no_items)
            else "${getString(R.string.return_details_title)}: ${detail.number ?: ""} ${detail.status ?: ""} ${detail.total}"
        }
    }
}

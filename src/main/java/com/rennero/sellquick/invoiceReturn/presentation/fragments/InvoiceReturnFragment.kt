/*
 * Hosts the invoice list for picking a bill to return. Its view is a bare container, and a
 * transactions screen set to invoices is placed in it as a child fragment. The child is added only
 * on first creation; after a recreate, the child fragment manager restores it.
 */
package com.rennero.sellquick.invoiceReturn.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.dalnovik.library.BaseFragment
import com.rennero.sellquick.R
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionMasterFragment

/** The invoice return screen: the invoices to pick a bill from (a transactions screen of invoices inside it). */
class InvoiceReturnFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply {
            // The child transaction in onViewCreated finds its container by this id.
            id = R.id.invoice_return_container
            setBackgroundColor(android.graphics.Color.WHITE)
            // A white, clickable container stops the views behind this screen from showing through
            // or getting its taps.
            isClickable = true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With saved state, the restored invoice list is already in place; replacing it would swap
        // it for a fresh one and lose its state.
        if (savedInstanceState == null) {
            val invoices = TransactionMasterFragment().apply {
                // The record type is passed as its enum name string under ARG_TYPE.
                arguments = bundleOf(TransactionMasterFragment.ARG_TYPE to TransactionRecordType.INVOICE.name)
            }
            childFragmentManager.beginTransaction().replace(R.id.invoice_return_container, invoices).commit()
        }
    }
}

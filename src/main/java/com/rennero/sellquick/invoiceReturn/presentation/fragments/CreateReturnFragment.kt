/*
 * Shows the shared cart's lines as a plain list and closes itself by popping its back-stack entry.
 * The list is built from CartHolder's cart each time the view is made, so later cart changes show
 * only when the view is made again.
 */
package com.rennero.sellquick.invoiceReturn.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.FragmentManager
import com.dalnovik.library.BaseFragment
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.CartHolder

/**
 * The return being made (back-stack entry "CreateReturnFragment"): the cart's return lines. Once the
 * return is completed the screen closes.
 */
class CreateReturnFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each row is return_line_label filled with the line's name (empty when null) and its
        // quantity.
        val lines = CartHolder.getCart().lineItems.map { getString(R.string.return_line_label, it.name ?: "", it.quantity) }
        return ListView(requireContext()).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, lines)
        }
    }

    /**
     * Pops every entry down to and including the one named TAG. It is skipped when the fragment is
     * detached or state is saved, because popping after save would throw; the screen then stays
     * open.
     */
    fun onTransactionComplete() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        /**
         * The back-stack name that onTransactionComplete pops to; if no entry has this name,
         * nothing is popped.
         */
        const val TAG = "CreateReturnFragment"
    }
}

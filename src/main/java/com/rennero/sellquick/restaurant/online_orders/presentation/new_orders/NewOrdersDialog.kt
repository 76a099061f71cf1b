/*
 * Shows the new online orders as a dialog. onViewCreated gets NewOrdersViewModel, then redraws the
 * list from each uiState value for as long as the view lives. Every render rebuilds all rows.
 * Accept and reject buttons call viewModel.respond on the view's lifecycle scope and show a toast
 * when it returns false.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rennero.sellquick.R
import kotlinx.coroutines.launch

/**
 * The new online orders: one row per order (aggregator and its order number) with accept and reject,
 * a row greyed out while an action runs on its order, and a note when there are none.
 */
class NewOrdersDialog : HiltDialogBase() {
    /**
     * Set in onViewCreated; reading it before then throws, as it is lateinit.
     */
    lateinit var viewModel: NewOrdersViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_new_orders, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[NewOrdersViewModel::class.java]
        // Collecting on viewLifecycleOwner's scope ends with the view, so render never runs on a
        // destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { render(view, it as ArticlesPopularCollector) }
        }
    }

    /** Accept or reject: the answer goes to the DMS server; a refused one is told. */
    private fun answerButton(label: Int, orderId: Long, status: String, enabled: Boolean) = Button(requireContext()).apply {
        text = getString(label)
        isEnabled = enabled
        setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // respond suspends; the toast appears only when it returns false, either because
                // there is no client or because the server didn't take the answer.
                if (!viewModel.respond(orderId, status)) {
                    Toast.makeText(requireContext(), R.string.new_orders_answer_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun render(view: View, state: ArticlesPopularCollector) {
        val list = view.findViewById<LinearLayout>(R.id.new_orders_list)
        // Each state re-adds every row, so the old ones are cleared first to avoid duplicates.
        list.removeAllViews()
        // rows wins over fallbackList, and both null give an empty list; with rows null and
        // fallbackList [A], row A still shows.
        val rows = state.rows ?: state.fallbackList ?: emptyList()
        for (row in rows) {
            // While the order's id is in loadingIds, its text and both buttons are disabled; a
            // null orderId is looked up as null.
            val enabled = row.orderId !in state.loadingIds
            list.addView(LinearLayout(view.context).apply {
                addView(TextView(context).apply {
                    // Shows orderClientUid when there is no external order number, and an empty
                    // aggregator when there is none.
                    text = getString(R.string.new_orders_row, row.aggregator ?: "", row.externalOrderNo ?: row.orderClientUid)
                    isEnabled = enabled
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                // A row without an orderId keeps only its text, since respond needs an id.
                val orderId = row.orderId ?: return@apply
                addView(answerButton(R.string.online_order_accept, orderId, NewOrdersViewModel.ACCEPTED, enabled))
                addView(answerButton(R.string.new_orders_reject, orderId, NewOrdersViewModel.REJECTED, enabled))
            })
        }
        // The note shows only once loaded with nothing to show, so it stays hidden during the
        // first load.
        view.findViewById<View>(R.id.new_orders_empty).visibility =
            if (state.isLoaded && rows.isEmpty()) View.VISIBLE else View.GONE
    }
}

/*
 * Shows the action center as a scroll view that wraps a vertical list built in code. Once the view
 * exists, showNotices loads the open notices from ActionCenterStore and rebuilds the list: a
 * title, an empty-state line when there are none, and a text and a dismiss button for each notice.
 * Dismissing writes through the store and then reloads the whole list.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.action_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dalnovik.library.BaseDialogFragment
import com.rennero.sellquick.R
import com.rennero.sellquick.restaurant.online_orders.data.ActionCenterStore
import kotlinx.coroutines.launch

/** The action center: this register's open notices (ActionCenterStore), newest first, each with a dismiss button. */
class ActionCenterDialog : BaseDialogFragment() {
    /**
     * Set in onCreateView; showNotices reads it, so it runs only from onViewCreated onward.
     */
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = showNotices()

    private fun showNotices() {
        val store = ActionCenterStore(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val notices = store.openNotices()
            // Views are cleared only after the load finishes, so each reload replaces the list
            // instead of stacking a second copy.
            list.removeAllViews()
            list.addView(TextView(requireContext()).apply { setText(R.string.action_center_title); textSize = 20f })
            if (notices.isEmpty()) {
                list.addView(TextView(requireContext()).apply { setText(R.string.action_center_empty) })
            }
            for (notice in notices) {
                val text = if (notice.type == PRINTER_NOT_CONFIGURED) {
                    getString(R.string.action_center_printer_not_configured)
                } else {
                    // The order is shown by number, else by id, else blank. For example, orderNo
                    // null and orderId 42 give "42", the aggregator becomes "" when absent and the
                    // type comes last.
                    getString(R.string.action_center_order_notice, notice.orderNo ?: notice.orderId?.toString() ?: "",
                        notice.aggregatorType ?: "", notice.type)
                }
                list.addView(TextView(requireContext()).apply { this.text = text })
                list.addView(Button(requireContext()).apply {
                    setText(R.string.action_center_dismiss)
                    setOnClickListener {
                        // Runs in the view's lifecycle scope, so closing the dialog cancels a
                        // pending dismiss and its reload.
                        viewLifecycleOwner.lifecycleScope.launch {
                            store.dismiss(notice.id)
                            showNotices()
                        }
                    }
                })
            }
        }
    }

    companion object {
        const val PRINTER_NOT_CONFIGURED = "printer_not_configured"
    }
}

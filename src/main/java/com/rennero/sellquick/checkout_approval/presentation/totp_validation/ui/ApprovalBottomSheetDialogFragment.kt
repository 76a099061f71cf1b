package com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rennero.sellquick.R
import com.rennero.sellquick.checkout_approval.domain.model.NetworkPayload
import com.rennero.sellquick.checkout_approval.domain.model.UiPayload
import com.rennero.sellquick.commonclient.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The manager approval sheet: shows what is to be approved and takes an approver's one-time code (TOTP
 * from the approver's authenticator), which the back end checks (POST `approvals/validate` with the
 * network payload and the code). When the server accepts it the sheet closes and [onApproved] runs;
 * otherwise it says the code was refused.
 */
class ApprovalBottomSheetDialogFragment : BottomSheetDialogFragment() {
    var onApproved: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val ui = args.getParcelable<UiPayload>(UI_BUNDLE)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        column.addView(TextView(context).apply { text = ui?.title; textSize = 20f })
        ui?.details?.forEach { line -> column.addView(TextView(context).apply { text = line }) }
        val code = EditText(context).apply {
            id = R.id.approval_code
            setHint(R.string.approval_code_hint)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        val message = TextView(context).apply { id = R.id.approval_message }
        column.addView(code)
        column.addView(message)
        column.addView(Button(context).apply {
            id = R.id.approval_submit
            setText(R.string.approval_submit)
            setOnClickListener { submit(code.text.toString().trim(), message) }
        })
        return column
    }

    private fun submit(code: String, message: TextView) {
        if (code.isEmpty()) {
            message.setText(R.string.approval_code_hint)
            return
        }
        @Suppress("DEPRECATION")
        val network = requireArguments().getParcelable<NetworkPayload>(NETWORK_BUNDLE) ?: NetworkPayload()
        val body = JSONObject().put("approval_entity_id", network.approvalEntityId).put("entity_client_uid", network.entityClientUid)
            .put("tag_id", network.tagId).put("totp", code)
        val appContext = AppContext.instance(requireContext())
        lifecycleScope.launch {
            val approved = withContext(Dispatchers.IO) {
                try {
                    val client = appContext.apiClientInstance ?: appContext.appComponent.createApiClient(15L)
                    val url = appContext.appComponent.urlFactory().buildResourceUrl("approvals/validate", false)
                    client.post(url, body.toString()).statusCode in 200..299
                } catch (e: Exception) {
                    false
                }
            }
            if (approved) {
                dismissAllowingStateLoss()
                onApproved?.invoke()
            } else {
                message.setText(R.string.approval_refused)
            }
        }
    }

    companion object {
        const val UI_BUNDLE = "checkout-approval-ui-bundle"
        const val NETWORK_BUNDLE = "checkout-approval-network-bundle"

        fun newInstance(uiPayload: UiPayload, networkPayload: NetworkPayload, onApproved: () -> Unit) =
            ApprovalBottomSheetDialogFragment().apply {
                arguments = bundleOf(UI_BUNDLE to uiPayload, NETWORK_BUNDLE to networkPayload)
                this.onApproved = onApproved
            }
    }
}

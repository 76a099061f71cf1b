package com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.rennero.client.client.ApiClient;
import com.rennero.client.client.ApiResponse;
import com.rennero.sellquick.AppDatabase;
import com.rennero.sellquick.R;
import com.rennero.sellquick.checkout_approval.domain.model.NetworkPayload;
import com.rennero.sellquick.checkout_approval.domain.model.UiPayload;
import com.rennero.sellquick.checkout_approval.helper.ApprovalCallback;
import com.rennero.sellquick.commonclient.AppContext;

import java.util.Collections;
import java.util.Map;

/**
 * Asks a manager to approve an action with the one-time code of their authenticator. The code and
 * the request (argument "checkout-approval-network-bundle") go to the back end's approvals; when it
 * accepts them, {@link #approvalCallback} gets the approver and the sheet closes. Cancel tells the
 * callback so.
 */
public class ApprovalBottomSheetDialogFragment extends DialogFragment {
    public ApprovalCallback approvalCallback;
    public EditText codeInput;

    /** A sheet for [ui] and [request] that runs [onApproved] once the approval is granted. */
    public static ApprovalBottomSheetDialogFragment newInstance(UiPayload ui, NetworkPayload request,
            kotlin.jvm.functions.Function0<kotlin.Unit> onApproved) {
        ApprovalBottomSheetDialogFragment sheet = new ApprovalBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("checkout-approval-ui-bundle", ui);
        args.putParcelable("checkout-approval-network-bundle", request);
        sheet.setArguments(args);
        sheet.approvalCallback = new ApprovalCallback() {
            @Override
            public void onApproved(String approvedBy) {
                onApproved.invoke();
            }

            @Override
            public void onCancelled() {
            }
        };
        return sheet;
    }

    /**
     * Opens the sheet on [fragmentManager] for approval [type] on [entity] (a cart, client id
     * [clientUid]) with [reason]; [callback] gets the answer. A request already waiting is not asked twice.
     */
    public static void request(androidx.fragment.app.FragmentManager fragmentManager, String entity, String clientUid, String type, String reason,
                               ApprovalCallback callback) {
        if (com.rennero.sellquick.checkout_approval.helper.ApprovalHelper.isPending(entity, type)) {
            return;
        }
        com.rennero.sellquick.checkout_approval.helper.ApprovalHelper.recordApprovalRequest(entity, type);
        com.rennero.sellquick.checkout_approval.domain.model.ApprovalInfo info = new com.rennero.sellquick.checkout_approval.domain.model.ApprovalInfo();
        info.setTagId(type);
        info.setApprovedAt(System.currentTimeMillis());
        NetworkPayload network = new NetworkPayload();
        network.setApprovalEntityId(entity);
        network.setEntityClientUid(clientUid);
        network.setApprovals(Collections.singletonList(info));
        ApprovalBottomSheetDialogFragment sheet = newInstance(new UiPayload(reason, new java.util.ArrayList<>()), network, () -> kotlin.Unit.INSTANCE);
        sheet.approvalCallback = callback;
        sheet.show(fragmentManager, "CheckoutApprovalBottomSheetDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after the screen was recreated: the requester's callback is gone, so the sheet closes.
        if (approvalCallback == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        UiPayload ui = requireArguments().getParcelable("checkout-approval-ui-bundle");
        codeInput = new EditText(requireContext());
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setHint(R.string.approval_code_hint);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.approval_title)
                .setMessage(ui != null ? ui.title : null)
                .setView(codeInput)
                .setPositiveButton(R.string.approval_approve, null)
                .setNegativeButton(R.string.cart_no, (d, which) -> approvalCallback.onCancelled())
                .create();
        // The sheet stays open until the back end has answered.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> validate(codeInput.getText().toString())));
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        approvalCallback.onCancelled();
    }

    /** Sends the request with [code]; an accepted one is approved, a refused one says so on the sheet. */
    public void validate(String code) {
        NetworkPayload payload = requireArguments().getParcelable("checkout-approval-network-bundle");
        String url = AppDatabase.getInstance(requireContext()).keyValueStore().getString("signUpLibrary_baseUrl") + "/api/retail/v1/approvals";
        AppContext appContext = AppContext.instance(requireContext());
        if (appContext.apiClientInstance == null) {
            appContext.apiClientInstance = appContext.getAppComponent().createApiClient(15L);
        }
        ApiClient client = appContext.apiClientInstance;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String approvedBy = null;
            try {
                ApiResponse response = client.post(url, new ObjectMapper().writeValueAsString(Collections.singletonMap("approval", payload.toRequest(code))));
                if (response.getStatusCode() == 200 || response.getStatusCode() == 201) {
                    Map<?, ?> approval = (Map<?, ?>) response.parseBody().get("approval");
                    Object by = approval.get("approved_by");
                    approvedBy = String.valueOf(by != null ? by : approval.get("id"));
                }
            } catch (Exception ignored) {
                // Not reached or not understood: refused.
            }
            String result = approvedBy;
            main.post(() -> onAnswer(result));
        }).start();
    }

    private void onAnswer(String approvedBy) {
        // The screen was recreated while the request was out: this sheet is gone, and so is the one it answered for.
        if (!isAdded()) {
            return;
        }
        if (approvedBy == null) {
            codeInput.setError(getString(R.string.approval_refused));
            return;
        }
        dismissAllowingStateLoss();
        approvalCallback.onApproved(approvedBy);
    }
}

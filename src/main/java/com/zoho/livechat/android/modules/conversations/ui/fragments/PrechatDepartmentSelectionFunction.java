/*
 * Two-argument function with two unrelated variants. Variant 0 applies a department picked on the
 * prechat form: it works out the app status that department needs, then either applies the
 * department at once or, when that status must be synced first, stores everything in the
 * fragment's pending fields and asks the view model to sync the brand. The BrandSynced state
 * handled later finishes the change. Any other variant forwards the stored conversation type and
 * listener, plus the two call arguments, to ZohoSalesIQ.Chat.fetchConversations and returns its
 * result.
 */
package com.zoho.livechat.android.modules.conversations.ui.fragments;

import com.zoho.livechat.android.constants.ConversationType;
import com.zoho.livechat.android.listeners.ConversationListener;
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent;
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus;
import com.zoho.livechat.android.modules.core.domain.entities.Channel;
import com.zoho.salesiqembed.ZohoSalesIQ;

public final class PrechatDepartmentSelectionFunction implements Yd.p_2 {

    // Selects which of the merged function variants this instance is
    public final int variant;

    public final Object first;

    public final Object second;

    public PrechatDepartmentSelectionFunction(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean needsSync;
        switch (this.variant) {
            case 0:
                PrechatFormFragment prechatFormFragment = (PrechatFormFragment) this.first;
                PrechatFormBinding binding = (PrechatFormBinding) this.second;
                Channel.Department department = (Channel.Department) obj;
                Yd.a_2 onDone = (Yd.a_2) obj2;
                // A null department means there is nothing to apply, but onDone still runs so the
                // caller is not left waiting.
                if (department != null) {
                    // A sync is needed when the department's availability differs from the current status
                    if (department.isOnline() == Boolean.TRUE) {
                        AppStatus currentStatus = prechatFormFragment.appStatus;
                        needsSync = true;
                        if (currentStatus == AppStatus.Online || currentStatus == AppStatus.CallOnline) {
                            needsSync = false;
                        }
                    } else {
                        AppStatus currentStatus = prechatFormFragment.appStatus;
                        needsSync = true;
                        if (currentStatus == AppStatus.Offline || currentStatus == AppStatus.CallOffline) {
                            needsSync = false;
                        }
                    }
                    AppStatus status = prechatFormFragment.getAppStatus(department.isOnline() == Boolean.TRUE);
                    // Example: an online department while appStatus is Offline gives needsSync
                    // true. If the target status is already in syncedAppStatuses from an earlier
                    // successful sync, the department is applied at once with no new request.
                    if (!needsSync || prechatFormFragment.syncedAppStatuses.contains(status)) {
                        prechatFormFragment.appStatus = status;
                        prechatFormFragment.setDepartment(binding, department);
                        prechatFormFragment.loadFormFields(department, prechatFormFragment.getArguments().getString("question", (String) null));
                        prechatFormFragment.updateFormState();
                        onDone.invoke();
                    } else {
                        // The brand component to sync follows the form's call flag.
                        BrandComponent brandComponent = prechatFormFragment.isCall ? BrandComponent.Call : BrandComponent.Chat;
                        // The pending fields must be set before syncBrand, because
                        // PrechatViewStateHandler reads them when the BrandSynced state arrives.
                        // onDone is held back until then.
                        prechatFormFragment.pendingOperation = PrechatFormFragment.PendingOperation.SYNC_FOR_DEPARTMENT_CHANGE;
                        prechatFormFragment.pendingBinding = binding;
                        prechatFormFragment.pendingDepartment = department;
                        prechatFormFragment.pendingAppStatus = status;
                        prechatFormFragment.pendingOnDone = onDone;
                        prechatFormFragment.viewModel.syncBrand(brandComponent, status);
                    }
                } else {
                    onDone.invoke();
                }
                return null;
            default:
                return ZohoSalesIQ.Chat.fetchConversations((ConversationType) this.first, (ConversationListener) this.second, (Boolean) obj, (String) obj2);
        }
    }
}

/*
 * Reacts to each PrechatViewState from the prechat form's view model and drives
 * PrechatFormFragment to match: it finishes a pending brand sync, opens a started chat, closes the
 * form after a call or submission, recovers after a missed-chat attempt, or shows an error. The
 * BrandSynced and LeaveAsMissedResult branches act only when fragment.pendingOperation matches,
 * and they reset it to NONE first, so a repeated state of that kind is ignored. Most failure
 * branches end with resetSubmitState and showProgress(false) so the form can be submitted again.
 * Variant 1 is a predicate that matches a department by id against the fragment's selected
 * department.
 */
package com.zoho.livechat.android.modules.conversations.ui.fragments;

import android.app.Activity;
import android.os.BaseBundle;

import com.rennero.sellquick.commonclient.fragments.SuspendLambdaDispatcher;
import com.google.android.gms.internal.mlkit_vision_barcode.P6;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.calls.domain.CallStateManager;
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus;
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.BrandSynced;
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.CallRequested;
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.CallStartResult;
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.ChatStartResult;
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.DepartmentUnavailable;
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.DepartmentUnavailableRetry;
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.FormSubmitted;
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.LeaveAsMissedResult;
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.PrechatViewState;
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.ShowErrorMessage;
import com.zoho.livechat.android.modules.core.domain.entities.Channel;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.utils.AppUtils;
import com.zoho.livechat.android.utils.DepartmentUtils;

import java.util.List;

public final class PrechatViewStateHandler implements Yd.l_2 {

    // 0 handles view states, any other value matches a department against the selected one
    public final int variant;

    /**
     * Both variants read this fragment's selection fields, and variant 0 also writes its pending
     * fields.
     */
    public final PrechatFormFragment fragment;

    public PrechatViewStateHandler(PrechatFormFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                PrechatViewState viewState = (PrechatViewState) obj;
                // States that arrive after the fragment is detached are dropped, and the handler
                // still returns Unit.
                if (this.fragment.isAdded()) {
                    PrechatFormFragment prechatFormFragment = this.fragment;
                    Activity activity = prechatFormFragment.getActivity();
                    boolean isBrandSynced = viewState instanceof BrandSynced;
                    // onlineStatus is never reassigned, so below it only supplies true when the
                    // department is online.
                    boolean onlineStatus = true;
                    if (isBrandSynced) {
                        boolean synced = ((BrandSynced) viewState).isSuccess;
                        PrechatFormFragment.PendingOperation pendingOperation = prechatFormFragment.pendingOperation;
                        // This sync was requested before loading form fields. The fields load from
                        // the stored department and question only if it succeeded, and on failure
                        // nothing else happens.
                        if (pendingOperation == PrechatFormFragment.PendingOperation.SYNC_FOR_LOAD_FORM_FIELDS) {
                            prechatFormFragment.pendingOperation = PrechatFormFragment.PendingOperation.NONE;
                            if (synced) {
                                prechatFormFragment.loadFormFields(prechatFormFragment.pendingFormDepartment, prechatFormFragment.pendingQuestion);
                            }
                        } else if (pendingOperation == PrechatFormFragment.PendingOperation.SYNC_FOR_DEPARTMENT_CHANGE) {
                            // This department change was waiting for a sync, so it is finished
                            // here from the fields PrechatDepartmentSelectionFunction stored.
                            prechatFormFragment.pendingOperation = PrechatFormFragment.PendingOperation.NONE;
                            // The status is recorded as synced only on success, so a later switch
                            // to the same status skips the sync.
                            if (synced) {
                                prechatFormFragment.syncedAppStatuses.add(prechatFormFragment.pendingAppStatus);
                            }
                            // The pending status is applied even when the sync failed, so the form
                            // still moves to the requested department if the stored binding and
                            // department are present.
                            prechatFormFragment.appStatus = prechatFormFragment.pendingAppStatus;
                            PrechatFormBinding pendingBinding = prechatFormFragment.pendingBinding;
                            if (pendingBinding != null) {
                                Channel.Department pendingDepartment = prechatFormFragment.pendingDepartment;
                                if (pendingDepartment != null) {
                                    prechatFormFragment.setDepartment(pendingBinding, pendingDepartment);
                                    prechatFormFragment.loadFormFields(pendingDepartment, prechatFormFragment.getArguments().getString("question", (String) null));
                                    prechatFormFragment.updateFormState();
                                }
                            }
                            // The caller's stored completion callback runs last, after the form is
                            // updated, and it also runs on failure.
                            Yd.a_2 pendingOnDone = prechatFormFragment.pendingOnDone;
                            if (pendingOnDone != null) {
                                pendingOnDone.invoke();
                            }
                        }
                    } else if (viewState instanceof ChatStartResult) {
                        // pendingOperation is cleared whatever operation was waiting.
                        ChatStartResult chatStartResult = (ChatStartResult) viewState;
                        prechatFormFragment.pendingOperation = PrechatFormFragment.PendingOperation.NONE;
                        // Success hands the chat to openChat. Otherwise, the optional error string
                        // resource is shown first, and in both failure cases submission is
                        // re-enabled.
                        if (chatStartResult.isSuccess) {
                            prechatFormFragment.openChat(chatStartResult.chat);
                        } else if (chatStartResult.errorMessage != null) {
                            AppUtils.showMessage(prechatFormFragment.messageContainer, prechatFormFragment.messageAnchor, chatStartResult.errorMessage.intValue());
                            prechatFormFragment.isSubmitting = false;
                            prechatFormFragment.resetSubmitState();
                            prechatFormFragment.showProgress(false);
                        } else {
                            // With no error resource, the form is only re-enabled and no message
                            // is shown.
                            prechatFormFragment.isSubmitting = false;
                            prechatFormFragment.resetSubmitState();
                            prechatFormFragment.showProgress(false);
                        }
                    } else if (viewState instanceof CallStartResult) {
                        SalesIQChat chat = ((CallStartResult) viewState).chat;
                        prechatFormFragment.pendingOperation = PrechatFormFragment.PendingOperation.NONE;
                        // A non-null chat means the call started. The form closes, and the
                        // activity finishes only when the result bundle sets
                        // can_finish_activity_on_call.
                        if (chat != null) {
                            prechatFormFragment.dismissForm();
                            BaseBundle resultBundle = prechatFormFragment.resultBundle;
                            if (resultBundle != null && activity != null && resultBundle.getBoolean("can_finish_activity_on_call")) {
                                activity.finish();
                            }
                        } else {
                            // The call did not start, so the form is re-enabled but isSubmitting
                            // is left unchanged.
                            prechatFormFragment.resetSubmitState();
                            prechatFormFragment.showProgress(false);
                        }
                    } else if (viewState instanceof LeaveAsMissedResult) {
                        SalesIQChat missedChat = ((LeaveAsMissedResult) viewState).chat;
                        PrechatFormFragment.PendingOperation pendingOperation = prechatFormFragment.pendingOperation;
                        // An audio call was left as missed, and this runs only when that was the
                        // pending operation.
                        if (pendingOperation == PrechatFormFragment.PendingOperation.LEAVE_AS_MISSED_AUDIO) {
                            prechatFormFragment.pendingOperation = PrechatFormFragment.PendingOperation.NONE;
                            if (missedChat == null) {
                                // No chat came back. The departments from CallStateManager go to
                                // P6.p with a variant-1 handler that matches the selected
                                // department's id, and a non-null result becomes
                                // selectedDepartment with a fresh app status before the form is
                                // re-enabled.
                                List departments = CallStateManager.getDepartments(false);
                                PrechatViewStateHandler prechatViewStateHandler = new PrechatViewStateHandler(prechatFormFragment, 1);
                                Channel.Department department = (Channel.Department) P6.p((List) departments, prechatViewStateHandler);
                                if (department != null) {
                                    if (department.isOnline() == Boolean.TRUE) {
                                        AppUtils.showMessage(prechatFormFragment.messageContainer, prechatFormFragment.messageAnchor, R.string.siq_info_brand_back_to_online);
                                    }
                                    prechatFormFragment.selectedDepartment = department;
                                    // Example: an online department gives getAppStatus(true), and
                                    // an offline department or a null flag gives
                                    // getAppStatus(false).
                                    AppStatus status = prechatFormFragment.getAppStatus(department.isOnline() != Boolean.TRUE ? false : onlineStatus);
                                    prechatFormFragment.appStatus = status;
                                }
                                prechatFormFragment.resetSubmitState();
                                prechatFormFragment.showProgress(false);
                            } else {
                                // A chat came back. The activity finishes when the bundle allows
                                // finishing or the host is ChatActivity; otherwise only the form
                                // is dismissed. With no result bundle, neither happens.
                                BaseBundle resultBundle = prechatFormFragment.resultBundle;
                                if (resultBundle != null) {
                                    if (!resultBundle.getBoolean("can_finish_activity_on_call") && !(activity instanceof ChatActivity)) {
                                        prechatFormFragment.dismissForm();
                                    } else if (activity != null) {
                                        activity.finish();
                                    }
                                }
                            }
                        } else if (pendingOperation == PrechatFormFragment.PendingOperation.LEAVE_AS_MISSED_CHAT) {
                            // A chat was left as missed, and this runs only when that was the
                            // pending operation.
                            prechatFormFragment.pendingOperation = PrechatFormFragment.PendingOperation.NONE;
                            if (missedChat != null) {
                                // A status of 3 follows the same close-or-finish rule as the audio
                                // case, and any other status opens the returned chat.
                                if (missedChat.getStatus() == 3) {
                                    BaseBundle resultBundle = prechatFormFragment.resultBundle;
                                    if (resultBundle != null) {
                                        if (!resultBundle.getBoolean("can_finish_activity_on_call") && !(activity instanceof ChatActivity)) {
                                            prechatFormFragment.dismissForm();
                                        } else if (activity != null) {
                                            activity.finish();
                                        }
                                    }
                                } else {
                                    prechatFormFragment.openChat(missedChat);
                                }
                            } else {
                                // No chat came back. The form is unlocked without
                                // resetSubmitState, and the department of the fragment's current
                                // chat is looked up by id so its status, field and form fields can
                                // be reloaded with no preset question.
                                prechatFormFragment.isSubmitting = false;
                                prechatFormFragment.showProgress(false);
                                SalesIQChat currentChat = prechatFormFragment.chat;
                                Channel.Department findDepartmentById = DepartmentUtils.findDepartmentById(currentChat != null ? currentChat.getDeptid() : null);
                                // If the lookup returns null, the form stays as it is apart from
                                // being unlocked.
                                if (findDepartmentById != null) {
                                    prechatFormFragment.selectedDepartment = findDepartmentById;
                                    if (findDepartmentById.isOnline() == Boolean.TRUE) {
                                        AppUtils.showMessage(prechatFormFragment.messageContainer, prechatFormFragment.messageAnchor, R.string.siq_info_brand_back_to_online);
                                    }
                                    AppStatus status = prechatFormFragment.getAppStatus(findDepartmentById.isOnline() == Boolean.TRUE);
                                    prechatFormFragment.appStatus = status;
                                    prechatFormFragment.showDepartmentField();
                                    prechatFormFragment.loadFormFields(findDepartmentById, (String) null);
                                    prechatFormFragment.updateFormState();
                                }
                            }
                        }
                    } else if (viewState instanceof ShowErrorMessage) {
                        // For a generic error, the given string resource is shown and submission
                        // is re-enabled, while pendingOperation is left as it is.
                        int messageResId = ((ShowErrorMessage) viewState).messageResId;
                        AppUtils.showMessage(prechatFormFragment.messageContainer, prechatFormFragment.messageAnchor, messageResId);
                        prechatFormFragment.resetSubmitState();
                        prechatFormFragment.showProgress(false);
                    } else if (viewState instanceof CallRequested) {
                        CallRequested callRequested = (CallRequested) viewState;
                        // The call is passed to CallStateManager.processCall along with a
                        // SuspendLambdaDispatcher that captures the fragment and this request.
                        CallStateManager.processCall(callRequested.call, new SuspendLambdaDispatcher(14, prechatFormFragment, callRequested));
                    } else if (viewState instanceof FormSubmitted) {
                        FormSubmitted formSubmitted = (FormSubmitted) viewState;
                        prechatFormFragment.pendingOperation = PrechatFormFragment.PendingOperation.NONE;
                        // On success, the fragment's result bundle is posted under
                        // chat_fragment_result_listener to the parent fragment manager before the
                        // form closes, so a listener registered there for that key receives it.
                        if (formSubmitted.isSuccess) {
                            prechatFormFragment.getParentFragmentManager().setFragmentResult("chat_fragment_result_listener", prechatFormFragment.resultBundle);
                            prechatFormFragment.dismissForm();
                        } else {
                            prechatFormFragment.resetSubmitState();
                            prechatFormFragment.showProgress(false);
                        }
                    } else if (viewState instanceof DepartmentUnavailable) {
                        prechatFormFragment.pendingOperation = PrechatFormFragment.PendingOperation.NONE;
                        prechatFormFragment.selectedDepartment = null;
                        SalesIQChat currentChat = prechatFormFragment.chat;
                        if (currentChat != null) {
                            currentChat.setDeptid((String) null);
                            prechatFormFragment.chat.setDepartmentName((String) null);
                        }
                        AppUtils.showMessage(prechatFormFragment.messageContainer, prechatFormFragment.messageAnchor, R.string.siq_mobilisten_department_unavailable);
                        prechatFormFragment.resetSubmitState();
                        prechatFormFragment.showProgress(false);
                        prechatFormFragment.binding.departmentInput.setText((CharSequence) null);
                    } else if (viewState instanceof DepartmentUnavailableRetry) {
                        prechatFormFragment.pendingOperation = PrechatFormFragment.PendingOperation.NONE;
                        prechatFormFragment.selectedDepartment = null;
                        SalesIQChat currentChat = prechatFormFragment.chat;
                        if (currentChat != null) {
                            currentChat.setDeptid((String) null);
                            prechatFormFragment.chat.setDepartmentName((String) null);
                        }
                        AppUtils.showMessage(prechatFormFragment.messageContainer, prechatFormFragment.messageAnchor, R.string.siq_mobilisten_department_unavailable_with_try_again);
                        prechatFormFragment.resetSubmitState();
                        prechatFormFragment.showProgress(false);
                        prechatFormFragment.binding.departmentInput.setText((CharSequence) null);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Variant 1 returns true only when the department has a non-null id equal to the
                // selected department's id. selectedDepartment must be set, because its getId() is
                // called without a check.
                Channel.Department department2 = (Channel.Department) obj;
                return Boolean.valueOf(department2.getId() != null && department2.getId().equals(this.fragment.selectedDepartment.getId()));
        }
    }
}

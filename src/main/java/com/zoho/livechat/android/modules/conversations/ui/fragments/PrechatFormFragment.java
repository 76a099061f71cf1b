package com.zoho.livechat.android.modules.conversations.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.rennero.sellquick.commonclient.fragments.SuspendLambdaDispatcher;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent;
import com.zoho.livechat.android.modules.brand.domain.entities.BrandForm;
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus;
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.PrechatFormViewModel;
import com.zoho.livechat.android.modules.core.domain.entities.Channel;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.viewmodels.ChatActivityViewModel;
import com.zoho.livechat.android.utils.DepartmentUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The pre-chat form: the visitor's name, email, department and question. The brand's form for the current
 * status (synced once per status) says which fields are mandatory; submit refuses an empty mandatory field and
 * otherwise starts the chat, whose outcome PrechatViewStateHandler applies. f2 starts the chat with the form's
 * answers after a call request.
 * Arguments: "question", "department_id", "chid", "is_call", "can_finish_activity_on_call".
 */
public class PrechatFormFragment extends Fragment {
    public final ChatStarter f2 = new ChatStarter();

    /** Starts a chat from the form (the answers of the last start are kept). */
    public static class ChatStarter {
        public String[] started;

        public void d(String name, String email, String phone, String department) {
            started = new String[]{name, email, phone, department};
        }
    }

    /** The work the form waits for before it applies a view state. */
    public enum PendingOperation {
        NONE, SYNC_FOR_LOAD_FORM_FIELDS, SYNC_FOR_DEPARTMENT_CHANGE, LEAVE_AS_MISSED_AUDIO, LEAVE_AS_MISSED_CHAT
    }

    public PendingOperation pendingOperation = PendingOperation.NONE;
    public PrechatFormBinding binding;
    public PrechatFormViewModel viewModel;
    public AppStatus appStatus;
    public final Set<AppStatus> syncedAppStatuses = new HashSet<>();
    public Channel.Department selectedDepartment;
    public SalesIQChat chat;
    public boolean isCall;
    public boolean isSubmitting;
    public Bundle resultBundle;
    public View messageContainer;
    public View messageAnchor;
    // What a brand sync finishes once it is answered
    public Channel.Department pendingFormDepartment;
    public String pendingQuestion;
    public PrechatFormBinding pendingBinding;
    public Channel.Department pendingDepartment;
    public AppStatus pendingAppStatus;
    public Yd.a_2 pendingOnDone;
    private List<Channel.Department> departments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrechatFormBinding.inflate(inflater, container);
        messageContainer = binding.getRoot();
        messageAnchor = binding.submitButton;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        isCall = arguments.getBoolean("is_call");
        resultBundle = arguments;
        viewModel = new ViewModelProvider(this).get(PrechatFormViewModel.class);
        viewModel.getViewState().observe(getViewLifecycleOwner(), state -> new PrechatViewStateHandler(this, 0).invoke(state));
        departments = DepartmentUtils.getDepartments(arguments.getString("department_id"), arguments.getString("chid"), true);
        if (departments.size() == 1) {
            setDepartment(binding, departments.get(0));
        }
        binding.departmentInputLayout.setVisibility(View.GONE);
        if (departments.size() > 1) {
            showDepartmentField();
        }
        appStatus = getAppStatus(selectedDepartment != null ? selectedDepartment.isOnline() == Boolean.TRUE : anyOnline());
        binding.departmentInput.setOnClickListener(v -> showDepartmentSheet());
        binding.submitButton.setOnClickListener(v -> submit());
        loadFormFields(selectedDepartment, arguments.getString("question", null));
    }

    private boolean anyOnline() {
        for (Channel.Department department : departments) {
            if (department.isOnline() == Boolean.TRUE) {
                return true;
            }
        }
        return false;
    }

    private BrandComponent component() {
        return isCall ? BrandComponent.Call : BrandComponent.Chat;
    }

    private ChatActivityViewModel forms() {
        return new ViewModelProvider(requireActivity()).get(ChatActivityViewModel.class);
    }

    public AppStatus getAppStatus(boolean isOnline) {
        if (isCall) {
            return isOnline ? AppStatus.CallOnline : AppStatus.CallOffline;
        }
        return isOnline ? AppStatus.Online : AppStatus.Offline;
    }

    /** Marks the mandatory fields of the status's form (synced first when it isn't) and fills in the question. */
    public void loadFormFields(Channel.Department department, String question) {
        if (!forms().getGetIsFormSyncedUseCase().invoke(component(), appStatus)) {
            pendingOperation = PendingOperation.SYNC_FOR_LOAD_FORM_FIELDS;
            pendingFormDepartment = department;
            pendingQuestion = question;
            viewModel.syncBrand(component(), appStatus);
            return;
        }
        syncedAppStatuses.add(appStatus);
        BrandForm form = forms().getGetFormUseCase().invoke(component(), appStatus);
        label(binding.nameInputLayout, form, "name", R.string.livechat_messages_prechatform_traditional_name_label);
        label(binding.emailInputLayout, form, "email", R.string.livechat_messages_prechatform_traditional_email_label);
        label(binding.questionInputLayout, form, "question", R.string.livechat_messages_prechatform_traditional_question_hint);
        if (question != null && binding.questionInput.length() == 0) {
            binding.questionInput.setText(question);
        }
    }

    private void label(TextInputLayout layout, BrandForm form, String field, int labelResId) {
        SpannableStringBuilder hint = new SpannableStringBuilder();
        if (form != null && form.isMandatory(field)) {
            new SuspendLambdaDispatcher(13, this, getString(labelResId)).invoke(hint);
        } else {
            hint.append(getString(labelResId));
        }
        layout.setHint(hint);
    }

    public void setDepartment(PrechatFormBinding binding, Channel.Department department) {
        selectedDepartment = department;
        binding.departmentInput.setText(department.getName());
        binding.departmentInputLayout.setError(null);
        if (chat != null) {
            chat.setDeptid(department.getId());
            chat.setDepartmentName(department.getName());
        }
    }

    public void showDepartmentField() {
        binding.departmentInputLayout.setVisibility(View.VISIBLE);
    }

    public void updateFormState() {
        binding.submitButton.setEnabled(!isSubmitting);
    }

    public void resetSubmitState() {
        binding.submitButton.setEnabled(true);
    }

    public void showProgress(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void dismissForm() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /** Opens the chat screen on the started chat; the new-chat screen that held the form closes. */
    public void openChat(SalesIQChat chat) {
        this.chat = chat;
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("chid", chat.getChid()));
        if (activity instanceof ChatActivity) {
            activity.finish();
        } else {
            dismissForm();
        }
    }

    /** The departments in a bottom sheet; a pick goes through PrechatDepartmentSelectionFunction. */
    private void showDepartmentSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(requireContext());
        List<String> names = new ArrayList<>();
        for (Channel.Department department : departments) {
            names.add(department.getName());
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, row, position, id) ->
                new PrechatDepartmentSelectionFunction(0, this, binding).invoke(departments.get(position), (Yd.a_2) () -> {
                    sheet.dismiss();
                    return null;
                }));
        sheet.setContentView(list);
        sheet.setOnShowListener(dialog -> new DepartmentSheetCallback(binding, 0).invoke());
        sheet.setOnDismissListener(dialog -> new DepartmentSheetCallback(binding, 1).invoke());
        sheet.show();
    }

    /** Refuses an empty mandatory field (its error shown) or a missing department; else starts the chat. */
    private void submit() {
        if (isSubmitting) {
            return;
        }
        BrandForm form = forms().getGetFormUseCase().invoke(component(), appStatus);
        boolean valid = check(binding.nameInputLayout, binding.nameInput, form, "name", R.string.livechat_messages_prechatform_traditional_name_error);
        valid &= check(binding.emailInputLayout, binding.emailInput, form, "email", R.string.livechat_messages_prechatform_traditional_email_error);
        valid &= check(binding.questionInputLayout, binding.questionInput, form, "question", R.string.livechat_messages_prechatform_traditional_question_error);
        if (departments.size() > 1 && selectedDepartment == null) {
            binding.departmentInputLayout.setError(getString(R.string.livechat_messages_prechatform_traditional_dept_error));
            valid = false;
        }
        if (!valid) {
            return;
        }
        isSubmitting = true;
        updateFormState();
        showProgress(true);
        viewModel.startChat(text(binding.nameInput), text(binding.emailInput), null,
                selectedDepartment != null ? selectedDepartment.getId() : null,
                selectedDepartment != null ? selectedDepartment.getName() : null, text(binding.questionInput));
    }

    private boolean check(TextInputLayout layout, EditText input, BrandForm form, String field, int errorResId) {
        boolean empty = form != null && form.isMandatory(field) && text(input) == null;
        layout.setError(empty ? getString(errorResId) : null);
        return !empty;
    }

    private static String text(EditText input) {
        String text = input.getText() == null ? "" : input.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    // Called from the app's merged lambdas (FragmentActionFunction kind 7, DaoContinuationInvoker kind 2).
    public static int A2;

    /**
     * The form's step with a message, a list and a flag (DaoContinuationInvoker kind 2). No file shows
     * what it does or starts it, so it does nothing.
     */
    public static void Q(PrechatFormFragment fragment, com.zoho.livechat.android.modules.messages.domain.entities.Message message,
                         ArrayList list, Boolean value) {
    }
}

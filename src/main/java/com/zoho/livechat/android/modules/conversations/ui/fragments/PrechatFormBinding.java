/*
 * Holds the pre-chat form's views, each looked up by id once when the layout is inflated, so
 * callers reach every field without calling findViewById again. If an id is missing from the
 * layout, findViewById returns null and that field stays null, with no error raised here.
 */
package com.zoho.livechat.android.modules.conversations.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.livechat.android.R;

/** View binding of layout siq_fragment_prechat_form. */
public final class PrechatFormBinding {
    private final View rootView;
    public final TextInputLayout nameInputLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout emailInputLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout departmentInputLayout;
    public final TextInputEditText departmentInput;
    public final TextInputLayout questionInputLayout;
    public final TextInputEditText questionInput;
    public final MaterialButton submitButton;
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from inflate, which supplies a freshly inflated root.
     */
    private PrechatFormBinding(View rootView) {
        this.rootView = rootView;
        this.nameInputLayout = rootView.findViewById(R.id.siq_prechat_name_layout);
        this.nameInput = rootView.findViewById(R.id.siq_prechat_name);
        this.emailInputLayout = rootView.findViewById(R.id.siq_prechat_email_layout);
        this.emailInput = rootView.findViewById(R.id.siq_prechat_email);
        this.departmentInputLayout = rootView.findViewById(R.id.siq_prechat_department_layout);
        this.departmentInput = rootView.findViewById(R.id.siq_prechat_department);
        this.questionInputLayout = rootView.findViewById(R.id.siq_prechat_question_layout);
        this.questionInput = rootView.findViewById(R.id.siq_prechat_question);
        this.submitButton = rootView.findViewById(R.id.siq_prechat_submit);
        this.progressBar = rootView.findViewById(R.id.siq_prechat_progress);
    }

    /**
     * The parent is passed only for layout params; with attachToRoot false the root is not added
     * to it, and the fragment that returns the root from onCreateView leaves attaching it to the
     * fragment framework.
     */
    public static PrechatFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new PrechatFormBinding(inflater.inflate(R.layout.siq_fragment_prechat_form, parent, false));
    }

    public View getRoot() {
        return rootView;
    }
}

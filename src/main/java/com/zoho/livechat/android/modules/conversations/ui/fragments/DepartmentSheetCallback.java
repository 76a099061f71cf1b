/*
 * Callback run by the department bottom sheet when it shows and when it is dismissed, so that the
 * prechat form's department field matches the sheet's state.
 */
package com.zoho.livechat.android.modules.conversations.ui.fragments;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.utils.LiveChatUtil;

public final class DepartmentSheetCallback implements Yd.a_2 {

    // 0 handles the sheet being shown, any other value its dismissal
    public final int variant;

    public final PrechatFormBinding binding;

    public DepartmentSheetCallback(PrechatFormBinding binding, int variant) {
        this.variant = variant;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LiveChatUtil.log("showDepartmentBottomSheet onShow");
                // While the sheet is shown, the field's end icon points up.
                this.binding.departmentInputLayout.setEndIconDrawable(R.drawable.ic_arrow_up_collapse);
                return null;
            default:
                // Focus is cleared before the icon goes back to the down arrow, so the field does
                // not stay focused once the sheet closes.
                this.binding.departmentInput.clearFocus();
                LiveChatUtil.log("showDepartmentBottomSheet onDismiss");
                this.binding.departmentInputLayout.setEndIconDrawable(R.drawable.ic_arrow_down_expand);
                return null;
        }
    }
}

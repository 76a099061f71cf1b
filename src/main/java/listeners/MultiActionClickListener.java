package listeners;

import android.view.View;

import com.zoho.livechat.android.modules.core.domain.entities.Channel;
import com.zoho.livechat.android.ui.adapters.ButtonCallback;
import com.zoho.livechat.android.ui.adapters.DepartmentSuggestionAdapter;

/**
 * The live-chat module's row clicks, by kind. Kind 5: a department row of DepartmentSuggestionAdapter
 * (first the adapter, second its holder, third the department) shows the row's loading indicator and hands
 * the department to the adapter's departmentListener; the indicator goes when the pick is applied.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            DepartmentSuggestionAdapter adapter = (DepartmentSuggestionAdapter) first;
            ButtonCallback holder = (ButtonCallback) second;
            holder.loadingIndicator.setVisibility(View.VISIBLE);
            adapter.departmentListener.invoke((Channel.Department) third, (Yd.a_2) () -> {
                holder.loadingIndicator.setVisibility(View.GONE);
                return null;
            });
        }
    }
}

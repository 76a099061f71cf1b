/*
 * Click handler for checkout fragment buttons, chosen by caseIndex. Index 0 asks for confirmation
 * in a dialog whose message includes the cart's item count; any other index passes the click
 * straight to onActionClicked.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.content.Context;
import android.view.View;

import com.rennero.sellquick.customersupport.activity.ClickActionAdapter;
import com.dalnovik.library.uicomponents.AppResources;
import com.dalnovik.library.uicomponents.DialogBuilder;

public final class FragmentClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final CheckoutFragment fragment;

    public FragmentClickListener(CheckoutFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        CheckoutFragment checkoutFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = CheckoutFragment.INIT_MARKER;
                Context context = checkoutFragment.getContext();
                String title = checkoutFragment.getString(2132018056);
                // The item count is converted to a string and filled into the content resource; 3
                // items give the argument "3".
                String content = checkoutFragment.getString(2132018057, String.valueOf(checkoutFragment.getItemCount()));
                String positiveText = checkoutFragment.getString(2132018048);

                FragmentActionHandler handler = new FragmentActionHandler(checkoutFragment, 15);
                // These checks throw NullPointerException before any dialog is built, for example
                // when getContext returns null because the fragment is detached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveText, "positiveText");

                DialogBuilder builder = new DialogBuilder(context);

                builder.title = title;
                builder.content = content;
                builder.positiveText = positiveText;
                // Only the positive button gets a listener here; the negative one just uses the
                // shared cancel label.
                builder.negativeText = context.getString(AppResources.string.cancel);
                // The confirmed action is FragmentActionHandler index 15, wrapped in
                // ClickActionAdapter index 10, and runs only from the positive button.
                ClickActionAdapter callback = new ClickActionAdapter(10, handler);
                builder.positiveListener = callback;
                builder.show();
                break;
            default:
                int i3 = CheckoutFragment.INIT_MARKER;
                // Every index other than 0 ends here.
                checkoutFragment.onActionClicked();
                break;
        }
    }
}

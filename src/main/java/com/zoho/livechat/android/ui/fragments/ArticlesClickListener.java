package com.zoho.livechat.android.ui.fragments;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.zoho.livechat.android.R;

import app.callbacks.MultiCallback;
import builders.SqlBuilder;

/**
 * Click handler of the range widget's time zone row: places the time zone picker in the
 * siq_articles_framelayout container of the host's activity; the zone picked comes back through
 * the app's MultiCallback (tag 23) to the widget.
 */
public final class ArticlesClickListener implements View.OnClickListener {
    public final RangeWidgetFragment host;

    public ArticlesClickListener(RangeWidgetFragment rangeWidgetFragment) {
        host = rangeWidgetFragment;
    }

    @Override
    public final void onClick(View v) {
        // Requires the host to be attached to a FragmentActivity at click time.
        FragmentManager fm = host.getActivity().getSupportFragmentManager();
        TimeZonePickerFragment articlesFragment = new TimeZonePickerFragment();
        articlesFragment.callback = new MultiCallback(this, 23);
        a_2 fragmentTransaction = SqlBuilder.beginTransaction(fm, fm);
        fragmentTransaction.d(R.id.siq_articles_framelayout, articlesFragment, null, 1);
        fragmentTransaction.c(null);
        fragmentTransaction.k(true, true);
    }
}

package com.zoho.livechat.android.ui.fragments;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.zoho.livechat.android.R;

import app.callbacks.MultiCallback;
import transactions.TransactionHelper;

/**
 * Click handler that places a new ArticlesFragment in the siq_articles_framelayout container of
 * the host's activity.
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
        ArticlesFragment articlesFragment = new ArticlesFragment();
        articlesFragment.callback = new MultiCallback(this, 23);
        a_2 fragmentTransaction = TransactionHelper.create(fm, fm);
        fragmentTransaction.d(R.id.siq_articles_framelayout, articlesFragment, null, 1);
        fragmentTransaction.c(null);
        fragmentTransaction.k(true, true);
    }
}

/*
 * Handles taps on the time zone row of TimeSlotDialogFragment by committing a new
 * TimeZonePickerFragment on the activity's support FragmentManager. The picker's selectionListener
 * is built from this listener.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import builders.SqlBuilder;
import app.captcha.DelegatingHandler;

import com.zoho.livechat.android.R;

public final class TimeZoneClickListener implements View.OnClickListener {
    /**
     * The dialog fragment whose row was tapped; it must still be attached, since getActivity() is
     * used without a null check.
     */
    public final TimeSlotDialogFragment fragment;

    public TimeZoneClickListener(TimeSlotDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager supportFragmentManager = this.fragment.getActivity().getSupportFragmentManager();
        TimeZonePickerFragment fragment = new TimeZonePickerFragment();
        fragment.selectionListener = new DelegatingHandler(this);
        androidx.fragment.app.a_2 transaction = SqlBuilder.beginTransaction(supportFragmentManager, supportFragmentManager);
        transaction.d(R.id.siq_articles_framelayout, fragment, null, 1);
        transaction.c(null);
        transaction.k(true, true);
    }
}

package com.zoho.livechat.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ApiClientProvider;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import com.zoho.livechat.android.utils.LiveChatUtil;

import formatting.TimeFormatUtil;
import timezone.TimeZoneUtil;

/**
 * The range-calendar widget: a start and an end date (and times when the card asks for them),
 * each opening its picker, and the time zone when the card asks for it (its picker's zone comes back
 * through MultiCallback tag 23). Reads the message meta JSON from the "data" argument. The end stays
 * at least one day after the start, or one minute with times.
 */
public class RangeWidgetFragment extends Fragment {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public Message.Meta.InputCard calendarInput;
    public long fromTimeMillis;
    public long toTimeMillis;
    public Date fromDate;
    public Date toDate;
    public View fromDateView;
    public TextView fromDateText;
    public TextView toDateText;
    public TextView fromTimeText;
    public TextView toTimeText;
    /** The time zone picked for the range (a TimeZoneUtil zone: gmt, name, tz_name) and its row. */
    public Map timeZone;
    public TextView tzText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_fragment_range_widget, container, false);
        Bundle arguments = getArguments();
        Message.Meta meta = arguments == null ? null
                : ApiClientProvider.getGson().fromJson(arguments.getString("data"), Message.Meta.class);
        calendarInput = meta == null ? null : meta.getInputCard();
        fromDateText = view.findViewById(R.id.siq_range_from_date);
        toDateText = view.findViewById(R.id.siq_range_to_date);
        fromTimeText = view.findViewById(R.id.siq_range_from_time);
        toTimeText = view.findViewById(R.id.siq_range_to_time);
        fromDateView = fromDateText;
        setFrom(System.currentTimeMillis());
        setTo(fromTimeMillis + gap());
        fromDateText.setOnClickListener(new FromDateClickListener(this));
        toDateText.setOnClickListener(new ToDateClickListener(this));
        fromTimeText.setOnClickListener(new FromTimeClickListener(this));
        toTimeText.setOnClickListener(new ToTimeClickListener(this));
        int timeVisibility = isTime() ? View.VISIBLE : View.GONE;
        fromTimeText.setVisibility(timeVisibility);
        toTimeText.setVisibility(timeVisibility);
        // A card that asks for a time zone shows the device's, and its row opens the picker.
        tzText = view.findViewById(R.id.siq_range_tz);
        if (calendarInput != null && Boolean.TRUE.equals(calendarInput.isTimeZone())) {
            timeZone = TimeZoneUtil.getCurrentTimeZone();
            tzText.setText(LiveChatUtil.getString(timeZone.get("gmt")) + " " + LiveChatUtil.getString(timeZone.get("name")));
            tzText.setOnClickListener(new ArticlesClickListener(this));
        } else {
            tzText.setVisibility(View.GONE);
        }
        return view;
    }

    /** A new start date: the end moves along when it no longer follows it. */
    public void onFromDateSet() {
        onRangeUpdated();
    }

    /** Keeps the end after the start by the widget's gap. */
    public void onRangeUpdated() {
        if (toTimeMillis < fromTimeMillis + gap()) {
            setTo(fromTimeMillis + gap());
        }
    }

    private boolean isTime() {
        return calendarInput != null && Boolean.TRUE.equals(calendarInput.isTime());
    }

    private long gap() {
        return isTime() ? 60000 : DAY_MILLIS;
    }

    private void setFrom(long millis) {
        fromTimeMillis = millis;
        fromDate = new Date(millis);
        fromDateText.setText(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(fromDate));
        fromTimeText.setText(TimeFormatUtil.formatTime(millis));
    }

    private void setTo(long millis) {
        toTimeMillis = millis;
        toDate = new Date(millis);
        toDateText.setText(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(toDate));
        toTimeText.setText(TimeFormatUtil.formatTime(millis));
    }
}

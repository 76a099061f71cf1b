/*
 * Fills its list from TimeZoneUtil.getTimeZones through TimeSlotHolder, which calls pick when a
 * row is tapped. Either listener, both or neither may be set. pick hands the same zone map to each
 * one that is set.
 */
package com.zoho.livechat.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.ui.datetimepicker.date.t_2;
import com.zoho.livechat.android.R;

import java.util.Map;

import timezone.TimeZoneUtil;
import userinfo.UserInfoListener;

/** Lists the time zones; the one tapped goes to selectionListener (or callback) and the picker closes. */
public class TimeZonePickerFragment extends Fragment {
    public t_2 selectionListener;
    public UserInfoListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_fragment_timezone_picker, container, false);
        RecyclerView list = view.findViewById(R.id.siq_timezone_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new TimeSlotHolder(TimeZoneUtil.getTimeZones(), this));
        return view;
    }

    public void pick(Map zone) {
        if (selectionListener != null) {
            // The chosen zone map goes unchanged to both listeners, selectionListener first.
            selectionListener.onUserInfoLoaded(zone);
        }
        if (callback != null) {
            callback.onUserInfoUpdated(zone);
        }
        // Pops the top entry of the parent manager's back stack. This closes the picker when it
        // was added there as that entry.
        getParentFragmentManager().popBackStack();
    }
}

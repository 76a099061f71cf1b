/*
 * Presents a dialog where the user picks a time slot from an input card, then reports the choice
 * through a callback. onCreateView must run first: it inflates the layout, makes the toolbar the
 * activity's support action bar and binds the views. onActivityCreated fills those views: it reads
 * the card from the "data" argument, builds the slot groups for the adapter and, when the card
 * asks for it, shows the current time zone. The done menu item merges the adapter's selection into
 * selectedDate and selectedTime, sends a display string and a JSON payload to
 * timeslotselect_callback, and then leaves through onBackPressed.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_barcode.q6_2;
import com.google.gson.JsonElement;
import com.zoho.desk.platform.proto.StringBuilders;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.TimeSlotGroup;
import com.zoho.livechat.android.modules.common.ApiClientProvider;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.ui.adapters.TimeSlotAdapter;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.TypefaceStyleSpan;

import callbacks.TimeSlotSelectionCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.zoho.livechat.android.utils.DrawableTintUtil;
import json.JsonParser2;
import preferences.AppPreferences2;
import timezone.TimeZoneUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

public class TimeSlotDialogFragment extends DialogFragment {

    /**
     * Time part of the chosen slot, filled from the adapter's selection on submit.
     */
    public String selectedTime;
    /**
     * Current zone from TimeZoneUtil, read through its "gmt", "name" and "tz_name" keys. It is set
     * and read only when the card has time zones enabled.
     */
    public Map timeZone;
    /**
     * Receives the result on submit. It must be set before the done item is pressed, because it is
     * called without a null check.
     */
    public TimeSlotSelectionCallback timeslotselect_callback;
    /**
     * Card read from the arguments; it stays null when they are missing or carry no card.
     */
    public Message.Meta.InputCard inputCard;
    /**
     * Its selectedSlot holds the chosen entry as a date and a time separated by a space. It starts
     * as an empty string, so submit can test its length without a null check.
     */
    public TimeSlotAdapter adapter;
    public Toolbar toolbar;
    public RelativeLayout timeZone_parent;
    public RecyclerView recyclerView;
    public TextView tz_title;
    public TextView tz_value;
    /**
     * Today's date in dd/MM/yyyy for WidgetTimeslots cards; for other types, the date taken from
     * the chosen slot on submit.
     */
    public String selectedDate;

    /**
     * Runs after onCreateView, so the views it writes to already exist. If there are no arguments,
     * or "data" yields no meta or no input card, it returns and the list and time zone row stay
     * unfilled.
     */
    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            Message.Meta fromJson = (Message.Meta) q6_2.h(ApiClientProvider.getGson(), arguments.getString("data"), Message.Meta.class);
            if (fromJson == null || fromJson.getInputCard() == null) {
                return;
            }
            Message.Meta.InputCard inputCard = fromJson.getInputCard();
            this.inputCard = inputCard;
            String label = inputCard.getLabel();
            // A card without a label falls back to the default timeslot button text.
            if (label == null) {
                this.toolbar.setTitle(R.string.livechat_widgets_timeslot_button);
            } else {
                this.toolbar.setTitle(label);
            }
            // Gives every TextView child of the toolbar the primary typeface, which covers the
            // title just set.
            int childCount = this.toolbar.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = this.toolbar.getChildAt(i);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTypeface(AppPreferences2.getInstance().primaryTypeface);
                }
            }
            ArrayList arrayList = new ArrayList();
            // A WidgetTimeslots card carries one array of times, grouped under today's date. Other
            // types carry an object keyed by date, and each key becomes its own group. Missing
            // timeslot data, or data of the wrong JSON shape, leaves the list empty.
            if (this.inputCard.getType() == Message.Type.WidgetTimeslots) {
                this.selectedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                if (this.inputCard.getTimeSlots() != null && this.inputCard.getTimeSlots().isJsonArray()) {
                    arrayList.add(new TimeSlotGroup(this.selectedDate, this.inputCard.getTimeSlots().getAsJsonArray()));
                }
            } else if (this.inputCard.getTimeSlots() != null && this.inputCard.getTimeSlots().isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : this.inputCard.getTimeSlots().getAsJsonObject().entrySet()) {
                    // Gson's getAsJsonArray throws IllegalStateException if a date's value is not
                    // an array. Example: an object with keys "D1" and "D2" gives two groups, in
                    // the object's iteration order.
                    arrayList.add(new TimeSlotGroup(entry.getKey(), entry.getValue().getAsJsonArray()));
                }
            }
            TimeSlotAdapter timeSlotAdapter = new TimeSlotAdapter();
            timeSlotAdapter.selectedSlot = "";
            timeSlotAdapter.timeSlotGroups = arrayList;
            this.adapter = timeSlotAdapter;
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            this.recyclerView.setAdapter(this.adapter);
            // Boolean.TRUE.equals treats a null flag as false. When the flag is true, the row is
            // made VISIBLE (0) and shows "gmt name", and tapping it opens the time zone picker.
            // The early return skips the GONE (8) below.
            if (Boolean.TRUE.equals(this.inputCard.isTimeZone())) {
                this.timeZone_parent.setVisibility(0);
                this.tz_title.setText(R.string.livechat_widgets_calendar_timezone);
                this.timeZone = TimeZoneUtil.getCurrentTimeZone();
                String timeZoneText = LiveChatUtil.getString(this.timeZone.get("gmt")) + " " + LiveChatUtil.getString(this.timeZone.get("name"));
                this.tz_value.setText(timeZoneText);
                this.timeZone_parent.setOnClickListener(new TimeZoneClickListener(this));
                return;
            }
            this.timeZone_parent.setVisibility(8);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar of its own and
        // relies on the toolbar. It must be requested before content is added.
        onCreateDialog.requestWindowFeature(1);
        return onCreateDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clears existing items and inflates the calendar menu through the activity's inflater,
        // not the one passed in.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.siq_menu_calendar, menu);
        Typeface typeface = AppPreferences2.getInstance().primaryTypeface;
        TypefaceStyleSpan typefaceStyleSpan = new TypefaceStyleSpan(typeface);
        if (getContext() != null) {
            SpannableString spannableString = new SpannableString(getContext().getString(R.string.livechat_widgets_done));
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole done label.
            // getItem(0) assumes the inflated menu has at least one item.
            spannableString.setSpan(typefaceStyleSpan, 0, spannableString.length(), 33);
            menu.getItem(0).setTitle(spannableString);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.siq_dialog_fragment_timeslot, viewGroup, false);
        // The activity must be an AppCompatActivity or these casts throw. Its up button shows a
        // tinted close icon and arrives as the home item in onOptionsItemSelected.
        this.toolbar = (Toolbar) inflate.findViewById(R.id.siq_dialog_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.show();
            Context context = getContext();
            int i = R.drawable.salesiq_ic_close;
            Context context2 = getContext();
            supportActionBar.setHomeAsUpIndicator(DrawableTintUtil.getTintedDrawable(context, i, DrawableTintUtil.getAttributeColor(context2, R.attr.siq_toolbar_iconcolor, -1f)));
        }
        this.timeZone_parent = (RelativeLayout) inflate.findViewById(R.id.siq_timeslot_tz_parent);
        TextView textView = (TextView) inflate.findViewById(R.id.siq_tz_title);
        this.tz_title = textView;
        textView.setTypeface(AppPreferences2.getInstance().secondaryTypeface);
        TextView textView2 = (TextView) inflate.findViewById(R.id.siq_tz);
        this.tz_value = textView2;
        textView2.setTypeface(AppPreferences2.getInstance().primaryTypeface);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.siq_timeslot_list);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.siq_submit) {
            // Submit proceeds when a date and time are already set, or when the adapter holds a
            // selection. Otherwise the event goes to the superclass and the dialog stays open.
            if ((this.selectedDate != null && this.selectedTime != null) || (this.adapter != null && this.adapter.selectedSlot.length() > 0)) {
                Hashtable hashtable = new Hashtable();
                if (Boolean.TRUE.equals(this.inputCard.isTimeZone())) {
                    hashtable.put("tz", LiveChatUtil.getString(this.timeZone.get("gmt")));
                }
                if (this.adapter != null && this.adapter.selectedSlot.length() > 0) {
                    // The selection must contain a space, or split[1] is out of range. Example: "X
                    // Y" gives time "Y" and, for non-WidgetTimeslots cards, date "X".
                    // WidgetTimeslots cards keep today's date.
                    String[] split = this.adapter.selectedSlot.split(" ");
                    if (this.inputCard.getType() != Message.Type.WidgetTimeslots) {
                        this.selectedDate = split[0];
                    }
                    this.selectedTime = split[1];
                }
                // For WidgetTimeslots, the display text is the time alone in upper case: "10:30am"
                // becomes "10:30AM". Other types put the date first, as "X 10:30AM". The payload's
                // "slot" keeps the original case.
                String str = "";
                if (this.inputCard.getType() == Message.Type.WidgetTimeslots) {
                    hashtable.put("slot", this.selectedTime);
                    str = this.selectedTime.toUpperCase();
                } else {
                    hashtable.put("slot", this.selectedDate + " " + this.selectedTime);
                    str = this.selectedDate + " " + this.selectedTime.toUpperCase();
                }
                // With time zones on, the display text gets ", " plus the zone's tz_name, while
                // the payload carries the gmt value under "tz".
                if (Boolean.TRUE.equals(this.inputCard.isTimeZone())) {
                    str = StringBuilders.concat(str, ", ", LiveChatUtil.getString(this.timeZone.get("tz_name")));
                }
                this.timeslotselect_callback.onTimeSlotSelected(str, this.inputCard.getType(), JsonParser2.stringify(hashtable));
                getActivity().onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(menuItem);
        } else if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            getActivity().onBackPressed();
            return true;
        }
    }
}

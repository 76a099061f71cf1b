package com.zoho.desk.asap.asap_tickets;

import android.app.Activity;
import android.content.Intent;

import com.zoho.desk.asap.api.ZDPortalAPI;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.util.DepartmentsLoadCallback;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/** The create-ticket form: first the departments and their layouts, then the form. */
public final class ZDPortalSubmitTicket {
    public static ZDPortalCallback.CreateTicketCallback createTicketCallback;

    private ZDPortalSubmitTicket() {
    }

    /** Loads the departments (and each one's layouts), then opens the form; callback hears of the ticket. */
    public static void show(Activity activity, ZDPortalCallback.CreateTicketCallback callback) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZDPortalAPI.getDepartments(new DepartmentsLoadCallback(ZohoDeskAPIImpl.getInstance(), ZDPortalSubmitTicket.class,
                    new ArrayList(), callback, activity), new HashMap<>());
        }
    }

    public static void setCreateTicketCallback(ZDPortalCallback.CreateTicketCallback callback) {
        createTicketCallback = callback;
    }

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, ZDPBaseActivity.class);
        intent.putExtra("onLangChanged", "addTicket");
        activity.startActivity(intent);
    }
}

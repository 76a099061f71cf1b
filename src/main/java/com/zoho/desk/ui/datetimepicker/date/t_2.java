package com.zoho.desk.ui.datetimepicker.date;

import java.util.Map;

/** Hears which time zone was picked: its "gmt" offset, "name" and "tz_name" (the zone id). */
public interface t_2 {
    void onUserInfoLoaded(Map<?, ?> data);
}

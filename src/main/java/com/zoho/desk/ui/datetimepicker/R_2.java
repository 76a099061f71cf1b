package com.zoho.desk.ui.datetimepicker;

/** The date picker's resource ids, under the app's names. */
public final class R_2 {
    private R_2() {
    }

    public static final class id_2 {
        public static final int z_desk_sdk_dt_picker_day_view = com.rennero.sellquick.R.id.z_desk_sdk_dt_picker_day_view;
    }
}

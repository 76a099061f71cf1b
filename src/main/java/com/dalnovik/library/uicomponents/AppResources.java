/*
 * Maps this library's resource names onto the app's generated R ids, so library code reaches
 * layouts, view ids, a drawable and strings through AppResources rather than the app's R class.
 */
package com.dalnovik.library.uicomponents;

import com.rennero.sellquick.R;

/** This library's resource ids (the app's R under the library's name). */
public final class AppResources {
    /**
     * The nested classes copy R's grouping by resource kind, so a lookup reads like
     * AppResources.layout.spinner_layout, just as it would with R.
     */
    public static final class layout {
        public static final int spinner_layout = R.layout.spinner_layout;
    }

    public static final class id {
        public static final int sync_header = R.id.sync_header;
        public static final int success_layout = R.id.success_layout;
        public static final int success_message = R.id.success_message;
        public static final int sync_title = R.id.sync_title;
        public static final int sync_sub_title = R.id.sync_sub_title;
        public static final int sync_progress_bar = R.id.sync_progress_bar;
    }

    public static final class drawable {
        public static final int ic_rounded_background = R.drawable.ic_rounded_background;
    }

    public static final class string {
        /**
         * Not every name matches its target: cancel points at the app's dialog_cancel string, so a
         * search for either name alone misses the other.
         */
        public static final int cancel = R.string.dialog_cancel;
        public static final int success_display = R.string.success_display;
        public static final int please_check = R.string.please_check;
        public static final int no_internet_connection = R.string.no_internet_connection;
        public static final int unable_to_connect_server = R.string.unable_to_connect_server;
        public static final int connection_failed = R.string.connection_failed;
        public static final int internet_connection = R.string.internet_connection;
        public static final int sync_data_and_internet_check_alert = R.string.sync_data_and_internet_check_alert;
        public static final int unable_to_connect_server_please_try_again = R.string.unable_to_connect_server_please_try_again;
        public static final int ok = R.string.ok;
    }
}

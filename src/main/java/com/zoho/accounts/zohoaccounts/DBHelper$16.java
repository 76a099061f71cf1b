/*
 * Adds a LOCATION_META column to APPUSER, then moves the value kept under the preference key
 * X-Location-Meta into it through ContentValues. The preference is removed only when a non-empty
 * value was found. The stored Context is needed for both preference calls.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.ContentValues;
import android.content.Context;
import i2.a_2;
import k2.b_2;

class DBHelper$16 extends a_2 {
    public final Context context;

    @Override
    public final void a(b_2 _db) {
        _db.j("ALTER TABLE `APPUSER` ADD COLUMN LOCATION_META TEXT DEFAULT ''");
        Context context = this.context;
        // Move the stored location meta from preferences into the new column
        String locationMeta = PreferenceHelper.getString(context, "X-Location-Meta");
        // A null or empty preference leaves the new column at its empty-string default and the
        // preference untouched.
        if (locationMeta != null && !locationMeta.isEmpty()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("LOCATION_META", locationMeta);
            _db.t0("APPUSER", 5, contentValues, null, null);
            // Removal comes after the call to _db.t0, so a throw from that call leaves the
            // preference in place.
            PreferenceHelper.remove(context, "X-Location-Meta");
        }
    }

    public DBHelper$16(Context context) {
        super(12, 13);
        this.context = context;
    }
}

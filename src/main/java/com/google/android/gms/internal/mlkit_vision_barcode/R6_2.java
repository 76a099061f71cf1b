/*
 * Opens the app's default shared-preferences file, building its name from the package name.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default preferences (the "&lt;package&gt;_preferences" file). */
public final class R6_2 {
    private R6_2() {
    }

    public static SharedPreferences a(Context context) {
        // For example, package com.example.app opens com.example.app_preferences, which only this
        // app can read.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}

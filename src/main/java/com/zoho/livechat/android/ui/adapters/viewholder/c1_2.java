package com.zoho.livechat.android.ui.adapters.viewholder;

/** A message view holder's statics under the app's name; the app's merged lambdas read its marker. */
public final class c1_2 {
    public static int P1;

    private c1_2() {
    }
}

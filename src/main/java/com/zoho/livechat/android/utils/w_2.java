package com.zoho.livechat.android.utils;

/**
 * The conversations call's helper under the app's name. h() follows a finished conversations
 * call (FragmentActionFunction kind 13); no file shows more work, so it does nothing.
 */
public final class w_2 {
    public static int b;

    private w_2() {
    }

    public static void h() {
    }
}

package com.google.android.gms.common.api;

/** One API's client inside the app's Google API client. */
public interface c_2 {
    void disconnect();
}

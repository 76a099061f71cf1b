// Stand-in for Play services' Api.Client under the app code's name (play-services-base is in this build, but it has no type under that name).
package com.google.android.gms.common.api;

/** One API's client inside the app's Google API client. */
public interface c_2 {
    void disconnect();
}

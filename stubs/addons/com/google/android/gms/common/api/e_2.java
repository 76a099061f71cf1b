// Stand-in for Play services' Api under the app code's name (play-services-base is in this build, but it has no type under that name).
package com.google.android.gms.common.api;

/** A Google API the app's client connects to, by name. */
public final class e_2 {
    public final String name;

    public e_2(String name) {
        this.name = name;
    }
}

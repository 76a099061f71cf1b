// Stand-in for Play services' Result under the app code's name (play-services-base is not in this build).
package com.google.android.gms.common.api;

/** The result of a Play services call. */
public interface n_2 {
}

// Stand-in for Play services' Result under the app code's name (play-services-base is in this build, but it has no type under that name).
package com.google.android.gms.common.api;

/** The result of a Play services call. */
public interface n_2 {
}

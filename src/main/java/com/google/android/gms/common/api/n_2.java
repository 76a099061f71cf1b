package com.google.android.gms.common.api;

/** The result of a Play services call. */
public interface n_2 {
}

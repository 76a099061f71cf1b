package com.google.android.gms.internal.mlkit_vision_common;

/** The app's per-class result entry (a value of the class-keyed maps FragmentUtils builds); no members are read. */
public class a_2 {
}

package com.google.android.gms.internal.mlkit_vision_barcode;

/** The app's per-class registry entry (a value of the class-keyed maps FragmentUtils builds); no members are read. */
public class d0_2 {
}

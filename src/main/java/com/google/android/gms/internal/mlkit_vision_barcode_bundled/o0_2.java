package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** The app's option value, which FragmentUtils.rejectNonNullOption rejects unless null; no members are read. */
public class o0_2 {
}

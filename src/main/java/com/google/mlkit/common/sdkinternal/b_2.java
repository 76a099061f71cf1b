package com.google.mlkit.common.sdkinternal;

/** A handle to the ML Kit SDK. */
public final class b_2 {
}

package com.google.android.gms.internal.mlkit_common;

/** The app's domain-strings holder; migrations keep an instance only as a guard. */
public final class m_2 {
}

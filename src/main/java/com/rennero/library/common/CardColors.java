package com.rennero.library.common;

/** Card tokens of the palette. */
public final class CardColors {
}

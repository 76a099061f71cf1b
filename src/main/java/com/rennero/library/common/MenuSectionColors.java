package com.rennero.library.common;

/** Menu section tokens of the palette. */
public final class MenuSectionColors {
}

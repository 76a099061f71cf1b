package com.dalnovik.library.uicomponents;

/** The kind of dialog DialogParams describes. */
public enum DialogType {
}

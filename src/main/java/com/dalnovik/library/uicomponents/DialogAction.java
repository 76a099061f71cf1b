package com.dalnovik.library.uicomponents;

/** The buttons of a dialog. */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}

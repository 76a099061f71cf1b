package com.dalnovik.library;

/** How a snackbar with a button ended: its button was clicked, or it went away. */
public enum SnackBarButtonClickEvent {
    ON_CLICK,
    ON_DISMISS
}

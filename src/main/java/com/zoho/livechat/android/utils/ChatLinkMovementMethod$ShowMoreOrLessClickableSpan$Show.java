/*
 * Two constants, MORE and LESS, with no fields or behaviour of their own.
 */
package com.zoho.livechat.android.utils;

public enum ChatLinkMovementMethod$ShowMoreOrLessClickableSpan$Show {
    MORE,
    LESS
}

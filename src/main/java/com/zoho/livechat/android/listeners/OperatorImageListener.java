package com.zoho.livechat.android.listeners;

import android.graphics.drawable.Drawable;

/** Gets the attender's picture once it is loaded, or the error code and text when it could not be. */
public interface OperatorImageListener {
    void onSuccess(Drawable drawable);

    void onFailure(int code, String message);
}

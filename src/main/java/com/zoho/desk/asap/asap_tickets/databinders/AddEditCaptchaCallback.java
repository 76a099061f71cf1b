/*
 * Receives the result of an image-captcha download for an AddEditTicketBinder. On success it
 * stores the captcha on the binder. On failure it stores the exception and shows a toast message.
 * Both paths end by invoking onComplete, so the caller is notified whichever way the download
 * ends.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;

import functions.NoArgFunction;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPImageCaptcha;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

public final class AddEditCaptchaCallback implements ZDPortalCallback.ImageCaptchaCallback {

    public final AddEditTicketBinder binder;
    public final NoArgFunction onComplete;

    public AddEditCaptchaCallback(AddEditTicketBinder binder, NoArgFunction onComplete) {
        this.binder = binder;
        this.onComplete = onComplete;
    }

    @Override
    public final void onException(ZDPortalException exception2) {
        // The exception is saved on the binder before any UI work, so it is recorded even when no
        // UI handler is attached.
        binder.exception = exception2;
        AddEditTicketBinder addEditTicketBinder = binder;
        Context applicationContext = addEditTicketBinder.getContext();
        String checkForNetworkErrorMessage = ZDPCommonUtil.Companion.getInstance(applicationContext).checkForNetworkErrorMessage(exception2);
        ZPlatformOnUIHandler uiHandler = addEditTicketBinder.getUiHandler();
        if (uiHandler != null) {
            // Falls back to the generic server-error string when the exception is not recognised
            // as a network error.
            if (checkForNetworkErrorMessage == null) {
                checkForNetworkErrorMessage = addEditTicketBinder.getDeskCommonUtil().getString(applicationContext, R.string.DeskPortal_Errormsg_server_error_general);
            }
            uiHandler.showToast(checkForNetworkErrorMessage);
        }
        // Runs even when no toast was shown, so the waiting caller always continues.
        onComplete.invoke();
    }

    @Override
    public final void onImageCaptchaDownloaded(ASAPImageCaptcha captcha) {
        binder.setImageCaptcha(captcha);
        onComplete.invoke();
    }
}

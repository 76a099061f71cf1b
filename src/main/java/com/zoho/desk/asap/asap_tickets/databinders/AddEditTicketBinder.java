package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPImageCaptcha;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import functions.NoArgFunction;

/** The create-ticket form's binder: here, its captcha (the last failure is kept in exception). */
public class AddEditTicketBinder {
    private final Context context;
    private final ZPlatformOnUIHandler uiHandler;
    public ZDPortalException exception;
    public ASAPImageCaptcha imageCaptcha;

    public AddEditTicketBinder(Context context, ZPlatformOnUIHandler uiHandler) {
        this.context = context.getApplicationContext();
        this.uiHandler = uiHandler;
    }

    public Context getContext() {
        return context;
    }

    public ZPlatformOnUIHandler getUiHandler() {
        return uiHandler;
    }

    public DeskCommonUtil getDeskCommonUtil() {
        return DeskCommonUtil.getInstance();
    }

    public void setImageCaptcha(ASAPImageCaptcha captcha) {
        imageCaptcha = captcha;
    }

    /** Fetches a new captcha for the form; onComplete runs whether or not it came. */
    public void loadImageCaptcha(NoArgFunction onComplete) {
        ZDPortalAPI.getImageCaptcha(new AddEditCaptchaCallback(this, onComplete));
    }
}

package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.media.MediaPlayer;

import com.zoho.desk.asap.api.ZDPortalAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAudioCaptcha;
import com.zoho.desk.asap.api.response.ASAPImageCaptcha;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import functions.NoArgFunction;

import java.io.File;

/** The create-ticket form's binder: here, its captcha (the last failure is kept in exception). */
public class AddEditTicketBinder {
    private final Context context;
    private final ZPlatformOnUIHandler uiHandler;
    public ZDPortalException exception;
    public ASAPImageCaptcha imageCaptcha;
    public ASAPAudioCaptcha audioCaptcha;
    /** The typed captcha answer, the captcha row's progress, and the player of the audio captcha. */
    public CaptchaField newCaptchaFieldInputViewData = new CaptchaField();
    public final CaptchaField captchaProgressBar = new CaptchaField();
    public final AudioPlayer audioPlayer = new AudioPlayer();
    /** Whether the form shows the audio captcha (true) or the image captcha. */
    public boolean audioCaptchaShown;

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

    /** Shows the audio captcha's views in place of the image once an audio captcha is there. */
    public void showHideCaptchaViews() {
        audioCaptchaShown = audioCaptcha != null;
    }

    /** One form row's data: its value, and for a progress row its progress. */
    public static final class CaptchaField {
        public String data;
        public int progress;

        public CaptchaField setData(String data) {
            this.data = data;
            return this;
        }

        public CaptchaField setData(String data, Object extra, int progress) {
            this.data = data;
            this.progress = progress;
            return this;
        }
    }

    /** Plays the audio captcha: e = its file, a = the player. */
    public static final class AudioPlayer {
        public File e;
        public MediaPlayer a = new MediaPlayer();
    }
}

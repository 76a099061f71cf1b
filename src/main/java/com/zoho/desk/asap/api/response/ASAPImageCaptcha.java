package com.zoho.desk.asap.api.response;

/** An image captcha: its id (sent back with the answer) and the image, Base64-encoded PNG. */
public class ASAPImageCaptcha {
    public String id;
    public String image;
}

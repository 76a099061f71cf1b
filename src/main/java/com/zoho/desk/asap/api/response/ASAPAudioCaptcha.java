package com.zoho.desk.asap.api.response;

/** An audio captcha: its id (sent back with the answer) and the sound, Base64-encoded MP3. */
public class ASAPAudioCaptcha {
    public String id;
    public Data data;

    public static class Data {
        public String base64;
    }
}

package com.zoho.livechat.android.modules.conversations.ui.viewmodels;

/** The pre-chat form's answers: a = name, b = email, c = phone, d = department. */
public class h_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;

    public h_2(String a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}

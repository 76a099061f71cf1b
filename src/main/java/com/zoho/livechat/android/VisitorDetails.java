package com.zoho.livechat.android;

import com.zoho.livechat.android.utils.AppUtils;

import visitordata.SaveVisitorDataUseCase;

/** The visitor's own details, kept in the module's session preferences. */
public final class VisitorDetails {
    private VisitorDetails() {
    }

    public static void setEmail(String email) {
        new SaveVisitorDataUseCase(AppUtils.getRepository()).saveEmail(email);
    }
}

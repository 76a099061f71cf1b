package com.google.android.gms.internal.mlkit_common;

import android.app.Application;

import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository;

/** The app's domain-strings holder; migrations keep an instance only as a guard. */
public final class m_2 {

    /** The live-chat module's common repository. */
    public static CommonRepository J(Application application) {
        return (CommonRepository) CommonRepository.getInstance(application);
    }
}

package com.google.android.gms.internal.mlkit_common;

import android.app.Application;

import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository;

/** The app's domain-strings holder; migrations keep an instance only as a guard. */
public final class m_2 {
    /** The domain-strings repository once built (the sales screen builds it on its first start). */
    public static volatile m_2 b;

    /** The current flavour's domain strings and configs. */
    public static volatile com.rennero.sellquick.commondomain.models.DomainStringsAndConfigs c;

    /** The live-chat module's common repository. */
    public static CommonRepository J(Application application) {
        return (CommonRepository) CommonRepository.getInstance(application);
    }
}

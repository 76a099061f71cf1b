package com.zoho.livechat.android.modules.triggers.ui;

import kotlin.f_2;
import triggers.TriggerStore;

/** The trigger state (TriggerStore), as a lazily read value. */
public final class a_2 implements f_2<TriggerStore> {
    public static final a_2 a = new a_2();

    @Override
    public TriggerStore getValue() {
        return TriggerStore.INSTANCE;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }
}

package com.zoho.livechat.android.ui.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An image list's state: the picture now shown ([currentImageId]) and what runs once that one is loaded. */
public final class AdapterImageItem {
    public String currentImageId;
    public Function0<Unit> onCurrentImageLoaded;

    public AdapterImageItem(String currentImageId, Function0<Unit> onCurrentImageLoaded) {
        this.currentImageId = currentImageId;
        this.onCurrentImageLoaded = onCurrentImageLoaded;
    }
}

/*
 * Value holder for one image request: a model, a cache key and a fallback drawable. Equality and
 * hashing cover all three fields, so two requests for the same image compare equal.
 */
package com.zoho.livechat.android.modules.common.ui.views;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class ImageData {
    /**
     * Typed as Object, but the constructor only accepts a String.
     */
    public final Object model;
    public final String cacheKey;
    public final Drawable defaultImage;

    public ImageData(String model, String cacheKey, Drawable defaultImage) {
        this.model = model;
        this.cacheKey = cacheKey;
        this.defaultImage = defaultImage;
    }

    public int hashCode() {
        Object modelValue = this.model;
        // A null model counts as 0 before the multiply by 31.
        int result = (modelValue != null ? modelValue.hashCode() : 0) * 31;
        result = androidx.compose.animation.a_2.h(this.cacheKey, result, 31);
        // The default image is added last without a further multiply, and a null one adds 0.
        result = result + (this.defaultImage != null ? this.defaultImage.hashCode() : 0);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageData)) {
            return false;
        } else {
            ImageData that = (ImageData)other;
            // Fields use null-safe equality, so two null values count as equal.
            if (!Intrinsics.areEqual(this.model, that.model)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cacheKey, that.cacheKey)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.defaultImage, that.defaultImage)) {
                    return false;
                }
                return true;
            }
        }
    }

    public String toString() {
        return "ImageData(model=" + this.model + ", cacheKey=" + this.cacheKey + ", defaultImage=" + this.defaultImage + ")";
    }
}

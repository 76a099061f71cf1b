// Stand-in for the help desk portal UI SDK (not part of this build): a view's data, as a binder fills it.
package com.zoho.desk.platform.binder.core.data;

import android.graphics.drawable.Drawable;

/**
 * One view of a portal screen as its binder fills it (stand-in for the portal UI SDK's type): the view's
 * key, the data it shows, its accessibility text and its image.
 */
public class ZPlatformViewData {
    private final String key;
    private Object data;
    private String accessibilityText;
    private Object imageUrl;
    private Drawable image;

    public ZPlatformViewData(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getAccessibilityText() {
        return accessibilityText;
    }

    public void setBasicAccessibilityData(String text) {
        accessibilityText = text;
    }

    public Drawable getImage() {
        return image;
    }

    /** The image to show: from a URL, or a drawable. */
    public void setImageData(Object imageUrl, Drawable image) {
        this.imageUrl = imageUrl;
        this.image = image;
    }
}

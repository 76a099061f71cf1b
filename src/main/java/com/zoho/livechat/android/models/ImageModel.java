package com.zoho.livechat.android.models;

/** One picture of an image list, known by its id. */
public final class ImageModel {
    public final String id;

    public ImageModel(String id) {
        this.id = id;
    }
}

/*
 * Forwards each constructed image URL, together with the fixed tag, to the stored block, which
 * decides what to do with the image.
 */
package com.zoho.desk.asap.common.databinders;

import callbacks.CoroutineBlock;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import imageload.ImageUrl;

public final class ImgUrlViewCallback extends DeskCommonUtil.ImgURLCallback {
    public final CoroutineBlock block;

    public final String tag;

    public ImgUrlViewCallback(String tag, CoroutineBlock block) {
        this.block = block;
        this.tag = tag;
    }

    @Override
    public final void onImgURLConstructed(ImageUrl imgUrl) {
        block.invoke(imgUrl, tag);
    }
}

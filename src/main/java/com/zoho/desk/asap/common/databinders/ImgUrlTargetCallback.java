/*
 * Adapts the image URL callback to a coroutine block: when the URL with its headers is ready, it
 * goes to the block along with the tag given at construction.
 */
package com.zoho.desk.asap.common.databinders;

import callbacks.CoroutineBlock;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import imageload.ImageUrl;

public final class ImgUrlTargetCallback extends DeskCommonUtil.ImgURLCallback {
    public final CoroutineBlock block;

    public final String tag;

    public ImgUrlTargetCallback(String tag, CoroutineBlock block) {
        this.block = block;
        this.tag = tag;
    }

    @Override
    public final void onImgURLConstructed(ImageUrl imgUrl) {
        block.invoke(imgUrl, tag);
    }
}

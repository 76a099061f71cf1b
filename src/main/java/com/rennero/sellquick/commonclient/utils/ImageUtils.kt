package com.rennero.sellquick.commonclient.utils

import imageloading.ImageModel

/** Image helpers. */
object ImageUtils {
    @JvmStatic
    fun load(url: String): ImageModel = ImageModel(url)
}

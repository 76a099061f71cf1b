package com.zoho.livechat.android.image

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.File

/** Shows an image from a local file or from encoded bytes (a message's blur preview) in a view. */
object ImageLoader {
    /** An Int is a drawable resource. A model of another kind, or bytes that decode to nothing, clear the view. */
    @JvmStatic
    fun load(imageView: ImageView, model: Any) {
        if (model is Int) return imageView.setImageResource(model)
        val bitmap = when (model) {
            is File -> model.inputStream().use { BitmapFactory.decodeStream(it) }
            is ByteArray -> BitmapFactory.decodeByteArray(model, 0, model.size)
            else -> null
        }
        imageView.setImageBitmap(bitmap)
    }
}

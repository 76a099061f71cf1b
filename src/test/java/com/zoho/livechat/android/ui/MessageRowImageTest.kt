/*
 * Checks how a message view holder fills an image view. A PNG on disk wins over a Base64 blur
 * preview, the preview is used when the file path does not exist, and no extras with an empty
 * attachment leave no image. NATIVE graphics mode makes Robolectric really encode and decode PNGs,
 * so bitmap widths show which source was drawn.
 */
package com.zoho.livechat.android.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.Base64
import android.widget.FrameLayout
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesBaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/** A message row's picture: the downloaded file when it is on disk, else the blur preview, else none. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageRowImageTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Encodes a blank bitmap of the given width and height 4 as PNG. The width alone marks where a
     * decoded image came from: 12 for the file, 3 for the blur.
     */
    private fun png(width: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun shown(extras: Message.Extras?, attachment: Message.Attachment): ImageView {
        // The view starts with a 1x1 placeholder so that the wait loop can tell when loading has
        // replaced it.
        val imageView = ImageView(context).apply { setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) }
        val holder = MessagesBaseViewHolder(FrameLayout(context).apply { addView(imageView) })
        holder.loadImageOrBlurView(extras, attachment, imageView)
        // Idles the looper and polls every 20 ms for up to 60 s. It stops once the drawable is
        // gone or its bitmap is no longer 1 px wide.
        val deadline = System.currentTimeMillis() + 60000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val bitmap = (imageView.drawable as? BitmapDrawable)?.bitmap
            if (bitmap == null || bitmap.width != 1) break
            Thread.sleep(20)
        }
        return imageView
    }

    @Test
    fun rowShowsTheLocalFileElseTheBlurPreview() {
        val file = File(context.cacheDir, "photo.png").apply { writeBytes(png(12)) }
        val blur = Base64.encodeToString(png(3), Base64.DEFAULT)

        val local = shown(Message.Extras(localFilePath = file.absolutePath), Message.Attachment(blurImage = blur))
        assertEquals(12, (local.drawable as BitmapDrawable).bitmap.width)

        val missing = Message.Extras(localFilePath = File(context.cacheDir, "gone.png").absolutePath)
        val preview = shown(missing, Message.Attachment(blurImage = blur))
        assertEquals(3, (preview.drawable as BitmapDrawable).bitmap.width)

        // With no extras and no blur string, the placeholder is removed and nothing takes its
        // place.
        assertNull(shown(null, Message.Attachment()).drawable)
    }
}

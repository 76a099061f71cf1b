/*
 * Serves as the shared base view holder for chat message rows. It looks up common child views and
 * theme-tinted drawables from itemView the first time each property is read, then keeps them for
 * as long as the holder lives. Because the properties are open, subclasses can swap in their own.
 * Image attachments go through loadImageOrBlurView: it picks a source on an IO coroutine and hands
 * it to ImageLoader on the main thread, keeping one job per holder so that each call cancels the
 * previous load. The companion object computes pixel sizes and corner radius arrays once and
 * shares them across all holders.
 */
package com.zoho.livechat.android.ui.adapters.viewholder

import android.content.Context
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.livechat.android.R
import com.zoho.livechat.android.image.ImageLoader
import com.zoho.livechat.android.modules.common.ui.views.MobilistenTextView
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.DrawableTintUtil
import com.zoho.livechat.android.utils.TextMovement
import com.zoho.livechat.android.utils.ViewStyleUtil
import display.AppPreferences2
import textutils.ChatTextUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal open class MessagesBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Both getters read itemView.context again on every access and cache nothing.
     */
    protected val context: Context
        get() = itemView.context
    protected val viewContext: Context
        get() = itemView.context

    /**
     * Each lazy lookup runs findViewById only on first access; a recycled holder keeps the same
     * itemView, so the cached view stays valid across rebinds.
     */
    protected open val avatarView:ImageView by lazy { itemView.findViewById<ImageView>(R.id.siq_sender_avatar) }
    protected open val senderNameView: MobilistenTextView by lazy { itemView.findViewById<MobilistenTextView>(R.id.siq_sender_name) }
    protected open val editedTagTextView:TextView by lazy { itemView.findViewById<TextView>(R.id.siq_message_edited) }
    protected open val messageStatusIcon:ImageView by lazy { itemView.findViewById<ImageView>(R.id.siq_message_status_icon) }
    /**
     * The type is nullable because a row layout may lack this id; the TextMovement method is
     * attached once, at lookup, rather than on every bind.
     */
    protected open val textMessageView:TextView? by lazy {
        itemView.findViewById<TextView?>(R.id.siq_message_text)?.apply {
            movementMethod = TextMovement.movementMethod()
        }
    }
    /**
     * These icons resolve against the context's theme, so themed attributes apply, and each holder
     * loads each icon at most once.
     */
    internal open val articleIconDrawable by lazy { ResourcesCompat.getDrawable(context.resources,R.drawable.ic_salesiq_article_filled,context.theme) }
    internal open val fileIconDrawable by lazy { ResourcesCompat.getDrawable(context.resources,R.drawable.ic_salesiq_file_filled,context.theme) }
    internal open val audioMusicIconDrawable by lazy { ResourcesCompat.getDrawable(context.resources,R.drawable.salesiq_ic_audio,context.theme) }
    internal open val attachmentImageIconDrawable by lazy { ResourcesCompat.getDrawable(viewContext.resources,R.drawable.salesiq_vector_image,context.theme) }
    internal open val attachmentVideoIconDrawable by lazy { ResourcesCompat.getDrawable(context.resources,R.drawable.salesiq_ic_video,context.theme) }
    internal open val voiceNoteIconDrawable by lazy { ResourcesCompat.getDrawable(context.resources,R.drawable.ic_microphone,context.theme) }
    protected open val timeTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.siq_message_time_text_view) }
    /**
     * Each status icon is tinted with a colour read from a theme attribute; checkNotNull throws
     * IllegalStateException on first access if getTintedDrawable returns null.
     */
    private val readDrawable by lazy {
        val unwrappedDrawable = DrawableTintUtil.getTintedDrawable(context, R.drawable.ic_salesiq_mobilisten_double_tick, DrawableTintUtil.getAttributeColor(context, R.attr.siq_message_status_read, -1f))
        checkNotNull(unwrappedDrawable)
    }
    private val sendingDrawable by lazy {
        val unwrappedDrawable = DrawableTintUtil.getTintedDrawable(context, R.drawable.ic_salesiq_mobilisten_timer, DrawableTintUtil.getAttributeColor(context, R.attr.siq_message_status_sending, -1f))
        checkNotNull(unwrappedDrawable)
    }
    private val sentDrawable by lazy {
        val unwrappedDrawable = DrawableTintUtil.getTintedDrawable(context, R.drawable.ic_salesiq_mobilisten_tick, DrawableTintUtil.getAttributeColor(context, R.attr.siq_message_status_sent, -1f))
        checkNotNull(unwrappedDrawable)
    }
    protected open val timeMiddleLayout: Group by lazy { itemView.findViewById<Group>(R.id.time_group) }
    /**
     * The middle time label is set up once at lookup with the regular font, a border built from a
     * 32dp pixel value and the separator grey colour, and no long-click listener.
     */
    protected open val timeMiddleTextView: MobilistenTextView by lazy {
        itemView.findViewById<MobilistenTextView>(R.id.siq_time_middle_layout_textview).apply {
            typeface = AppPreferences2.getFonts().regularFont
            ViewStyleUtil.applyBorder(this, ChatTextUtils.dpToPx(32), DrawableTintUtil.getAttributeColor(context, R.attr.siq_separator_grey, -1f))
            setOnLongClickListener(null)
        }
    }

    protected open val skipParentView: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.siq_skip_parent) }
    protected open val skipView:RelativeLayout by lazy { itemView.findViewById<RelativeLayout>(R.id.siq_skip_view) }
    protected open val layoutInflater by lazy { LayoutInflater.from(context) }
    private val onMessageLongClickListener by lazy { HolderLongClickListener() }
    /**
     * If the layout has no siq_base_message_layout, a new ConstraintLayout is created instead; it
     * is not attached to itemView, but callers always get a non-null view.
     */
    protected open val messageParentView: ConstraintLayout by lazy {
        itemView.findViewById<ConstraintLayout?>(R.id.siq_base_message_layout) ?: ConstraintLayout(context)
    }
    /**
     * The click listener is installed at the same moment the icon is first looked up.
     */
    protected open val statusFailedIcon: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.siq_message_status_failed).apply {
            setOnClickListener(HolderClickListener())
        }
    }

    /**
     * This holds the most recent image load so that the next call can cancel it before starting
     * another on the same ImageView.
     */
    private var imageLoadJob: Job? = null

    /**
     * The source is chosen in this order: an existing local file, then the Base64 blur bytes, then
     * nothing. For example, if extras is null and blurImage is set, the decoded bytes are loaded;
     * if both are missing, the image is cleared and ImageLoader is not called.
     */
    internal fun loadImageOrBlurView(extras: Message.Extras?, attachment: Message.Attachment, imageView: ImageView){
        imageLoadJob?.cancel()
        // A new scope is created on each call, so cancellation happens only through imageLoadJob;
        // the file check and Base64 decoding run off the main thread.
        imageLoadJob = CoroutineScope(Dispatchers.IO).launch {
            val filePath = extras?.localFilePath
            val blurImage = attachment.blurImage
            // A downloaded local file wins over the blurred preview sent with the attachment
            val model= if(extras!=null && filePath!=null && File(filePath).exists()) File(filePath) else if(blurImage!=null) Base64.decode(blurImage, Base64.DEFAULT) else {
                // View changes switch to Main because Android views must be touched on the main
                // thread.
                withContext(Dispatchers.Main) {
                    imageView.setImageDrawable(null)
                }
                null
            }
            model?.also {
                withContext(Dispatchers.Main) {
                    ImageLoader.load(imageView, it)
                }
            }
        }
    }

    companion object {
        /**
         * Each size is computed with ChatTextUtils.dpToPx on first use and then shared by every
         * holder.
         */
        private val _10DpInPixels by lazy { ChatTextUtils.dpToPx(10) }
        private val _10DpInPixelsFloat by lazy { _10DpInPixels.toFloat() }
        internal val _12DpInPixels by lazy { ChatTextUtils.dpToPx(12) }
        private val _12DpInPixelsFloat by lazy { _12DpInPixels.toFloat() }
        private val _16DpInPixels by lazy { ChatTextUtils.dpToPx(16) }
        internal val _20DpInPixels by lazy { ChatTextUtils.dpToPx(20) }
        private val _20DpInPixelsFloat by lazy { _20DpInPixels.toFloat() }
        internal val _8DpInPixels by lazy { ChatTextUtils.dpToPx(8) }
        /**
         * The array holds four x/y radius pairs in Android's corner order: top-left, top-right,
         * bottom-right, bottom-left. For example, if dpToPx(10) returns 30, the array is
         * [30,30,30,30,0,0,0,0], which rounds only the top corners.
         */
        internal val imageViewTopCornerRadii by lazy {
            floatArrayOf(
                _10DpInPixelsFloat, _10DpInPixelsFloat,
                _10DpInPixelsFloat, _10DpInPixelsFloat,
                0f, 0f, 0f, 0f // bottom-right, bottom-left
            )
        }
        /**
         * This has the same layout as imageViewTopCornerRadii, but uses 12dp for the top corners.
         */
        internal val imageViewTopCornerRadiiSecondary by lazy {
            floatArrayOf(
                _12DpInPixelsFloat, _12DpInPixelsFloat,
                _12DpInPixelsFloat, _12DpInPixelsFloat,
                0f, 0f, 0f, 0f // bottom-right, bottom-left
            )
        }

    }

    private inner class HolderClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
        }

    }

    private inner class HolderLongClickListener : View.OnLongClickListener{
        /**
         * Called when a view has been clicked and held.
         *
         * @param v The view that was clicked and held.
         *
         * @return true if the callback consumed the long click, false otherwise.
         */
        override fun onLongClick(v: View?): Boolean {
            // Returning true marks the long press as consumed, so Android does not go on to fire a
            // click for the same touch.
            return true
        }

    }

}

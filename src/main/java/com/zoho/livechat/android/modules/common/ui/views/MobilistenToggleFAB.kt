package com.zoho.livechat.android.modules.common.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.signature.ObjectKey
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.common.ui.LauncherUtil
import com.zoho.livechat.android.ui.customviews.SalesIQFloatingActionButton
import textutils.ChatTextUtils
import themes.ContextHolder
import com.zoho.salesiqembed.ZohoSalesIQ

/**
 * The launcher button: the base FAB ([baseFab], id siq_fab) in a layout that follows the side of
 * the screen it was dropped on ([fabsVisibility]). Taps on the base FAB go to [callClickListener]
 * for a call launcher, else to [defaultClickListener].
 */
class MobilistenToggleFAB(context: Context) : ConstraintLayout(context) {
    enum class VerticalSide { Top, Bottom }
    enum class HorizontalSide { Start, End }
    enum class FabType { Default, Call }

    data class FabsVisibility(val horizontalSide: HorizontalSide = HorizontalSide.End, val verticalSide: VerticalSide = VerticalSide.Bottom)

    /** Whether the launcher's menu of FABs is open. */
    class FabsState {
        var isOpen = false
    }

    val baseFab = SalesIQFloatingActionButton(ContextHolder(context, ZohoSalesIQ.getStyleForCurrentThemeMode()), null)
    var isTouchBlocked = false
    val fabsState = FabsState()
    var fabsVisibility = FabsVisibility()

    @JvmField
    var callClickListener: View.OnClickListener? = null

    @JvmField
    var defaultClickListener: View.OnClickListener? = null

    @JvmField
    var fabType = FabType.Default

    init {
        baseFab.id = R.id.siq_fab
        val size = ChatTextUtils.dpToPx(LauncherUtil.launcherSizeDp).toInt()
        addView(baseFab, LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT))
        baseFab.setOnClickListener(FabClickListener(this, 2))
    }

    /** The attender's picture shown over the base FAB (or its placeholder when the picture could not be loaded). */
    var baseFabCustomImageDrawable: Drawable? = null
        private set

    fun setBaseFabCustomImageDrawable(drawable: Drawable?) {
        baseFabCustomImageDrawable = drawable
    }

    /**
     * Shows the image's placeholder on the base FAB, or the launcher's own icon for none; an image with a
     * model (its URL) is loaded with Glide, and [RemoteAssistanceSpan] puts it (or the placeholder) over the FAB.
     */
    fun setImageModel(image: ImageData?) {
        if (image?.defaultImage != null) {
            baseFab.setImageDrawable(image.defaultImage)
        } else {
            LauncherUtil.applyIcon(baseFab)
        }
        val model = image?.model ?: return
        Glide.with(baseFab).load(model).signature(ObjectKey(image.cacheKey ?: model))
            .listener(RemoteAssistanceSpan(0, image.defaultImage, this, baseFab) as RequestListener<Drawable>).into(baseFab)
    }
}

/*
 * A Material floating action button whose icon and background tints come from the launcher color
 * theme attributes, and whose shape has rounded corners of cornerSizeInDp. The init block applies
 * the default 16 dp radius. setCustomCornerRadius replaces the radius, keeps the field in step and
 * reapplies padding at half the radius.
 */
package com.zoho.livechat.android.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.zoho.livechat.android.R as AppResources
import textutils.ChatTextUtils
import viewutils.DrawableTintUtil
import viewutils.resetPadding

class SalesIQFloatingActionButton(context: Context, attrs: AttributeSet?) :
    FloatingActionButton(context, attrs, R.attr.floatingActionButtonStyle) {

    var cornerSizeInDp = 16f

    init {
        imageTintList = ColorStateList.valueOf(
            DrawableTintUtil.resolveColor(
                context,
                AppResources.attr.siq_launcher_icon_color, -1f
            )
        )
        setShapeAppearanceModel(
            ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, ChatTextUtils.dpToPx(cornerSizeInDp))
            .build()
        )

        backgroundTintList = ColorStateList.valueOf(
            DrawableTintUtil.resolveColor(
                context,
                AppResources.attr.siq_launcher_backgroundcolor, -1f
            )
        )
        // Padding is half the corner radius, truncated to an Int, so 16 gives 8.
        resetPadding((cornerSizeInDp/2).toInt())
    }

    fun setCustomCornerRadius(cornerSizeInDp: Float) {
        this.cornerSizeInDp = cornerSizeInDp
        // The builder starts from the current model, so only the corner sizes change and the
        // rounded family set in init stays.
        shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(ChatTextUtils.dpToPx(cornerSizeInDp))
            .build()
        resetPadding((cornerSizeInDp/2).toInt())
    }
}

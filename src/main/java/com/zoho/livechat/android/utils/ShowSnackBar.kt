/*
 * Builds and shows a themed Material snackbar. Colours are resolved through a context carrying the
 * SalesIQ style for the current theme mode. The layout is restyled with 16dp outer margins and an
 * 8dp rounded dark background. When an icon is given, a 24dp tappable image is added at the end
 * and dismisses the snackbar. Any failure while building is logged and no snackbar is shown.
 */
package com.zoho.livechat.android.utils

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zoho.livechat.android.R
import com.zoho.salesiqembed.ZohoSalesIQ
import compat.ColorCompat
import drawables.applyCornerRadiiBackground
import drawables.applyRoundedBackground
import display.AppPreferences2
import com.google.android.material.snackbar.Snackbar as SnackbarPopup
import com.google.android.material.snackbar.Snackbar.SnackbarLayout as SnackbarPopupLayout
import themes.ContextHolder
import utilities.dpToPx
import utilities.dpToPxFloat
import utilities.orZero

internal fun showSnackBar(
    parent: View,
    stringResourceId: Int,
    duration: Int,
    anchorView: View?,
    actionIcon: Any?
) {
    try {
        val themeContext =
            ContextHolder(parent.context, ZohoSalesIQ.getStyleForCurrentThemeMode())
        val snackbar = SnackbarPopup.make(parent, parent.resources.getText(stringResourceId), duration)
        val snackbarView: SnackbarPopupLayout = snackbar.view as SnackbarPopupLayout
        anchorView?.let {
            // Positions the snackbar above the given view instead of at the bottom of the parent.
            snackbar.setAnchorView(it)
        }
        snackbar.setAnimationMode(1)
        val hasImage: Boolean = actionIcon != null
        val imageSize: Int = 24.dpToPx()
        val imageMargin: Int = 16.dpToPx()
        val imageCornerRadius: Float = 4.dpToPxFloat()
        // With an icon, the text's end padding is 16 + (16 + 24) = 56dp, which reserves room for
        // the 24dp icon and its 16dp end margin so the text does not run under it.
        val margin: Int =
            imageMargin + (if (hasImage) (imageMargin + imageSize) else (null)).orZero()
        val imageBackgroundColor =
            ColorCompat.getColor(themeContext.resources, R.color.grey_dark, themeContext.theme)

        // Margins around the snackbar
        val marginLayoutParams = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(
            imageMargin,
            imageMargin,
            imageMargin,
            imageMargin
        )
        snackbarView.layoutParams = marginLayoutParams
        // The default layout padding is cleared, so only the text padding set below controls the
        // inner spacing.
        snackbarView.setPadding(0, 0, 0, 0)
        snackbarView.applyRoundedBackground(
            cornerRadius = 8.dpToPx(),
            color = imageBackgroundColor
        )

        val textView =
            snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(
            ColorCompat.getColor(themeContext.resources, R.color.primary_text_color_dark, themeContext.theme)
        )
        textView.setTypeface(AppPreferences2.getFonts().regularFont)
        textView.setPadding(imageMargin, 0, margin, 0)

        // The icon is added directly to the snackbar's layout rather than as a snackbar action,
        // and its click listener dismisses the snackbar.
        if (hasImage) {
            val imageView = ImageView(parent.context)
            if (actionIcon is Drawable) {
                imageView.setImageDrawable(actionIcon)
            }
            imageView.setOnClickListener { snackbar.dismiss() }
            imageView.applyCornerRadiiBackground(
                cornerRadii = floatArrayOf(
                    imageCornerRadius,
                    imageCornerRadius,
                    imageCornerRadius,
                    imageCornerRadius,
                    imageCornerRadius,
                    imageCornerRadius,
                    imageCornerRadius,
                    imageCornerRadius
                ),
                color = imageBackgroundColor
            )
            val params = FrameLayout.LayoutParams(imageSize, imageSize)
            params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            params.marginEnd = 16.dpToPx()
            snackbarView.addView(imageView, params)
        }
        snackbar.show()
    } catch (e: Throwable) {
        // Catching Throwable means a failed layout-params cast or a missing text view in the
        // Material layout is logged instead of crashing the caller.
        LiveChatUtil.log(e)
    }
}

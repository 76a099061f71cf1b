/*
 * Draws each AppBarConfig as one row of views inside this LinearLayout. Every refresh removes all
 * children and rebuilds them from the config list. Configs point back here (bar) and their actions
 * to their config (host), so setters on either reach refresh through that chain. Hidden configs
 * and hidden actions are skipped while building rather than kept as gone views.
 */
package com.dalnovik.library.ui.customAppBar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.callbacks.MultiCallback

/**
 * The screen's app bar, split into items side by side (e.g. the product list's and the cart's), each
 * drawn from an [AppBarConfig]. In portrait the items stack top to bottom.
 */
class SplitAppBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val configs = ArrayList<AppBarConfig>()

    val items: List<AppBarConfig> get() = configs

    init {
        orientation = HORIZONTAL
        ViewCompat.setOnApplyWindowInsetsListener(this, MultiCallback(this, 3))
    }

    /** The status bar's height: the bar's items sit below it. */
    fun setTopInset(inset: Int) = setPadding(paddingLeft, inset, paddingRight, paddingBottom)

    companion object {
        const val FLAGS = 0
    }

    fun setPortrait(portrait: Boolean) {
        // Orientation decides how refresh sizes items, so the bar is redrawn at once.
        orientation = if (portrait) VERTICAL else HORIZONTAL
        refresh(null)
    }

    /** Adds [config] at [index] (clamped to the current size); [refresh] redraws the bar at once. */
    fun addItem(config: AppBarConfig, index: Int, refresh: Boolean) {
        // These links are set before insertion, so later setters on the config or its actions
        // redraw this bar.
        config.bar = this
        config.actionButtons.forEach { it.host = config }
        // The index is clamped: with 2 items, -1 inserts at 0 and 5 appends at position 2.
        configs.add(index.coerceIn(0, configs.size), config)
        if (refresh) refresh(null)
    }

    fun getItem(index: Int): AppBarConfig? = configs.getOrNull(index)

    /** Shows [data] as the bar's one item; [mode] is the bar's layout (0: title only), [isDialog] a bar on a dialog. */
    fun configure(data: AppBarData, mode: Int, isDialog: Boolean) {
        // Drops all existing items; mode and isDialog change nothing here, and the bar ends with
        // exactly one item titled from data.
        configs.clear()
        addItem(AppBarConfig(data.title), 0, true)
    }

    fun refresh(context: Context?) {
        // Views from the previous pass are detached, so references held to them no longer show on
        // screen.
        removeAllViews()
        for (config in configs) {
            if (!config.isVisible) continue
            // In a horizontal bar each item gets width 0 and its share by weight, and a weight of
            // 0 or less counts as 1, so two unweighted items take half each. A vertical bar gives
            // every item full width.
            addView(itemView(config), LayoutParams(
                if (orientation == HORIZONTAL) 0 else LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                if (config.weight > 0f) config.weight else 1f
            ))
        }
    }

    private fun itemView(config: AppBarConfig): View {
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.isSelected = config.isSelected
        // A null or 0 iconRes draws no navigation button.
        config.iconRes?.takeIf { it != 0 }?.let { icon ->
            row.addView(ImageButton(context).apply {
                setImageResource(icon)
                setOnClickListener { config.onNavigationClick?.invoke() }
            })
        }
        row.addView(TextView(context).apply {
            text = config.title.orEmpty()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setPadding(dp(12), 0, dp(12), 0)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        for (action in config.actionButtons) {
            // Sets host again in case the action joined actionButtons after addItem, so its
            // setters still refresh the bar.
            action.host = config
            if (action.isVisible) row.addView(actionView(action))
        }
        // The overflow button appears only when a click handler is set.
        config.onOverflowClick?.let { onOverflow ->
            row.addView(TextView(context).apply {
                text = "\u22EE"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                setPadding(dp(12), 0, dp(12), 0)
                setOnClickListener { onOverflow() }
            })
        }
        return row
    }

    private fun actionView(action: AppBarAction): View {
        val view: View = if (action.iconRes != 0) {
            ImageButton(context).apply {
                setImageResource(action.iconRes)
                val tint = action.iconTintColor
                    ?: action.iconTintRes.takeIf { it != 0 }?.let { context.getColor(it) }
                if (tint != null) imageTintList = ColorStateList.valueOf(tint)
                contentDescription = action.title
            }
        } else {
            TextView(context).apply {
                text = action.title.orEmpty()
                setPadding(dp(8), 0, dp(8), 0)
            }
        }
        // Background follows the same order: explicit colour first, then a non-zero resource, else
        // the view's default.
        val background = action.background
            ?: action.backgroundRes.takeIf { it != 0 }?.let { context.getColor(it) }
        if (background != null) view.setBackgroundColor(background)
        view.isEnabled = action.isEnabled
        // A disabled action stays visible but is faded to 40% and does not respond to clicks.
        view.alpha = if (action.isEnabled) 1f else 0.4f
        view.setOnClickListener { action.clickAction?.invoke() }
        // With a badge, the action is wrapped with a red label beside it, and the click listener
        // stays on the inner view only.
        if (action.badge.isEmpty()) return view
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(view)
            addView(TextView(context).apply {
                text = action.badge
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.RED)
                setPadding(dp(4), 0, dp(4), 0)
            })
        }
    }

    /**
     * Converts dp to pixels by display density and truncates: 12 dp at density 2.625 gives 31.5,
     * drawn as 31 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}

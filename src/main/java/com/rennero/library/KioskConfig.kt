package com.rennero.library

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.rennero.library.common.DefaultColorSchemes
import com.rennero.library.common.FontPalette
import com.rennero.library.common.MessagesUtil
import com.rennero.sellquick.R

/** The look of the kiosk: its mode, theme, palette, fonts, accent and live-chat theme. */
sealed class KioskConfig(
    @JvmField val mode: String,
    @JvmField val themeResId: Int,
    @JvmField val colors: MessagesUtil,
    @JvmField val fonts: FontPalette,
    @JvmField val accentHex: String,
    @JvmField val salesIqThemeRes: Int,
) {
    /** The kiosk background in the accent colour at [alphaPercent] % opacity. */
    fun backgroundDrawable(alphaPercent: Int, context: Context): Drawable =
        ContextCompat.getDrawable(context, R.drawable.kiosk_background)!!.mutate().apply {
            setTint(Color.parseColor(accentHex))
            alpha = alphaPercent * 255 / 100
        }

    companion object {
        /** An accent colour as the "THEME" setting gives it: #RRGGBB. */
        @JvmField
        val colorRegex = Regex("#[0-9A-Fa-f]{6}")
    }
}

class SelfCheckoutConfig(mode: String, themeRes: Int, colors: MessagesUtil, fonts: FontPalette, accentHex: String, salesIqThemeRes: Int) :
    KioskConfig(mode, themeRes, colors, fonts, accentHex, salesIqThemeRes)

class SelfOrderingConfig(mode: String, themeRes: Int, colors: MessagesUtil, fonts: FontPalette, accentHex: String, salesIqThemeRes: Int) :
    KioskConfig(mode, themeRes, colors, fonts, accentHex, salesIqThemeRes)

/** Self checkout in the default theme. */
object SelfCheckoutDefault : KioskConfig(
    "Self Checkout", KioskTheme.Default.themeRes, KioskTheme.Default.dalnovikColors, DefaultColorSchemes.DEFAULT_SCHEME,
    KioskTheme.Default.accentHex, KioskTheme.Default.salesIqThemeRes,
)

/** The plain kiosk theme, for an app whose mode key is not self checkout. */
object FallbackKioskConfig : KioskConfig(
    "Default", R.style.Theme_Kiosk, KioskTheme.Default.dalnovikColors, DefaultColorSchemes.DEFAULT_SCHEME,
    KioskTheme.Default.accentHex, R.style.Theme_SalesIq_Kiosk,
)

/*
 * Defines three kiosk themes, each pairing an accent hex with style resources and a palette.
 * Default takes basePalette as it is, while Green and Orange get theirs from accentPalette.
 * accentPalette copies basePalette and replaces the accent tokens with the given accent,
 * translucent tints of it and a darker tab shade. c turns each ARGB literal into the packed colour
 * value the palette stores, and findTheme leaves the matching to KioskThemeLookup.
 */
package com.rennero.library

import androidx.compose.ui.graphics.Color
import com.rennero.library.common.CardColors
import com.rennero.library.common.JoinOrgColors
import com.rennero.library.common.MenuSectionColors
import com.rennero.library.common.MessagesUtil
import com.rennero.library.common.ProductCardColors
import com.rennero.library.common.ShimmerColors
import com.rennero.library.common.TabColors
import com.rennero.library.common.TableServiceColors
import com.rennero.library.common.TransactionDetailsColors
import com.rennero.sellquick.R

/** The kiosk themes, one per accent colour that the "THEME" setting may give. */
enum class KioskTheme(val accentHex: String, val themeRes: Int, val dalnovikColors: MessagesUtil, val salesIqThemeRes: Int) {
    /**
     * Default needs no copy because basePalette's accent tokens are already 0xFF1565C0, the same
     * blue as its accentHex.
     */
    Default("#1565C0", R.style.Theme_Kiosk_Blue, basePalette, R.style.Theme_SalesIq_Kiosk_Blue),
    /**
     * 0xFF1B5E20 is the dark tab shade. Translucent tokens keep the accent's RGB under a new
     * alpha: 0x66000000 or 0x2E7D32 gives 0x662E7D32.
     */
    Green("#2E7D32", R.style.Theme_Kiosk_Green, accentPalette(0xFF2E7D32, 0xFF1B5E20), R.style.Theme_SalesIq_Kiosk_Green),
    Orange("#E65100", R.style.Theme_Kiosk_Orange, accentPalette(0xFFE65100, 0xFFBF360C), R.style.Theme_SalesIq_Kiosk_Orange);

    companion object {
        /** The theme whose accent is [accentHex], else [Default]. */
        fun findTheme(accentHex: String?): KioskTheme = KioskThemeLookup.findTheme(accentHex)
    }
}

/**
 * Keeps the low 32 bits as an Int ARGB, builds a Compose Color from it and returns that colour's
 * packed value as a Long. For example, 0xFF1565C0 becomes a negative Int that Color still reads as
 * the same ARGB.
 */
private fun c(argb: Long) = Color(argb.toInt()).value.toLong()

/** The palette around an accent: the accent tokens of [basePalette] replaced. */
private fun accentPalette(accent: Long, dark: Long): MessagesUtil = MessagesUtil.copy(
    basePalette, c(accent), c(accent), 0L, c(accent), 0L, c(accent), c(0x66000000L or (accent and 0xFFFFFF)), c(accent), 0L, 0L, 0L,
    c(accent), c(0x1F000000L or (accent and 0xFFFFFF)), TabColors(c(accent), c(accent), c(dark)), c(accent),
    c(0x14000000L or (accent and 0xFFFFFF)), c(0x1F000000L or (accent and 0xFFFFFF)), c(accent), basePalette.joinOrg,
    0x4 or 0x80 or 0x2000000, 0x8000 or 0x40000, 0,
)

/**
 * The arguments are positional, so each token's meaning depends on MessagesUtil's parameter order;
 * accentPalette overrides only the accent-related positions.
 */
private val basePalette = MessagesUtil(
    c(0xFF1565C0), c(0xFF1565C0), c(0xFFFFFFFF), c(0x99FFFFFF), c(0xFF1565C0), c(0xFFFFFFFF), c(0xFF000000), c(0xFFD71110),
    c(0xFFBDBDBD), c(0xFF616161), c(0xFFE0E0E0), c(0xFF1565C0), c(0x661565C0), c(0xFF9E9E9E), c(0xFFEEEEEE), c(0xFF757575),
    c(0xFFF5F5F5), c(0xFF1565C0), c(0xFFF2F2F2), c(0xFF424242), c(0xFF9E9E9E), c(0xFF8A8A8A), c(0xFF1565C0), c(0xFFF7F7F7),
    c(0x1F000000), c(0xFFFDECEA), c(0xFFD71110), c(0xFFB71C1C), c(0xFFF9A825), c(0xFFFFF3E0), c(0xFFBDBDBD), c(0xFF212121),
    c(0xFFF1F1F1), c(0xFFE6E6E6), c(0xFFF2F2F2), c(0xFFF5F6F8), c(0xFFECEFF1), c(0xFF6B6B6B), c(0xFFE0E0E0), c(0xFFF0F0F0),
    c(0xFFD32F2F), c(0xFF2E7D32), c(0xFF333333), c(0xFFFAFAFA), c(0xFF607D8B), c(0xFF9AA0A6), c(0xFFC4C4C4), c(0xFFE0E0E0),
    c(0xFFF5F5F5), c(0xFFEEEEEE), c(0xFF212121), c(0xFFFAFAFA), c(0xFFFFF8E1), c(0xFF4F4F4F), c(0xFFD9D9D9), c(0xFFB0C4DE),
    c(0xFFF0F2F5), c(0xFFFFC107), c(0xFF708090), c(0xFF36454F), c(0xFFDADCE0), c(0xFFFFFFFF), c(0xFFE8E8E8), c(0xFF1565C0),
    c(0xFF2E7D32), c(0xFF1565C0), c(0x1F1565C0), TabColors(c(0xFF1565C0), c(0xFF1565C0), c(0xFF0D47A1)), c(0xFF1565C0),
    c(0x141565C0), c(0xFFEEEEEE), c(0xFF212121), c(0xFFE0E0E0), c(0xFFBDBDBD), c(0xFFBDBDBD), c(0x14000000), c(0xFF212121),
    c(0x1F1565C0), c(0xFF1565C0), ShimmerColors(), CardColors(), TransactionDetailsColors(), TableServiceColors(),
    c(0xFFE0E0E0), JoinOrgColors(), ProductCardColors(), MenuSectionColors(),
)

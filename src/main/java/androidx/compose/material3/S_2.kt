@file:JvmName("S_2")

package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/**
 * The app's [lightColorScheme] call with the entries it sets; the unnamed arguments and [mask]
 * stand for the entries left at their defaults.
 */
@JvmName("f")
fun f(
    primary: Color, onPrimary: Color, unused1: Long, secondary: Color, onSecondary: Color, unused2: Long,
    tertiary: Color, unused3: Long, background: Color, surface: Color, error: Color, outlineVariant: Color, mask: Int,
): ColorScheme = lightColorScheme(
    primary = primary, onPrimary = onPrimary, secondary = secondary, onSecondary = onSecondary, tertiary = tertiary,
    background = background, surface = surface, error = error, outlineVariant = outlineVariant,
)

@file:JvmName("ComposeFactories")

package com.rennero.library.common

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * The TextStyle that ThemeKt's compiled constructor call builds: a set bit of [mask] leaves that
 * parameter at its default (bit 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing,
 * 17 lineHeight). Text align and direction are left at their defaults.
 */
@JvmName("textStyle")
fun textStyle(
    color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: TextUnit,
    textAlign: Int, textDirection: Int, lineHeight: TextUnit, platformStyle: Any?, lineHeightStyle: Any?, mask: Int,
): TextStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return TextStyle(
        color = if (given(0)) color else Color.Unspecified,
        fontSize = if (given(1)) fontSize else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        fontFamily = if (given(5)) fontFamily else null,
        letterSpacing = if (given(7)) letterSpacing else TextUnit.Unspecified,
        lineHeight = if (given(17)) lineHeight else TextUnit.Unspecified,
    )
}

@JvmName("selectionColors")
fun selectionColors(handleColor: Color, backgroundColor: Color) = TextSelectionColors(handleColor, backgroundColor)

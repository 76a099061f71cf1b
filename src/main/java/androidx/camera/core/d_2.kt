@file:JvmName("d_2")

package androidx.camera.core

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/** The app's text-unit helpers: thin adapters to Compose's [TextUnit] factories. */
fun k(value: Int): TextUnit = value.sp

/** [value] in the unit whose packed type is [type]. */
fun n(type: Long, value: Float): TextUnit = TextUnit(value, TextUnitType(type))

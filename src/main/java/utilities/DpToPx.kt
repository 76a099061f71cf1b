package utilities

import display.AppPreferences2

/** Density-independent pixels to pixels, rounded. */
fun Int.dpToPx(): Int = AppPreferences2.dpToPx(this)

/** Density-independent pixels to pixels, unrounded. */
fun Int.dpToPxFloat(): Float = this * android.content.res.Resources.getSystem().displayMetrics.density

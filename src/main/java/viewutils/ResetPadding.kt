package viewutils

import android.view.View
import textutils.ChatTextUtils

/** The same padding on every side, in dp. */
fun View.resetPadding(paddingDp: Int) {
    val px = ChatTextUtils.dpToPx(paddingDp.toFloat()).toInt()
    setPadding(px, px, px, px)
}

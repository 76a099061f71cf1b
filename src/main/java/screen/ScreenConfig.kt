package screen

import android.content.pm.ActivityInfo

/** The orientation the app's screens request (an ActivityInfo.SCREEN_ORIENTATION_* value; 0 is landscape). */
object ScreenConfig {
    @JvmField
    var requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

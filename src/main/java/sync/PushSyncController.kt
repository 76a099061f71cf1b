package sync

import android.content.Context

/** Pushes local changes (offline sales) to the back end; one per process, bound to a screen. */
class PushSyncController private constructor() {
    var context: Context? = null

    companion object {
        @JvmField
        var screenType: Int = 0

        private val shared by lazy { PushSyncController() }

        @JvmStatic
        fun getInstance(): PushSyncController = shared
    }
}

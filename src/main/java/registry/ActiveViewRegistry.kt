package registry

import android.view.View
import java.util.concurrent.ConcurrentHashMap

/** The launcher views on the screens, by the hash code of their activity. */
object ActiveViewRegistry {
    @JvmField
    val views = ConcurrentHashMap<Int, View>()
}

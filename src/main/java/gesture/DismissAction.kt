package gesture

import android.view.View

/** Dismisses a view; true when it was dismissed. */
interface DismissAction {
    fun dismissView(child: View): Boolean
}

package c

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The analytics module's base of its screens: an activity with an app bar. Every view its screens
 * look up is in their layouts, so a lookup gives the view itself, never null.
 */
open class ActionBarActivity : AppCompatActivity() {
    override fun <T : View> findViewById(id: Int): T = checkNotNull(super.findViewById<T>(id)) { "No view with id $id in the layout" }
}

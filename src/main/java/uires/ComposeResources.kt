package uires

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.k_2
import androidx.compose.ui.platform.LocalContext

/** Resources read from compiled composable code. */
object ComposeResources {
    /** The dimension [resId] in dp, read through the composition's context. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun dimensionResource(resId: Int, composer: k_2): Float {
        val resources = composer.composer.consume(LocalContext).resources
        return resources.getDimension(resId) / resources.displayMetrics.density
    }
}

package uistrings

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.k_2
import androidx.compose.ui.platform.LocalContext

/** Strings read from compiled composable code. */
object ComposeStrings {
    /** The string [resId], read through the composition's context. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun stringResource(resId: Int, composer: k_2): String = composer.composer.consume(LocalContext).getString(resId)
}

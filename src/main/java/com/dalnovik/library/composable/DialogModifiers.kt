package com.dalnovik.library.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.q_2
import androidx.compose.ui.unit.dp

/** The modifier of a dialog's content: the whole window when [expanded], else the window's width. */
object DialogModifiers {
    @JvmStatic
    fun forLayout(expanded: Boolean): q_2 =
        q_2(if (expanded) Modifier.fillMaxSize().padding(16.dp) else Modifier.fillMaxWidth().padding(16.dp))
}

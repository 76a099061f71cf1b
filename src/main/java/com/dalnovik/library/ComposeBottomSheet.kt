package com.dalnovik.library

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.k_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment

/**
 * A sheet at the bottom of the screen: its [getTitle] over the body the subclass composes
 * ([SheetBody], compiled form). Whether it may be cancelled ([isCancelable]) is read again each
 * time the body's state changes.
 */
abstract class ComposeBottomSheet : DialogFragment() {
    abstract fun getTitle(): String

    /** Whether the user may dismiss the sheet at all. */
    open fun isDismissible(): Boolean = true

    /** Whether the sheet takes the screen's whole height. */
    open fun isFullHeight(): Boolean = false

    abstract fun SheetBody(composer: k_2, changed: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { Sheet() } }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (isFullHeight()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    @Composable
    private fun Sheet() {
        val cancelable = isCancelable && isDismissible()
        SideEffect { dialog?.setCancelable(cancelable) }
        Column(Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
            Text(getTitle(), fontSize = 20.sp, color = Color.Black)
            SheetBody(o_2(currentComposer), 0)
        }
    }
}

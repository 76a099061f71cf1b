package com.rennero.sellquick.self_checkout_kiosk.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import functions.NoArgFunction
import kotlinx.coroutines.delay

/** How long a kiosk toast stays. */
enum class KioskToastDuration(val millis: Long) { SHORT(2_500L), LONG(5_000L) }

/** How a kiosk toast comes in: dropping from the top, or fading in. */
enum class KioskToastAnimationType { FALL_DOWN, FADE }

/** One toast of the kiosk: [title] over [message], with [iconRes] beside them; [onDismiss] runs once it has gone. */
class KioskToastMessage(
    val title: String?,
    val iconRes: Int?,
    val message: String?,
    val animationType: KioskToastAnimationType,
    val duration: KioskToastDuration = KioskToastDuration.SHORT,
    val onDismiss: NoArgFunction? = null,
) {
    /** The callers' form with their mask of defaulted arguments (bit 4: duration, bit 5: onDismiss). */
    constructor(
        title: String?, iconRes: Int?, message: String?, animationType: KioskToastAnimationType,
        duration: KioskToastDuration?, onDismiss: NoArgFunction?, defaults: Int,
    ) : this(
        title, iconRes, message, animationType,
        if (defaults and 16 != 0 || duration == null) KioskToastDuration.SHORT else duration,
        if (defaults and 32 != 0) null else onDismiss,
    )
}

/** The kiosk's toasts, shown one at a time in the order they were queued. */
class KioskToastHost {
    private val queue = ArrayDeque<KioskToastMessage>()

    /** The toast on screen, if any. */
    var current: KioskToastMessage? by mutableStateOf(null)
        private set

    fun enqueue(message: KioskToastMessage) {
        if (current == null) current = message else queue.addLast(message)
    }

    /** The toast on screen goes; the next one queued takes its place. */
    fun dismiss() {
        val gone = current
        current = queue.removeFirstOrNull()
        gone?.onDismiss?.invoke()
    }

    companion object {
        /** Queues [message] as a plain toast (no title) with [iconRes], for [duration]; [defaults] is the callers' mask. */
        @JvmStatic
        fun showDefault(host: KioskToastHost, message: String, iconRes: Int?, duration: KioskToastDuration, defaults: Int) {
            host.enqueue(KioskToastMessage(null, iconRes, message, KioskToastAnimationType.FADE, duration))
        }
    }
}

/** Draws [host]'s toast at the top of the kiosk screen until its time is up. */
@Composable
fun KioskToastView(host: KioskToastHost) {
    val message = host.current
    LaunchedEffect(message) {
        if (message != null) {
            delay(message.duration.millis)
            host.dismiss()
        }
    }
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.TopCenter) {
        AnimatedVisibility(
            visible = message != null,
            enter = if (message?.animationType == KioskToastAnimationType.FALL_DOWN) slideInVertically { -it } else fadeIn(),
        ) {
            Row(
                Modifier.background(Color(0xFF263238), RoundedCornerShape(12.dp)).padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                message?.iconRes?.let { Image(painterResource(it), null, Modifier.size(24.dp)) }
                Column {
                    message?.title?.let { Text(it, color = Color.White, fontSize = 20.sp) }
                    message?.message?.let { Text(it, color = Color.White, fontSize = 16.sp) }
                }
            }
        }
    }
}

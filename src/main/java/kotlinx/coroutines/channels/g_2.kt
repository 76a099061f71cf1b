package kotlinx.coroutines.channels

/** A Channel under the app's name. */
class g_2(channel: Channel<Any?>) : Channel<Any?> by channel

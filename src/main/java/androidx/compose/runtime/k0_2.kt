package androidx.compose.runtime

/** The app's saveable state: the [MutableState] that rememberSaveable keeps, under the app's name. */
data class k0_2(private val state: MutableState<Any?>) : MutableState<Any?> by state

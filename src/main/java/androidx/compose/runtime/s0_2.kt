package androidx.compose.runtime

/** The app's state field: a snapshot [MutableState] under the app's name. */
class s0_2(state: MutableState<Any?>) : MutableState<Any?> by state

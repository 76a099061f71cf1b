package kotlinx.coroutines.flow

/** A MutableStateFlow under the app's name. */
interface I0_2 : MutableStateFlow<Any?>

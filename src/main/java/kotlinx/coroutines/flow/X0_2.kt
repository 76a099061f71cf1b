package kotlinx.coroutines.flow

/** A StateFlow under the app's name (its current value is read with getValue). */
interface X0_2 : StateFlow<Any?>

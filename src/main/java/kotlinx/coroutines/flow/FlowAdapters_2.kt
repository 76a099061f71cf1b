package kotlinx.coroutines.flow

/** A Flow under the app's name. */
class d_2(flow: Flow<Any?>) : Flow<Any?> by flow

/** A MutableSharedFlow under the app's name. */
class P0_2(flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow

/** The read-only view of a [P0_2] (asSharedFlow). */
class J0_2(flow: P0_2) : SharedFlow<Any?> by flow

package kotlinx.coroutines.flow

/** A MutableStateFlow under the app's name; [k] is compareAndSet. */
class Y0_2(flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    fun k(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
}

/** The read-only view of a state flow (asStateFlow). */
class K0_2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow

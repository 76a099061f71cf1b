package kotlinx.coroutines.flow

/** A MutableStateFlow under the app's name; [k] is compareAndSet, [l] sets the value. */
class Y0_2(flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow, X0_2, I0_2, H0_2 {
    fun k(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)

    fun l(value: Any?) {
        this.value = value
    }
}

/** The read-only view of a state flow (asStateFlow). */
class K0_2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow

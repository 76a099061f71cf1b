package kotlinx.coroutines.flow

/** A flow collector under the app's name; [a] is emit. */
interface H0_2 : FlowCollector<Any?> {
    suspend fun a(value: Any?) = emit(value)
}

/*
 * Forwards a flow of lists downstream by emitting, for each list, a() of the item that y_2.a0
 * picks, or null.
 */
package androidx.work.impl.model

import androidx.work.F_2

import kotlin.collections.y_2

import kotlinx.coroutines.flow.FlowCollector

class n_2(
    @JvmField val a: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The value must be a List or the cast throws; a null item emits null downstream.
        val item = y_2.a0(value as List<*>) as l_2?
        val f: F_2? = item?.a()
        a.emit(f)
    }
}

/*
 * Emits two lists through n_2 and records every value its collector receives. The test expects a
 * WorkInfo built from the first row of a two-row list, then null for an empty list.
 */
package androidx.work.impl.model

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.WorkInfo
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class n_2Test {
    /**
     * Only the id and state vary; every other field is zero, empty or a default.
     */
    private fun row(id: UUID, state: WorkInfo.State) = WorkSpec.WorkInfoPojo(
        id.toString(), state, Data.EMPTY, 0, 0, 0, Constraints.NONE, 0, BackoffPolicy.EXPONENTIAL, 0, 0, 0, 0, 0, 0,
        emptyList(), emptyList()
    )

    @Test
    fun emitsTheFirstRowsWorkInfoOrNull() = runBlocking {
        val seen = mutableListOf<Any?>()
        val mapper = n_2(FlowCollector { seen.add(it) })
        val first = UUID.randomUUID()

        mapper.emit(listOf(row(first, WorkInfo.State.RUNNING), row(UUID.randomUUID(), WorkInfo.State.FAILED)))
        mapper.emit(emptyList<l_2>())

        val info = seen[0] as WorkInfo
        assertEquals(first, info.id)
        assertEquals(WorkInfo.State.RUNNING, info.state)
        assertEquals(null, seen[1])
    }
}

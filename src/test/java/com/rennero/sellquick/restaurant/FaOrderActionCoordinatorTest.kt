/*
 * Checks that FaOrderActionCoordinator runs at most one action per order id at a time. A second
 * execute for an order whose action is still running gets back the first call's result object and
 * never runs its own callback. A thrown exception completes that result exceptionally and frees
 * the id. holdAsRecentlyCompleted keeps a single timed job per order, and the test moves the clock
 * for it by idling the Robolectric main looper.
 */
package com.rennero.sellquick.restaurant

import actions.OrderActionHost
import com.rennero.sellquick.restaurant.online_orders.presentation.common.FaOrderActionCoordinator
import functions.ResultCallback
import kotlinx.coroutines.i0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FaOrderActionCoordinatorTest {
    private val host = object : OrderActionHost {}
    private val coordinator = FaOrderActionCoordinator()

    @Test
    fun secondCallForAnOrderInFlightSharesTheFirstResult() {
        var runs = 0
        var inner: Any? = null
        var outer: Any? = null
        // The nested execute runs inside the first callback, while order 42 is still running. runs
        // is 1 after the first callback and would grow by 100 if the nested callback also ran.
        outer = coordinator.execute(host, 42L, ResultCallback {
            runs++
            assertEquals(setOf(42L), coordinator.runningOrderIdsFlow.value)
            // the same order asked again while its action runs: its own call is dropped
            inner = coordinator.execute(host, 42L, ResultCallback { runs += 100; "second" })
            "accepted"
        })
        assertSame(outer, inner)
        assertEquals(1, runs)
        // getCompleted is read straight after execute returns, so the callback's value must
        // already be in the result by then.
        assertEquals("accepted", (outer as i0_2).getCompleted())
        assertTrue(coordinator.runningOrderIdsFlow.value.let { it is Set<*> && it.isEmpty() })
        // once done, the order may run again
        assertEquals("again", (coordinator.execute(host, 42L, ResultCallback { "again" }) as i0_2).getCompleted())
    }

    @Test
    fun failedActionCompletesExceptionallyAndFreesTheOrder() {
        val result = coordinator.execute(host, 7L, ResultCallback { throw IllegalStateException("declined") }) as i0_2
        assertEquals("declined", result.getCompletionExceptionOrNull()?.message)
        // The exception is delivered through the result rather than thrown from execute, and the
        // order's entry is still removed.
        assertTrue(coordinator.executionsByOrder.isEmpty())
    }

    @Test
    fun recentlyCompletedHoldKeepsOneJobPerOrderAndEnds() {
        coordinator.holdAsRecentlyCompleted(5L)
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        // The second hold for the same id, 2000 ms after the first, replaces the first job rather
        // than adding a second one.
        coordinator.holdAsRecentlyCompleted(5L)
        assertEquals(1, coordinator.recentlyCompleted.size)
        // the first hold was replaced, so 5 is still held past its end
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        // 1500 ms after the second hold, 5 is still held. By 3500 ms after it, both the id set and
        // the job map are empty.
        assertEquals(setOf(5L), coordinator.recentOrderIdsFlow.value)
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertTrue((coordinator.recentOrderIdsFlow.value as Set<*>).isEmpty())
        assertTrue(coordinator.recentlyCompleted.isEmpty())
    }
}

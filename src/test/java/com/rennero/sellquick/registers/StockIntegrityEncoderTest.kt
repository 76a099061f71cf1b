/*
 * Checks StockIntegrityEncoder's helpers one at a time, with no back end involved. It covers
 * status lookup by code, the choice between a module's local and remote versions, logger creation,
 * result unwrapping, message digests, and one step that turns a string into encoded characters.
 * Each helper is called directly, and its return value or the state it changed is compared with
 * fixed expectations.
 */
package com.rennero.sellquick.registers

import com.google.zxing.datamatrix.encoder.c_2
import com.rennero.sellquick.sales.stockservice.StockIntegrityEncoder
import gmsresult.ResultWrapper
import integrity.ServiceLogger
import moduleversion.ModuleVersionSource
import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stockstatus.CustomStockStatus
import stockstatus.LowStockStatus
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class StockIntegrityEncoderTest {
    private val encoder = StockIntegrityEncoder(28, 0)
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun statusesModulesLoggersResultsAndDigestsAreWhatTheCallersAsk() {
        assertSame(LowStockStatus, StockIntegrityEncoder.resolveStatus("LOW_STOCK"))
        // An unknown code gives a CustomStockStatus that keeps the code, and its icon resource
        // resolves to a drawable.
        val custom = StockIntegrityEncoder.resolveStatus("BACKORDER") as CustomStockStatus
        assertEquals("BACKORDER", custom.code)
        assertNotNull(context.getDrawable(custom.iconRes))

        fun versions(local: Int, remote: Int) = object : ModuleVersionSource {
            override fun getLocalVersion(context: Context, moduleId: String) = local
            override fun getRemoteVersion(context: Context, moduleId: String, forceStaging: Boolean) = remote
        }
        // The local version wins; the remote one is asked only without a local one.
        assertEquals(listOf(3, 0, -1), encoder.selectModule(context, "m", versions(3, 5)).let { listOf(it.a, it.b, it.c) })
        assertEquals(listOf(0, 5, 1), encoder.selectModule(context, "m", versions(0, 5)).let { listOf(it.a, it.b, it.c) })
        assertEquals(listOf(0, 0, 0), encoder.selectModule(context, "m", versions(0, 0)).let { listOf(it.a, it.b, it.c) })

        val logger = encoder.create() as ServiceLogger
        assertEquals("IntegrityService", logger.tag)
        // Each create call returns a new logger.
        assertNotSame(logger, encoder.create())
        assertEquals(7, encoder.convert(ResultWrapper(7)))
        val digest = encoder.f("SHA-256", null) as MessageDigest
        // The returned digest gives the same bytes for "abc" as the JDK's own SHA-256.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("abc".toByteArray()), digest.digest("abc".toByteArray()))
        assertEquals(0, StockIntegrityEncoder(16, 0).code)
    }

    @Test
    fun base256StepWritesTheLengthThenRandomisesEachCodeword() {
        // Only a, c, d and e are set. After g runs, d has moved from 0 to 3 and e stays 5.
        val state = c_2().apply { a = "abc"; c = StringBuilder(); d = 0; e = 5 }
        encoder.g(state)
        // Length 3, then a, b, c, each plus the offset of its position (150, 44, 193, 87), wrapped past 255.
        assertEquals(listOf(153, 141, 35, 186), state.c.map { it.code })
        assertEquals(listOf(3, 5), listOf(state.d, state.e))
    }
}

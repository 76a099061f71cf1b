/*
 * Checks the UseCase runner and the downloads folder action. A doubling use case records the
 * thread it ran on, and run() launches it through invokeWithDefaults with a given mask. run() then
 * idles the main looper until the callback fires. When mask bit 8 is set, it instead waits a short
 * settle period. The downloads test checks that the action starts the system downloads viewer and
 * that a missing viewer does not throw.
 */
package com.zoho.peripheralmanager

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zoho.peripheralmanager.core.utils.OpenDownloadFolderAction
import com.zoho.peripheralmanager.thermalprintermanager.core.domain.UseCase
import domaincallbacks.ResultCallback
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UseCaseAndDownloadsTest {
    private class Doubler : UseCase() {
        /**
         * Volatile because the use case writes it on a background thread and the test thread reads
         * it.
         */
        @Volatile var thread: Thread? = null

        override suspend fun execute(input: Any?): Any {
            thread = Thread.currentThread()
            delay(5)
            // Input 0 exercises the failure path.
            if (input == 0) throw IllegalArgumentException("zero")
            return (input as Int) * 2
        }
    }

    private fun run(input: Int, mask: Int): Pair<Doubler, Result<Any?>?> {
        val useCase = Doubler()
        var result: Result<Any?>? = null
        UseCase.invokeWithDefaults(useCase, input, ResultCallback { result = it }, mask)
        val end = System.currentTimeMillis() + 60_000
        // With mask bit 8 nothing is reported: wait for execute, then give a report time to come.
        var settle = if (mask and 8 != 0) 20 else 0
        // Keeps looping while execute has not started; after that, with bit 8 it runs about 20
        // more rounds, and otherwise it runs until a result arrives, all within 60 s. For example,
        // mask 9 has bit 8 set, so settle starts at 20.
        while (System.currentTimeMillis() < end && (useCase.thread == null || if (mask and 8 != 0) settle-- > 0 else result == null)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return useCase to result
    }

    @Test
    fun executeRunsInTheBackgroundAndItsValueReachesTheCallback() {
        val (useCase, result) = run(21, 0)
        assertEquals(Result.success<Any?>(42), result)
        // execute ran off the main thread.
        assertNotEquals(Looper.getMainLooper().thread, useCase.thread)
    }

    @Test
    fun aThrowingUseCaseReportsFailureAndMaskBit8DropsTheCallback() {
        assertTrue(run(0, 1).second!!.exceptionOrNull() is IllegalArgumentException)
        val (useCase, result) = run(21, 9)
        assertTrue(useCase.thread != null)
        assertNull(result)
    }

    @Test
    fun openDownloadFolderStartsTheDownloadsViewer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        OpenDownloadFolderAction(activity)()
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).nextStartedActivity.action)
        // No viewer on the device: logged, not thrown.
        OpenDownloadFolderAction(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            // startActivity always throws here, so the call below must catch the failure.
            override fun startActivity(intent: Intent?) = throw ActivityNotFoundException()
        })()
    }
}

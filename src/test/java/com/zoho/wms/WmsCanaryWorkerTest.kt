/*
 * Runs the canary worker through WorkManager and checks that it finishes with a success output.
 * WorkManager is set up with a single-thread executor, and the test then polls the worker's state.
 * The test fails if the work finishes in any state other than success or takes more than 60 s. On
 * success its output must carry SUCCESS under wms_canary_result.
 */
package com.zoho.wms

import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zoho.wms.common.workmanager.workers.WmsCanaryWorker
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WmsCanaryWorkerTest {
    @Test
    fun enqueuedCanaryRunsAndReportsSuccess() {
        val app = RuntimeEnvironment.getApplication()
        // WorkManager is initialized explicitly before getInstance, with its own executor so the
        // worker runs on a real thread.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        val request = OneTimeWorkRequest.Builder(WmsCanaryWorker::class.java).build()
        val workManager = WorkManager.getInstance(app)
        // Blocks until the enqueue is recorded, so the first state lookup finds the request.
        workManager.enqueue(request).result.get()
        val end = System.currentTimeMillis() + 60_000
        var info = workManager.getWorkInfoById(request.id).get()
        while (info.state != WorkInfo.State.SUCCEEDED) {
            assertTrue("state ${info.state}", System.currentTimeMillis() < end && !info.state.isFinished)
            // The main looper is idled each round so any work posted to it can run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = workManager.getWorkInfoById(request.id).get()
        }
        assertEquals("SUCCESS", info.outputData.getString("wms_canary_result"))
    }
}

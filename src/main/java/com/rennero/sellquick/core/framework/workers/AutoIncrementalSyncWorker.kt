package com.rennero.sellquick.core.framework.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.rennero.sellquick.BrandingContext

/** The periodic auto sync: runs the app's incremental sync. */
class AutoIncrementalSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        BrandingContext.appContext().startSync()
        return Result.success()
    }
}

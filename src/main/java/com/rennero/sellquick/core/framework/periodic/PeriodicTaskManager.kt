package com.rennero.sellquick.core.framework.periodic

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Runs the screen's periodic jobs (e.g. "menu_expire_check") through WorkManager. Each task put in
 * [tasks] is enqueued as unique periodic work under its name; when the work runs, [PeriodicTaskWorker]
 * runs the task registered under that name in this process.
 */
class PeriodicTaskManager(context: Context) {
    private val appContext = context.applicationContext

    val tasks = Tasks()

    inner class Tasks {
        fun put(name: String, task: suspend () -> Unit) {
            registered[name] = task
            val request = PeriodicWorkRequest.Builder(PeriodicTaskWorker::class.java, INTERVAL_MINUTES, TimeUnit.MINUTES)
                .setInputData(workDataOf(PeriodicTaskWorker.KEY_TASK to name))
                .addTag(TAG)
                .build()
            com.rennero.sellquick.core.framework.workers.appWorkManager(appContext)
                .enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.UPDATE, request)
        }

        operator fun get(name: String): (suspend () -> Unit)? = registered[name]
    }

    companion object {
        /** WorkManager's shortest repeat interval. */
        const val INTERVAL_MINUTES = 15L
        const val TAG = "periodic_task"

        internal val registered = ConcurrentHashMap<String, suspend () -> Unit>()
    }
}

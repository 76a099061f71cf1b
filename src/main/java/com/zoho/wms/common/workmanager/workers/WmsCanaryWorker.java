/*
 * Runs as a WorkManager worker that logs a message and finishes successfully. Its output Data
 * holds a single key, "wms_canary_result", set to the SUCCESS name. The same output is passed to
 * n0_2.n before it is returned, so whoever observes the work result can read the key.
 */
package com.zoho.wms.common.workmanager.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.n0_2;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Collections;

public class WmsCanaryWorker extends Worker {

    public enum WMSCanaryResult {
        SUCCESS
    }

    public WmsCanaryWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        Log.d("WMS", "WmsCanaryWorker executed successfully.");

        // The output map has exactly one entry, whose value is the enum constant's name string
        // "SUCCESS".
        Data output = new Data(
                Collections.singletonMap("wms_canary_result", WMSCanaryResult.SUCCESS.name())
        );

        n0_2.n(output);

        // The worker always reports success, with the same Data object it built above.
        return Result.success(output);
    }
}

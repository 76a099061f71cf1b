package com.rennero.sellquick.mvvm.sales

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

/** When the auto-sync work finishes, the screen schedules the next one. */
class AutoSyncWorkObserver(private val activity: SalesActivity) : Observer<WorkInfo?> {
    override fun onChanged(value: WorkInfo?) {
        if (value?.state == WorkInfo.State.SUCCEEDED) activity.scheduleAutoSync()
    }
}

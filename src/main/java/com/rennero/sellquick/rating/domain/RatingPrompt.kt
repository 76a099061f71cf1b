package com.rennero.sellquick.rating.domain

import com.google.android.gms.tasks.Task
import com.rennero.sellquick.mvvm.sales.SalesActivity

/**
 * The app-store review prompt (stand-in: the store's review flow is not part of this build). A review
 * request that succeeded is kept as the one to show.
 */
object RatingPrompt {
    @JvmStatic
    var pendingReview: Any? = null
        private set

    @JvmStatic
    fun handleReviewTask(activity: SalesActivity, task: Task<*>) {
        if (task.isSuccessful) pendingReview = task.result
    }
}

package com.rennero.sellquick.rating.domain

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.rennero.sellquick.mvvm.sales.SalesActivity

/** The store's in-app review prompt (Play in-app review), asked for by the sales screen's start. */
object RatingPrompt {
    /** The review manager in use when one is set, else the store's (Play's). */
    @JvmStatic
    var manager: ReviewManager? = null

    @JvmStatic
    fun reviewManager(context: Context): ReviewManager = manager ?: ReviewManagerFactory.create(context.applicationContext)

    /** The store's answer to the review request: a review it offers is shown over [activity]; else (no store) nothing. */
    @JvmStatic
    fun handleReviewTask(activity: SalesActivity, task: Task<*>) {
        if (task.isSuccessful) reviewManager(activity).launchReviewFlow(activity, task.result as ReviewInfo)
    }
}

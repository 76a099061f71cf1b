package androidx.work

/** The app's name for WorkManager's [WorkInfo]. */
typealias F_2 = WorkInfo

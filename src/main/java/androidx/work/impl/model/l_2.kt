package androidx.work.impl.model

import androidx.work.F_2

/** The app's name for WorkManager's stored work row ([WorkSpec.WorkInfoPojo]). */
typealias l_2 = WorkSpec.WorkInfoPojo

/** The row as a [androidx.work.WorkInfo]. */
fun l_2.a(): F_2 = toWorkInfo()

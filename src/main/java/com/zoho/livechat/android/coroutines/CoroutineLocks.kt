package com.zoho.livechat.android.coroutines

import kotlinx.coroutines.sync.Mutex

/** Locks that keep the module's launcher changes from running over each other. */
object CoroutineLocks {
    @JvmField
    val launcherMutex = Mutex()
}

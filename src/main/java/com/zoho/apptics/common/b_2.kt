package com.zoho.apptics.common

import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The analytics user, under the names the app calls: d = whether the id is one to set (not blank,
 * not the user already set), g = set the signed-in user, h = set that user's organization. The
 * calls return at once; their work runs in the background, in the order they were made.
 */
object b_2 {
    private val order = Mutex()
    // One at a time, in call order: each call takes the lock before the next one starts.
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))
    private val users get() = AppticsCoreGraph.getAppticsUserManager() as AppticsUserManagerImpl

    @JvmStatic
    fun d(userId: String): Boolean =
        userId.isNotBlank() && AppticsCoreGraph.getSharedPreferences().getString("currentUserId", null) != userId

    @JvmStatic
    fun g(userId: String) {
        AppticsCoreGraph.getSharedPreferences().edit().putString("currentUserId", userId).apply()
        inOrder { users.addUser(userId, null) }
    }

    @JvmStatic
    fun h(orgId: String) = inOrder {
        val user = users.getCurrentUser() ?: return@inOrder
        user.orgId = orgId
        users.addOrgTrackingStatus(user.orgTrackingEnabled, user)
    }

    private fun inOrder(block: suspend () -> Unit) {
        scope.launch { order.withLock { block() } }
    }
}

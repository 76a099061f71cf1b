/*
 * Manages user records in the local database for the AppticsUserManager interface. Lookups and
 * org-status updates run inside appticsDB.runOnAppticsDb and use the userDao() available there.
 * Add, remove, mark, current-user and retry-sync calls switch to Dispatchers.IO and delegate to a
 * matching Block function. init starts initBlock on a fresh IO scope and does not wait for it.
 */
package com.zoho.apptics.core.user

import android.content.Context
import android.util.Log
import com.zoho.apptics.core.AppticsDatabaseHolder
import com.zoho.apptics.core.DebugUtils
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.jwt.AppticsJwtManager
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.runOnAppticsDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

class AppticsUserManagerImpl(
    private val context: Context?,
    private val appticsNetwork: AppticsNetwork,
    private val appticsDB: AppticsDatabaseHolder,
    private val appticsJwtManager: AppticsJwtManager,
    private val appticsDeviceManager: AppticsDeviceManager
) : AppticsUserManager {
    var userDao: AppticsUserManagerDao? = null
    private val mutex = Mutex()
    private val syncRetryCount = AtomicInteger(-1)

    fun init() {
        // The launched job is not kept, so init returns at once and callers cannot await or cancel
        // it.
        CoroutineScope(Dispatchers.IO).launch {
            initBlock()
        }
    }

    suspend fun addOrgTrackingStatus(orgStatus: Boolean, info: AppticsUserInfo?) {
        // A null info is ignored with no write.
        if (info == null) return
        // A user without an org id keeps its flag and causes no write; otherwise the passed object
        // is changed first, then its row is updated.
        if (info.orgId.isNotEmpty()) {
            info.orgTrackingEnabled = orgStatus
            appticsDB.runOnAppticsDb {
                userDao().updateUser(info)
            }
        }
    }

    suspend fun addUser(userId: String, appVersionId: String?) {
        // Rejects a blank userId or a blank non-null appVersionId, while a null appVersionId
        // passes because null?.isBlank() == true is false; for example ("u1", " ") returns early
        // and ("u1", null) goes on.
        if (userId.isBlank() || appVersionId?.isBlank() == true) {
            if (DebugUtils.isDebugEnabled()) Log.d("Apptics Debug", "AppticsUser: Invalid user id or org id.", null)
            return
        }
        withContext(Dispatchers.IO) {
            addUserBlock(userId, appVersionId)
        }
    }

    suspend fun getCurrentUser(): AppticsUserInfo? {
        return withContext(Dispatchers.IO) {
            getCurrentUserBlock()
        }
    }

    override suspend fun getOrgTrackingStatus(): Boolean {
        // With no current user, tracking counts as enabled.
        return getCurrentUser()?.orgTrackingEnabled ?: true
    }

    suspend fun getUserWithAppticsId(appticsId: String): AppticsUserInfo? {
        return appticsDB.runOnAppticsDb {
            userDao().getUserWithAppticsId(appticsId)
        }
    }

    suspend fun getUserWithId(id: String, orgId: String): AppticsUserInfo? {
        return appticsDB.runOnAppticsDb {
            userDao().getUserWithId(id, orgId)
        }
    }

    suspend fun getUserWithRowId(rowId: Int): AppticsUserInfo? {
        return appticsDB.runOnAppticsDb {
            userDao().getUserWithRowId(rowId)
        }
    }

    suspend fun markUserIdAsObtainedFromOldSDK(userId: String) {
        withContext(Dispatchers.IO) {
            markUserIdAsObtainedFromOldSDKBlock(userId)
        }
    }

    suspend fun removeUser(userId: String, appVersionId: String) {
        withContext(Dispatchers.IO) {
            removeUserBlock(userId, appVersionId)
        }
    }

    /**
     * The return type is inferred from whatever syncUserWithRetryBlock yields.
     */
    suspend fun syncUserWithRetry(maxRetryLimit: Int, resync: Boolean) =
        withContext(Dispatchers.IO) {
            syncUserWithRetryBlock(maxRetryLimit, resync)
        }
}

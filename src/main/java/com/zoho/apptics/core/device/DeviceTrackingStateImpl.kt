/*
 * Keeps a device tracking status code in SharedPreferences and sorts it into active, inactive and
 * verified groups. Setting a different value stores it, marks it dirty and notifies the listener.
 * A later sync call sends the status if the dirty flag is set and a network is available, letting
 * only one sync run at a time.
 */
package com.zoho.apptics.core.device

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.AppticsDatabaseHolder
import com.zoho.apptics.core.isNetworkAvailable
import com.zoho.apptics.pns.PnsDeviceTrackingListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DeviceTrackingStateImpl(
    private val context: Context?,
    private val preferences: SharedPreferences,
    private val database: AppticsDatabaseHolder,
) : DeviceTrackingState {
    var listener: DeviceDataSource? = null
    /**
     * Returned when nothing is stored yet, and it is in none of the groups below, so all three
     * checks are false.
     */
    private val unknownStatus = -2
    private val mutex = Mutex()

    fun getDeviceTrackingStatus(): Int {
        return preferences.getInt("deviceTrackingStatus", unknownStatus)
    }

    val isStatusInactive: Boolean
        get() {
            // Status 4 is in all three groups, and 6 is both inactive and active.
            return when (getDeviceTrackingStatus()) {
                4,
                5,
                6,
                -> true
                else -> false
            }
        }

    fun isStatusActive(): Boolean {
            return when (getDeviceTrackingStatus()) {
                4,
                1,
                6,
                3,
                -> true
                else -> false
            }
        }

    val isStatusVerified: Boolean
        get() {
            return when (getDeviceTrackingStatus()) {
                4,
                1,
                5,
                2,
                -> true
                else -> false
            }
        }

    fun setDeviceTrackingStatus(value: Int) {
        // The check compares the raw argument, not the mapped value. So in mode 0, setting 4 while
        // 1 is stored still rewrites 1, marks it dirty and notifies. Passing the stored value
        // again does nothing.
        if (preferences.getInt("deviceTrackingStatus", unknownStatus) != value) {
            var updatedValue = value
            // In status mode 0, statuses 4..6 are stored as their counterparts 1..3
            if (AppticsCoreState.statusMode == 0) {
                when (value) {
                    4 -> {
                        updatedValue = 1
                    }
                    5 -> {
                        updatedValue = 2
                    }
                    6 -> {
                        updatedValue = 3
                    }
                }
            }

            preferences.edit().putInt("deviceTrackingStatus", updatedValue).apply()
            preferences.edit().putBoolean("isTrackingStatusDirty", true).apply()
            (listener as PnsDeviceTrackingListener?)?.updateStatus()
        }
    }

    suspend fun syncDeviceTrackingState() {
        // A call made while another sync holds the mutex returns at once instead of waiting for
        // it.
        if (mutex.isLocked) return
        mutex.withLock {
            val isStatusLinedUp = preferences.getBoolean("isTrackingStatusDirty", false)
            if (isStatusLinedUp) {
                if (isNetworkAvailable(context)) {
                    withContext(Dispatchers.IO) {
                        // Any failure while sending is swallowed. This method never clears the
                        // dirty flag itself.
                        runCatching {
                            sendDeviceTrackingStatus()
                        }
                    }
                }
            }
        }
    }


}

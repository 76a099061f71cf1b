/*
 * Bridges common calls to the remote data source and turns each reply into a Kotlin Result. File
 * downloads pass straight through. Debug events first need a stored screen name and are then
 * mapped to a typed argument before sending. One shared instance is handed out through
 * getInstance, and preferences are looked up on each use so they follow the current application.
 */
package com.zoho.livechat.android.modules.common.data.repositories

import debugarguments.DebugArgumentValue
import debugarguments.DebugEmptyArgument

import debugevents.ActivityEvent
import debugevents.AppEvent
import debugevents.ChatEndEvent
import debugevents.ChatEvent
import debugevents.CountEvent
import debugevents.DebugInfoData
import debugevents.DurationEvent
import debugevents.LocationEvent
import debugevents.NameEvent
import debugevents.ResetEvent
import debugevents.ScreenEvent
import debugevents.SessionEvent
import debugevents.SubjectEvent
import debugevents.VisitorIdEvent
import debugevents.TypeTwentyEvent
import debugevents.TypeEighteenEvent

import contracts.CommonRepositoryContract

import preferences.CommonPreferences

import android.app.Application

import com.zoho.livechat.android.modules.common.data.remote.CommonRemoteDataSource
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toResult

class CommonRepository(val application: Application) : CommonRepositoryContract {

    /**
     * Created on first use and then reused by both methods.
     */
    private val commonRemoteDataSource by lazy {
        CommonRemoteDataSource.getInstance()
    }

    /** The preferences of the module's current application (the repository may outlive the one it was built with). */
    private val commonPreferencesLocalDataSource
        get() = CommonPreferences.getInstance(com.zoho.livechat.android.provider.MobilistenInitProvider.getApplication() ?: application)

    override suspend fun getFile(url: String?, fileName: String?): Result<String> {
        return commonRemoteDataSource.getFile(url, fileName).toResult()
    }

    /**
     * Reads the screen name on every call, then sends one argument per event. The when needs no
     * else branch, which compiles only because every subtype of DebugInfoData is covered, so that
     * type must be sealed. DurationEvent and ResetEvent share code 0, the latter with no value,
     * and durations and counts are sent as strings.
     */
    override suspend fun logDebugInfo(debugInfo: DebugInfoData): Result<String> {
        val screenName = commonPreferencesLocalDataSource.getScreenName()
        // A missing or empty screen name fails the call locally with a throwable, and nothing
        // reaches the server.
        if (screenName.isNullOrEmpty()) {
            return SalesIQResponse.fromThrowable<String>(Throwable("Screen name is null for logDebugInfo"))
                .toResult()
        }
        // Each debug event is sent as an argument tagged with its type code
        return commonRemoteDataSource.logDebugInfo(
            screenName, when (debugInfo) {
                is ScreenEvent -> DebugArgumentValue(debugInfo.getScreenName(), 3)
                is SessionEvent -> DebugArgumentValue(debugInfo.getSession(), 5)
                is AppEvent -> DebugArgumentValue(debugInfo.getAppEvent(), 4)
                is ChatEvent -> DebugArgumentValue(debugInfo.getChatEvent(), 11)
                is ChatEndEvent -> DebugArgumentValue(debugInfo.getChatEndEvent(), 12)
                is DurationEvent -> DebugArgumentValue(debugInfo.getDuration().toString(), 0)
                is CountEvent -> DebugArgumentValue(debugInfo.getCount().toString(), 1)
                is ResetEvent -> DebugEmptyArgument(0)
                is SubjectEvent -> DebugArgumentValue(debugInfo.getSubject(), 13)
                is TypeTwentyEvent -> DebugArgumentValue(debugInfo.getTypeTwentyEvent(), 20)
                is TypeEighteenEvent -> DebugArgumentValue(debugInfo.getTypeEighteenEvent(), 18)
                is ActivityEvent -> DebugArgumentValue(debugInfo.getActivity(), 2)
                is LocationEvent -> DebugArgumentValue(debugInfo.getLocation(), 19)
                is NameEvent -> DebugArgumentValue(debugInfo.getName(), 16)
                is VisitorIdEvent -> DebugArgumentValue(debugInfo.getVid(), 21)
            }
        ).toResult()
    }

    companion object {
        private var INSTANCE: CommonRepository? = null
        private val lock = Any()

        /**
         * The first Application passed creates the instance; later calls return it and ignore
         * their argument. Checking and assigning inside the lock keeps two threads from building
         * two repositories.
         */
        @JvmStatic
        fun getInstance(application: Application): CommonRepositoryContract {
            synchronized(lock) {
                if (INSTANCE == null) {
                    INSTANCE = CommonRepository(application)
                }
                return INSTANCE as CommonRepositoryContract
            }
        }
    }

}

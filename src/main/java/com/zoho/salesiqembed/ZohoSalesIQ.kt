package com.zoho.salesiqembed

import android.app.Application
import android.content.res.Configuration
import appmanager.ApplicationSupplier
import callbacks.ResultCallback
import com.zoho.apptics.core.d_2
import com.zoho.livechat.android.AppResources
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.listeners.DepartmentListener
import com.zoho.livechat.android.listeners.InitListener
import com.zoho.livechat.android.modules.authentication.data.AuthenticationStore
import com.zoho.livechat.android.modules.common.ui.LauncherUtil
import com.zoho.livechat.android.provider.MobilistenInitCompanion
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.rennero.sellquick.commonclient.fragments.LiveChatActionHandler
import com.zoho.livechat.android.modules.common.ui.models.SalesIQUser
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.livechat.android.utils.EncryptedPrefsRegisterListener
import com.zoho.livechat.android.utils.HttpClientUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.android.tracking.UTSUtil
import config.ServiceUrlProvider
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import results.ResultWrapper

/**
 * The live-chat module's entry points. [init] runs at the app's start (from [MobilistenInitProvider]
 * with the keys in the module's settings): it registers the module's activity and memory callbacks,
 * saves the keys, fetches the app's settings from the live-chat server and registers the visitor there.
 */
object ZohoSalesIQ {
    @JvmField
    val VISITOR_DATA_UPDATE_SYNCHRONIZE_LOCK = Any()

    /** Set once the first host-app screen has resumed. */
    @JvmField
    @Volatile
    var hasLandedOnFirstPage = false

    /** An init failure: the server's error code (or -1) and message. */
    class InitError(code: Int, message: String) : chatapi.ChatApiError(code, message)

    @Volatile
    private var registeredWith: Application? = null
    private val pendingCallbacks = mutableListOf<ResultCallback<Any?>>()

    /** The start through the provider: keys from the module's settings. */
    @JvmStatic
    fun initFromSettings(application: Application) {
        val settings = application.getSharedPreferences(MobilistenInitProvider.SETTINGS, 0)
        init(application, settings.getString("app_key", null), settings.getString("access_key", null), null)
    }

    @JvmStatic
    @JvmOverloads
    fun init(application: Application, appKey: String?, accessKey: String?, listener: InitListener? = null) {
        MobilistenInitProvider.application = application
        registerCallbacks(application)
        if (appKey.isNullOrBlank() || accessKey.isNullOrBlank()) {
            // Nothing to start without keys; an init already made with keys stays.
            listener?.onInitError(-1, "App key and access key are needed")
            return
        }
        AppDispatchers.scope.launch {
            MobilistenInitCompanion.validateAndSaveCredentials(appKey, accessKey, application, true, false)
            val settings = fetchAppSettings(application, appKey, accessKey)
            CallbackAdapter(listener, 0).onResult(if (settings.value is Throwable) settings else registerVisitor(application, appKey))
        }
    }

    /**
     * A visitor without a screen name is registered with the live-chat server (POST {server}/api/v1/apps/{appKey}/visitors
     * with its tracking id), which hands out its screen name and WMS (socket) id; they are kept in the session
     * preferences, and the registration is told to [EncryptedPrefsRegisterListener].
     */
    private fun registerVisitor(application: Application, appKey: String): ResultWrapper<Any?> {
        val session = d_2.I(application)
        if (session.getScreenName() != null) return ResultWrapper(Unit)
        return try {
            val url = "${ServiceUrlProvider.getServiceUrl()}/api/v1/apps/$appKey/visitors".toHttpUrl().newBuilder()
            HttpClientUtils.post2(url, mapOf("visitor_id" to UTSUtil.getVisitorId()), null, 15000, 15000).use { response ->
                val body = JSONObject(HttpClientUtils.readBodyString(response).ifEmpty { "{}" })
                val data = body.optJSONObject("data")
                if (response.isSuccessful && data != null) {
                    session.preferences.edit().putString("screenname", data.getString("screenname"))
                        .putString("visitor_wms_id", data.getString("wms_id")).commit()
                    EncryptedPrefsRegisterListener(SalesIQUser(data.getString("wms_id"))).onSuccess()
                    ResultWrapper<Any?>(Unit)
                } else {
                    val error = body.optJSONObject("error") ?: JSONObject()
                    ResultWrapper<Any?>(InitError(error.optInt("code", response.code), error.optString("message", response.message)))
                }
            }
        } catch (e: Exception) {
            LiveChatUtil.log(e)
            ResultWrapper<Any?>(InitError(-1, e.toString()))
        }
    }

    private fun registerCallbacks(application: Application) {
        synchronized(this) {
            if (registeredWith === application) return
            registeredWith = application
        }
        val manager = ApplicationSupplier()
        ZohoLiveChat.setApplicationManager(manager)
        application.registerActivityLifecycleCallbacks(manager)
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        application.registerComponentCallbacks(MemoryTrimListener())
    }

    /** GET {server}/api/v1/apps/{appKey}/settings; the answer is kept as the app's settings. */
    private fun fetchAppSettings(application: Application, appKey: String, accessKey: String): ResultWrapper<Any?> =
        try {
            val url = "${ServiceUrlProvider.getServiceUrl()}/api/v1/apps/$appKey/settings".toHttpUrl().newBuilder()
            HttpClientUtils.get2(url, mapOf("X-Access-Key" to accessKey), 15000, false).use { response ->
                val body = JSONObject(HttpClientUtils.readBodyString(response).ifEmpty { "{}" })
                if (response.isSuccessful) {
                    val data = body.optJSONObject("data") ?: JSONObject()
                    d_2.I(application).preferences.edit().putString(LiveChatUtil.APP_SETTINGS, data.toString()).apply()
                    AuthenticationStore().accessToken = data.optString("access_token").ifEmpty { null }
                    ResultWrapper<Any?>(Unit)
                } else {
                    val error = body.optJSONObject("error") ?: JSONObject()
                    val initError = InitError(error.optInt("code", response.code), error.optString("message", response.message))
                    // The server refused the app: its stored chat settings go (FragmentActionFunction kind 8).
                    com.rennero.sellquick.commonclient.fragments.FragmentActionFunction(8).invoke(initError)
                    ResultWrapper<Any?>(initError)
                }
            }
        } catch (e: Exception) {
            LiveChatUtil.log(e)
            ResultWrapper<Any?>(InitError(-1, e.toString()))
        }

    @JvmStatic
    fun handleInitResult(listener: InitListener?, result: ResultWrapper<*>) {
        val error = result.value as? Throwable
        if (error == null) {
            AppFlags.isInitialized = true
            val waiting = synchronized(pendingCallbacks) { pendingCallbacks.toList().also { pendingCallbacks.clear() } }
            waiting.forEach { ApplicationSupplier.getHandler().post(CallbackRunnable(it, 1)) }
            LauncherUtil.refreshLauncher(true)
            // The live-chat socket opens once the settings (its server) are in.
            connection.ConnectionManager.connect()
            // The listener hears through the visitor init task, once the visitor has its screen name.
            listener?.let { LiveChatActionHandler(1, it, result).invoke() }
        } else {
            AppFlags.isInitialized = false
            listener?.onInitError((error as? InitError)?.code ?: -1, error.message)
        }
    }

    /** Calls back once the module is initialized: at once if it is, else when the init succeeds. */
    @JvmStatic
    fun performWithCallback(callback: ResultCallback<Any?>) {
        val ready = synchronized(pendingCallbacks) { AppFlags.isInitialized.also { if (!it) pendingCallbacks.add(callback) } }
        if (ready) {
            callback.onResult(ResultWrapper(Unit))
        }
    }

    @JvmStatic
    fun getStyleForCurrentThemeMode(): Int {
        val uiMode = MobilistenInitProvider.getApplication()?.resources?.configuration?.uiMode ?: 0
        return if (uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            AppResources.style.Theme_SalesIQ_Dark
        } else {
            AppResources.style.Theme_SalesIQ_Light
        }
    }

    /** The tabs of the module's home screen. */
    enum class Tab { Conversations, KnowledgeBase }

    /** The kinds of knowledge-base resources. */
    enum class ResourceType { Articles }
    /** The launcher button's settings of the host app. */
    object Launcher {
        /** With drag-to-dismiss on, the visitor can drop the button on a target at the bottom to send it away. */
        @JvmStatic
        fun enableDragToDismiss(enabled: Boolean) {
            AppDispatchers.scope.launch(kotlinx.coroutines.Dispatchers.Main) {
                com.zoho.livechat.android.modules.common.ui.enableDragDismissing(enabled)
            }
        }
    }

    /** Conversation settings of the host app. */
    object Conversation {
        /** The host app's provider of display and secret fields, asked when a conversation starts. */
        @JvmStatic
        fun setDataProvider(provider: com.zoho.livechat.android.modules.conversations.providers.SalesIQConversationDataProvider?) {
            com.zoho.livechat.android.modules.conversations.ui.ConversationUi.dataProvider = provider
        }
    }

    object Chat {
        /** Department names the host app limits chats to; null means all. */
        @JvmStatic
        @Volatile
        var depts: ArrayList<String>? = null

        /** GET {server}/api/v1/apps/{appKey}/departments, answered to [listener]. */
        @JvmStatic
        fun getDepartments(listener: DepartmentListener) {
            AppDispatchers.scope.launch {
                val result = try {
                    val appKey = com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper
                        .getString(com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey.AppKey, "")
                    val url = "${ServiceUrlProvider.getServiceUrl()}/api/v1/apps/$appKey/departments".toHttpUrl().newBuilder()
                    HttpClientUtils.get2(url, null, 15000, true).use { response ->
                        val body = JSONObject(HttpClientUtils.readBodyString(response).ifEmpty { "{}" })
                        if (!response.isSuccessful) {
                            ResultWrapper<Any?>(InitError(response.code, body.optJSONObject("error")?.optString("message") ?: response.message))
                        } else {
                            val data = body.optJSONArray("data")
                            ResultWrapper<Any?>((0 until (data?.length() ?: 0)).map { data!!.getJSONObject(it).optString("name") })
                        }
                    }
                } catch (e: Exception) {
                    ResultWrapper<Any?>(InitError(-1, e.toString()))
                }
                ApplicationSupplier.getHandler().post { CallbackAdapter(listener, 1).onResult(result) }
            }
        }

        /**
         * Hands [listener] the stored conversations of [type] (all when null), calls only when [isCall] is true,
         * chats only when false, of the department [departmentId] when given; returns the list handed on.
         */
        @JvmStatic
        fun fetchConversations(type: com.zoho.livechat.android.constants.ConversationType?, listener: com.zoho.livechat.android.listeners.ConversationListener, isCall: Boolean?, departmentId: String?): ArrayList<com.zoho.livechat.android.models.SalesIQChat> {
            val statuses = when (type) {
                com.zoho.livechat.android.constants.ConversationType.WAITING, com.zoho.livechat.android.constants.ConversationType.OPEN -> setOf(1)
                com.zoho.livechat.android.constants.ConversationType.CONNECTED -> setOf(2)
                com.zoho.livechat.android.constants.ConversationType.MISSED -> setOf(3)
                com.zoho.livechat.android.constants.ConversationType.ENDED -> setOf(4)
                com.zoho.livechat.android.constants.ConversationType.CLOSED -> setOf(3, 4)
                null -> null
            }
            val conversations = ArrayList(com.zoho.livechat.android.provider.CursorUtility.getChats().filter { chat ->
                (statuses == null || chat.status in statuses) &&
                    (isCall == null || (chat.type == com.zoho.livechat.android.models.SalesIQChat.Type.Call) == isCall) &&
                    (departmentId == null || chat.deptid == departmentId)
            })
            listener.onSuccess(conversations)
            return conversations
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleDepartmentsResult(listener: DepartmentListener, result: ResultWrapper<*>) {
            val error = result.value as? Throwable
            if (error == null) {
                listener.onSuccess(result.value as List<String>)
            } else {
                listener.onFailure((error as? InitError)?.code ?: -1, error.message)
            }
        }
    }
}

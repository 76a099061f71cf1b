/*
 * Talks to the register endpoints and stores what comes back. Fetching builds a query from the
 * stored register id, or from this device's register key, plus optional location and warehouse
 * filters. Posting sends a selected register. Both hand the URL and the caller's GftUtilsCompanion
 * callback to a collector object. The companion wraps register data under a "register" key as JSON
 * and reads "register" or "registers" back from an ApiResponse. saveRegisterData writes a server
 * register map into the key-value store, settings and cart storage, clears local tables and
 * requests a full sync when the register, its settings or its profile changed, then records the
 * operating mode.
 */
package com.rennero.sellquick.services

import android.content.Context
import android.provider.Settings

import com.fasterxml.jackson.core.JsonProcessingException
import com.rennero.client.client.ApiClient
import com.rennero.client.client.ApiResponse
import com.rennero.client.client.URLFactory
import com.rennero.library.utils.androidgftutils.database.AppPreferences
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction
import com.rennero.library.utils.androidgftutils.ValueUtils
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.activity.matchesRegisterSettings
import com.rennero.sellquick.core.AppFlavour
import com.rennero.sellquick.domain.utils.RegisterLogUtils
import com.google.android.gms.internal.mlkit_vision_barcode.l6_2

import diagnostics.ThrowableUtils
import json.JsonMapper
import logging.ApiLogger
import di.AppComponent
import strategy.KioskStrategy
import strategy.SelfCheckoutStrategy
import strategy.toCompanyRegisterStrategy

import kotlinx.coroutines.runBlocking

/**
 * Service for register operations: fetching, opening and persisting registers.
 */
class RegisterService(
    private val context: Context,
    appComponent: AppComponent,
    private val keyValueStore: KeyValueStore,
) {

    /**
     * App-wide context that holds the single API client instance reused below.
     */
    private val appContext: AppContext = AppContext.instance(context)
    private val database: AppDatabase = AppDatabase.getInstance(context)
    /**
     * Register settings supply the ids, location and warehouse used in requests; saveRegisterData
     * updates their location codes.
     */
    private val registerConfig: AppSettings = database.appSettings()
    /**
     * Supplies the base URL, API prefix and resource URLs for every request made here.
     */
    private val endpointBuilder: URLFactory = appComponent.urlFactory()

    // Lazily creates the shared API client with a 15 second timeout.
    val apiClient: ApiClient = appContext.let {
        // A client is created only when none exists yet, so every RegisterService built afterwards
        // shares that same instance.
        if (it.apiClientInstance == null) {
            it.apiClientInstance = it.appComponent.createApiClient(15L)
        }
        it.apiClientInstance!!
    }
    /**
     * Android's per-device id; with the flavour suffix added, it forms the key that identifies
     * this device's register when no register id is stored.
     */
    private val deviceId: String = Settings.Secure.getString(
        context.contentResolver, Settings.Secure.ANDROID_ID,
    )
    private val registerKey: String = deviceId + AppFlavour.flavourSuffix()
    private val jsonMapper = JsonMapper()

    companion object {

        // Builds the body that marks the stored register Inactive from the settings' id and name
        // plus this device's register key, giving
        // {"register":{"id":…,"name":…,"status":"Inactive","registerKey":…}} with fields in
        // HashMap iteration order.
        fun buildInactiveRegisterJson(service: RegisterService): String {
            val registerConfig = service.registerConfig
            val registerData = hashMapOf<String, Any>(
                "id" to registerConfig.registerId(),
                "name" to registerConfig.registerName(),
                "status" to "Inactive",
                "registerKey" to service.registerKey,
            )
            val requestBody = hashMapOf("register" to registerData)
            val json = try {
                service.jsonMapper.objectMapper.writeValueAsString(requestBody)
            } catch (e: JsonProcessingException) {
                null
            }
            return json!!
        }

        // Builds the body that marks the chosen register Active; id and name fall back to an empty
        // string, while locationId and warehouseId fall back to the stored settings when their key
        // is absent or holds null. So {"id":7,"name":"Front"} takes its location and warehouse
        // from the settings.
        fun buildActiveRegisterJson(
            service: RegisterService,
            selectedRegister: Map<String, Any>,
        ): String {
            val registerConfig = service.registerConfig
            val registerData = hashMapOf<String, Any>(
                "id" to (selectedRegister["id"] ?: ""),
                "name" to (selectedRegister["name"] ?: ""),
                "status" to "Active",
                "registerKey" to service.registerKey,
                "locationId" to (
                    (
                        if (selectedRegister.containsKey("locationId")) {
                            selectedRegister["locationId"]
                        } else {
                            null
                        }
                    ) ?: registerConfig.locationId()
                ),
                "warehouseId" to (
                    (
                        if (selectedRegister.containsKey("warehouseId")) {
                            selectedRegister["warehouseId"]
                        } else {
                            null
                        }
                    ) ?: registerConfig.warehouseId()
                ),
            )
            val requestBody = hashMapOf("register" to registerData)
            // The open request is logged with its fields before the body is serialized, so the log
            // entry exists whatever serialization then does.
            val logRegisterInfo = RegisterLogUtils.toLogString(registerData, "")
            ApiLogger.logEvent(
                module = LogModule.REGISTRATION,
                primaryAction = LogPrimaryAction.NETWORK,
                subAction = LogSubAction.OPEN_REGISTER,
                status = LogStatus.IN_PROGRESS,
                message = "Register Open Request: $logRegisterInfo",
            )
            val json = try {
                service.jsonMapper.objectMapper.writeValueAsString(requestBody)
            } catch (e: JsonProcessingException) {
                null
            }
            return json!!
        }

        // Returns the object under the parsed body's "register" key, cast as a string-keyed map.
        fun getRegisterFromResponse(response: ApiResponse): Map<String, Any> {
            val responseMap = response.parseBody()
            return responseMap["register"] as Map<String, Any>
        }

        // Any failure while parsing the body or casting "registers" yields an empty list, so a
        // malformed response looks the same to callers as one with no registers.
        fun getRegistersFromResponse(response: ApiResponse): ArrayList<Map<String, Any>> {
            return try {
                val responseMap = response.parseBody()
                val registers = responseMap["registers"] as List<Map<String, Any>>
                l6_2.a(registers)
            } catch (e: Exception) {
                ArrayList()
            }
        }
    }

    /**
     * Fetch registers by ID and process the response.
     */
    fun fetchRegisterById(callback: GftUtilsCompanion, id: String) {
        // Parts are joined as plain strings with no separator added, e.g. prefix "api/" and id
        // "12" give base + "api/registers/12".
        val baseUrl = endpointBuilder.baseUrl
        val apiPrefix = endpointBuilder.apiPrefix
        val fetchRegisterUrl = apiPrefix + "registers/" + id
        val url = baseUrl + fetchRegisterUrl
        executeRequest(callback, url)
    }

    /**
     * Fetch registers and process the response.
     */
    fun fetchRegisters(callback: GftUtilsCompanion) {
        // A stored register id wins over the device key: id "12" gives registers?q=id==12, and the
        // registerKey query is used only when the stored id is the empty string.
        val registerUrlPath = when {
            registerConfig.registerId() != "" -> "registers?q=id==" + registerConfig.registerId()
            else -> "registers?q=registerKey==$registerKey"
        }
        // Each filter is appended only when its wise flag is on and the stored id is non-zero:
        // location-wise with locationId 5 adds &locationId=5, while locationId 0 adds nothing.
        val locationUrlParams = when {
            registerConfig.isLocationWise() && registerConfig.locationId() != 0L ->
                "&locationId=${registerConfig.locationId()}"
            else -> ""
        }
        val warehouseUrlParams = when {
            registerConfig.isWarehouseWise() && registerConfig.warehouseId() != 0L ->
                "&warehouseId=${registerConfig.warehouseId()}"
            else -> ""
        }
        val fetchUrlParams = registerUrlPath + locationUrlParams + warehouseUrlParams
        // The combined query, e.g. registers?q=id==12&locationId=5, becomes a full resource URL
        // through the URL factory.
        val path = endpointBuilder.buildResourceUrl(fetchUrlParams, false)
        executeRequest(callback, path)
    }

    /**
     * Runs the register request for [url].
     */
    private fun executeRequest(callback: GftUtilsCompanion, url: String) {
        // A fresh ArticlesListCollector is built for each request with this service, the URL, the
        // callback and the value 1, and started at once; this method returns nothing itself.
        ArticlesListCollector(this, url, callback, 1).execute()
    }

    /**
     * Post selected register to the server.
     */
    fun postRegister(
        selectedRegister: Map<String, Any>,
        callback: GftUtilsCompanion,
    ) {
        // Posts target the plain registers resource; the selected map, the callback and this
        // service all go to ArticlesFilterCollector.
        val postRegisterUrl = endpointBuilder.buildResourceUrl("registers", false)

        ArticlesFilterCollector(this, postRegisterUrl, selectedRegister, callback).execute()
    }

    /**
     * Persists the register data returned by the server.
     * Also stores restaurant order and KOT sequences and prefixes when present.
     */
    fun saveRegisterData(map: Map<String, Any>) {
        // The whole save sits in one try, so the first missing or mistyped field stops it and is
        // only logged, while keys written before that point stay written.
        try {
            val config = registerConfig
            val store = keyValueStore

            // locationCodes must be a String; a null or any other type throws here, before
            // anything else is stored.
            config.setLocationCodes(map["locationCodes"] as String)

            // A change counts only when an id was stored earlier, so on a first save only the
            // settings comparison can force a reset. This check reads the previous id, which is
            // overwritten further down, so it must stay ahead of that write.
            val isRegisterMismatch = store.isKeyPresent("registerId") &&
                store.getString("registerId") != map["id"].toString()
            val isInitializeNeeded = isRegisterMismatch || !matchesRegisterSettings(map, config)
            // Clearing every table when the register or its settings differ means no rows tied to
            // the earlier register remain before the full sync.
            if (isInitializeNeeded) {
                database.tableManager().clearAll()
                // The emptied tables are filled again by a full sync, not by the changes since the last marks.
                store.putBoolean("com.rennero.settings.shouldFullSync", true)
            }

            store.putString("deviceId", deviceId)
            ApiLogger.logInfo(module = LogModule.SALE_TRANSACTIONS, message = ":::::invoice sequence before update from registers: ${config.invoiceSequence()}")

            // Sequences are left untouched while either the invoice or the order posting mutex is
            // held, so a sale being posted keeps its number; the server's values are only logged.
            val isSalePostingInProgress =
                CartHolder.getInstance().invoicePostingMutex().isLocked ||
                    CartHolder.getInstance().orderPostingMutex().isLocked
            if (isSalePostingInProgress) {
                ApiLogger.logInfo(
                    module = LogModule.SALE_TRANSACTIONS,
                    message = "Invoice and order sequence update skipped, sale posting in progress. Server sequence - invoice: ${map["invoiceSequence"]}, order: ${map["orderSequence"]}",
                )
            } else {
                // A missing key or JSON null becomes the text "null" through toString and is
                // skipped; any other value must parse as a Long, so "42" stores 42.
                if (!map["invoiceSequence"].toString().equals("null", ignoreCase = true)) {
                    store.putLong("invoiceSequence", map["invoiceSequence"].toString().toLong())
                }
                ApiLogger.logInfo(module = LogModule.SALE_TRANSACTIONS, message = ":::::invoice sequence after update from registers: ${map["invoiceSequence"]}")
                if (!map["orderSequence"].toString().equals("null", ignoreCase = true)) {
                    store.putLong("orderSequence", map["orderSequence"].toString().toLong())
                }
            }

            // Absent prefixes become empty strings, and absent return sequences and digit counts
            // become zero, so values from an earlier register are overwritten rather than kept.
            store.putString("invoicePrefix", map["invoicePrefix"]?.toString() ?: "")
            CartHolder.getInstance().localStorageOperator().setOrderPrefix(map["orderPrefix"]?.toString() ?: "")
            CartHolder.getInstance().localStorageOperator().setCreditNotePrefix(map["returnPrefix"]?.toString() ?: "")
            CartHolder.getInstance().localStorageOperator().setSalesReturnPrefix(map["salesReturnPrefix"]?.toString() ?: "")
            CartHolder.getInstance().localStorageOperator().setCreditNoteNo(map["returnSequence"]?.toString()?.toLong() ?: 0L)
            CartHolder.getInstance().localStorageOperator().setSalesReturnNo(map["salesReturnSequence"]?.toString()?.toLong() ?: 0L)
            CartHolder.getInstance().localStorageOperator().setCreditNoteSequenceDigits(map["returnSequenceDigits"]?.toString()?.toInt() ?: 0)
            CartHolder.getInstance().localStorageOperator().setSalesReturnSequenceDigits(map["salesReturnSequenceDigits"]?.toString()?.toInt() ?: 0)

            // The fields below are required. A missing name, key or digit count, or a number sent
            // as another type, makes its cast throw. Everything after that point is then left
            // unsaved: the restaurant settings, the profile check and the operating mode.
            store.putString("registerId", map["id"].toString())
            store.putString("registerName", map["name"] as String)
            store.putString("registerKey", map["registerKey"] as String)
            store.putInt("divisionId", map["divisionId"] as Int)
            store.putLong("companyId", map["companyId"].toString().toLong())
            store.putInt("isProductMapped", map["isProductMapped"] as Int)
            store.putInt("invoiceSequenceDigits", map["invoiceSequenceDigits"] as Int)
            store.putInt("orderSequenceDigits", map["orderSequenceDigits"] as Int)

            // Persist restaurant order + KOT sequences from register settings
            saveRestaurantSettings(map)

            // With "0" passed as the default to stringOrDefault and toLongOrNull as a fallback,
            // "7" gives 7 and "abc" gives 0; a value that differs from the stored one clears the
            // profile tables, then all tables, and requests a full sync.
            val currentProfileId = ValueUtils.stringOrDefault(map["profile_id"], "0").toLongOrNull() ?: 0L
            if (store.getLong("profile_id") != currentProfileId) {
                ProfileTables.tableNames.forEach { database.tableManager().clearTable(it) }
                clearTableData()
            }
            // Stored after the comparison, so the next save compares against this profile.
            store.putLong("profile_id", currentProfileId)

            // An absent registerType is treated as "POS".
            val registerType = map["registerType"]?.toString() ?: "POS"
            applyOperatingMode(registerType)
        } catch (exception: Exception) {
            ApiLogger.logError(status = LogStatus.FAILURE, message = exception.message, errorCode = ThrowableUtils.format(ThrowableUtils.toStackTrace(exception)))
        }
    }

    /**
     * Clears the data kept for the previous profile.
     */
    private fun clearTableData() {
        // clearAll runs to completion on the calling thread before the full-sync flag is written.
        runBlocking {
            database.tableManager().clearAll()
        }
        keyValueStore.putBoolean("com.rennero.settings.shouldFullSync", true)
    }

    /**
     * Stores restaurant order and KOT prefixes and sequences that are present in [map], the table service
     * switch and the store name.
     */
    private fun saveRestaurantSettings(map: Map<String, Any>) {
        val store = keyValueStore
        // Each restaurant value is written only when its key exists, so earlier values survive
        // when the server omits them. Sequences are parsed from text as Long, while digit counts
        // must already be Int. The table-service flag is true only for a Boolean true, so a
        // missing key or the string "true" stores false.
        if (map.containsKey("restaurantOrderPrefix")) store.putString("restaurantOrderPrefix", map["restaurantOrderPrefix"].toString())
        if (map.containsKey("kotPrefix")) store.putString("kotPrefix", map["kotPrefix"].toString())
        if (map.containsKey("restaurantOrderSequence")) store.putLong("restaurantOrderSequence", map["restaurantOrderSequence"].toString().toLong())
        if (map.containsKey("restaurantOrderSequenceDigits")) store.putInt("restaurantOrderSequenceDigits", map["restaurantOrderSequenceDigits"] as Int)
        if (map.containsKey("kotSequence")) store.putLong("kotSequence", map["kotSequence"].toString().toLong())
        if (map.containsKey("kotSequenceDigits")) store.putInt("kotSequenceDigits", map["kotSequenceDigits"] as Int)
        // Whether the register serves tables (a paid table sale frees its table), and its location's name (the store's).
        store.putBoolean("isTableServiceEnabled", map["isTableServiceEnabled"] == true)
        // A missing locationName stores an empty string, replacing any earlier name.
        store.putString("storeName", map["locationName"]?.toString() ?: "")
    }

    /**
     * Stores the operating mode resolved from [registerType] and flags an app restart
     * when a previously stored mode differs from it.
     *
     * @param registerType Raw register type string from the API.
     */
    private fun applyOperatingMode(registerType: String) {
        // The stored mode and the new register type both go through toCompanyRegisterStrategy, and
        // the converted strategies are compared rather than the raw strings.
        val storedMode = AppPreferences.getString(context, "operating_mode", "")
        val companyStrategy = storedMode.toCompanyRegisterStrategy()
        val companyRegisterStrategy = registerType.toCompanyRegisterStrategy()

        // A blank stored mode is the regular (POS) mode the screen runs before any save, so a first
        // self-checkout register asks for a restart too.
        if (companyRegisterStrategy != companyStrategy) {
            AppPreferences.putBoolean(context, "should_restart_app", true)
        }

        // The strategy's name, not the raw register type, is stored, so the next comparison starts
        // from this converted value.
        AppPreferences.putString(context, "operating_mode", companyRegisterStrategy.name)
        // Self-checkout is enabled for SelfCheckoutStrategy and KioskStrategy and disabled for
        // every other strategy.
        CartHolder.getInstance().localStorageOperator().setSelfCheckoutEnabled(companyRegisterStrategy is SelfCheckoutStrategy || companyRegisterStrategy is KioskStrategy)
    }
}

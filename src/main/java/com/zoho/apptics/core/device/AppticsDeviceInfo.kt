package com.zoho.apptics.core.device

import org.json.JSONObject

/**
 * Contains information about the device & app installed.
 *
 */
class AppticsDeviceInfo(

    /**
     * Unique ID for the device
     */
    val uuid: String,

    /**
     * Device model name
     */
    val model: String,

    /**
     * Type of the device
     */
    val deviceType: String,

    /**
     * Application version name
     */
    val appVersionName: String,

    /**
     * Application version code
     */
    val appVersionCode: String,

    /**
     * Phone carrier information
     */
    val serviceProvider: String,

    /**
     * Device's time zone
     */
    val timeZone: String,

    /**
     * Size of device's RAM
     */
    val ram: String,

    /**
     * Size of device's Internal Storage
     */
    val rom: String,

    /**
     * Android version of the device
     */
    val osVersion: String,

    /**
     * Device's screen width
     */
    val screenWidth: String,

    /**
     * Device's screen height
     */
    val screenHeight: String,

    /**
     * Apptics App Version ID
     */
    val appticsAppVersionId: String,

    /**
     * AppticsAppRelease Version ID
     */
    val appticsAppReleaseVersionId: String,

    /**
     * Apptics App Platform ID
     */
    val appticsPlatformId: String,

    /**
     * Apptics App Framework ID
     */
    val appticsFrameworkId: String,

    /**
     * Apptics App AAID
     */
    val appticsAaid: String,

    /**
     * Apptics App APID
     */
    val appticsApid: String,

    /**
     * Apptics App Map ID
     */
    val appticsMapId: String,

    /**
     * Apptics App RSA Key
     */
    val appticsRsaKey: String
) {

    internal var deviceIdentifier = "" //Must be set before the device ids JSON can be built.
    internal var deviceLabel = ""
    @JvmField internal var osVersionId = -1L //Sent as "osversionid".
    internal var platformName = "android"
    internal var isAvailable = true
    internal var isEnabled = true
    /**
     * -1 means no id has been assigned yet. toDeviceIdsJson returns null until this, timeZoneId
     * and modelId are all set.
     */
    @JvmField internal var deviceTypeId = -1L //Sent as "devicetypeid".
    @JvmField internal var timeZoneId = -1L //Sent as "timezoneid".
    @JvmField internal var modelId = -1L //Sent as "modelid".
    internal var synced = false
    internal var retryCount = 0
    internal var cacheTimestamp = 0L

    // Stored with the row: the ids the server gave, and whether the row still has to be sent.
    @JvmField var isDirty = true
    @JvmField var isAnonDirty = true
    @JvmField var isValid = true
    @JvmField var deviceId: String? = null
    @JvmField var anonymousId: String? = null
    @JvmField var flagTime = 0L
    @JvmField var os: String? = "android"
    @JvmField var rowId = 0

    /**
     * Builds a JSON object with the device and app details.
     */
    internal fun toJson(): JSONObject {
        // Only the descriptive device fields and the constructor ids are written here. uuid, app
        // version name and code, release version id, map id and RSA key are left out.
        return JSONObject().apply {
            put("appversionid", appticsAppVersionId)
            put("platformid", appticsPlatformId)
            put("aaid", appticsAaid)
            put("apid", appticsApid)
            put("frameworkid", appticsFrameworkId)
            put("devicetype", deviceType)
            put("model", model)
            put("osversion", osVersion)
            put("serviceprovider", serviceProvider)
            put("timezone", timeZone)
            put("ram", ram)
            put("rom", rom)
            put("screenwidth", screenWidth)
            put("screenheight", screenHeight)
        }
    }

    /**
     * Builds a JSON object with the Apptics ids of the device, or null if it is too large
     * or any required id is still missing.
     */
    internal fun toDeviceIdsJson(): JSONObject? {
        // String ids from the constructor sit beside the Long ids from the internal vars. Those
        // Long ids are put in as numbers, so -1 would be sent as -1.
        return JSONObject().apply {
            put("platformid", appticsPlatformId)
            put("devicetypeid", deviceTypeId)
            put("apid", appticsApid)
            put("aaid", appticsAaid)
            put("appversionid", appticsAppVersionId)
            put("appreleaseversionid", appticsAppReleaseVersionId)
            put("osversionid", osVersionId)
            put("modelid", modelId)
            put("frameworkid", appticsFrameworkId)
            put("timezoneid", timeZoneId)
        }.run {
            // Null is returned when the serialized object exceeds 10000 characters, or while
            // deviceTypeId, timeZoneId or modelId is still -1, or while deviceIdentifier or
            // osVersion is empty. deviceIdentifier is never written into the JSON, but it still
            // has to be set before any result comes back.
            if (toString().length > 10000 || deviceTypeId == -1L || timeZoneId == -1L || modelId == -1L || deviceIdentifier.isEmpty() || osVersion.isEmpty()) {
                return null
            }
            return this
        }
    }

    /**
     * Only the twenty constructor properties go into the hash. The mutable internal vars are left
     * out, so changing synced, retryCount or the ids keeps the hash stable for a stored instance.
     * Keep this field list the same as the one in equals.
     */
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash. Int overflow wraps silently, which is
        // expected here.
        var result = uuid.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + appVersionName.hashCode()
        result = 31 * result + appVersionCode.hashCode()
        result = 31 * result + serviceProvider.hashCode()
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + ram.hashCode()
        result = 31 * result + rom.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + screenWidth.hashCode()
        result = 31 * result + screenHeight.hashCode()
        result = 31 * result + appticsAppVersionId.hashCode()
        result = 31 * result + appticsAppReleaseVersionId.hashCode()
        result = 31 * result + appticsPlatformId.hashCode()
        result = 31 * result + appticsFrameworkId.hashCode()
        result = 31 * result + appticsAaid.hashCode()
        result = 31 * result + appticsApid.hashCode()
        result = 31 * result + appticsMapId.hashCode()
        result = 31 * result + appticsRsaKey.hashCode()
        return result
    }

    /**
     * Every constructor property is printed, including appticsRsaKey. None of the internal vars
     * are printed.
     */
    override fun toString(): String {
        return "AppticsDeviceInfo(uuid=$uuid, model=$model, deviceType=$deviceType, appVersionName=$appVersionName, appVersionCode=$appVersionCode, serviceProvider=$serviceProvider, timeZone=$timeZone, ram=$ram, rom=$rom, osVersion=$osVersion, screenWidth=$screenWidth, screenHeight=$screenHeight, appticsAppVersionId=$appticsAppVersionId, appticsAppReleaseVersionId=$appticsAppReleaseVersionId, appticsPlatformId=$appticsPlatformId, appticsFrameworkId=$appticsFrameworkId, appticsAaid=$appticsAaid, appticsApid=$appticsApid, appticsMapId=$appticsMapId, appticsRsaKey=$appticsRsaKey)"
    }

    /**
     * Two instances are equal when all twenty constructor properties match, whatever their
     * internal vars hold. This must compare exactly the fields used in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppticsDeviceInfo) return false

        if (uuid != other.uuid) return false
        if (model != other.model) return false
        if (deviceType != other.deviceType) return false
        if (appVersionName != other.appVersionName) return false
        if (appVersionCode != other.appVersionCode) return false
        if (serviceProvider != other.serviceProvider) return false
        if (timeZone != other.timeZone) return false
        if (ram != other.ram) return false
        if (rom != other.rom) return false
        if (osVersion != other.osVersion) return false
        if (screenWidth != other.screenWidth) return false
        if (screenHeight != other.screenHeight) return false
        if (appticsAppVersionId != other.appticsAppVersionId) return false
        if (appticsAppReleaseVersionId != other.appticsAppReleaseVersionId) return false
        if (appticsPlatformId != other.appticsPlatformId) return false
        if (appticsFrameworkId != other.appticsFrameworkId) return false
        if (appticsAaid != other.appticsAaid) return false
        if (appticsApid != other.appticsApid) return false
        if (appticsMapId != other.appticsMapId) return false
        if (appticsRsaKey != other.appticsRsaKey) return false

        return true
    }

}

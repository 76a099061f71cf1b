/*
 * Reads device and app facts from Android system services and string resources and returns each
 * one as a string for device records. The top-level functions do the reading. DeviceUtils and the
 * top-level getRam and getRom only forward to getDeviceRam and getDeviceRom. getAppticsConfig
 * builds a new AppticsConfig from the module graph's application context on every call, so each
 * config getter rereads the string resources.
 */
package com.zoho.apptics.core

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import com.zoho.apptics.core.di.AppticsCoreGraph

/** Whether the device is a phone or a tablet, as the server names it. */
enum class DeviceType(val value: String) {
    MOBILE("mobile"),
    TABLET("tablet")
}

/** The ids the analytics console gave this app (res/values/strings_apptics.xml). */
class AppticsConfig(context: Context) {
    /**
     * Each property is read once, when the instance is built, so a newer value needs a new
     * AppticsConfig; getAppticsConfig makes one on every call.
     */
    val appVersionId: String = context.getString(R.string.apptics_app_version_id)
    val appReleaseVersionId: String = context.getString(R.string.apptics_app_release_version_id)
    val platformId: String = context.getString(R.string.apptics_platform_id)
    val frameworkId: String = context.getString(R.string.apptics_framework_id)
    val aaid: String = context.getString(R.string.apptics_aaid)
    val apid: String = context.getString(R.string.apptics_apid)
    val mapId: String = context.getString(R.string.apptics_map_id)
    val rsaKey: String = context.getString(R.string.apptics_rsa_key)
}

class DeviceConfig(val loggingFlag: String)

/** Device facts a report carries. */
object DeviceUtils {
    /**
     * The flag is read once, when the object is first used, so later changes to
     * AppticsDebugFlags.isLogEnabled do not reach loggingFlag.
     */
    val deviceConfig = DeviceConfig(AppticsDebugFlags.isLogEnabled.toString())

    fun getRam(context: Context): String = getDeviceRam(context)

    fun getRom(): String = getDeviceRom()

    /**
     * The name is fully qualified so that the call reaches the top-level function; a plain call
     * here would resolve to this member and recurse.
     */
    fun getServiceProvider(context: Context): String = com.zoho.apptics.core.getServiceProvider(context)
}

/**
 * Manufacturer and model are joined by one space, so "acme" and "X1" give "acme X1".
 */
fun getDeviceModel(): String = Build.MANUFACTURER + " " + Build.MODEL

/**
 * smallestScreenWidthDp does not depend on orientation, so a 360dp phone stays MOBILE when turned.
 * A 600dp tablet counts as TABLET, because the test is 600 or more.
 */
fun getDeviceType(context: Context): DeviceType =
    if (context.resources.configuration.smallestScreenWidthDp >= 600) DeviceType.TABLET else DeviceType.MOBILE

/**
 * A null version name becomes an empty string, so callers always get a non-null value.
 */
fun getAppVersionName(context: Context): String = context.appVersionName() ?: ""

/**
 * The result is empty when the telephony service is absent or the operator name is null.
 */
fun getServiceProvider(context: Context): String =
    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName ?: ""

/** Total RAM in MB. */
fun getDeviceRam(context: Context): String {
    val info = ActivityManager.MemoryInfo()
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
    // Long division rounds down to whole units of 1024*1024 bytes, so 3,221,225,472 bytes gives
    // "3072".
    return (info.totalMem / (1024 * 1024)).toString()
}

/** Total internal storage in MB. */
fun getDeviceRom(): String = (StatFs(Environment.getDataDirectory().path).totalBytes / (1024 * 1024)).toString()

/**
 * This gives the same result as DeviceUtils.getRam; both forward to getDeviceRam.
 */
fun getRam(context: Context): String = getDeviceRam(context)

fun getRom(): String = getDeviceRom()

fun getAppVersionId(context: Context): String = getAppticsConfig().appVersionId

fun getFrameworkId(context: Context): String = getAppticsConfig().frameworkId

/**
 * A new config is built on every call, so each of the id getters above rereads all eight string
 * resources.
 */
fun getAppticsConfig(): AppticsConfig = AppticsConfig(AppticsCoreGraph.getAppContext())

/*
 * Entry point of the crash module. startTracking registers the shared crash listener with the core
 * uncaught-exception handler. On Android R and later it then reads the most recent process exit
 * record. If that exit was an ANR, it cuts the main thread's section out of the trace, wraps it
 * with device and session fields as JSON, and reports it through the ANR manager. The lifecycle
 * callback is the shared listener from AppticsCrashGraph, and the default controller and listener
 * are null.
 */
package com.zoho.apptics.crash

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.util.Log
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.AppticsDebugFlags
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.DeviceUtils
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.exceptions.AppticsUncaughtExceptionHandler
import com.zoho.apptics.core.exceptions.ExceptionController
import com.zoho.apptics.core.lifecycle.AppticsLifeCycleDispatcher
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import org.json.JSONObject

object AppticsCrashTracker : AppticsCoreState() {
    override val module: AppticsModule.Modules = AppticsModule.Modules.CRASH_TRACKER
    /**
     * Reads appticsExceptionManager.value once, on first access, and keeps that instance for the
     * crash and platform-crash extensions.
     */
    internal val exceptionController: ExceptionController by lazy {
        appticsExceptionManager.value
    }
    /**
     * Both switches are fixed to true, so ANR capture is gated only by the SDK check.
     */
    val crashCallbackEnabled = true
    val anrEnabled = true
    @JvmField val lock = Any()

    override fun startTracking() {
        if (crashCallbackEnabled) {
            executeCrashCallback(AppticsCrashGraph.crashTracker)
        }
        // getHistoricalProcessExitReasons and ApplicationExitInfo exist only from API 30 (R).
        if (anrEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (AppticsDebugFlags.isLogEnabled) Log.d("Apptics Debug","AppticsCrashTracker - ANR has been initialized.", null)
            val activityManager =
                AppticsCoreGraph.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A pid of 0 asks for records from every process of this package, capped at 10.
            // Android returns them newest first.
            val executionExitInfos = activityManager.getHistoricalProcessExitReasons(
                AppticsCoreGraph.appContext.packageName, 0, 10
            )

            if (executionExitInfos.isNotEmpty()) {
                val firstExitInfo = executionExitInfos[0]
                // Only the newest exit is examined. If it was a crash or a normal exit, nothing is
                // reported, even when an older record in the list is an ANR.
                if (firstExitInfo.reason != ApplicationExitInfo.REASON_ANR) {
                    if (AppticsDebugFlags.isLogEnabled) Log.d("Apptics Debug","AppticsCrash Tracker - No ANR found in ExitInfo.", null)
                    return
                }
                val timestamp = firstExitInfo.timestamp
                var anrTrace: String? = null
                // traceInputStream may be null when the system kept no trace. An IOException here
                // is logged only when the device config logging flag is on.
                val inputStream: InputStream? = try {
                    firstExitInfo.traceInputStream
                } catch (e: IOException) {
                    if (DeviceUtils.deviceConfig.loggingFlag.toBoolean()) Log.e(
                        "Apptics Debug","AppticsCrash Tracker - An error occurred while retrieving the ANR stack trace." , e
                    )
                    null
                }
                if (inputStream != null) {
                    val reader = BufferedReader(
                        InputStreamReader(
                            inputStream, StandardCharsets.UTF_8
                        )
                    )
                    val stringBuilder = StringBuilder()
                    var line: String? = null
                    var traceInitiated = false
                    var traceInProgress = true
                    // Collects the main thread's trace up to the end marker; "" if the marker never appears.
                    while (traceInProgress && (reader.readLine()?.also { line = it } != null)) {
                        // Once the main thread header is seen, every later line is kept until the
                        // end marker, including other threads. Example: "x", "\"main\" prio=5", "
                        // at A.b", "----- end 1 -----" yields "\"main\" prio=5\n  at A.b\n".
                        if (line!!.contains("\"main\" ")) traceInitiated = true
                        if (line!!.contains("----- end")) traceInProgress = false
                        if (traceInitiated && traceInProgress) stringBuilder.append("$line\n")
                    }
                    // A missing end marker gives an empty, non-null trace, so JSON is still built
                    // with an empty message. anrTrace stays null only when no stream was
                    // available.
                    anrTrace =
                        if (traceInProgress) "" else stringBuilder.toString()
                    reader.close()
                }

                // A null trace makes anrJson null, which leads to the "not available" log instead
                // of a report.
                val anrJson = anrTrace?.let { stackTrack ->
                    JSONObject().apply {
                        put("issuename", firstExitInfo.description)
                        put("happenedat", timestamp)
                        synchronized(lock) {}
                        put("customproperties", JSONObject())
                        // Empty when no activity is held or its class has no canonical name, as
                        // with anonymous classes.
                        put("screenname", (AppticsCoreGraph.appticsLifeCycleDispatcher.value as AppticsLifeCycleDispatcher).currentActivity?.get()?.javaClass?.canonicalName ?: "")
                        // No session start is known for a process that has already exited, so 0 is
                        // sent.
                        put("sessionstarttime", 0L)
                        put("ram", DeviceUtils.getRam(AppticsCoreGraph.appContext))
                        put("rom", DeviceUtils.getRom())
                        put("edge", AppticsDebugFlags.edge)
                        put("batterystatus", batteryStatus)
                        put("orientation", AppticsDebugFlags.orientation.value)
                        put("serviceprovider", DeviceUtils.getServiceProvider(AppticsCoreGraph.appContext))
                        put("networkstatus", AppticsDebugFlags.networkStatus)
                        put("message", stackTrack)
                        // One exit record is one occurrence, so the count is 1 and the list of
                        // times holds just its timestamp.
                        put("happenedcount", 1)
                        put("errortype", "native")
                        put("listofhappenedtime", timestamp)
                    }
                }
                if (anrJson == null) {
                    if (AppticsDebugFlags.isLogEnabled) Log.d("Apptics Debug","AppticsCrash Tracker - ANR is not available from ApplicationExitInfo.", null)
                } else {
                    val anrLog = "AppticsCrash Tracker - ANR JSON: $anrJson"
                    if (AppticsDebugFlags.isLogEnabled) Log.d("Apptics Debug",anrLog, null)
                    appticsANRManager.value.report(
                        anrJson,
                        firstExitInfo.timestamp
                    )
                    if (AppticsDebugFlags.isLogEnabled) Log.d("Apptics Debug","AppticsCrashTracker - ANR captured.", null)
                }
            }
        }
    }


    /**
     * Returns the same lazily created listener on every call.
     */
    override fun getLifecycleCallback(): CrashActivityLifeCycleListener? =
        AppticsCrashGraph.activityLifeCycle


    private fun executeCrashCallback(callBack: AppticsCrashListener) {
        (AppticsCoreGraph.appticsUncaughtExceptionHandler.value as AppticsUncaughtExceptionHandler).callbacks.add(callBack)
    }

    /**
     * The crash module supplies no default controller or listener of its own.
     */
    override fun getDefaultController() = null
    override fun getDefaultListener() = null

}

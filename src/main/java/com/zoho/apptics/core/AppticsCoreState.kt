package com.zoho.apptics.core

import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.exceptions.AnrManager
import com.zoho.apptics.core.exceptions.ExceptionController
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener

/**
 * Base of a tracker module (the crash tracker) and the process-wide state the module parts read:
 * the started modules, the session start and the device state a report carries.
 */
abstract class AppticsCoreState {
    abstract val module: AppticsModule.Modules

    abstract fun startTracking()

    abstract fun getLifecycleCallback(): ActivityLifeCycleListener?

    abstract fun getDefaultController(): Any?

    abstract fun getDefaultListener(): Any?

    @Suppress("UNCHECKED_CAST")
    val appticsExceptionManager: Lazy<ExceptionController>
        get() = AppticsCoreGraph.appticsExceptionManager as Lazy<ExceptionController>

    @Suppress("UNCHECKED_CAST")
    val appticsANRManager: Lazy<AnrManager>
        get() = AppticsCoreGraph.appticsANRManager as Lazy<AnrManager>

    companion object {
        @JvmField
        val debugTags = LinkedHashSet<String>()

        /** The modules started by [Apptics.init]. */
        @JvmField
        val registry = LinkedHashSet<AppticsModule.Modules>()

        /** Battery level in percent when the session started, -1 when unknown. */
        @JvmField
        var batteryStatus = -1

        @JvmField
        var sessionStartTime = 0L

        /** 0: the consent has no PII choice, so 4..6 are stored as 1..3. */
        @JvmField
        var statusMode = 1

        /** The consent screen's version: 0 shows no PII switch. */
        @JvmField
        var version = 1

        @JvmField
        var isPrecheckScreenEnabled = false

        @JvmStatic
        fun networkStatus(): Int = DebugUtils.getNetworkStatus()

        @JvmStatic
        fun edge(): String = DebugUtils.getEdge()

        @JvmStatic
        fun findModule(module: AppticsModule.Modules): AppticsModule.Modules? = registry.firstOrNull { it == module }
    }
}

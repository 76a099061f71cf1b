/*
 * Holds the core's process-wide objects as static Kotlin Lazy values. Each value is built by its
 * initializer on the first getValue and then shared by every caller. The typed getters force one
 * Lazy and cast its value to the expected class, so a Lazy whose initializer yields another type
 * fails with ClassCastException at the getter. appContext is a plain static that must be assigned
 * before getAppContext is called.
 */
package com.zoho.apptics.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.apptics.core.AppticsDatabaseHolder;
import com.zoho.apptics.core.device.AppticsDeviceManager;
import com.zoho.apptics.core.device.DeviceTrackingStateImpl;
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdates;
import com.zoho.apptics.core.network.AppticsNetworkManager;
import com.zoho.apptics.core.user.AppticsUserManager;

import cb.b_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppticsCoreGraph {
    /**
     * Not set here; it stays null until assigned from outside, and getAppContext refuses to return
     * it while it is null.
     */
    public static Context appContext;
    /**
     * LazyKt.lazy with no mode argument uses synchronized initialization, so concurrent first
     * calls to getValue still build the value only once.
     */
    public static final Lazy featureFlag = LazyKt.lazy(AppticsCoreGraph$featureFlag$2.h);
    public static final Lazy appticsMigration = LazyKt.lazy(AppticsCoreGraph$appticsMigration$2.h);
    public static final Lazy appticsNetworkProvider = LazyKt.lazy(AppticsCoreGraph$appticsNetwork$2.h);
    public static final Lazy dbKey = LazyKt.lazy(AppticsCoreGraph$dbKey$2.h);
    public static final Lazy appticsDBProvider = LazyKt.lazy(AppticsCoreGraph$appticsDB$2.h);
    public static final Lazy debugView = LazyKt.lazy(AppticsCoreGraph$debugView$2.h);
    public static final Lazy corePreference = LazyKt.lazy(AppticsCoreGraph$corePreference$2.h);
    public static final Lazy resetManager = LazyKt.lazy(AppticsCoreGraph$resetManager$2.h);
    public static final Lazy jwtManager = LazyKt.lazy(AppticsCoreGraph$jwtManager$2.h);
    public static final Lazy deviceTrackingState = LazyKt.lazy(AppticsCoreGraph$appticsDeviceTrackingState$2.h);
    public static final Lazy appticsDeviceManager = LazyKt.lazy(AppticsCoreGraph$appticsDeviceManager$2.h);
    public static final Lazy appticsPushManager = LazyKt.lazy(AppticsCoreGraph$appticsPushManager$2.h);
    public static final Lazy appticsUserManager = LazyKt.lazy(AppticsCoreGraph$appticsUserManager$2.h);
    public static final Lazy appticsAuthProtocol = LazyKt.lazy(AppticsCoreGraph$appticsAuthProtocol$2.h);
    public static final Lazy appticsEngagementManager = LazyKt.lazy(AppticsCoreGraph$appticsEngagementManager$2.h);
    public static final Lazy appticsExceptionManager = LazyKt.lazy(AppticsCoreGraph$appticsExceptionManager$2.h);
    public static final Lazy appticsANRManager = LazyKt.lazy(AppticsCoreGraph$appticsANRManager$2.h);
    public static final Lazy appticsFeedbackManager = LazyKt.lazy(AppticsCoreGraph$appticsFeedbackManager$2.h);
    public static final Lazy remoteLogsManager = LazyKt.lazy(AppticsCoreGraph$remoteLogsManager$2.h);
    /**
     * Created eagerly during class initialization, unlike the Lazy fields around it.
     */
    public static final b_2 coreLock = new b_2();
    public static final Lazy appticsModuleUpdates = LazyKt.lazy(AppticsCoreGraph$appticsModuleUpdates$2.h);
    public static final Lazy syncManager = LazyKt.lazy(AppticsCoreGraph$syncManager$2.h);
    public static final Lazy appticsLifeCycleDispatcher = LazyKt.lazy(AppticsCoreGraph$appticsLifeCycleDispatcher$2.h);
    public static final Lazy tokenGenerator = LazyKt.lazy(AppticsCoreGraph$tokenGenerator$2.h);
    public static final Lazy tokenRefresher = LazyKt.lazy(AppticsCoreGraph$tokenRefresher$2.h);
    /**
     * Captured once when this class is initialized, so it holds whichever default handler was
     * installed at that moment; handlers installed later are not reflected here.
     */
    public static final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    public static final Lazy appticsUncaughtExceptionHandler = LazyKt.lazy(AppticsCoreGraph$appticsUncaughtExceptionHandler$2.h);
    public static final Lazy crashListener = LazyKt.lazy(AppticsCoreGraph$crashListener$2.h);

    /**
     * Returns the assigned context; while appContext is still null, Intrinsics throws
     * UninitializedPropertyAccessException naming "appContext".
     */
    public static final Context getAppContext() {
        Context context = AppticsCoreGraph.appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        // Never reached because the preceding call always throws; the throw lets the method end
        // without a return value.
        throw null;
    }

    public static final AppticsNetworkManager getAppticsNetwork() {
        return (AppticsNetworkManager) AppticsCoreGraph.appticsAuthProtocol.getValue();
    }

    /**
     * Forces appticsDBProvider on the first call, so the first caller runs its initializer on its
     * own thread; later calls return the same instance.
     */
    public static final AppticsDatabaseHolder getAppticsDB() {
        return (AppticsDatabaseHolder) AppticsCoreGraph.appticsDBProvider.getValue();
    }

    public static final AppticsDeviceManager getAppticsDeviceManager() {
        return (AppticsDeviceManager) AppticsCoreGraph.appticsDeviceManager.getValue();
    }

    public static final DeviceTrackingStateImpl getDeviceTrackingState() {
        return (DeviceTrackingStateImpl) AppticsCoreGraph.deviceTrackingState.getValue();
    }

    public static final AppticsModuleUpdates getAppticsModuleUpdates() {
        return (AppticsModuleUpdates) AppticsCoreGraph.appticsModuleUpdates.getValue();
    }

    public static final AppticsUserManager getAppticsUserManager() {
        return (AppticsUserManager) AppticsCoreGraph.appticsUserManager.getValue();
    }

    /**
     * The preferences come from corePreference, so every caller shares one SharedPreferences
     * instance for the process.
     */
    public static final SharedPreferences getSharedPreferences() {
        return (SharedPreferences) AppticsCoreGraph.corePreference.getValue();
    }

    public static final com.zoho.apptics.core.remotelogging.RemoteLoggingImpl getRemoteLogsManager() {
        return (com.zoho.apptics.core.remotelogging.RemoteLoggingImpl) AppticsCoreGraph.remoteLogsManager.getValue();
    }
}

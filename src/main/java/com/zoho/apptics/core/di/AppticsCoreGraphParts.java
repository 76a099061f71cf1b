/*
 * Each builder is a Function0 with no fields, so a single shared instance in h is enough.
 * AppticsCoreGraph's properties call its invoke to create their value. Builders fetch their
 * dependencies back through AppticsCoreGraph getters or getValue, so building one value can build
 * others first. For example, the device manager needs network, database, JWT manager, tracking
 * state and migration. GraphParts holds the network and JWT lookups that several builders share.
 * Some builders return null, and the graph then holds null for that value.
 */
package com.zoho.apptics.core.di;

import kotlin.jvm.functions.Function0;

// The builders of AppticsCoreGraph's Lazy values: each class's h makes one value on first use.

final class GraphParts {
    /**
     * The private constructor keeps GraphParts a holder of static helpers only.
     */
    private GraphParts() {
    }

    /**
     * The value comes from appticsNetworkProvider and is cast from Object. The device manager,
     * user manager and auth builders use it.
     */
    static com.zoho.apptics.core.network.AppticsNetwork network() {
        return (com.zoho.apptics.core.network.AppticsNetwork) AppticsCoreGraph.appticsNetworkProvider.getValue();
    }

    /**
     * The device manager, user manager and auth builders take the JWT manager from here.
     */
    static com.zoho.apptics.core.jwt.AppticsJwtManager jwt() {
        return (com.zoho.apptics.core.jwt.AppticsJwtManager) AppticsCoreGraph.jwtManager.getValue();
    }
}

/** Nothing reads feature flags in this build. */
final class AppticsCoreGraph$featureFlag$2 implements Function0<Object> {
    /**
     * invoke reads no fields, so this one shared instance serves every call.
     */
    static final AppticsCoreGraph$featureFlag$2 h = new AppticsCoreGraph$featureFlag$2();

    @Override
    public Object invoke() {
        return null;
    }
}

final class AppticsCoreGraph$appticsMigration$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsMigration$2 h = new AppticsCoreGraph$appticsMigration$2();

    @Override
    public Object invoke() {
        // Migration needs no arguments; the device-manager builder reads it back through
        // appticsMigration.
        return new com.zoho.apptics.core.migration.AppticsMigration();
    }
}

final class AppticsCoreGraph$appticsNetwork$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsNetwork$2 h = new AppticsCoreGraph$appticsNetwork$2();

    @Override
    public Object invoke() {
        // The network is built on the graph's shared preferences.
        return new com.zoho.apptics.core.network.AppticsNetwork(AppticsCoreGraph.getSharedPreferences());
    }
}

/** The database's name. */
final class AppticsCoreGraph$dbKey$2 implements Function0<Object> {
    static final AppticsCoreGraph$dbKey$2 h = new AppticsCoreGraph$dbKey$2();

    @Override
    public Object invoke() {
        // The database builder reads this value through dbKey, so the two stay in step.
        return "apptics_core.db";
    }
}

final class AppticsCoreGraph$appticsDB$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsDB$2 h = new AppticsCoreGraph$appticsDB$2();

    @Override
    public Object invoke() {
        // The dbKey value is read first and cast to String, then the holder is built on the
        // application context.
        return new com.zoho.apptics.core.AppticsDatabaseHolder(AppticsCoreGraph.getAppContext(), (String) AppticsCoreGraph.dbKey.getValue());
    }
}

/** Nothing reads a debug view in this build. */
final class AppticsCoreGraph$debugView$2 implements Function0<Object> {
    static final AppticsCoreGraph$debugView$2 h = new AppticsCoreGraph$debugView$2();

    @Override
    public Object invoke() {
        return null;
    }
}

final class AppticsCoreGraph$corePreference$2 implements Function0<Object> {
    static final AppticsCoreGraph$corePreference$2 h = new AppticsCoreGraph$corePreference$2();

    @Override
    public Object invoke() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the "apptics_core" preferences
        // file.
        return AppticsCoreGraph.getAppContext().getSharedPreferences("apptics_core", 0);
    }
}

/** Nothing resets the module in this build. */
final class AppticsCoreGraph$resetManager$2 implements Function0<Object> {
    static final AppticsCoreGraph$resetManager$2 h = new AppticsCoreGraph$resetManager$2();

    @Override
    public Object invoke() {
        return null;
    }
}

final class AppticsCoreGraph$jwtManager$2 implements Function0<Object> {
    static final AppticsCoreGraph$jwtManager$2 h = new AppticsCoreGraph$jwtManager$2();

    @Override
    public Object invoke() {
        // The device blocks save and read tokens through this manager, keyed by the device row id.
        return new com.zoho.apptics.core.jwt.AppticsJwtManager(AppticsCoreGraph.getSharedPreferences());
    }
}

final class AppticsCoreGraph$appticsDeviceTrackingState$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsDeviceTrackingState$2 h = new AppticsCoreGraph$appticsDeviceTrackingState$2();

    @Override
    public Object invoke() {
        // The device manager, engagement, remote-logging and sync builders all ask for this state,
        // so it is built before any of them completes.
        return new com.zoho.apptics.core.device.DeviceTrackingStateImpl(AppticsCoreGraph.getAppContext(), AppticsCoreGraph.getSharedPreferences(), AppticsCoreGraph.getAppticsDB());
    }
}

final class AppticsCoreGraph$appticsDeviceManager$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsDeviceManager$2 h = new AppticsCoreGraph$appticsDeviceManager$2();

    @Override
    public Object invoke() {
        // Building the device manager first builds everything it takes. Network and JWT come
        // through GraphParts, and migration comes through appticsMigration, cast back from Object.
        return new com.zoho.apptics.core.device.AppticsDeviceManagerImpl(AppticsCoreGraph.getAppContext(), GraphParts.network(), AppticsCoreGraph.getAppticsDB(), GraphParts.jwt(), AppticsCoreGraph.getDeviceTrackingState(), (com.zoho.apptics.core.migration.AppticsMigration) AppticsCoreGraph.appticsMigration.getValue(), AppticsCoreGraph.getSharedPreferences());
    }
}

final class AppticsCoreGraph$appticsPushManager$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsPushManager$2 h = new AppticsCoreGraph$appticsPushManager$2();

    @Override
    public Object invoke() {
        // The push manager needs no arguments; the sync builder reads it back through
        // appticsPushManager.
        return new com.zoho.apptics.pns.AppticsPushManager();
    }
}

final class AppticsCoreGraph$appticsUserManager$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsUserManager$2 h = new AppticsCoreGraph$appticsUserManager$2();

    @Override
    public Object invoke() {
        // The user manager takes the device manager from the graph, so building it also builds the
        // device manager.
        return new com.zoho.apptics.core.user.AppticsUserManagerImpl(AppticsCoreGraph.getAppContext(), GraphParts.network(), AppticsCoreGraph.getAppticsDB(), GraphParts.jwt(), AppticsCoreGraph.getAppticsDeviceManager());
    }
}

final class AppticsCoreGraph$appticsAuthProtocol$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsAuthProtocol$2 h = new AppticsCoreGraph$appticsAuthProtocol$2();

    @Override
    public Object invoke() {
        // The auth protocol pairs the network with the JWT manager from GraphParts.
        return new com.zoho.apptics.core.network.AppticsNetworkManager(GraphParts.network(), GraphParts.jwt());
    }
}

final class AppticsCoreGraph$appticsEngagementManager$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsEngagementManager$2 h = new AppticsCoreGraph$appticsEngagementManager$2();

    @Override
    public Object invoke() {
        // Engagement work gets Dispatchers.IO passed in. It depends on both the device and user
        // managers, whose row ids insertInDbBlock attaches to each stored batch.
        return new com.zoho.apptics.core.engage.AppticsEngagementManagerImpl(AppticsCoreGraph.getAppContext(), AppticsCoreGraph.getAppticsDB(), AppticsCoreGraph.getAppticsNetwork(), AppticsCoreGraph.getAppticsDeviceManager(), AppticsCoreGraph.getAppticsUserManager(), AppticsCoreGraph.getDeviceTrackingState(), AppticsCoreGraph.getSharedPreferences(), kotlinx.coroutines.Dispatchers.getIO());
    }
}

final class AppticsCoreGraph$appticsExceptionManager$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsExceptionManager$2 h = new AppticsCoreGraph$appticsExceptionManager$2();

    @Override
    public Object invoke() {
        // The ANR and sync builders reuse this controller through appticsExceptionManager.
        return new com.zoho.apptics.core.exceptions.ExceptionController(AppticsCoreGraph.getAppticsDB(), AppticsCoreGraph.getSharedPreferences());
    }
}

final class AppticsCoreGraph$appticsANRManager$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsANRManager$2 h = new AppticsCoreGraph$appticsANRManager$2();

    @Override
    public Object invoke() {
        // The ANR manager takes the controller the graph holds in appticsExceptionManager, cast
        // back from Object.
        return new com.zoho.apptics.core.exceptions.AnrManager((com.zoho.apptics.core.exceptions.ExceptionController) AppticsCoreGraph.appticsExceptionManager.getValue());
    }
}

/** Nothing sends feedback in this build. */
final class AppticsCoreGraph$appticsFeedbackManager$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsFeedbackManager$2 h = new AppticsCoreGraph$appticsFeedbackManager$2();

    @Override
    public Object invoke() {
        return null;
    }
}

final class AppticsCoreGraph$remoteLogsManager$2 implements Function0<Object> {
    static final AppticsCoreGraph$remoteLogsManager$2 h = new AppticsCoreGraph$remoteLogsManager$2();

    @Override
    public Object invoke() {
        // Remote logging takes the tracking state and the graph's shared preferences.
        return new com.zoho.apptics.core.remotelogging.RemoteLoggingImpl(AppticsCoreGraph.getDeviceTrackingState(), AppticsCoreGraph.getSharedPreferences());
    }
}

final class AppticsCoreGraph$appticsModuleUpdates$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsModuleUpdates$2 h = new AppticsCoreGraph$appticsModuleUpdates$2();

    @Override
    public Object invoke() {
        // Module updates need no arguments; the sync builder reads them through
        // getAppticsModuleUpdates.
        return new com.zoho.apptics.core.moduleupdates.ModuleUpdatesManager();
    }
}

final class AppticsCoreGraph$syncManager$2 implements Function0<Object> {
    static final AppticsCoreGraph$syncManager$2 h = new AppticsCoreGraph$syncManager$2();

    @Override
    public Object invoke() {
        // The sync manager asks the graph for module updates, engagement, exceptions, remote logs,
        // push and tracking state, so building it builds each of them that is not yet built.
        return new com.zoho.apptics.core.sync.SyncManagerImpl(AppticsCoreGraph.getAppticsModuleUpdates(), (com.zoho.apptics.core.engage.AppticsEngagementManagerImpl) AppticsCoreGraph.appticsEngagementManager.getValue(), (com.zoho.apptics.core.exceptions.ExceptionController) AppticsCoreGraph.appticsExceptionManager.getValue(), AppticsCoreGraph.getRemoteLogsManager(), (com.zoho.apptics.pns.AppticsPushManager) AppticsCoreGraph.appticsPushManager.getValue(), AppticsCoreGraph.getDeviceTrackingState());
    }
}

final class AppticsCoreGraph$appticsLifeCycleDispatcher$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsLifeCycleDispatcher$2 h = new AppticsCoreGraph$appticsLifeCycleDispatcher$2();

    @Override
    public Object invoke() {
        return new com.zoho.apptics.core.lifecycle.AppticsLifeCycleDispatcher();
    }
}

/** Tokens come from the server with the device's registration (AppticsJwtManager). */
final class AppticsCoreGraph$tokenGenerator$2 implements Function0<Object> {
    static final AppticsCoreGraph$tokenGenerator$2 h = new AppticsCoreGraph$tokenGenerator$2();

    @Override
    public Object invoke() {
        return null;
    }
}

/** Tokens come from the server with the device's registration (AppticsJwtManager). */
final class AppticsCoreGraph$tokenRefresher$2 implements Function0<Object> {
    static final AppticsCoreGraph$tokenRefresher$2 h = new AppticsCoreGraph$tokenRefresher$2();

    @Override
    public Object invoke() {
        return null;
    }
}

final class AppticsCoreGraph$appticsUncaughtExceptionHandler$2 implements Function0<Object> {
    static final AppticsCoreGraph$appticsUncaughtExceptionHandler$2 h = new AppticsCoreGraph$appticsUncaughtExceptionHandler$2();

    @Override
    public Object invoke() {
        // This wraps the handler held in defaultUncaughtExceptionHandler at the time this builder
        // runs.
        return new com.zoho.apptics.core.exceptions.AppticsUncaughtExceptionHandler(AppticsCoreGraph.defaultUncaughtExceptionHandler);
    }
}

final class AppticsCoreGraph$crashListener$2 implements Function0<Object> {
    static final AppticsCoreGraph$crashListener$2 h = new AppticsCoreGraph$crashListener$2();

    @Override
    public Object invoke() {
        // The crash listener is the crash tracker that AppticsCrashGraph returns when this builder
        // runs; no new object is created here.
        return com.zoho.apptics.crash.AppticsCrashGraph.INSTANCE.getCrashTracker();
    }
}

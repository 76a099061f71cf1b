/*
 * Collects device and app details into an AppticsDeviceInfo and exposes device lookup,
 * registration and sync as suspend-style entry points. Each entry point takes a Kotlin
 * Continuation, builds a generated block object holding this manager and its arguments, and passes
 * it with the continuation and the dispatcher kept in scope. buildDeviceInfo reads a random id
 * persisted in preferences, creating and saving one on first use, and then samples hardware,
 * network, display, time zone and configuration values. The constructor keeps the collaborators it
 * is given; the only state it creates itself is syncStatus and the two e_2.a() results.
 */
package com.zoho.apptics.core.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.zoho.apptics.core.AppticsDatabaseHolder;
import com.zoho.apptics.core.DeviceUtilsKt;
import com.zoho.apptics.core.jwt.AppticsJwtManager;
import com.zoho.apptics.core.migration.AppticsMigration;
import com.zoho.apptics.core.network.AppticsNetwork;

import java.util.TimeZone;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.reflect.jvm.internal.calls.c_2;

import kotlinx.coroutines.A_2;
import kotlinx.coroutines.F_2;
import kotlinx.coroutines.O;

import dispatch.DispatcherHolder;
import dispatch.DispatcherProvider;

public final class AppticsDeviceManagerImpl implements AppticsDeviceManager {
   public final Context context;
   public final AppticsNetwork appticsNetwork;
   public final AppticsDatabaseHolder appticsDb;
   public final AppticsJwtManager appticsJwtManager;
   public final DeviceTrackingState trackingState;
   public final AppticsMigration migration;
   public final SharedPreferences preferences;
   public final A_2 scope;
   /**
    * Mutable, unlike every other field, and starts at -1.
    */
   public int syncStatus;
   public final kotlinx.coroutines.sync.d_2 registrationMutex;
   public final kotlinx.coroutines.sync.d_2 syncMutex;

   /**
    * The caller supplies the Continuation and gets back whatever c_2.s returns for the block built
    * from this manager.
    */
   public final Object getCurrentDeviceInfo(Continuation continuation) {
      AppticsDeviceManagerImpl$getCurrentDeviceInfo$2 block = new AppticsDeviceManagerImpl$getCurrentDeviceInfo$2(this, null);
      return c_2.s(continuation, this.scope, block);
   }

   /**
    * The id travels inside the block object and is not checked here, so any int, negative ones
    * included, is passed on.
    */
   public final Object getDeviceInfoWithId(int id, Continuation continuation) {
      AppticsDeviceManagerImpl$getDeviceInfoWithId$2 block = new AppticsDeviceManagerImpl$getDeviceInfoWithId$2(this, id, null);
      return c_2.s(continuation, this.scope, block);
   }

   public AppticsDeviceManagerImpl(Context context, AppticsNetwork appticsNetwork, AppticsDatabaseHolder appticsDb, AppticsJwtManager appticsJwtManager, DeviceTrackingStateImpl trackingState, AppticsMigration migration, SharedPreferences preferences) {
      // Reading the holder makes sure the dispatcher classes are initialised.
      DispatcherHolder holder = O.a;
      DispatcherProvider dispatcher = DispatcherProvider.INSTANCE;
      this.context = context;
      this.appticsNetwork = appticsNetwork;
      this.appticsDb = appticsDb;
      this.appticsJwtManager = appticsJwtManager;
      this.trackingState = trackingState;
      this.migration = migration;
      this.preferences = preferences;
      // Holds the same provider object that registerOrUpdateDevice passes directly, so every
      // block-based method here uses one dispatcher instance.
      this.scope = dispatcher;
      this.syncStatus = -1;
      this.registrationMutex = kotlinx.coroutines.sync.e_2.a();
      this.syncMutex = kotlinx.coroutines.sync.e_2.a();
   }

   /**
    * Takes no continuation and returns nothing, so the caller gets neither a result nor a failure
    * back from the block it passes on.
    */
   public final void init() {
      c_2.i(F_2.a(this.scope), null, null, new AppticsDeviceManagerImpl$init$1(this, null), 3);
   }

   /**
    * Static, and given the manager explicitly; the only thing it reads from the manager is its
    * preferences.
    */
   public static final AppticsDeviceInfo buildDeviceInfo(AppticsDeviceManagerImpl manager, Context context) {
      try {
         // The id is created once and then reused: on the first call no value exists, so a random
         // UUID is generated and stored under randomId, and later calls read that stored value
         // back. apply() writes to disk asynchronously, so if the process dies right after, the
         // next call may generate a new id.
         String randomId = manager.preferences.getString("randomId", null);
         if (randomId == null) {
            randomId = UUID.randomUUID().toString();
            manager.preferences.edit().putString("randomId", randomId).apply();
         }

         String model = DeviceUtilsKt.getDeviceModel();
         String deviceType = DeviceUtilsKt.getDeviceType(context).getValue();
         // getPackageInfo can throw the checked NameNotFoundException, which is why the body sits
         // in a try that rethrows through sneakyThrow. A versionCode of 42, for example, becomes
         // "42".
         String appVersionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
         String appVersionName = DeviceUtilsKt.getAppVersionName(context);
         String serviceProvider = DeviceUtilsKt.getServiceProvider(context);
         String timeZone = TimeZone.getDefault().getID();
         String ram = DeviceUtilsKt.getDeviceRam(context);
         String rom = DeviceUtilsKt.getDeviceRom();
         // Pixel sizes and the SDK level are kept as decimal strings. For example, a 1080 by 2400
         // display gives screenWidth "1080" and screenHeight "2400".
         String screenHeight = String.valueOf(context.getResources().getDisplayMetrics().heightPixels);
         String screenWidth = String.valueOf(context.getResources().getDisplayMetrics().widthPixels);
         String appVersionId = DeviceUtilsKt.getAppVersionId(context);
         // Each configuration value is read through its own getAppticsConfig() call.
         String appReleaseVersionId = DeviceUtilsKt.getAppticsConfig().getAppReleaseVersionId();
         String aaid = DeviceUtilsKt.getAppticsConfig().getAaid();
         String apid = DeviceUtilsKt.getAppticsConfig().getApid();
         String mapId = DeviceUtilsKt.getAppticsConfig().getMapId();
         String rsaKey = DeviceUtilsKt.getAppticsConfig().getRsaKey();
         String platformId = DeviceUtilsKt.getAppticsConfig().getPlatformId();
         String frameworkId = DeviceUtilsKt.getFrameworkId(context);
         String osVersion = String.valueOf(Build.VERSION.SDK_INT);

         // Arguments follow the constructor's order, not the order computed above: appVersionName
         // comes before appVersionCode, osVersion comes after rom, and screenWidth comes before
         // screenHeight.
         return new AppticsDeviceInfo(randomId, model, deviceType, appVersionName, appVersionCode, serviceProvider, timeZone, ram, rom, osVersion, screenWidth, screenHeight, appVersionId, appReleaseVersionId, platformId, frameworkId, aaid, apid, mapId, rsaKey);
      } catch (Throwable throwable) {
         // Any failure, checked or not, reaches the caller unchanged rather than wrapped.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * defaultsMask marks parameters the caller left out: bit 4 resets isUpdateRequest and bit 8
    * resets isImeiChanged to false. For example, mask 12 clears both, mask 4 clears only
    * isUpdateRequest, and mask 0 keeps both as passed. deviceInfo and rsaKey are always used as
    * given.
    */
   public static Object registerOrUpdateDevice(AppticsDeviceManagerImpl manager, AppticsDeviceInfo deviceInfo, String rsaKey, boolean isUpdateRequest, boolean isImeiChanged, Continuation continuation, int defaultsMask) {
      if ((defaultsMask & 4) != 0) {
         isUpdateRequest = false;
      }

      if ((defaultsMask & 8) != 0) {
         isImeiChanged = false;
      }

      DispatcherHolder holder = O.a;
      // The block constructor takes isImeiChanged before isUpdateRequest, the reverse of this
      // method's parameter order.
      return c_2.s(continuation, DispatcherProvider.INSTANCE, new AppticsDeviceManagerImpl$registerOrUpdateDevice$2(manager, deviceInfo, rsaKey, isImeiChanged, isUpdateRequest, null));
   }

   /**
    * retryCount goes into the block unchanged; no bound is applied here.
    */
   public final Object syncDeviceWithRetry(int retryCount, Continuation continuation) {
      AppticsDeviceManagerImpl$syncDeviceWithRetry$2 block = new AppticsDeviceManagerImpl$syncDeviceWithRetry$2(this, retryCount, null);
      return c_2.s(continuation, this.scope, block);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast a no-op at runtime, so the original throwable is thrown and no
      // RuntimeException is ever returned. The return type only lets callers write throw in front
      // of the call.
      throw (T) thrown;
   }
}

/*
 * Runs a prepared Room query against the database held by a DeviceInfoDao and turns the first
 * result row into either a single string or an AppticsDeviceInfo, depending on the type code given
 * at construction. call() is the entry point: type 0 reads one string from column 0, and any other
 * type goes through queryDeviceInfo. queryDeviceInfo looks up every column by name, passes the
 * twenty constructor values, then sets the flag, id and timestamp fields on the result. Every path
 * closes the cursor and releases the query in a finally block. An empty result yields null rather
 * than an exception.
 */
package com.zoho.apptics.core.device;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;

import java.util.concurrent.Callable;

/**
 * Implements Callable as a raw type, so call() returns Object and callers must cast the result to
 * String or AppticsDeviceInfo according to type.
 */
public final class DeviceInfoQueryCallable implements Callable {
   /**
    * Selects the result shape: 0 means a single string, and every other value means a full
    * AppticsDeviceInfo row. Values 1, 2 and all others produce the same mapping.
    */
   public final int type;
   /**
    * Only its primary field is used, cast to RoomDatabase, for every query this class runs.
    */
   public final DeviceInfoDao dao;
   /**
    * Released at the end of call(), so after the call neither this callable nor whoever built the
    * query can run it again.
    */
   public final RoomSQLiteQuery query;

   /**
    * Stores the arguments without checking them; a null dao or query only fails once call() runs.
    */
   public DeviceInfoQueryCallable(DeviceInfoDao dao, RoomSQLiteQuery query, int type) {
      this.type = type;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Reads at most the first row, and any further rows are ignored. An empty cursor leaves info
    * null, so the method returns null.
    */
   public final AppticsDeviceInfo queryDeviceInfo() {
      AppticsDeviceInfo info = null;
      RoomSQLiteQuery query = this.query;
      DeviceInfoDao dao = this.dao;
      // All three branches hold the same mapping. A change to a column name, a field, or the
      // AppticsDeviceInfo constructor order has to be made in each of them.
      switch (this.type) {
         case 1: {
            // The cursor comes from p7_2.g with the dao's database, this query and false, exactly
            // as on the string path in call().
            Cursor cursor = p7_2.g((RoomDatabase) dao.primary, query, false);
            try {
               // Each position is obtained from the column's name rather than hard-coded, and is
               // used below as the argument to the cursor getters.
               int uuidIndex = v7_2.k(cursor, "uuid");
               int modelIndex = v7_2.k(cursor, "model");
               int deviceTypeIndex = v7_2.k(cursor, "deviceType");
               int appVersionNameIndex = v7_2.k(cursor, "appVersionName");
               int appVersionCodeIndex = v7_2.k(cursor, "appVersionCode");
               int serviceProviderIndex = v7_2.k(cursor, "serviceProvider");
               int timeZoneIndex = v7_2.k(cursor, "timeZone");
               int ramIndex = v7_2.k(cursor, "ram");
               int romIndex = v7_2.k(cursor, "rom");
               int osVersionIndex = v7_2.k(cursor, "osVersion");
               int screenWidthIndex = v7_2.k(cursor, "screenWidth");
               int screenHeightIndex = v7_2.k(cursor, "screenHeight");
               // Column names carry an apptics prefix that the matching fields drop. For example,
               // appticsAppVersionId feeds appVersionId and appticsRsaKey feeds rsaKey.
               int appVersionIdIndex = v7_2.k(cursor, "appticsAppVersionId");
               int appReleaseVersionIdIndex = v7_2.k(cursor, "appticsAppReleaseVersionId");
               int platformIdIndex = v7_2.k(cursor, "appticsPlatformId");
               int frameworkIdIndex = v7_2.k(cursor, "appticsFrameworkId");
               int aaidIndex = v7_2.k(cursor, "appticsAaid");
               int apidIndex = v7_2.k(cursor, "appticsApid");
               int mapIdIndex = v7_2.k(cursor, "appticsMapId");
               int rsaKeyIndex = v7_2.k(cursor, "appticsRsaKey");
               // The remaining columns are not constructor arguments; their values are set on the
               // object after it is built.
               int isDirtyIndex = v7_2.k(cursor, "isDirty");
               int isAnonDirtyIndex = v7_2.k(cursor, "isAnonDirty");
               int isValidIndex = v7_2.k(cursor, "isValid");
               int deviceTypeIdIndex = v7_2.k(cursor, "deviceTypeId");
               int timeZoneIdIndex = v7_2.k(cursor, "timeZoneId");
               int modelIdIndex = v7_2.k(cursor, "modelId");
               int deviceIdIndex = v7_2.k(cursor, "deviceId");
               int anonymousIdIndex = v7_2.k(cursor, "anonymousId");
               int osVersionIdIndex = v7_2.k(cursor, "osVersionId");
               int flagTimeIndex = v7_2.k(cursor, "flagTime");
               int osIndex = v7_2.k(cursor, "os");
               int rowIdIndex = v7_2.k(cursor, "rowId");
               // moveToFirst returns false on an empty result, which skips the whole mapping and
               // leaves info null.
               if (cursor.moveToFirst()) {
                  // Every text column is checked with isNull first, so an SQL NULL turns into a
                  // Java null.
                  String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                  String model = cursor.isNull(modelIndex) ? null : cursor.getString(modelIndex);
                  String deviceType = cursor.isNull(deviceTypeIndex) ? null : cursor.getString(deviceTypeIndex);
                  String appVersionName = cursor.isNull(appVersionNameIndex) ? null : cursor.getString(appVersionNameIndex);
                  String appVersionCode = cursor.isNull(appVersionCodeIndex) ? null : cursor.getString(appVersionCodeIndex);
                  String serviceProvider = cursor.isNull(serviceProviderIndex) ? null : cursor.getString(serviceProviderIndex);
                  String timeZone = cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex);
                  String ram = cursor.isNull(ramIndex) ? null : cursor.getString(ramIndex);
                  String rom = cursor.isNull(romIndex) ? null : cursor.getString(romIndex);
                  String osVersion = cursor.isNull(osVersionIndex) ? null : cursor.getString(osVersionIndex);
                  String screenWidth = cursor.isNull(screenWidthIndex) ? null : cursor.getString(screenWidthIndex);
                  String screenHeight = cursor.isNull(screenHeightIndex) ? null : cursor.getString(screenHeightIndex);
                  String appVersionId = cursor.isNull(appVersionIdIndex) ? null : cursor.getString(appVersionIdIndex);
                  String appReleaseVersionId = cursor.isNull(appReleaseVersionIdIndex) ? null : cursor.getString(appReleaseVersionIdIndex);
                  String platformId = cursor.isNull(platformIdIndex) ? null : cursor.getString(platformIdIndex);
                  String frameworkId = cursor.isNull(frameworkIdIndex) ? null : cursor.getString(frameworkIdIndex);
                  String aaid = cursor.isNull(aaidIndex) ? null : cursor.getString(aaidIndex);
                  String apid = cursor.isNull(apidIndex) ? null : cursor.getString(apidIndex);
                  String mapId = cursor.isNull(mapIdIndex) ? null : cursor.getString(mapIdIndex);
                  String rsaKey = cursor.isNull(rsaKeyIndex) ? null : cursor.getString(rsaKeyIndex);
                  // Argument order must match the AppticsDeviceInfo constructor: appVersionName
                  // precedes appVersionCode, and screenWidth precedes screenHeight.
                  // buildDeviceInfo in the device manager passes its values in the same order.
                  info = new AppticsDeviceInfo(uuid, model, deviceType, appVersionName, appVersionCode, serviceProvider, timeZone, ram, rom, osVersion, screenWidth, screenHeight, appVersionId, appReleaseVersionId, platformId, frameworkId, aaid, apid, mapId, rsaKey);
                  // Integer flags become booleans by comparing with zero. So 0 gives false, and 1
                  // or any other non-zero value, such as 2, gives true.
                  info.isDirty = cursor.getInt(isDirtyIndex) != 0;
                  info.isAnonDirty = cursor.getInt(isAnonDirtyIndex) != 0;
                  info.isValid = cursor.getInt(isValidIndex) != 0;
                  // Id and time columns are read as longs; rowId, at the end, is the only numeric
                  // column read as an int.
                  info.deviceTypeId = cursor.getLong(deviceTypeIdIndex);
                  info.timeZoneId = cursor.getLong(timeZoneIdIndex);
                  info.modelId = cursor.getLong(modelIdIndex);
                  // deviceId, anonymousId and os are the only text fields set after construction,
                  // and they get the same isNull handling as the constructor values.
                  info.deviceId = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                  info.anonymousId = cursor.isNull(anonymousIdIndex) ? null : cursor.getString(anonymousIdIndex);
                  info.osVersionId = cursor.getLong(osVersionIdIndex);
                  info.flagTime = cursor.getLong(flagTimeIndex);
                  info.os = cursor.isNull(osIndex) ? null : cursor.getString(osIndex);
                  info.rowId = cursor.getInt(rowIdIndex);
               }
            } finally {
               // Runs whether or not the mapping threw, so a failing getter still frees the
               // cursor.
               cursor.close();
               // Releasing after closing hands the query back to Room, so it must not be reused
               // once this method returns.
               query.release();
            }
            // A null result here means the query matched no row.
            return info;
         }
         // Same column lookups and mapping as case 1, against the same dao and query.
         case 2: {
            Cursor cursor = p7_2.g((RoomDatabase) dao.primary, query, false);
            try {
               int uuidIndex = v7_2.k(cursor, "uuid");
               int modelIndex = v7_2.k(cursor, "model");
               int deviceTypeIndex = v7_2.k(cursor, "deviceType");
               int appVersionNameIndex = v7_2.k(cursor, "appVersionName");
               int appVersionCodeIndex = v7_2.k(cursor, "appVersionCode");
               int serviceProviderIndex = v7_2.k(cursor, "serviceProvider");
               int timeZoneIndex = v7_2.k(cursor, "timeZone");
               int ramIndex = v7_2.k(cursor, "ram");
               int romIndex = v7_2.k(cursor, "rom");
               int osVersionIndex = v7_2.k(cursor, "osVersion");
               int screenWidthIndex = v7_2.k(cursor, "screenWidth");
               int screenHeightIndex = v7_2.k(cursor, "screenHeight");
               int appVersionIdIndex = v7_2.k(cursor, "appticsAppVersionId");
               int appReleaseVersionIdIndex = v7_2.k(cursor, "appticsAppReleaseVersionId");
               int platformIdIndex = v7_2.k(cursor, "appticsPlatformId");
               int frameworkIdIndex = v7_2.k(cursor, "appticsFrameworkId");
               int aaidIndex = v7_2.k(cursor, "appticsAaid");
               int apidIndex = v7_2.k(cursor, "appticsApid");
               int mapIdIndex = v7_2.k(cursor, "appticsMapId");
               int rsaKeyIndex = v7_2.k(cursor, "appticsRsaKey");
               int isDirtyIndex = v7_2.k(cursor, "isDirty");
               int isAnonDirtyIndex = v7_2.k(cursor, "isAnonDirty");
               int isValidIndex = v7_2.k(cursor, "isValid");
               int deviceTypeIdIndex = v7_2.k(cursor, "deviceTypeId");
               int timeZoneIdIndex = v7_2.k(cursor, "timeZoneId");
               int modelIdIndex = v7_2.k(cursor, "modelId");
               int deviceIdIndex = v7_2.k(cursor, "deviceId");
               int anonymousIdIndex = v7_2.k(cursor, "anonymousId");
               int osVersionIdIndex = v7_2.k(cursor, "osVersionId");
               int flagTimeIndex = v7_2.k(cursor, "flagTime");
               int osIndex = v7_2.k(cursor, "os");
               int rowIdIndex = v7_2.k(cursor, "rowId");
               // An empty result again leaves info null.
               if (cursor.moveToFirst()) {
                  String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                  String model = cursor.isNull(modelIndex) ? null : cursor.getString(modelIndex);
                  String deviceType = cursor.isNull(deviceTypeIndex) ? null : cursor.getString(deviceTypeIndex);
                  String appVersionName = cursor.isNull(appVersionNameIndex) ? null : cursor.getString(appVersionNameIndex);
                  String appVersionCode = cursor.isNull(appVersionCodeIndex) ? null : cursor.getString(appVersionCodeIndex);
                  String serviceProvider = cursor.isNull(serviceProviderIndex) ? null : cursor.getString(serviceProviderIndex);
                  String timeZone = cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex);
                  String ram = cursor.isNull(ramIndex) ? null : cursor.getString(ramIndex);
                  String rom = cursor.isNull(romIndex) ? null : cursor.getString(romIndex);
                  String osVersion = cursor.isNull(osVersionIndex) ? null : cursor.getString(osVersionIndex);
                  String screenWidth = cursor.isNull(screenWidthIndex) ? null : cursor.getString(screenWidthIndex);
                  String screenHeight = cursor.isNull(screenHeightIndex) ? null : cursor.getString(screenHeightIndex);
                  String appVersionId = cursor.isNull(appVersionIdIndex) ? null : cursor.getString(appVersionIdIndex);
                  String appReleaseVersionId = cursor.isNull(appReleaseVersionIdIndex) ? null : cursor.getString(appReleaseVersionIdIndex);
                  String platformId = cursor.isNull(platformIdIndex) ? null : cursor.getString(platformIdIndex);
                  String frameworkId = cursor.isNull(frameworkIdIndex) ? null : cursor.getString(frameworkIdIndex);
                  String aaid = cursor.isNull(aaidIndex) ? null : cursor.getString(aaidIndex);
                  String apid = cursor.isNull(apidIndex) ? null : cursor.getString(apidIndex);
                  String mapId = cursor.isNull(mapIdIndex) ? null : cursor.getString(mapIdIndex);
                  String rsaKey = cursor.isNull(rsaKeyIndex) ? null : cursor.getString(rsaKeyIndex);
                  // Same constructor call and argument order as in case 1.
                  info = new AppticsDeviceInfo(uuid, model, deviceType, appVersionName, appVersionCode, serviceProvider, timeZone, ram, rom, osVersion, screenWidth, screenHeight, appVersionId, appReleaseVersionId, platformId, frameworkId, aaid, apid, mapId, rsaKey);
                  info.isDirty = cursor.getInt(isDirtyIndex) != 0;
                  info.isAnonDirty = cursor.getInt(isAnonDirtyIndex) != 0;
                  info.isValid = cursor.getInt(isValidIndex) != 0;
                  info.deviceTypeId = cursor.getLong(deviceTypeIdIndex);
                  info.timeZoneId = cursor.getLong(timeZoneIdIndex);
                  info.modelId = cursor.getLong(modelIdIndex);
                  info.deviceId = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                  info.anonymousId = cursor.isNull(anonymousIdIndex) ? null : cursor.getString(anonymousIdIndex);
                  info.osVersionId = cursor.getLong(osVersionIdIndex);
                  info.flagTime = cursor.getLong(flagTimeIndex);
                  info.os = cursor.isNull(osIndex) ? null : cursor.getString(osIndex);
                  info.rowId = cursor.getInt(rowIdIndex);
               }
            } finally {
               // Same cleanup order as case 1: the cursor is closed first, then the query is
               // released.
               cursor.close();
               query.release();
            }
            return info;
         }
         // Reached for every type except 1 and 2, including 0 when queryDeviceInfo is called
         // directly instead of through call().
         default: {
            Cursor cursor = p7_2.g((RoomDatabase) dao.primary, query, false);
            try {
               int uuidIndex = v7_2.k(cursor, "uuid");
               int modelIndex = v7_2.k(cursor, "model");
               int deviceTypeIndex = v7_2.k(cursor, "deviceType");
               int appVersionNameIndex = v7_2.k(cursor, "appVersionName");
               int appVersionCodeIndex = v7_2.k(cursor, "appVersionCode");
               int serviceProviderIndex = v7_2.k(cursor, "serviceProvider");
               int timeZoneIndex = v7_2.k(cursor, "timeZone");
               int ramIndex = v7_2.k(cursor, "ram");
               int romIndex = v7_2.k(cursor, "rom");
               int osVersionIndex = v7_2.k(cursor, "osVersion");
               int screenWidthIndex = v7_2.k(cursor, "screenWidth");
               int screenHeightIndex = v7_2.k(cursor, "screenHeight");
               int appVersionIdIndex = v7_2.k(cursor, "appticsAppVersionId");
               int appReleaseVersionIdIndex = v7_2.k(cursor, "appticsAppReleaseVersionId");
               int platformIdIndex = v7_2.k(cursor, "appticsPlatformId");
               int frameworkIdIndex = v7_2.k(cursor, "appticsFrameworkId");
               int aaidIndex = v7_2.k(cursor, "appticsAaid");
               int apidIndex = v7_2.k(cursor, "appticsApid");
               int mapIdIndex = v7_2.k(cursor, "appticsMapId");
               int rsaKeyIndex = v7_2.k(cursor, "appticsRsaKey");
               int isDirtyIndex = v7_2.k(cursor, "isDirty");
               int isAnonDirtyIndex = v7_2.k(cursor, "isAnonDirty");
               int isValidIndex = v7_2.k(cursor, "isValid");
               int deviceTypeIdIndex = v7_2.k(cursor, "deviceTypeId");
               int timeZoneIdIndex = v7_2.k(cursor, "timeZoneId");
               int modelIdIndex = v7_2.k(cursor, "modelId");
               int deviceIdIndex = v7_2.k(cursor, "deviceId");
               int anonymousIdIndex = v7_2.k(cursor, "anonymousId");
               int osVersionIdIndex = v7_2.k(cursor, "osVersionId");
               int flagTimeIndex = v7_2.k(cursor, "flagTime");
               int osIndex = v7_2.k(cursor, "os");
               int rowIdIndex = v7_2.k(cursor, "rowId");
               // Only the first row is mapped here as well.
               if (cursor.moveToFirst()) {
                  String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                  String model = cursor.isNull(modelIndex) ? null : cursor.getString(modelIndex);
                  String deviceType = cursor.isNull(deviceTypeIndex) ? null : cursor.getString(deviceTypeIndex);
                  String appVersionName = cursor.isNull(appVersionNameIndex) ? null : cursor.getString(appVersionNameIndex);
                  String appVersionCode = cursor.isNull(appVersionCodeIndex) ? null : cursor.getString(appVersionCodeIndex);
                  String serviceProvider = cursor.isNull(serviceProviderIndex) ? null : cursor.getString(serviceProviderIndex);
                  String timeZone = cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex);
                  String ram = cursor.isNull(ramIndex) ? null : cursor.getString(ramIndex);
                  String rom = cursor.isNull(romIndex) ? null : cursor.getString(romIndex);
                  String osVersion = cursor.isNull(osVersionIndex) ? null : cursor.getString(osVersionIndex);
                  String screenWidth = cursor.isNull(screenWidthIndex) ? null : cursor.getString(screenWidthIndex);
                  String screenHeight = cursor.isNull(screenHeightIndex) ? null : cursor.getString(screenHeightIndex);
                  String appVersionId = cursor.isNull(appVersionIdIndex) ? null : cursor.getString(appVersionIdIndex);
                  String appReleaseVersionId = cursor.isNull(appReleaseVersionIdIndex) ? null : cursor.getString(appReleaseVersionIdIndex);
                  String platformId = cursor.isNull(platformIdIndex) ? null : cursor.getString(platformIdIndex);
                  String frameworkId = cursor.isNull(frameworkIdIndex) ? null : cursor.getString(frameworkIdIndex);
                  String aaid = cursor.isNull(aaidIndex) ? null : cursor.getString(aaidIndex);
                  String apid = cursor.isNull(apidIndex) ? null : cursor.getString(apidIndex);
                  String mapId = cursor.isNull(mapIdIndex) ? null : cursor.getString(mapIdIndex);
                  String rsaKey = cursor.isNull(rsaKeyIndex) ? null : cursor.getString(rsaKeyIndex);
                  // Argument order matches the other two branches and the constructor.
                  info = new AppticsDeviceInfo(uuid, model, deviceType, appVersionName, appVersionCode, serviceProvider, timeZone, ram, rom, osVersion, screenWidth, screenHeight, appVersionId, appReleaseVersionId, platformId, frameworkId, aaid, apid, mapId, rsaKey);
                  info.isDirty = cursor.getInt(isDirtyIndex) != 0;
                  info.isAnonDirty = cursor.getInt(isAnonDirtyIndex) != 0;
                  info.isValid = cursor.getInt(isValidIndex) != 0;
                  info.deviceTypeId = cursor.getLong(deviceTypeIdIndex);
                  info.timeZoneId = cursor.getLong(timeZoneIdIndex);
                  info.modelId = cursor.getLong(modelIdIndex);
                  info.deviceId = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                  info.anonymousId = cursor.isNull(anonymousIdIndex) ? null : cursor.getString(anonymousIdIndex);
                  info.osVersionId = cursor.getLong(osVersionIdIndex);
                  info.flagTime = cursor.getLong(flagTimeIndex);
                  info.os = cursor.isNull(osIndex) ? null : cursor.getString(osIndex);
                  info.rowId = cursor.getInt(rowIdIndex);
               }
            } finally {
               // Cleanup runs even when the mapping throws.
               cursor.close();
               query.release();
            }
            return info;
         }
      }
   }

   /**
    * Dispatches on type: 0 runs a single-value string query inline, and every other value
    * delegates to queryDeviceInfo. The result is whatever that path returns, possibly null.
    */
   @Override
   public final Object call() {
      int type = this.type;
      Object result;
      if (type != 0) {
         // Both non-zero branches make the same call, so type 1 and any other non-zero type give
         // the same row mapping.
         if (type != 1) {
            result = this.queryDeviceInfo();
         } else {
            result = this.queryDeviceInfo();
         }
      } else {
         // Type 0 uses the same database cast as the row queries, but reads no column names.
         RoomDatabase database = (RoomDatabase) this.dao.primary;
         RoomSQLiteQuery query = this.query;
         Cursor cursor = p7_2.g(database, query, false);
         try {
            // For example, a first row whose column 0 holds "abc" yields "abc". No rows, or a NULL
            // in column 0, both yield null, so a caller cannot tell those two cases apart.
            result = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
         } finally {
            // Cleanup runs even if getString throws, in the same order as in queryDeviceInfo.
            cursor.close();
            query.release();
         }
      }

      // The value is a String for type 0 and an AppticsDeviceInfo otherwise, or null on either
      // path.
      return result;
   }
}

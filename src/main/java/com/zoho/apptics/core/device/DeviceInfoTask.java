/*
 * Runs one write of an AppticsDeviceInfo row through the given DeviceInfoDao's Room adapters,
 * inside its own transaction on the DAO's database. The operation code chosen at construction
 * picks insert or update. As a Callable, it returns the new row id for an insert or Unit for an
 * update.
 */
package com.zoho.apptics.core.device;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeviceInfoTask implements Callable<Object> {
    // 0 inserts the device info, any other value updates it
    public final int operation;
    public final DeviceInfoDao holder;
    public final AppticsDeviceInfo deviceInfo;

    public DeviceInfoTask(DeviceInfoDao holder, AppticsDeviceInfo deviceInfo, int operation) {
        this.operation = operation;
        this.holder = holder;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final Object call() {
        DeviceInfoDao holder = this.holder;
        AppticsDeviceInfo deviceInfo = this.deviceInfo;
        switch (this.operation) {
            case 0:
                RoomDatabase insertDatabase = holder.__db;
                insertDatabase.beginTransaction();
                try {
                    // insertAndReturnId yields the new row id, which is autoboxed to Long as the
                    // Callable's result; if it throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls the insert back.
                    long id = ((EntityInsertionAdapter) holder.__insertionAdapterOfAppticsDeviceInfo).insertAndReturnId(deviceInfo);
                    insertDatabase.setTransactionSuccessful();
                    return id;
                } finally {
                    insertDatabase.endTransaction();
                }
            default:
                RoomDatabase updateDatabase = holder.__db;
                updateDatabase.beginTransaction();
                // handle's count of affected rows is discarded and the caller sees only Unit, so
                // it cannot tell whether a matching row existed; a throw rolls the update back.
                try {
                    ((EntityDeletionOrUpdateAdapter) holder.__updateAdapterOfAppticsDeviceInfo).handle(deviceInfo);
                    updateDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    updateDatabase.endTransaction();
                }
        }
    }
}

package com.zoho.peripheralmanager.thermalprintermanager.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth.BluetoothConnectorImpl;
import com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth.PermissionCheckerImpl;

import app.shared.SharedHelpers;

/** The process's Bluetooth printer manager: the adapter and the one connector that keeps the sockets. */
public final class BluetoothDeviceManager {
    private static volatile BluetoothDeviceManager instance;

    public final Component component;

    private BluetoothDeviceManager(Component component) {
        this.component = component;
    }

    /** The manager, or null before {@link #initialize}. */
    public static BluetoothDeviceManager getInstance() {
        return instance;
    }

    /** Creates the manager on first use; a device without Bluetooth gets NotInitializedError. */
    public static synchronized BluetoothDeviceManager initialize(Context context) {
        if (instance == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
            if (adapter == null) {
                throw new NotInitializedError();
            }
            Context app = context.getApplicationContext();
            instance = new BluetoothDeviceManager(new Component(adapter,
                    new BluetoothConnectorImpl(adapter, new PermissionCheckerImpl(app), new SharedHelpers(0))));
        }
        return instance;
    }

    /** What the manager is made of. */
    public static final class Component {
        public final BluetoothAdapter adapter;
        public final BluetoothConnectorImpl connector;

        Component(BluetoothAdapter adapter, BluetoothConnectorImpl connector) {
            this.adapter = adapter;
            this.connector = connector;
        }
    }

    /** Thrown when the manager is used before it exists. */
    public static final class NotInitializedError extends IllegalStateException {
        public NotInitializedError() {
            super("BluetoothDeviceManager is not initialized");
        }
    }
}

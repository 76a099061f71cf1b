/*
 * Keeps open Bluetooth RFCOMM sockets keyed by device address and hands out their output streams
 * for sending bytes. connectDevice validates the device and permissions, then, under a mutex
 * shared with disconnectCurrentDevice, replaces any socket for that address with a new one. The
 * new socket is connected through a secure, then insecure, then reflective RFCOMM fallback within
 * a time limit. getOutputStream only serves addresses already present in the map, and drops and
 * closes a socket whose checks fail.
 */
package com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket

import com.zoho.peripheralmanager.peripheralconnectors.core.domain.entities.Logger
import com.zoho.peripheralmanager.peripheralconnectors.core.exceptions.PermissionFailure
import com.zoho.peripheralmanager.peripheralconnectors.core.exceptions.SocketFailure
import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel

import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import connector.BluetoothConnector
import contracts.LogWriter
import contracts.PermissionChecker
import logging.LogUtils
import model.BluetoothDeviceItem
import permissions.hasBluetoothPrivileges
import app.shared.SharedHelpers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class BluetoothConnectorImpl(
    internal val adapter: BluetoothAdapter,
    permissionChecker: PermissionCheckerImpl,
    logger: SharedHelpers,
) : BluetoothConnector {

    /**
     * Constructor arguments arrive as concrete types but are kept only through their interfaces.
     */
    private val permissionChecker: PermissionChecker = permissionChecker
    private val logger: LogWriter = logger
    /**
     * Holds at most one socket per address; a socket is stored only after its connect succeeded.
     */
    private val socketsByAddress = ConcurrentHashMap<String, BluetoothSocket>()
    /**
     * Exposes the live map itself as a read-only view, so readers see later connects and removals.
     */
    internal val printerSockets: Map<String, BluetoothSocket> get() = socketsByAddress
    private val connectionMutex = Mutex()

    /**
     * on Disconnect current device
     * **/
    override suspend fun disconnectCurrentDevice(device: Any?) {
        // Shares the mutex with connectDevice, so a disconnect cannot interleave with a socket
        // being opened or replaced.
        connectionMutex.withLock {
            if (device is BluetoothDeviceItem) {
                // A known device closes only its own socket; an unknown address is a no-op.
                socketsByAddress.remove(device.address)?.let { socket ->
                    closeSocket(socket)
                }
            } else {
                // Any other argument, including null, closes every socket and empties the map.
                socketsByAddress.values.forEach { closeSocket(it) }
                socketsByAddress.clear()
            }
        }
        LogUtils.log(logger, Logger.INFO, "Socket disconnected")
    }

    override suspend fun connectDevice(device: Any?, secure: Boolean): Result<Unit> {
        val device = (device as? BluetoothDeviceItem)
            ?: return Result.failure(SocketFailure.SocketConnectionFailure())
        if (device.address.isBlank()) {
            return Result.failure(SocketFailure.SocketConnectionFailure())
        }

        // Checked before taking the mutex, so a missing permission fails fast without waiting on
        // an ongoing connect.
        if (!permissionChecker.hasBluetoothPrivileges()) {
            return Result.failure(PermissionFailure.PermissionsNotAvailableFailure())
        }
        return connectionMutex.withLock {
            val connected = openSocket(device.address)
            if (connected) Result.success(Unit)
            else Result.failure(SocketFailure.SocketConnectionFailure())
        }
    }

    override suspend fun write(stream: OutputStream, data: ByteArray) {
        withContext(Dispatchers.IO, writeChunksBlock(stream, data))
    }

    override suspend fun flush(stream: OutputStream) {

    }

    override suspend fun getOutputStream(model: PrinterUiModel?): Result<OutputStream> {
        // A null model or address is reported as not connected rather than as an error.
        val address = model?.address ?: return Result.failure(SocketFailure.SocketNotConnectedFailure())
        val socket = socketsByAddress[address]
        if (socket == null || !socket.isConnected) {
            return Result.failure(SocketFailure.SocketNotConnectedFailure())
        }
        try {
            withContext(Dispatchers.IO) {
                if (!socket.isConnected) {
                    socket.connect()
                }
            }
            withContext(Dispatchers.IO, emptyWriteBlock(socket))
        } catch (e: IOException) {
            // Two-argument remove deletes the entry only if it still maps to this socket, so a
            // newer socket stored by a concurrent connect is kept.
            socketsByAddress.remove(address, socket)
            closeSocket(socket)
            return Result.failure(SocketFailure.SocketNotConnectedFailure())
        }

        return try {
            Result.success(socket.outputStream)
        } catch (e: IOException) {
            socketsByAddress.remove(address, socket)
            closeSocket(socket)
            Result.failure(SocketFailure.SocketNotConnectedFailure())
        }
    }

    /**
     * Close errors are logged rather than thrown, so callers can continue cleaning up the map.
     */
    private suspend fun closeSocket(socket: BluetoothSocket) {
        val logWriter = logger
        try {
            socket.close()
        } catch (e: IOException) {
            LogUtils.log(logWriter, Logger.ERROR, e.message ?: "Socket close failed")
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun openSocket(address: String): Boolean {
        // Any previous socket for this address is closed first, so a reconnect never leaves two
        // open sockets to one device.
        socketsByAddress.remove(address)?.let closeExisting@{
            closeSocket(it)
        }
        // After 10_000 ms the block is cancelled and yields null; the cancellation reaches
        // connectOrClose, which closes the half-open socket.
        val socket = withTimeoutOrNull(10_000L) {
            val device = adapter.getRemoteDevice(address)

            val socket = attemptSocketConnection(device)
            socket

        }
        // Only a connected socket is stored; on timeout or a null device the address stays absent
        // from the map.
        if (socket != null) {
            socketsByAddress[address] = socket
        }
        return socket != null
    }

    /**
     * Tries a secure RFCOMM socket, then an insecure one, then RFCOMM channel 1 via reflection.
     */
    @SuppressLint("MissingPermission")
    internal suspend fun attemptSocketConnection(device: BluetoothDevice?): BluetoothSocket? {
        val logWriter = logger
        if (device == null) return null
        return try {
            // connectOrClose closes a failed socket and rethrows its IOException, which moves
            // control to the next fallback.
            connectOrClose(device.createRfcommSocketToServiceRecord(serialPortUuid))
        } catch (_: IOException) {
            try {
                connectOrClose(device.createInsecureRfcommSocketToServiceRecord(serialPortUuid))
            } catch (_: IOException) {
                try {
                    // The reflective step uses channel 1 directly instead of a service-record
                    // lookup; only IOException and InvocationTargetException here are logged and
                    // turned into null.
                    val method = device.javaClass.getMethod("createRfcommSocket", Int::class.java)
                    connectOrClose(method.invoke(device, 1) as BluetoothSocket)
                } catch (ioException: IOException) {
                    LogUtils.log(logWriter, Logger.ERROR, ioException.message ?: SocketFailure.SocketConnectionFailure().toString())
                    null
                } catch (invocationException: InvocationTargetException) {
                    LogUtils.log(logWriter, Logger.ERROR, invocationException.message ?: SocketFailure.SocketConnectionFailure().toString())
                    null
                }
            }
        }
    }

    /**
     * Connects on the IO dispatcher; on failure or cancellation the socket is closed, which also
     * aborts a connect in progress.
     */
    @SuppressLint("MissingPermission")
    private suspend fun connectOrClose(socket: BluetoothSocket): BluetoothSocket = coroutineScope {
        // The blocking connect runs in a child on the IO dispatcher so the awaiting coroutine
        // stays cancellable.
        val connecting = async(Dispatchers.IO) { socket.connect() }
        try {
            connecting.await()
        } catch (e: Throwable) {
            // runCatching keeps a failure from close from replacing the original exception, which
            // is rethrown unchanged.
            runCatching { socket.close() }
            throw e
        }
        // Reached only when connect completed, so the returned socket is always connected at that
        // point.
        socket
    }

    companion object {
        val serialPortUuid: UUID = UUID.fromString("0001101-0000-1000-8000-00805F9B34FB")
    }


}

/*
 * Exercises the Bluetooth connector against Robolectric's shadow adapter and device. The tests
 * cover a connect, an output stream fetched for a printer model, a chunked write, and a
 * disconnect. They also cover the failure paths for a refused socket, bad input, a denied
 * permission and a stream that fails its probe write. The written bytes are read back through the
 * shadow socket, which the shadow device returns again for the same address and UUID. The connect
 * permission is granted before every test and is denied only inside the test that checks it.
 */
package com.zoho.peripheralmanager

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import com.zoho.peripheralmanager.peripheralconnectors.core.exceptions.PermissionFailure
import com.zoho.peripheralmanager.peripheralconnectors.core.exceptions.SocketFailure
import com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth.BluetoothConnectorImpl
import com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth.PermissionCheckerImpl
import com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth.writeChunksBlock
import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel
import app.shared.SharedHelpers
import java.io.ByteArrayOutputStream
import java.io.PipedOutputStream
import kotlinx.coroutines.runBlocking
import model.BluetoothDeviceItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

@RunWith(RobolectricTestRunner::class)
class BluetoothConnectorTest {
    /**
     * One address for both the device item passed to connectDevice and the printer model, so both
     * refer to the same shadow device.
     */
    private val address = "00:11:22:33:44:55"
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * The connector works over the shadow adapter, and its permission checker reads the app's
     * grants, so granting or denying in a test changes what connectDevice returns.
     */
    private val connector = BluetoothConnectorImpl(adapter, PermissionCheckerImpl(app), SharedHelpers(0))

    /**
     * Only the address and the Bluetooth connection type are filled in; the other text fields are
     * blank and the flags false.
     */
    private fun printer() = PrinterUiModel("P1", "Counter", address, "Bluetooth", "", "", false, false, false, "", "")

    /** The one socket Robolectric's device shadow hands out for secure RFCOMM. */
    private fun secureSocket(): BluetoothSocket =
        ShadowBluetoothDevice.newInstance(address).createRfcommSocketToServiceRecord(BluetoothConnectorImpl.serialPortUuid)

    @Before
    fun grant() {
        // Granted before each test so connectDevice gets past its permission check; one test
        // denies it again after its input checks.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
    }

    @Test
    fun connectsWritesAReceiptAndDisconnects() = runBlocking {
        assertTrue(connector.connectDevice(BluetoothDeviceItem(address), true).isSuccess)
        val stream = connector.getOutputStream(printer()).getOrThrow()
        // Values cycle 0..99, so a dropped or reordered chunk changes the array, and 600 bytes
        // span several 256-byte chunks.
        val receipt = ByteArray(600) { (it % 100).toByte() }
        connector.write(stream, receipt)
        // The sink is the reading end of everything the connector wrote to the shadow socket's
        // output stream.
        val sink = shadowOf(secureSocket()).outputStreamSink
        val read = ByteArray(600)
        var n = 0
        // A read may return fewer bytes than asked, so n advances as the offset until all 600
        // bytes are in; the loop blocks if fewer ever arrive.
        while (n < 600) n += sink.read(read, n, 600 - n)
        assertArrayEquals(receipt, read)

        connector.disconnectCurrentDevice(BluetoothDeviceItem(address))
        // Disconnecting closes the very socket the connect opened, and afterwards no stream is
        // handed out for that printer.
        assertFalse(secureSocket().isConnected)
        assertTrue(connector.getOutputStream(printer()).exceptionOrNull() is SocketFailure.SocketNotConnectedFailure)
    }

    @Test
    fun receiptGoesOutIn256ByteChunks() = runBlocking {
        val sizes = mutableListOf<Int>()
        val out = object : ByteArrayOutputStream() {
            override fun write(b: ByteArray, off: Int, len: Int) {
                sizes += len
                super.write(b, off, len)
            }
        }
        // writeChunksBlock returns a block that takes the coroutine scope, and passing this runs
        // it at once; 600 bytes split as 256 + 256 + 88.
        writeChunksBlock(out, ByteArray(600))(this)
        assertEquals(listOf(256, 256, 88), sizes)
        // With no stream, the block must return without throwing.
        writeChunksBlock(null, ByteArray(10))(this)
    }

    @Test
    fun failedConnectionIsReportedAndNothingKept() = runBlocking {
        // A closed socket refuses to connect; the insecure and channel-1 fallbacks fail here too.
        secureSocket().close()
        val result = connector.connectDevice(BluetoothDeviceItem(address), true)
        // The refused connect is reported as a result failure, not thrown.
        assertTrue(result.exceptionOrNull() is SocketFailure.SocketConnectionFailure)
        // A failed connect keeps no socket, so there is nothing to fetch a stream from.
        assertTrue(connector.getOutputStream(printer()).exceptionOrNull() is SocketFailure.SocketNotConnectedFailure)
    }

    @Test
    fun badInputAndMissingPermissionFailBeforeConnecting() = runBlocking {
        // Any argument that is not a device item, such as a plain string, and a blank address both
        // fail as connection failures before any socket is made.
        assertTrue(connector.connectDevice("not a device", true).exceptionOrNull() is SocketFailure.SocketConnectionFailure)
        assertTrue(connector.connectDevice(BluetoothDeviceItem(" "), true).exceptionOrNull() is SocketFailure.SocketConnectionFailure)
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // Only a denied permission yields a PermissionFailure rather than a socket failure.
        assertTrue(connector.connectDevice(BluetoothDeviceItem(address), true).exceptionOrNull() is PermissionFailure.PermissionsNotAvailableFailure)
    }

    @Test
    fun aSocketThatFailsTheEmptyWriteIsDropped() = runBlocking {
        assertTrue(connector.connectDevice(BluetoothDeviceItem(address), true).isSuccess)
        // An unconnected PipedOutputStream throws on every write, including a zero-length one, so
        // the connector's probe write on the stream fails.
        shadowOf(secureSocket()).setOutputStream(PipedOutputStream())
        assertTrue(connector.getOutputStream(printer()).exceptionOrNull() is SocketFailure.SocketNotConnectedFailure)
        // The failing socket is removed from printerSockets rather than kept for a later attempt.
        assertTrue(connector.printerSockets.isEmpty())
    }
}

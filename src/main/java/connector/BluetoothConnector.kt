/*
 * Suspending contract for Bluetooth printer I/O: connecting and stream lookup report failure
 * through Result, while write, flush and disconnect return nothing, and write and flush take the
 * stream getOutputStream gives.
 */
package connector

import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel
import java.io.OutputStream

/** Opens, hands out and closes the sockets of Bluetooth printers. */
interface BluetoothConnector {
    suspend fun connectDevice(device: Any?, secure: Boolean): Result<Unit>

    suspend fun disconnectCurrentDevice(device: Any?)

    suspend fun getOutputStream(model: PrinterUiModel?): Result<OutputStream>

    suspend fun write(stream: OutputStream, data: ByteArray)

    suspend fun flush(stream: OutputStream)
}

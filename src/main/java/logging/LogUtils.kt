package logging

import com.zoho.peripheralmanager.peripheralconnectors.core.domain.entities.Logger
import contracts.LogWriter

/** Writes the peripheral library's log lines under one tag. */
object LogUtils {
    private const val TAG = "PeripheralManager"

    fun log(writer: LogWriter, logger: Logger, message: String) {
        writer.log(logger, message, TAG)
    }
}

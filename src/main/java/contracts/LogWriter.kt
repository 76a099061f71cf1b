package contracts

import com.zoho.peripheralmanager.peripheralconnectors.core.domain.entities.Logger

/** Where the peripheral library writes its log lines. */
interface LogWriter {
    fun log(logger: Logger, msg: String, tag: String)
}

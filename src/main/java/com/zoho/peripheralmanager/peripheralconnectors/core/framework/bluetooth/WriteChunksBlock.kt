/*
 * Returns a coroutine block that writes the bytes in chunks of at most 256 bytes and flushes after
 * each one; a null stream writes nothing.
 */
package com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth

import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Writes data to the socket in chunks */
internal fun writeChunksBlock(outputStream: OutputStream?, bytes: ByteArray): suspend CoroutineScope.() -> Unit = {
    outputStream?.let { stream ->
        var offset = 0
        while (offset < bytes.size) {
            val end = minOf(offset + 256, bytes.size)
            stream.write(bytes, offset, end - offset)
            stream.flush()
            // No pause follows the last chunk, so 600 bytes go out as 256, 256 and 88.
            if (end < bytes.size) delay(4)
            offset = end
        }
    }
}

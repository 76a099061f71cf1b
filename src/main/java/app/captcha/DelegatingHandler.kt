/*
 * Routes calls from several unrelated callback interfaces to one wrapped delegate object. Each
 * method casts that delegate to the concrete type it needs, so a method called on an instance
 * built around some other kind of delegate throws ClassCastException. The secondary constructors
 * choose the delegate: a HashMap, a TicketListDiffUtil built over GaloisField.DATA_MATRIX, or a
 * weak-keyed set. The largest piece, decodeMatrix, reads Data Matrix codewords from a bit grid,
 * splits them into interleaved blocks, error-corrects each block through the TicketListDiffUtil
 * delegate and joins the data bytes into a decoded result. The other methods pass captcha
 * downloads, portal errors, user info, API client connection changes and session checks on to the
 * delegate's fields.
 */
package app.captcha

import android.os.Bundle
import android.util.Base64
import androidx.recyclerview.widget.c1_2
import apiclient.ApiCall
import apiclient.ClientStateManager
import apiclient.ConnectingState
import apiclient.ConnectionState
import apiclient.SessionHolder
import bits.BitGrid
import bits.DecodeOutcome
import callback.InfoCallback
import com.rennero.sellquick.commonclient.fragments.PostedTask
import com.google.android.gms.common.api.e_2
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.google.zxing.datamatrix.decoder.c_2
import com.journeyapps.barcodescanner.a_2
import com.journeyapps.barcodescanner.b_2
import com.journeyapps.barcodescanner.m_2
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAudioCaptcha
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.ui.datetimepicker.date.t_2
import com.zoho.livechat.android.ui.fragments.TimeZoneClickListener
import com.zoho.livechat.android.utils.LiveChatUtil
import connection.ConnectionOutcome
import correction.TicketListDiffUtil
import galois.GaloisField
import layout.BlockGroup
import matrix.MatrixParser
import model.Document
import output.DocumentWriter
import output.WriterOptions
import signin.SessionChecker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Writer
import java.lang.reflect.Type
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap
import retrofit2.A_2
import retrofit2.k_2

class DelegatingHandler(val delegate: Any) : a_2, ZDPortalCallback.AudioCaptchaCallback,
    t_2, InfoCallback, k_2, ConnectionState, SessionChecker {

    /**
     * Only type 2 yields the TicketListDiffUtil that decodeMatrix casts to; any other value gives
     * a HashMap delegate.
     */
    constructor(type: Int) : this(
        if (type != 2) HashMap<Any, Any>() else TicketListDiffUtil(
            GaloisField.DATA_MATRIX
        )
    )

    /**
     * The set is backed by a WeakHashMap, so adding an element to it does not keep that element
     * from being garbage collected.
     */
    constructor() : this(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    override fun e(result: b_2) {
        val view = delegate as m_2
        view.b.a.c()
        val decoder = view.i
        // The test of decoder.b and the call to a() both run under the decoder's monitor, so no
        // other thread synchronized on it can change b between the check and the call.
        synchronized(decoder) {
            if (decoder.b) {
                decoder.a()
            }
        }
        // The scan result is not handled here; it is wrapped in a PostedTask tagged 7 together
        // with this handler and passed to view.j.post.
        view.j.post(PostedTask(7, this, result))
    }

    /**
     * Any incoming list, including null, is ignored.
     */
    override fun d(list: MutableList<*>?) {}

    @Throws(ChecksumException::class, FormatException::class)
    fun decodeMatrix(matrix: BitGrid): DecodeOutcome {
        val parser = MatrixParser(matrix)
        val version = parser.version
        // The buffer size comes from the version's g; the walk below must fill exactly that many
        // entries, or a FormatException follows.
        val codewords = ByteArray((version as c_2).g)
        val mappingBitMatrix = parser.bitMatrix as BitGrid

        // Placement starts at row 4, column 0 and alternates up-right and down-left diagonal
        // sweeps, as in Data Matrix ECC200 module placement.
        var row = 4
        var column = 0

        val numRows = mappingBitMatrix.height
        val numColumns = mappingBitMatrix.width
        // Each corner pattern may be read at most once; these flags stop a later pass through the
        // same row and column from reading it again.
        var corner1Read = false
        var corner2Read = false
        var corner3Read = false
        var corner4Read = false

        // Read all of the codewords
        var codewordsRead = 0
        do {
            // Check the four corner cases
            if ((row == numRows) && (column == 0) && !corner1Read) {
                var currentByte = if (parser.readModule(numRows - 1, 0, numRows, numColumns)) 1 else 0
                currentByte = currentByte shl 1
                if (parser.readModule(numRows - 1, 1, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(numRows - 1, 2, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(2, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(3, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                codewords[codewordsRead++] = currentByte.toByte()
                corner1Read = true
                row -= 2
                column += 2
                continue
            }
            // Corner 2 applies only when the width is not a multiple of 4; for example, numColumns
            // 10 gives 10 and 3 = 2.
            if ((row == numRows - 2) && (column == 0) && ((numColumns and 0x03) != 0) && !corner2Read) {
                var currentByte = if (parser.readModule(numRows - 3, 0, numRows, numColumns)) 1 else 0
                currentByte = currentByte shl 1
                if (parser.readModule(numRows - 2, 0, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(numRows - 1, 0, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(0, numColumns - 4, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(0, numColumns - 3, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                codewords[codewordsRead++] = currentByte.toByte()
                corner2Read = true
                row -= 2
                column += 2
                continue
            }
            // Corner 3 needs a width divisible by 8, for example 16 and 7 = 0. It fires four rows
            // below the grid at column 2.
            if ((row == numRows + 4) && (column == 2) && ((numColumns and 0x07) == 0) && !corner3Read) {
                var currentByte = if (parser.readModule(numRows - 1, 0, numRows, numColumns)) 1 else 0
                currentByte = currentByte shl 1
                if (parser.readModule(numRows - 1, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(0, numColumns - 3, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(1, numColumns - 3, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(1, numColumns - 2, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                codewords[codewordsRead++] = currentByte.toByte()
                corner3Read = true
                row -= 2
                column += 2
                continue
            }
            // Corner 4 needs a width that leaves 4 modulo 8, for example 12 and 7 = 4. It reads
            // three bottom-left modules and five from the right edge.
            if ((row == numRows - 2) && (column == 0) && ((numColumns and 0x07) == 4) && !corner4Read) {
                var currentByte = if (parser.readModule(numRows - 3, 0, numRows, numColumns)) 1 else 0
                currentByte = currentByte shl 1
                if (parser.readModule(numRows - 2, 0, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(numRows - 1, 0, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(2, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                currentByte = currentByte shl 1
                if (parser.readModule(3, numColumns - 1, numRows, numColumns)) currentByte = currentByte or 1
                codewords[codewordsRead++] = currentByte.toByte()
                corner4Read = true
                row -= 2
                column += 2
                continue
            }
            // Sweep upward diagonally to the right
            do {
                // A position is read only if it lies inside the grid and readMappingMatrix has not
                // marked it, so modules already taken are skipped. The value that parser.q returns
                // there becomes the next codeword.
                if (row < numRows && column >= 0 && !(parser.readMappingMatrix as BitGrid).isSet(column, row)) {
                    codewords[codewordsRead++] = parser.q(
                        row, column, numRows, numColumns
                    ).toByte()
                }
                row -= 2
                column += 2
            } while (row >= 0 && column < numColumns)
            // Moves from the end of an up-right sweep to the start of the next down-left one: one
            // row down and three columns right.
            row++
            column += 3

            // Sweep downward diagonally to the left
            do {
                if (row >= 0 && column < numColumns && !(parser.readMappingMatrix as BitGrid).isSet(column, row)) {
                    codewords[codewordsRead++] = parser.q(
                        row, column, numRows, numColumns
                    ).toByte()
                }
                row += 2
                column -= 2
            } while (row < numRows && column >= 0)
            // Steps three rows down and one column right to start the next up-right sweep. The
            // outer loop ends only once both row and column have left the grid.
            row += 3
            column++
        } while (row < numRows || column < numColumns)

        // The walk must have produced exactly g codewords; any other count is rejected as a format
        // error.
        if (codewordsRead != (parser.version as c_2).g) {
            throw FormatException.getFormatInstance()
        }

        val ecBlocks = version.f
        val numDataCodewords =
            ecBlocks.blocks as Array<BlockGroup>
        var totalBlocks = 0
        // The total block count is the sum of blockCount over every group; for example, groups of
        // 2 and 3 blocks give 5.
        for (numDataCodewordsInBlock in numDataCodewords) {
            totalBlocks += numDataCodewordsInBlock.blockCount()
        }

        // Now establish DataBlocks of the appropriate size and number of data codewords
        val result = arrayOfNulls<com.google.zxing.datamatrix.decoder.a_2>(totalBlocks)
        var numResultBlocks = 0
        for (numDataCodewordsInBlock in numDataCodewords) {
            for (i in 0..<numDataCodewordsInBlock.blockCount()) {
                val numBlockDataCodewords: Int =
                    if (numDataCodewordsInBlock.kind == 8) {
                        numDataCodewordsInBlock.dataCodewords
                    } else {
                        numDataCodewordsInBlock.dataCodewords
                    }
                // Each block's byte array holds its data codewords followed by
                // ecBlocks.ecCodewords error-correction codewords.
                val numBlockCodewords: Int =
                    ecBlocks.ecCodewords + numBlockDataCodewords
                result[numResultBlocks] =
                    com.google.zxing.datamatrix.decoder.a_2(numBlockDataCodewords, ByteArray(numBlockCodewords), 0)
                numResultBlocks++
            }
        }

        // The special version puts its last data codeword only into the first 8 blocks
        val longerBlocksNumDataCodewords = result[0]!!.b.size - ecBlocks.ecCodewords
        val shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1

        var codewordBytesPosition = 0
        // First fill out as many data codewords as all blocks have
        for (j in 0..<shorterBlocksNumDataCodewords) {
            // Data codewords are dealt round-robin across blocks. With 2 blocks, the first four go
            // to block 0 byte 0, block 1 byte 0, block 0 byte 1 and block 1 byte 1.
            for (i in 0..<numResultBlocks) {
                result[i]!!.b[j] = codewords[codewordBytesPosition++]
            }
        }
        // Fill out the last data codeword of the longer blocks
        val specialVersion: Boolean = (version.a == 24)
        // Normally every block receives one final data codeword. When version.a is 24, only blocks
        // 0 to 7 do, which leaves the later blocks one data codeword short.
        val numLongerBlocks: Int = if (specialVersion) 8 else numResultBlocks
        for (i in 0..<numLongerBlocks) {
            result[i]!!.b[shorterBlocksNumDataCodewords] = codewords[codewordBytesPosition++]
        }
        // Now add in error correction blocks
        val max = result[0]!!.b.size
        // Error-correction codewords are also dealt round-robin. In the special version the order
        // starts at block 8 and wraps: with 10 blocks, i = 0 fills block 8 and i = 2 fills block
        // 0. Blocks past 7 use index j - 1 because their data part is one byte shorter.
        for (j in longerBlocksNumDataCodewords..<max) {
            for (i in 0..<numResultBlocks) {
                val iOffset = if (specialVersion) ((i + 8) % numResultBlocks) else i
                val jOffset = if (specialVersion && iOffset > 7) j - 1 else j
                result[iOffset]!!.b[jOffset] = codewords[codewordBytesPosition++]
            }
        }

        // Every codeword read from the grid must have been placed into exactly one block.
        if (codewordBytesPosition != codewords.size) {
            throw IllegalArgumentException()
        }

        // Count data codewords across all blocks.
        var totalCodewords = 0
        // The output length is the sum of every block's c; c also limits how many bytes each block
        // copies out below.
        for (i in 0..<totalBlocks) {
            val codewordBytesInBlock =
                if (result[i]!!.a == 0) {
                    result[i]!!.c
                } else {
                    result[i]!!.c
                }
            totalCodewords += codewordBytesInBlock
        }
        val correctedBytes = ByteArray(totalCodewords)

        var errorsCorrected = 0
        // Error-correct and copy data blocks together into a stream of bytes
        for (j in 0..<totalBlocks) {
            val dataBlock = result[j]!!
            val codewordBytesInBlock =
                if (dataBlock.a == 0) {
                    dataBlock.b
                } else {
                    dataBlock.b
                }
            val numDataCodewordsInBlock =
                if (dataBlock.a == 0) {
                    dataBlock.c
                } else {
                    dataBlock.c
                }
            val length: Int = codewordBytesInBlock.size
            val codewordsInts = IntArray(length)
            for (i in 0..<length) {
                // Signed bytes are widened to unsigned values for the decoder; for example, byte
                // -1 becomes 255.
                codewordsInts[i] = codewordBytesInBlock[i].toInt() and 0xFF
            }
            // Everything past the block's data count is treated as error-correction codewords, and
            // that count is passed to decode.
            val numECCodewords: Int = codewordBytesInBlock.size - numDataCodewordsInBlock
            try {
                // decode returns the number of errors it fixed, and the corrected values are read
                // back from codewordsInts afterwards. Any ReedSolomonException is rethrown as a
                // ChecksumException, which aborts the whole decode.
                val correctedErrorsInBlock = (delegate as TicketListDiffUtil).decode(
                    numECCodewords,
                    codewordsInts
                )
                errorsCorrected += correctedErrorsInBlock
            } catch (ignored: ReedSolomonException) {
                throw ChecksumException.getChecksumInstance()
            }
            for (i in 0..<numDataCodewordsInBlock) {
                codewordBytesInBlock[i] = codewordsInts[i].toByte()
            }
            // Byte i of block j goes to position i * totalBlocks + j, which undoes the round-robin
            // interleave. With 2 blocks, byte 1 of block 0 lands at index 2.
            for (i in 0..<numDataCodewordsInBlock) {
                // De-interlace data blocks.
                correctedBytes[i * totalBlocks + j] = codewordBytesInBlock[i]
            }
        }
        // The joined data bytes go to b_2.a, and the returned result receives the total correction
        // count from all blocks.
        val decoded = com.google.zxing.datamatrix.decoder.b_2.a(correctedBytes)
        decoded.errorsCorrected = errorsCorrected
        return decoded
    }

    /**
     * Writes one Document through a DocumentWriter configured from the delegate's four
     * WriterOptions values. finish runs before g.out is flushed, so anything it emits reaches the
     * output. The writer is flushed but not closed here.
     */
    @Throws(IOException::class)
    fun writeDocument(writer: Writer, document: Document) {
        val config = (delegate as WriterOptions)

        val g = DocumentWriter(
            writer,
            config.firstOption,
            config.secondOption, config.thirdOption, config.fourthOption
        )
        g.write(document)
        g.finish()
        g.out.flush()
    }

    override fun onAudioCaptchaDownloaded(captcha: ASAPAudioCaptcha?) {
        val addEditTicketBinder = delegate as AddEditTicketBinder
        addEditTicketBinder.audioCaptcha = captcha
        // A non-null captcha input field is cleared to an empty string and its captchaText row
        // refreshed before the new captcha is shown.
        if (addEditTicketBinder.newCaptchaFieldInputViewData != null) {
            addEditTicketBinder.newCaptchaFieldInputViewData?.setData("")
            if (addEditTicketBinder.uiHandler != null) {
                addEditTicketBinder.uiHandler!!.updateListItemUI(
                    "captchaText",
                    addEditTicketBinder.newCaptchaFieldInputViewData
                )
            }
        }
        // The captchaText row is refreshed again with the value returned by resetting the progress
        // bar through setData(null, null, 0).
        if (addEditTicketBinder.uiHandler != null) {
            addEditTicketBinder.uiHandler!!.updateListItemUI(
                "captchaText",
                addEditTicketBinder.captchaProgressBar.setData(null, null, 0)
            )
        }
        val audioCaptcha = addEditTicketBinder.audioCaptcha
        // A null captcha stops here, so nothing is written or played.
        if (audioCaptcha != null) {
            addEditTicketBinder.showHideCaptchaViews()
            val audioPlayer = addEditTicketBinder.audioPlayer
            val context = addEditTicketBinder.context
            // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
            // IllegalArgumentException out of this callback.
            val bytes = Base64.decode(audioCaptcha.data.base64, 0)
            // createTempFile adds a unique part between the prefix and .mp3 in the cache
            // directory, and the file is kept in audioPlayer.e. The use block closes the stream
            // before the path is handed on. An IOException from creating or writing the file
            // propagates out of the callback.
            val createTempFile = File.createTempFile("audio_captcha", ".mp3", context.cacheDir)
            audioPlayer.e = createTempFile
            FileOutputStream(createTempFile).use { fileOutputStream ->
                fileOutputStream.write(
                    bytes
                )
            }
            createTempFile.setReadable(true)
            // audioPlayer.a is read and null-checked separately for each call; the data source is
            // set before prepareAsync.
            val mediaPlayer = audioPlayer.a
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(createTempFile.getAbsolutePath())
            }
            val mediaPlayer2 = audioPlayer.a
            if (mediaPlayer2 != null) {
                mediaPlayer2.prepareAsync()
            }
        }
    }

    override fun onException(portalException: ZDPortalException?) {
        val addEditTicketBinder = delegate as AddEditTicketBinder
        // The network-specific message is looked up first; only when it is null is the general
        // server error string used. Nothing is shown when uiHandler is null, although the lookup
        // still runs.
        var checkForNetworkErrorMessage = ZDPCommonUtil.getInstance(addEditTicketBinder.context)
            .checkForNetworkErrorMessage(portalException)
        val uiHandler = addEditTicketBinder.uiHandler
        if (uiHandler != null) {
            if (checkForNetworkErrorMessage == null) {
                checkForNetworkErrorMessage = addEditTicketBinder.deskCommonUtil.getString(
                    addEditTicketBinder.context, R.string.DeskPortal_Errormsg_server_error_general
                )
            }
            uiHandler.showToast(checkForNetworkErrorMessage!!)
        }
    }

    /**
     * Calls disconnect on every entry in client.clients, then replaces the API client's scopes
     * with an immutable empty set.
     */
    override fun disconnectAll() {
        val client = delegate as ClientStateManager
        for (connection in client.clients.values as Collection<com.google.android.gms.common.api.c_2>) {
            connection.disconnect()
        }

        val gmcs = client.apiClient
        gmcs.scopes = Collections.emptySet()
    }

    /**
     * Always throws, whatever call is passed.
     */
    override fun requireConnected(result: ApiCall): ApiCall {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    /**
     * True only when a session exists and reports itself active; a null session gives false.
     */
    override fun hasActiveSession(): Boolean {
        val client = delegate as SessionHolder
        val session = client.session
        return session != null && session.isActive()
    }

    /**
     * Stores the whole map on the fragment and shows gmt and name joined by a space. For example,
     * gmt GMT+05:30 and name Asia/Kolkata give "GMT+05:30 Asia/Kolkata".
     */
    override fun onUserInfoLoaded(data: MutableMap<*, *>) {
        val temp = delegate as TimeZoneClickListener
        temp.fragment.timeZone = data
        temp.fragment.tz_value.text = LiveChatUtil.getString(data["gmt"]) + " " +
                LiveChatUtil.getString(data["name"])
    }

    override fun onStatus(status: Int) {
        // noop
    }

    override fun onConnectionFailed(
        wrapper: ConnectionOutcome,
        callback: e_2,
        success: Boolean
    ) {
        // noop
    }

    /**
     * Throws ClassCastException unless the delegate is a java.lang.reflect.Type.
     */
    override fun b(): Type {
        return delegate as Type
    }

    /**
     * Wraps the call in retrofit2.m_2 and passes a c1_2 built from tag 1, this handler and that
     * wrapper to the call's A. The wrapper is returned.
     */
    override fun g(call: A_2): Any {
        val okHttpCall = retrofit2.m_2(call)
        call.A(c1_2(1, this, okHttpCall))
        return okHttpCall
    }

    /**
     * All changes happen under client.lock, with the unlock in finally, so an exception from the
     * constructor or from disconnectAll still releases the lock. The new ConnectingState reuses
     * the client's own settings, options, availability, builder, lock and context. disconnectAll
     * then runs on that new state, and signalAll wakes every thread waiting on client.condition.
     */
    override fun reconnect() {
        val client = delegate as ClientStateManager
        client.lock.lock()
        try {
            client.state = ConnectingState(
                client,
                client.clientSettings,
                client.apiOptionalMap,
                client.apiAvailability,
                client.clientBuilder,
                client.lock,
                client.context
            )
            client.state.disconnectAll()
            client.condition.signalAll()
        } finally {
            client.lock.unlock()
        }
    }

    /**
     * Always returns true.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    override fun onConnected(bundle: Bundle) {
        // noop
    }
}

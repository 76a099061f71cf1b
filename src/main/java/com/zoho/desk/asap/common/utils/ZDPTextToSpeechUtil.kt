/*
 * Wraps Android TextToSpeech to read a title and then a body text aloud, reporting each spoken
 * word through a highlight callback. When playPauseResume finds nothing speaking, it queues the
 * title once and then the body, split into 3500-character segments whose utterance ids are their
 * indexes. onDone chains each following segment and invokes the reset callback after the last one.
 * onRangeStart tracks the spoken word and its character offset in the whole body, and onStop uses
 * that offset to trim the spoken text so the next play continues from there.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.zoho.desk.asap.api.ZohoDeskPortalSDK

class ZDPTextToSpeechUtil : UtteranceProgressListener(), TextToSpeech.OnInitListener {
    private var tts: TextToSpeech? = null
    private var context: Context? = null
    private var fileName: String? = null
    private var status = 0
    /**
     * Set when the title utterance finishes, and cleared by reset() so the next play reads the
     * title again.
     */
    private var isTitleRead = false
    private var highLightListener: (String, Boolean) -> Unit = {
            _,_ -> }
    private var reset: () -> Unit = {}
    private var fileGenerated: () -> Unit = {}
    private var size = 0
    var speechedWord : String? = null
    private var currentIndex = 0

    var contentToSpeech : String? = null
    var title : String? = null
    private var utter = 0
    private var rangeFlag = false

    private val sentencesList: ArrayList<String> = ArrayList()
    private val contentToSpeechArray: ArrayList<String> = ArrayList()
    private var currentReadingIndex = 0


    private fun playArticleDetailContent() {
        if (!isTitleRead) {
            // The fixed id "title" lets onDone, onRangeStart and onStop tell the title apart from
            // the numeric segment ids.
            val map = hashMapOf(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID to "title")
            tts?.speak(title, TextToSpeech.QUEUE_ADD, map)
        }
        currentReadingIndex = 0
        contentToSpeechArray.clear()
         ((contentToSpeech)?.let { splitStringIntoSegments(contentToSpeech!!,3500) })?.let { contentToSpeechArray.addAll(it) }
        // Only the first segment is queued here; onDone queues each later segment as the previous
        // one finishes.
        if (contentToSpeechArray.size > 0) {
            val map = hashMapOf<String, String>()
            map[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] =
                currentReadingIndex.toString()
            tts?.speak(
                contentToSpeechArray[currentReadingIndex],
                TextToSpeech.QUEUE_ADD,
                map
            )
        }
    }
    override fun onDone(utteranceId: String?) {
        if (utteranceId == "title") {
            isTitleRead = true
            if (contentToSpeechArray.isEmpty()){
                reset.invoke()
            }
        } else if (utteranceId != null && utteranceId.contains("textToAudio")) {
            if ("textToAudio_" + (size - 1) == utteranceId) {
                fileGenerated.invoke()
            }
        } else {
            highLightListener.invoke(speechedWord ?: "", false)
            // After the last segment finishes, the reset callback runs.
            if (utteranceId != null && contentToSpeechArray.size - 1 == utteranceId.toInt()){
                reset.invoke()
            }
            // Example: with three segments, finishing id 1 queues index 2, and finishing id 2
            // queues nothing more.
            if (contentToSpeechArray.size - 1 > utteranceId!!.toInt()) {
                currentReadingIndex++
                val map = hashMapOf<String, String>()
                map[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] =
                    currentReadingIndex.toString()
                tts?.speak(
                    contentToSpeechArray[currentReadingIndex],
                    TextToSpeech.QUEUE_ADD,
                    map
                )
            }
        }

    }

    override fun onError(utteranceId: String?) {
        // Numeric ids are segment indexes, so the failing segment's whole text is unhighlighted.
        currentIndex = utteranceId?.toIntOrNull() ?: currentIndex

        utteranceId?.toIntOrNull()?.let {
            highLightListener.invoke(contentToSpeechArray[it],false)
        }

    }

    override fun onError(utteranceId: String?, errorCode: Int) {
        super.onError(utteranceId, errorCode)
        currentIndex = utteranceId?.toIntOrNull() ?: currentIndex

        utteranceId?.toIntOrNull()?.let {
            highLightListener.invoke(contentToSpeechArray[it],false)
        }
    }

    fun resetContent(listener: () -> Unit) {
        this.reset = listener
    }

    fun setHighLightListener(listener: (String, Boolean) -> Unit) {
        this.highLightListener = listener
    }

    private fun splitStringIntoSegments(text: String, segmentSize: Int): List<String> {
        val segments = mutableListOf<String>()
        var startIndex = 0
        // Each pass takes up to segmentSize characters, and an empty text yields an empty list.
        while (startIndex < text.length) {
            val endIndex = minOf(startIndex + segmentSize, text.length)
            val segment = text.substring(startIndex, endIndex)
            segments.add(segment)
            startIndex = endIndex
        }
        return segments
    }

    fun changeSpeechRate(rate: Float, isPlaying: Boolean) {

        tts?.setSpeechRate(rate)
    }

    fun initialiseTTS(c: Context, name: String) {
        context = c
        fileName = name
        try {
            // Requests the Google engine package, and initialisation completes later through
            // onInit. If construction throws, tts stays null and the speak, stop and shutdown
            // calls are skipped.
            tts = TextToSpeech(context, this, "com.google.android.tts")
        }catch (ignored: Exception){
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("text to speech engine is not available")
        }
        tts?.setOnUtteranceProgressListener(this)
    }

    override fun onInit(initStatus: Int) {
        status = initStatus
    }

    override fun onRangeStart(utteranceId: String?,start: Int,end: Int,frame: Int) {
        if (utteranceId != "title") {

            // Records the segment currently being spoken, which onStop compares against.
            utter = utteranceId?.toInt() ?: 0
                highLightListener.invoke(speechedWord ?: "", false)
                speechedWord = contentToSpeechArray[utteranceId?.toInt() ?: 0].substring(start,end)
                highLightListener.invoke(speechedWord ?: "", true)
                // Offset of the spoken word within the whole content
                if (utteranceId?.toInt() == 0){
                    currentIndex = end
                }else{
                // For later segments the earlier segment lengths are added, so end 10 in segment 2
                // after two 3500-character segments gives currentIndex 7010.
                var totalPreviousCount = 0
                contentToSpeechArray.mapIndexedNotNull { index, textOfSentence ->
                    if (index < (utteranceId?.toInt()?:0)) {
                        textOfSentence
                    } else {
                        null
                    }
                }.forEach {
                    totalPreviousCount+=it.length
                }
                currentIndex = totalPreviousCount+end}
        }

        // Marks that a word was reported since the last stop, so onStop trims only after speech
        // has actually progressed.
        rangeFlag = true
    }


    override fun onStart(utteranceId: String?) {

    }

    override fun onStop(utteranceId: String?, interrupted: Boolean) {
        if (rangeFlag) {

                if (utteranceId != "title") {

                    if (utteranceId != null) {
                        // Trims only when the stop hits the segment last reported by onRangeStart.
                        // Clearing the segments also stops onDone from chaining.
                        if (utter == utteranceId.toInt()) {
                            contentToSpeechArray.clear()
                            // Drops everything through the last spoken word: with currentIndex
                            // 7010, the next play starts at old character 7011, with whitespace
                            // trimmed.
                            contentToSpeech = contentToSpeech?.let { it.substring(
                                minOf(if (currentIndex > 0) (currentIndex + 1) else (currentIndex), it.length)
                            ) }?.trim()
                        }
                    }

                }

                rangeFlag = false
        }
    }

    fun playPauseResume() {
        // Acts as a toggle, because stopping fires onStop, which trims the body, so the next call
        // resumes from the trimmed text.
        if (tts?.isSpeaking == true) {
            tts?.stop()
        } else {
            playArticleDetailContent()
        }
    }

    fun reset() {
        // Clearing the title flag and the segments makes the next play start again with the title.
        isTitleRead = false
        contentToSpeechArray.clear()
        tts?.stop()
        highLightListener.invoke(speechedWord ?: "", false)
    }
    fun stop() {
        tts?.stop()
    }

    fun stopAndRelease() {
        // Shutdown releases the engine, so initialiseTTS has to run again before this instance can
        // speak.
        tts?.shutdown()
    }


}

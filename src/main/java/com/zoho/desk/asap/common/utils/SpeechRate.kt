package com.zoho.desk.asap.common.utils

/** A read-aloud speed the speech-rate button steps through: its label ("1x") and the engine's rate. */
data class SpeechRate(val label: String, val rate: Float)

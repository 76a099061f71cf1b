package alerts

/** Receives the button choice of a library alert (set as the kiosk's dialog hook). */
fun interface DialogCallback {
    fun onDialogAction(action: Int)
}

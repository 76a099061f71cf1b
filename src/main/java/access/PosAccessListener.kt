package access

/** A callback role of the sales screen (SalesActivity implements it). */
interface PosAccessListener {
    /** Handles a POS-access error code (e.g. "ZAK-7001"); resumes with whether access was regained. */
    suspend fun onPosAccessDenied(description: String): Any?
}

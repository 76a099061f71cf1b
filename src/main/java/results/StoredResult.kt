package results

/** A result kept for a task. */
interface StoredResult

package formats

/** The default print message format. */
object DefaultFormat

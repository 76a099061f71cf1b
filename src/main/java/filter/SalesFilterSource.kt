package filter

/** Marks a filter as coming from the sales screen. */
object SalesFilterSource

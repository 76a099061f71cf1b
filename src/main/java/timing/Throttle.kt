package timing

/** Lets an action through at most once per interval. */
class Throttle(val intervalMillis: Long)

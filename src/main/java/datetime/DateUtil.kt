package datetime

import java.util.Calendar

object DateUtil {
    /** Now, in milliseconds, on the device's time-zone calendar. */
    val currentTimeInTimeZoneInMillis: Long get() = Calendar.getInstance().timeInMillis
}

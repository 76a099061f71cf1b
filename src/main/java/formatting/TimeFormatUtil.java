package formatting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time-of-day labels of the live-chat widgets. */
public final class TimeFormatUtil {
    private TimeFormatUtil() {
    }

    /** The time of day of the given instant, e.g. "09:05 AM", in the default locale and zone. */
    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(timeMillis));
    }
}

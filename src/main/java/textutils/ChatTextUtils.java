package textutils;

import java.lang.annotation.Annotation;

import okhttp3.Request;
import retrofit2.Invocation;

public final class ChatTextUtils {
    private ChatTextUtils() {
    }

    /** A server time (milliseconds) as the device's short time of day, e.g. "10:30 AM". */
    public static String formatServerTime(long serverTime) {
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new java.util.Date(serverTime));
    }

    /** A time (milliseconds) in the 24-hour pattern when the device shows 24-hour time, else in the 12-hour one. */
    public static String formatDateTime(Long time, String pattern24, String pattern12) {
        android.content.Context context = com.zoho.livechat.android.provider.MobilistenInitCompanion.getApplicationContext();
        boolean is24Hour = context == null || android.text.format.DateFormat.is24HourFormat(context);
        return new java.text.SimpleDateFormat(is24Hour ? pattern24 : pattern12, java.util.Locale.getDefault()).format(new java.util.Date(time));
    }

    /** A name marked to be shown bold (see text.SpannableTextFactory). */
    public static String prepareName(String name) {
        return "*" + name.trim() + "*";
    }

    /** Whether the media session's visitor-access flag marks it as the visitor's own. */
    public static boolean isVisitorAccess(Boolean visitorAccess) {
        return Boolean.TRUE.equals(visitorAccess);
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isNotNullElementNotEmptyString(String text) {
        return text != null && !text.isEmpty();
    }

    /** Density-independent pixels to pixels, on the device's display. */
    public static float dpToPx(float dp) {
        return dp * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** Whole density-independent pixels to whole pixels, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dpToPx((float) dp));
    }

    /** The annotation of the Retrofit method that built the request, or null (no such method or annotation). */
    public static <T extends Annotation> T getAnnotation(Request request, Class<T> type) {
        Invocation invocation = request.tag(Invocation.class);
        return invocation != null ? invocation.method().getAnnotation(type) : null;
    }

    /** The JSON object written in text, or null when text is null or not a JSON object. */
    public static com.google.gson.JsonObject toJsonObject(String text) {
        try {
            return text == null ? null : com.google.gson.JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static int toRoundedInt(float value) {
        return Math.round(value);
    }

    public static int orZero(Integer value) {
        return value == null ? 0 : value;
    }

    public static long orZero(Long value) {
        return value == null ? 0L : value;
    }

    /** A message's text without its HTML marks and entities, as a notification shows it. */
    public static String toPlainText(String text) {
        return android.text.Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /** A number sent as text; null when the text is no number (e.g. "null"). */
    public static Long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}

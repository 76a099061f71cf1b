package textutils;

import java.lang.annotation.Annotation;

import okhttp3.Request;
import retrofit2.Invocation;

public final class ChatTextUtils {
    private ChatTextUtils() {
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isNotNullElementNotEmptyString(String text) {
        return text != null && !text.isEmpty();
    }

    /** The annotation of the Retrofit method that built the request, or null (no such method or annotation). */
    public static <T extends Annotation> T getAnnotation(Request request, Class<T> type) {
        Invocation invocation = request.tag(Invocation.class);
        return invocation != null ? invocation.method().getAnnotation(type) : null;
    }
}

package textutils;

import java.lang.annotation.Annotation;

import okhttp3.Request;
import retrofit2.Invocation;

public final class ChatTextUtils {
    private ChatTextUtils() {
    }

    /** Density-independent pixels to pixels, on the device's display. */
    public static float dpToPx(float dp) {
        return dp * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** The annotation of the Retrofit method that built the request, or null (no such method or annotation). */
    public static <T extends Annotation> T getAnnotation(Request request, Class<T> type) {
        Invocation invocation = request.tag(Invocation.class);
        return invocation != null ? invocation.method().getAnnotation(type) : null;
    }
}

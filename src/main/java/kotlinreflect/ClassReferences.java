package kotlinreflect;

import kotlin.reflect.d_2;

/** Class references under the app's name for them. */
public final class ClassReferences {
    private ClassReferences() {
    }

    public static d_2 toKotlinClass(Class<?> type) {
        return new d_2(type);
    }
}

package androidx.activity.result;

/** An activity-result callback: AndroidX's ActivityResult is handed on as an {@link a_2}. */
public interface b_2 extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result instanceof ActivityResult
                ? new a_2(((ActivityResult) result).getResultCode(), ((ActivityResult) result).getData()) : result);
    }
}

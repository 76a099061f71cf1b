package androidx.fragment.app;

import android.os.Bundle;

/** A fragment-result listener taking the bundle first. */
public interface q0_2 extends FragmentResultListener {
    void h(Bundle bundle, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle bundle) {
        h(bundle, requestKey);
    }
}

package scopes;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope of a fragment: its lifecycle's. */
public final class FragmentScopes {
    private FragmentScopes() {
    }

    public static CoroutineScope of(Fragment fragment) {
        return LifecycleOwnerKt.getLifecycleScope(fragment);
    }
}

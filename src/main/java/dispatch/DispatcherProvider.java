package dispatch;

import kotlinx.coroutines.A_2;
import kotlinx.coroutines.Dispatchers;

/** The background dispatcher the apptics device manager runs its blocks on: Dispatchers.IO. */
public final class DispatcherProvider extends A_2 {
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();

    private DispatcherProvider() {
        super(Dispatchers.getIO());
    }
}

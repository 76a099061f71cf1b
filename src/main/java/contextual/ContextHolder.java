package contextual;

import android.content.Context;
import android.content.ContextWrapper;

/** A context that hands every call to the context it wraps. */
public class ContextHolder extends ContextWrapper {
    public ContextHolder(Context base) {
        super(base);
    }
}

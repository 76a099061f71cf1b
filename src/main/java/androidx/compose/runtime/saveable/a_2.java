package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.k0_2;
import androidx.compose.runtime.k_2;

import kotlin.jvm.functions.Function0;

/** The app's rememberSaveable of a state: a thin adapter to {@link RememberSaveableKt}. */
public final class a_2 {
    private a_2() {
    }

    /** The state made by [init], kept across recompositions and saved instance state (changed and default masks as compiled). */
    @SuppressWarnings("unchecked")
    public static Object d(Object[] inputs, Saver saver, String key, Function0 init, k_2 composer, int changed, int defaults) {
        MutableState<Object> state = RememberSaveableKt.<MutableState<Object>>rememberSaveable(inputs,
                (Saver<MutableState<Object>, ? extends Object>) saver, key, (Function0<MutableState<Object>>) init, composer.composer, changed, defaults);
        return new k0_2(state);
    }
}

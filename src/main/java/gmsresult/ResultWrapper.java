package gmsresult;

import com.google.android.gms.common.api.n_2;

/** A Play services result that carries a value. */
public final class ResultWrapper implements n_2 {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}

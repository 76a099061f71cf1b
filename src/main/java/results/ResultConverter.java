package results;

import com.google.android.gms.common.api.n_2;

/** Takes the value out of a Play services result. */
public interface ResultConverter {
    Object convert(n_2 result);
}

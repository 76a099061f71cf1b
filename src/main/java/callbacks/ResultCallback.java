package callbacks;

import results.ResultWrapper;

/** Receives the outcome of a live-chat module call. */
public interface ResultCallback<T> {
    void onResult(ResultWrapper<T> result);
}

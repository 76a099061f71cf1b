/*
 * Bridges a Retrofit callback to the future m_2. A successful response completes the future with
 * the body, and anything else completes it exceptionally, so the waiting side sees one outcome for
 * each call.
 */
package androidx.recyclerview.widget;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.m_2;

/** Kind 1: completes a call's future with the response body, or with the HTTP error or failure. */
public final class c1_2 implements Callback<Object> {
    public final int kind;
    public final Object owner;
    public final m_2 future;

    public c1_2(int kind, Object owner, m_2 future) {
        this.kind = kind;
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // isSuccessful covers codes 200 to 299. A 404, say, goes to an HttpException that carries
        // the whole response.
        if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        future.completeExceptionally(t);
    }
}

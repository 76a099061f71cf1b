package retrofit2;

/** A Retrofit call under the app's name: A = enqueue. */
public final class A_2 {
    public final Call<Object> call;

    public A_2(Call<Object> call) {
        this.call = call;
    }

    public void A(Callback<Object> callback) {
        call.enqueue(callback);
    }

    public void cancel() {
        call.cancel();
    }
}

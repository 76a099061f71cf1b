package androidx.activity.result;

import android.content.Intent;

/** An activity's result as the app's callbacks read it: a = result code, b = the returned Intent. */
public final class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}

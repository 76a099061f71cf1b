// Stand-in for Retrofit's CallAdapter under the app code's name (retrofit is in this build, but it has no type under that name).
package retrofit2;

import java.lang.reflect.Type;

/** The app's Retrofit call adapter: b = the response body type, g = adapt the call. */
public interface k_2 {
    Type b();

    Object g(A_2 call);
}

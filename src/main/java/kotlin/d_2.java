package kotlin;

/** The app's function marker: the callbacks of {@code functions} are its kinds (like Kotlin's {@code Function}). */
public interface d_2 {
}

package kotlin;

/** A value made on first use (Kotlin's Lazy). */
public interface f_2<T> extends Lazy<T> {
}

package androidx.work.impl.model;

/** Holds the format read from a sample stream. */
public final class b_2 {
}

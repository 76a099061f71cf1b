package androidx.work;

/** Says whether a piece of work is enabled. */
public interface A_2 {
    boolean k();
}

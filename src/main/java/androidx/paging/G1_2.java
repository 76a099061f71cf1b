package androidx.paging;

/** Supplies the paging configuration of a list. */
public interface G1_2 {
    Object a();
}

// Stand-in for a paging config supplier under the app code's name (androidx.paging is not in this build).
package androidx.paging;

/** Supplies the paging configuration of a list. */
public interface G1_2 {
    Object a();
}

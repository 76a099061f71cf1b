package k2;

/** A pooled query with bindable arguments (see androidx.room.K_2). */
public interface a_2 extends h_2 {
}

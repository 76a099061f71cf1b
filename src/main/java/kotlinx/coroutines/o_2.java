package kotlinx.coroutines;

/** The handle that ties a child job to its parent. */
public interface o_2 {
    h0_2 getParent();
}

// Stand-in for kotlinx.coroutines' ChildHandle under the app code's name (kotlinx-coroutines is in this build, but it has no type under that name).
package kotlinx.coroutines;

/** The handle that ties a child job to its parent. */
public interface o_2 {
    h0_2 getParent();
}

// Stand-in for kotlinx.coroutines' ScopeCoroutine under the app code's name (kotlinx-coroutines is in this build, but it has no type under that name).
package kotlinx.coroutines.internal;

import kotlinx.coroutines.h0_2;

/** A scope coroutine (coroutineScope, withContext): a job that stands between its caller and its children. */
public interface v_2 extends h0_2 {
}

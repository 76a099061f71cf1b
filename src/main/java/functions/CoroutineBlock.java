package functions;

import kotlin.jvm.functions.Function2;

/** A two-argument block; as composable content its arguments are the Composer and the changed flags. */
public interface CoroutineBlock extends Function2<Object, Object, Object> {
}

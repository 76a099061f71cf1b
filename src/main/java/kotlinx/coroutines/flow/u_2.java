/*
 * Factories that build kotlinx shared and state flows and wrap them in the app's P0_2 and Y0_2
 * types.
 */
package kotlinx.coroutines.flow;

import kotlinx.coroutines.channels.BufferOverflow;

public final class u_2 {
    private u_2() {
    }

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); bits of mask mark defaulted arguments. */
    public static P0_2 b(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        // Bit 1 forces replay to 0, bit 2 forces the extra buffer to 0, and bit 4 or a null policy
        // picks SUSPEND. For example, mask 6 keeps the given replay and ignores the other two
        // arguments.
        return new P0_2(SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay,
                (mask & 2) != 0 ? 0 : extraBufferCapacity,
                (mask & 4) != 0 || onBufferOverflow == null ? BufferOverflow.SUSPEND : onBufferOverflow));
    }

    /** MutableStateFlow(value). */
    public static Y0_2 c(Object value) {
        return new Y0_2(StateFlowKt.MutableStateFlow(value));
    }
}

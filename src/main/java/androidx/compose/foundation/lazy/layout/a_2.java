package androidx.compose.foundation.lazy.layout;

/** A PEX client's error handler, handed to connect. */
public interface a_2 {
}

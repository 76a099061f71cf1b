package options;

/** Options of a PEX connect. */
public final class ConnectOptions {
}

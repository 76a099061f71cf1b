package loading;

/** Where a bill is loaded from. */
public enum LoadingMode {
    LOCAL,
    SERVER
}

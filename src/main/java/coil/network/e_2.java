package coil.network;

/** Watches the network. */
public interface e_2 {
    /** Whether the network is online. */
    boolean t();

    /** Stops watching. */
    void shutdown();
}

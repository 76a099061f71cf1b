// Stand-in for Coil's NetworkObserver under the app code's name (Coil is not in this build).
package coil.network;

/** Watches the network. */
public interface e_2 {
    /** Whether the network is online. */
    boolean t();

    /** Stops watching. */
    void shutdown();
}

package appobserver;

/** An observer of the app's screens, registered with the ClientRegistry. */
public interface AppObserver {
}

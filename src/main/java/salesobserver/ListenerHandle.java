package salesobserver;

/** A sales observer the app's component keeps while a sales screen listens. */
public interface ListenerHandle {
}

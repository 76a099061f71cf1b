package componentholder;

/** The app's component graph as the app state holds it. */
public interface ComponentHolder {
}

package refresh;

/** Something that can be refreshed. */
public interface Refreshable {
    void refresh();
}

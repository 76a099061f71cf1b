package androidx.recyclerview.widget;

/** The app's handle on a {@link RecyclerView.LayoutManager}; two handles on one manager are equal. */
public final class v0_2 {
    public final RecyclerView.LayoutManager manager;

    public v0_2(RecyclerView.LayoutManager manager) {
        this.manager = manager;
    }

    public boolean canScrollHorizontally() {
        return manager.canScrollHorizontally();
    }

    public boolean canScrollVertically() {
        return manager.canScrollVertically();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof v0_2 && ((v0_2) other).manager == manager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(manager);
    }
}

package counting;

/** The counts of a walk: first = bytes, second = directories, third = files. */
public final class PathCounters {
    public final Counter first;
    public final Counter second;
    public final Counter third;

    public PathCounters(Counter bytes, Counter directories, Counter files) {
        this.first = bytes;
        this.second = directories;
        this.third = files;
    }
}

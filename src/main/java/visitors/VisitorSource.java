package visitors;

/** A visitor as a registration names it. */
public interface VisitorSource {
}

package cb;

/** A plain lock object that code synchronizes on. */
public final class b_2 {
}

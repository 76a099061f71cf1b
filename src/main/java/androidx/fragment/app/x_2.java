package androidx.fragment.app;

/**
 * The app's own fragment type placed in AndroidX's package: a screen shown over the chat at full height, so the
 * chat screen hides its header while one is on top (BackStackChangeListener). No screen of this kind is in the
 * build yet.
 */
public class x_2 extends Fragment {
}

package androidx.lifecycle;

/** The app's name for a view-model factory (ViewModelProvider.Factory). */
public interface m0_2 extends ViewModelProvider.Factory {
}

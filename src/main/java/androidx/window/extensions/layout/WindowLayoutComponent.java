package androidx.window.extensions.layout;

/** The window layout component of the device, when it has one. */
public interface WindowLayoutComponent {
}

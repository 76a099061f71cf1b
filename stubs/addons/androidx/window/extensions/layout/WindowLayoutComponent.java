// Stand-in for the window extensions' WindowLayoutComponent (a device vendor's library, not in this build).
package androidx.window.extensions.layout;

/** The window layout component of the device, when it has one. */
public interface WindowLayoutComponent {
}

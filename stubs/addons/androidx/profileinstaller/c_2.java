// Stand-in for ProfileInstaller's DiagnosticsCallback under the app code's name.
package androidx.profileinstaller;

/** ProfileInstaller's diagnostics callback. */
public interface c_2 {
    /** A diagnostic was received. */
    void l();

    /** A result was received: its code and its data. */
    void m(int resultCode, Object data);
}

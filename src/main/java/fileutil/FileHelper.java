/*
 * Holds one constant, FLAGS, of 0, and cannot be instantiated.
 */
package fileutil;

/** File helpers. */
public final class FileHelper {
    public static final int FLAGS = 0;

    private FileHelper() {
    }
}

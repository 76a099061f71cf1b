/*
 * Declares one operation that maps a byte-holding object to another object.
 */
package transforms;

/** Transforms bytes. */
public interface ByteTransform {
    Object apply(Object bytes);
}

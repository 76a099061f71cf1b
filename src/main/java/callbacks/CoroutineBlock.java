package callbacks;

/** A block that takes two values (here an image URL and its view tag). */
public interface CoroutineBlock {
    Object invoke(Object first, Object second);
}

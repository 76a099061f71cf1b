package integrity;

/** Makes a new instance on each call. */
public interface InstanceFactory {
    Object create();
}

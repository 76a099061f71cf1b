package providers;

/** Supplies an instance. */
public interface InstanceProvider {
    Object a();
}

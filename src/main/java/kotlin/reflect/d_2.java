package kotlin.reflect;

/** The app's class reference: a() = the Java class, g() = qualifiedName (null for a local or anonymous class). */
public final class d_2 {
    private final Class<?> jClass;

    public d_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public Class a() {
        return jClass;
    }

    public String g() {
        return jClass.getCanonicalName();
    }
}

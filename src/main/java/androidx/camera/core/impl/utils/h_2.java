package androidx.camera.core.impl.utils;

/** A module selection: local version, remote version and the choice (-1 local, 1 remote, 0 none). */
public final class h_2 {
    public int a;
    public int b;
    public int c;
}

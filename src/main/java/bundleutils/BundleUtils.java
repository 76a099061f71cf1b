package bundleutils;

import android.os.Bundle;

/** Reads the pickers' arguments. */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The mapping the picker fills ("mappingInfo"), or null. */
    public static Object readMappingInfo(Bundle args) {
        return args == null ? null : args.getSerializable("mappingInfo");
    }
}

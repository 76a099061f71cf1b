// Stand-in for Guava's ImmutableList.Builder under the app code's name (Guava is not in this build).
package com.google.common.collect;

import java.util.ArrayList;
import java.util.List;

/** A list being built, one element at a time. */
public final class I0_2 {
    public final List<Object> items = new ArrayList<>();

    public I0_2 c(Object element) {
        items.add(element);
        return this;
    }
}

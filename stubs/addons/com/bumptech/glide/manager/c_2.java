// Stand-in for Glide's LifecycleListener under the app code's name.
package com.bumptech.glide.manager;

/** A lifecycle listener. */
public interface c_2 {
    void n();
}

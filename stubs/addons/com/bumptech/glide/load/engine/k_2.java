// Stand-in for Glide's disk cache Writer under the app code's name.
package com.bumptech.glide.load.engine;

/** Writes a disk cache entry. */
public interface k_2 {
}

package com.bumptech.glide.load.engine;

/** Writes a disk cache entry. */
public interface k_2 {
}

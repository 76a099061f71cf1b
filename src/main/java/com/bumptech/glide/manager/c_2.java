package com.bumptech.glide.manager;

/** A lifecycle listener. */
public interface c_2 {
    void n();
}

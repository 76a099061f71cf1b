package com.rennero.sellquick.commonclient;

/** A pair of ints kept by a DAO as its default options. */
public final class DefaultOptions {
    public final int first;
    public final int second;

    public DefaultOptions(int first, int second) {
        this.first = first;
        this.second = second;
    }
}

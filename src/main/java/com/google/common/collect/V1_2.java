package com.google.common.collect;

/** The app's tier value, which FragmentUtils.throwClassCast rejects; no members are read. */
public class V1_2 {
}

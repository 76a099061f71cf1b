package com.rennero.sellquick.commonclient

/** A screen shown over the whole window; the app bar hides while it is on top. */
interface FullScreenFragment

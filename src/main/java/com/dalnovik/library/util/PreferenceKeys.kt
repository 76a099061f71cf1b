package com.dalnovik.library.util

/** Names of the app-level preference keys. */
object PreferenceKeys {
    /** The key that marks a new feature as not yet introduced, e.g. "feature_load_so". */
    fun featureKey(feature: String): String = "feature_$feature"
}

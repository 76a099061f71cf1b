package com.rennero.library.utils.androidgftutils.feature_registry

/** The features and vertical the app runs with. */
open class FeatureRegistry {
    var currentFeature: Any? = null
    var currentVertical: Any? = null
}

package com.rennero.library.utils.androidgftutils.feature_registry

/** The features and vertical the app runs with. */
open class FeatureRegistry {
    var currentFeature: Any? = null
    var currentVertical: Any? = null

    /** Whether the feature [type] (or a variant of it) is switched on; none is in a bare registry. */
    open fun isEnabled(type: Class<*>): Boolean = false
}

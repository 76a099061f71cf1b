package com.rennero.library.utils.androidgftutils.feature_registry

/** The features and vertical the app runs with. */
open class FeatureRegistry {
    var currentFeature: Any? = null
    var currentVertical: Any? = null
    private val enabled = java.util.concurrent.CopyOnWriteArraySet<Class<*>>()

    /** Switches on the feature [type]. */
    fun enable(type: Class<*>) {
        enabled.add(type)
    }

    /** Whether [type] (or a variant of it) is switched on. */
    open fun isEnabled(type: Class<*>): Boolean = enabled.any { type.isAssignableFrom(it) }
}

package com.rennero.library.utils.androidgftutils.feature_registry

import feature.Feature

// Two features match when they share the same feature type: the direct superclass if that is
// itself a Feature, otherwise the concrete class.
internal class FeatureClassComparator(private val modeFeature: Feature) : (Feature) -> Boolean {
    /**
     * Elvis binds tighter than ==, so each side resolves to its own feature type before the two
     * are compared.
     */
    override fun invoke(input: Feature): Boolean = input.javaClass.superclass.takeIf { it != null && Feature::class.java.isAssignableFrom(it) }
        ?: input.javaClass == modeFeature.javaClass.superclass.takeIf { it != null && Feature::class.java.isAssignableFrom(it) } ?: modeFeature.javaClass
}

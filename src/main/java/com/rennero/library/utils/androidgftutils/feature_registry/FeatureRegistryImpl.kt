package com.rennero.library.utils.androidgftutils.feature_registry

import featuremodel.DeviceType
import featuremodel.OperatingMode
import featuremodel.RegularMode

/** The register's features: its operating mode, device type and the features switched on. */
class FeatureRegistryImpl(
    var operatingMode: OperatingMode = RegularMode,
    var deviceType: DeviceType? = null,
) : FeatureRegistry() {
    private val features = ArrayList<Any>()

    fun register(feature: Any) {
        features.add(feature)
    }

    /** The registered feature of [type], or null when it is off. */
    fun getFeature(type: Class<*>): Any? = features.firstOrNull { type.isInstance(it) }

    override fun isEnabled(type: Class<*>): Boolean = getFeature(type) != null
}

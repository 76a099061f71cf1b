package flags

/** Feature switches: [restaurantMode] is non-zero when the restaurant order list is shown with the cart. */
object FeatureFlags {
    @JvmField
    var restaurantMode = 0
}

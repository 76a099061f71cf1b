package features

/** The restaurant feature. */
class RestaurantFeature

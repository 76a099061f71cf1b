package featurehost

/** A callback role of the sales screen (SalesActivity implements it). */
interface FeatureHost

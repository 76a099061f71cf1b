package feature

/** Something the app can turn on. A feature type is a Feature subclass; its variants extend that type. */
abstract class Feature

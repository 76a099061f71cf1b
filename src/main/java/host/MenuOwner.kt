package host

/** A screen that owns a menu. */
interface MenuOwner

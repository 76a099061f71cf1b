package access

/** A callback role of the sales screen (SalesActivity implements it). */
interface PermissionListener

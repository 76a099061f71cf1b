package callbacks

/** A callback role of the sales screen (SalesActivity implements it). */
interface ScreenCallback

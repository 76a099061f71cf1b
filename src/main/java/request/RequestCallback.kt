package request

/** A callback role of the sales screen (SalesActivity implements it). */
interface RequestCallback

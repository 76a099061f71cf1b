package callbacks

/** A callback role of the sales screen (SalesActivity implements it): dialog events. */
interface DialogListener

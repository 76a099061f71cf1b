package dialog

/** A callback role of the sales screen (SalesActivity implements it). */
interface DialogListener

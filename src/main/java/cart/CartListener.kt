package cart

/** A callback role of the sales screen (SalesActivity implements it). */
interface CartListener

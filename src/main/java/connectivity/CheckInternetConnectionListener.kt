package connectivity

/** A callback role of the sales screen (SalesActivity implements it). */
interface CheckInternetConnectionListener

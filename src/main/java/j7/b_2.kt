package j7

/** A listener role of the sales screen (SalesActivity implements it). */
interface b_2

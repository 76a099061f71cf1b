package D3

/** A listener role of the sales screen (SalesActivity implements it). */
interface a_2

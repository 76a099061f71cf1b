package invoice

/** A callback role of the sales screen (SalesActivity implements it). */
interface CancelInvoiceListener

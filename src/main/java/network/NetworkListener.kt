package network

/** Receives the sales screen's network changes (SalesActivity.getNetworkListener()). */
interface NetworkListener

package orders

/** A callback role of the sales screen (SalesActivity implements it). */
interface OnlineOrderListener {
    fun onOnlineOrdersUpdated(openOrderType: Int?, updateOrderType: Int?)
}

package com.rennero.sellquick.restaurant.online_orders.dms

/** A batch of order messages the DMS (order messaging service) delivered. */
class FirstMessageCallable(val entries: List<String>)

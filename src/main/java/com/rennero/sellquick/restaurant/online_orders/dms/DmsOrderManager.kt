package com.rennero.sellquick.restaurant.online_orders.dms

/** Handles the DMS's order events (the sales screen only holds a reference). */
class DmsOrderManager

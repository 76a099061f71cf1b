package com.rennero.sellquick.restaurant.online_orders.dms

/** The DMS service (the sales screen only holds a reference). */
class DmsService

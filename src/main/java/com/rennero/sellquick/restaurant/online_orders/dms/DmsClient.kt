package com.rennero.sellquick.restaurant.online_orders.dms

/** The DMS (online-order delivery) client (the sales screen only holds a reference). */
class DmsClient

package com.rennero.sellquick.restaurant.online_orders.data

/** The online orders' data source (the sales screen only holds a reference). */
class OnlineOrdersData

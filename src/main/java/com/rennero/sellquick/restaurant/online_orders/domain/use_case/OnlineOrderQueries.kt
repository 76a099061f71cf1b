package com.rennero.sellquick.restaurant.online_orders.domain.use_case

/** The online orders' queries (the sales screen only holds a reference). */
class OnlineOrderQueries

package com.rennero.sellquick.restaurant.online_orders.data

/** Looks up GST numbers for online orders (the sales screen only holds a reference). */
class ValidateGSTINRepository

package com.rennero.sellquick.restaurant.online_orders.data

/** The online orders' MQTT client (the sales screen only holds a reference). */
class OnlineOrderMqttClient

package com.rennero.sellquick.restaurant.order_posting.domain.model

/** A kitchen order ticket of a restaurant order: the KitchenOrderTicket row the app's database keeps. */
typealias KitchenOrderTicket = app.data.dao.KitchenOrderTicketEntity

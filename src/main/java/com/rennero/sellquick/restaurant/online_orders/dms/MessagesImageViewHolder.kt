package com.rennero.sellquick.restaurant.online_orders.dms

/** The online-order side-effect guard under the name the sales screen's delivery-slip path uses. */
typealias MessagesImageViewHolder = OnlineOrderSideEffectDedup

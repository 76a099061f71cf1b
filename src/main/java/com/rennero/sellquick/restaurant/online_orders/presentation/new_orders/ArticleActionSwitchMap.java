package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders;

/** The injector of {@link NewOrdersDialog} (nothing is injected: its view model comes from the fragment's factory). */
public interface ArticleActionSwitchMap {
}

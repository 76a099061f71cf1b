package com.rennero.sellquick.commonclient.fragments;

import functions.ResultCallback;

import kotlin.Unit;

/** The kitchen note dialog's submit: the text becomes the note of the cart the controller's fragment shows. */
public final class RestaurantCartHelper$showKitchenNote$onSubmitted$1 implements ResultCallback {
    private final ItemListController controller;

    public RestaurantCartHelper$showKitchenNote$onSubmitted$1(ItemListController controller) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object text) {
        controller.fragment.cart.getKitchenNote().setText((String) text);
        controller.fragment.refreshCartView();
        return Unit.INSTANCE;
    }
}

package com.rennero.sellquick.commonclient;

import com.rennero.sellquick.commonclient.fragments.composable.additional_info.AdditionalInfoModel;

import java.util.List;

/** Ties the cart's additional-info sheet to the cart controller and the actions it offers. */
public class AdditionalInfoCallback {
    public final SalesCartController controller;
    public final AdditionalInfoModel model;
    public final List<?> actionButtons;

    public AdditionalInfoCallback(SalesCartController controller, AdditionalInfoModel model, List<?> actionButtons) {
        this.controller = controller;
        this.model = model;
        this.actionButtons = actionButtons;
    }
}

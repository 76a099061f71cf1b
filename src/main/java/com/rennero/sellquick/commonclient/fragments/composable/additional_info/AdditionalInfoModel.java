package com.rennero.sellquick.commonclient.fragments.composable.additional_info;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** What the cart's additional-info sheet shows: the actions offered for the cart, for one fragment. */
public class AdditionalInfoModel {
    public final Fragment fragment;
    private final List<Object> actionButtons = new ArrayList<>();

    public AdditionalInfoModel(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setActionButtons(List<?> buttons) {
        actionButtons.clear();
        actionButtons.addAll(buttons);
    }

    public List<Object> getActionButtons() {
        return actionButtons;
    }
}

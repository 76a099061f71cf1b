package com.rennero.sellquick.tender.splitScreen.presentation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalnovik.library.uicomponents.MessageDisplay;

/** The split-payment step of the tender: a sale paid in several parts. */
public class PaymentSplitScreenFragment extends Fragment {
    public MessageDisplay messageDisplay;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        messageDisplay = new MessageDisplay(context);
    }
}

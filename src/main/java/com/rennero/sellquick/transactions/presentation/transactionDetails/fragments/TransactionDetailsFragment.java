package com.rennero.sellquick.transactions.presentation.transactionDetails.fragments;

import androidx.fragment.app.Fragment;

/** The details screen of one transaction; its arguments carry "billDetails". */
public class TransactionDetailsFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
}

package com.rennero.sellquick.sales_retail.serial;

import androidx.fragment.app.Fragment;

/** The serial numbers of a mapped item, picked one by one. */
public class SerialListFragment extends Fragment {
}

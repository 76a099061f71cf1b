package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Hashtable;

/** Receives the WMS frames that are not chat frames: info, custom, cross-product, product, ACS and PEX. */
public interface U6_2 {
    void onInfo(int mtype, Object msg);

    void onCustom(Object msg);

    void onCrossProduct(Object msg);

    void onZohoMessage(Object msg);

    void onAcs(Object msg);

    void onPex(Hashtable msgTable);
}

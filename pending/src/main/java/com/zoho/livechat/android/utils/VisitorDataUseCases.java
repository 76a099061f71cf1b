package com.zoho.livechat.android.utils;

public abstract class VisitorDataUseCases {

    public static final kotlin.f_2 visitorDataUseCase$delegate;

    static {
        // Only the retrieve use case is stored; the save one built first is discarded.
        kotlin.h_2.b(MobilistenUtil$Visitor$saveVisitorDataUseCase$2.INSTANCE);
        visitorDataUseCase$delegate = kotlin.h_2.b(MobilistenUtil$Visitor$retrieveVisitorDataUseCase$2.INSTANCE);
    }
}

/*
 * The static initializer passes both visitor-data lambdas to kotlin.h_2.b, but the field keeps
 * only the result for the retrieve lambda.
 */
package com.zoho.livechat.android.utils;

public abstract class VisitorDataUseCases {

    public static final kotlin.f_2 visitorDataUseCase$delegate;

    static {
        kotlin.h_2.b(SaveVisitorDataUseCaseLambda.INSTANCE);
        visitorDataUseCase$delegate = kotlin.h_2.b(RetrieveVisitorDataUseCaseLambda.INSTANCE);
    }
}

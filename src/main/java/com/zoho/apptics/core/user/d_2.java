package com.zoho.apptics.core.user;

import kotlin.coroutines.Continuation;

/** The user DAO's default members under the app's names: a = updateUserAndUpdateIsCurrent. */
public final class d_2 {
    private d_2() {
    }

    public static Object a(i_2 dao, AppticsUserInfo info, Continuation<? super kotlin.Unit> continuation) {
        return UserDaoDefaultImplsKt.updateUserAndUpdateIsCurrent(dao, info, continuation);
    }
}

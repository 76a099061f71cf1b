/*
 * Holds five Function2 blocks. Each one keeps the arguments of one device-manager call in final
 * fields. Its invoke passes those fields, plus the continuation it is given, to the matching
 * suspend function in AppticsDeviceBlocksKt. From Java, a Kotlin suspend function takes the
 * continuation as its last parameter and returns either its result or the coroutine-suspended
 * marker as Object, and invoke passes that value back unchanged. Locking, database work and
 * network calls all happen in the Kotlin bodies.
 */
package com.zoho.apptics.core.device;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// The blocks AppticsDeviceManagerImpl runs on its dispatcher; each hands on to its body in AppticsDeviceBlocks.kt.

final class AppticsDeviceManagerImpl$getCurrentDeviceInfo$2 implements Function2<Object, Continuation<Object>, Object> {
    /**
     * The manager whose database, mutexes, network and JWT manager the body uses.
     */
    private final AppticsDeviceManagerImpl manager;

    AppticsDeviceManagerImpl$getCurrentDeviceInfo$2(AppticsDeviceManagerImpl manager, Continuation<?> completion) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // The body holds the registration mutex, rebuilds the device record, and returns the
        // stored row, inserting or rewriting it first when it differs.
        return AppticsDeviceBlocksKt.currentDeviceInfoBlock(manager, continuation);
    }
}

final class AppticsDeviceManagerImpl$getDeviceInfoWithId$2 implements Function2<Object, Continuation<Object>, Object> {
    private final AppticsDeviceManagerImpl manager;
    /**
     * The row id to look up; when no row has this id, the body returns null.
     */
    private final int id;

    AppticsDeviceManagerImpl$getDeviceInfoWithId$2(AppticsDeviceManagerImpl manager, int id, Continuation<?> completion) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // The id is bound as a long into the single placeholder of the rowId query.
        return AppticsDeviceBlocksKt.deviceInfoWithIdBlock(manager, id, continuation);
    }
}

final class AppticsDeviceManagerImpl$init$1 implements Function2<Object, Continuation<Object>, Object> {
    private final AppticsDeviceManagerImpl manager;

    AppticsDeviceManagerImpl$init$1(AppticsDeviceManagerImpl manager, Continuation<?> completion) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // init runs the device sync with a retry count of three.
        return AppticsDeviceBlocksKt.initBlock(manager, continuation);
    }
}

final class AppticsDeviceManagerImpl$registerOrUpdateDevice$2 implements Function2<Object, Continuation<Object>, Object> {
    private final AppticsDeviceManagerImpl manager;
    private final AppticsDeviceInfo info;
    /**
     * When this is null, the request body carries no rsakey entry.
     */
    private final String rsaKey;
    private final boolean isImeiChanged;
    /**
     * A PUT to the stored device id is sent only when this is true and the device already has an
     * id; otherwise a POST registers the device.
     */
    private final boolean isUpdateRequest;

    AppticsDeviceManagerImpl$registerOrUpdateDevice$2(AppticsDeviceManagerImpl manager, AppticsDeviceInfo info, String rsaKey,
                                                      boolean isImeiChanged, boolean isUpdateRequest, Continuation<?> completion) {
        this.manager = manager;
        this.info = info;
        this.rsaKey = rsaKey;
        this.isImeiChanged = isImeiChanged;
        this.isUpdateRequest = isUpdateRequest;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // The body returns false on a failed or empty response. Otherwise it stores the ids and
        // token the server sent and returns true.
        return AppticsDeviceBlocksKt.registerOrUpdateDeviceBlock(manager, info, rsaKey, isImeiChanged, isUpdateRequest, continuation);
    }
}

final class AppticsDeviceManagerImpl$syncDeviceWithRetry$2 implements Function2<Object, Continuation<Object>, Object> {
    private final AppticsDeviceManagerImpl manager;
    /**
     * The upper bound on register or update attempts. With zero or less, nothing is sent, and
     * syncStatus becomes 1 only when the device is already clean and has a token.
     */
    private final int retryCount;

    AppticsDeviceManagerImpl$syncDeviceWithRetry$2(AppticsDeviceManagerImpl manager, int retryCount, Continuation<?> completion) {
        this.manager = manager;
        this.retryCount = retryCount;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // syncMutex serialises the body, so concurrent syncs run one after another.
        return AppticsDeviceBlocksKt.syncDeviceWithRetryBlock(manager, retryCount, continuation);
    }
}

package com.rennero.sellquick.checkout_approval.helper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The approval requests waiting for a manager, one per entity (a cart mode, a cart or a device)
 * and request type. A request is recorded when its approval sheet opens and taken off when it is
 * granted (completed) or dropped (cleared).
 */
public final class ApprovalHelper {
    private static final Set<String> PENDING = ConcurrentHashMap.newKeySet();

    private ApprovalHelper() {
    }

    public static void recordApprovalRequest(String entity, String type) {
        PENDING.add(entity + "/" + type);
    }

    public static void completeApproval(String entity, String type) {
        PENDING.remove(entity + "/" + type);
    }

    public static void clearApprovalRequest(String entity, String type) {
        PENDING.remove(entity + "/" + type);
    }

    /** The sales screen's name for {@link #recordApprovalRequest}. */
    public static void startApproval(String entity, String type) {
        recordApprovalRequest(entity, type);
    }

    /** The sales screen's name for {@link #completeApproval}. */
    public static void finishApproval(String entity, String type) {
        completeApproval(entity, type);
    }

    public static boolean isPending(String entity, String type) {
        return PENDING.contains(entity + "/" + type);
    }
}

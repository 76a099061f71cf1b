package com.rennero.sellquick.checkout_approval.helper

import java.util.concurrent.ConcurrentHashMap

/**
 * The approvals asked for and not yet given, per requester (a device, or a cart mode) and approval
 * type: [startApproval] records one before the approval sheet opens, [finishApproval] drops it once
 * approved.
 */
object ApprovalHelper {
    private val pending: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun startApproval(requester: String, approvalType: String) {
        pending.add("$requester|$approvalType")
    }

    fun finishApproval(requester: String, approvalType: String) {
        pending.remove("$requester|$approvalType")
    }
}

package com.rennero.sellquick.checkout_approval.domain.model;

/** A granted approval as a payment carries it: its type, the approver, when, how, and the note asked with it. */
public final class ApprovalDto {
    public final String id;
    public final String approvalType;
    public final String approvedBy;
    public final String approvedTime;
    public final String approvalMode;
    public final String remarks;
    public final String entityId;

    public ApprovalDto(String id, String approvalType, String approvedBy, String approvedTime, String approvalMode, String remarks, String entityId) {
        this.id = id;
        this.approvalType = approvalType;
        this.approvedBy = approvedBy;
        this.approvedTime = approvedTime;
        this.approvalMode = approvalMode;
        this.remarks = remarks;
        this.entityId = entityId;
    }

    /** The form with a mask of left-out arguments (bit n: argument n is left out and stays null). */
    public ApprovalDto(String id, String approvalType, String approvedBy, String approvedTime, String approvalMode, String remarks, String entityId,
                       int mask, Object unused) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : approvalType, (mask & 4) != 0 ? null : approvedBy,
                (mask & 8) != 0 ? null : approvedTime, (mask & 16) != 0 ? null : approvalMode, (mask & 32) != 0 ? null : remarks,
                (mask & 64) != 0 ? null : entityId);
    }
}

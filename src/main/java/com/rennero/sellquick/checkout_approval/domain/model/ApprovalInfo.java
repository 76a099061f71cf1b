package com.rennero.sellquick.checkout_approval.domain.model;

/** One approval asked for: its tag (what is approved) and when the request was made. */
public final class ApprovalInfo {
    private String tagId;
    private long approvedAt;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public long getApprovedAt() {
        return approvedAt;
    }

    public void setApprovedAt(long approvedAt) {
        this.approvedAt = approvedAt;
    }
}

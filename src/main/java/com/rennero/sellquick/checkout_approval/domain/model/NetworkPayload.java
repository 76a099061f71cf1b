/*
 * Holds one approval request: the entity id, its client uid and the list of approvals. The setters
 * fill it before use, and the list starts empty. toRequest turns it into nested maps that
 * serialize as JSON, adding the one-time code. writeToParcel and CREATOR carry it through a Bundle
 * field by field, in one fixed order.
 */
package com.rennero.sellquick.checkout_approval.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The approval request sent to the back end: the entity (kind and client id) and the approvals asked for. */
public final class NetworkPayload implements Parcelable {
    private String approvalEntityId;
    private String entityClientUid;
    private List<ApprovalInfo> approvals = new ArrayList<>();

    public void setApprovalEntityId(String approvalEntityId) {
        this.approvalEntityId = approvalEntityId;
    }

    public void setEntityClientUid(String entityClientUid) {
        this.entityClientUid = entityClientUid;
    }

    public void setApprovals(List<ApprovalInfo> approvals) {
        this.approvals = approvals;
    }

    /** The request body's "approval" object, with the manager's one-time code. */
    public Map<String, Object> toRequest(String code) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ApprovalInfo info : approvals) {
            // LinkedHashMap keeps insertion order, so each entry and the outer request serialize
            // with their keys in the order they are put here, the code last.
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("tag_id", info.getTagId());
            entry.put("requested_time", info.getApprovedAt());
            list.add(entry);
        }
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("approval_entity_id", approvalEntityId);
        request.put("entity_client_uid", entityClientUid);
        request.put("approvals", list);
        request.put("totp", code);
        return request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(approvalEntityId);
        dest.writeString(entityClientUid);
        // The count is written before the entries so the reader knows how many pairs follow. Each
        // pair is a string then a long, and createFromParcel must read them in that same order.
        dest.writeInt(approvals.size());
        for (ApprovalInfo info : approvals) {
            dest.writeString(info.getTagId());
            dest.writeLong(info.getApprovedAt());
        }
    }

    public static final Creator<NetworkPayload> CREATOR = new Creator<NetworkPayload>() {
        @Override
        public NetworkPayload createFromParcel(Parcel source) {
            NetworkPayload payload = new NetworkPayload();
            payload.approvalEntityId = source.readString();
            payload.entityClientUid = source.readString();
            // Counts down from the written size. A size of 0 adds nothing and leaves the list
            // empty as initialised, and entries are appended, so their order is kept.
            for (int i = source.readInt(); i > 0; i--) {
                ApprovalInfo info = new ApprovalInfo();
                info.setTagId(source.readString());
                info.setApprovedAt(source.readLong());
                payload.approvals.add(info);
            }
            return payload;
        }

        @Override
        public NetworkPayload[] newArray(int size) {
            return new NetworkPayload[size];
        }
    };
}

package com.rennero.sellquick.checkout_approval.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the approval request sends to the server: the approval entity (e.g. an invoice, an exchange),
 * the client uid of the transaction it is asked for, and the approval's tag (the action to approve).
 */
class NetworkPayload(
    var approvalEntityId: String? = null,
    var entityClientUid: String? = null,
    var tagId: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(approvalEntityId)
        dest.writeString(entityClientUid)
        dest.writeString(tagId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NetworkPayload> {
        override fun createFromParcel(source: Parcel): NetworkPayload =
            NetworkPayload(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<NetworkPayload?> = arrayOfNulls(size)
    }
}

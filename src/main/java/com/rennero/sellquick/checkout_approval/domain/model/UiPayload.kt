package com.rennero.sellquick.checkout_approval.domain.model

import android.os.Parcel
import android.os.Parcelable

/** What the approval sheet shows: its [title] and the lines that tell what is to be approved. */
class UiPayload(val title: String, val details: List<String>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeStringList(details)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UiPayload> {
        override fun createFromParcel(source: Parcel): UiPayload =
            UiPayload(source.readString() ?: "", source.createStringArrayList() ?: emptyList())

        override fun newArray(size: Int): Array<UiPayload?> = arrayOfNulls(size)
    }
}

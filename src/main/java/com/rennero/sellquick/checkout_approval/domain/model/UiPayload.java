/*
 * Carries the sheet's title and detail lines through a Bundle. Both fields are fixed at
 * construction and are written and read back in the same order.
 */
package com.rennero.sellquick.checkout_approval.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** What the approval sheet shows: the reason asked about and its detail lines. */
public final class UiPayload implements Parcelable {
    public final String title;
    public final List<String> details;

    public UiPayload(String title, List<String> details) {
        this.title = title;
        this.details = details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(details);
    }

    public static final Creator<UiPayload> CREATOR = new Creator<UiPayload>() {
        @Override
        public UiPayload createFromParcel(Parcel source) {
            String title = source.readString();
            List<String> details = new ArrayList<>();
            // readStringList fills a list that already exists, so an empty one is made first. The
            // title is read before it because writeToParcel writes the title first.
            source.readStringList(details);
            return new UiPayload(title, details);
        }

        @Override
        public UiPayload[] newArray(int size) {
            return new UiPayload[size];
        }
    };
}

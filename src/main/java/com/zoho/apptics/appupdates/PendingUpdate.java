/*
 * Holds one server update offer and moves it through a Parcel, so the alert fragments can carry it
 * in a Bundle. writeToParcel and CREATOR must keep the same order: ten strings, then forceInDays,
 * then alertType. Adding a field means adding it in both places at the same position.
 */
package com.zoho.apptics.appupdates;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An update the server offers (its config, parsed by AppUpdateUtils.parseUpdateData). option: "1"
 * optional, "2" remind later allowed, "3" forced, "4" none; alertType: 1 the module's alert, 2 the
 * store's in-app update, other values the system alert.
 */
public final class PendingUpdate implements Parcelable {
    public final String updateId;
    public final String currentVersion;
    public final String featureTitle;
    public final String features;
    public final String remindMeLaterText;
    public final String updateNowText;
    public final String neverAgainText;
    /**
     * option is not final, so code holding the object can change it after creation.
     */
    public String option;
    public final String reminderDays;
    public final int forceInDays;
    /**
     * alertType is also not final and can change after creation.
     */
    public int alertType;
    public final String customStoreUrl;

    public PendingUpdate(String updateId, String currentVersion, String featureTitle, String features, String remindMeLaterText,
                         String updateNowText, String neverAgainText, String option, String reminderDays, int forceInDays,
                         int alertType, String customStoreUrl) {
        this.updateId = updateId;
        this.currentVersion = currentVersion;
        this.featureTitle = featureTitle;
        this.features = features;
        this.remindMeLaterText = remindMeLaterText;
        this.updateNowText = updateNowText;
        this.neverAgainText = neverAgainText;
        this.option = option;
        this.reminderDays = reminderDays;
        this.forceInDays = forceInDays;
        this.alertType = alertType;
        this.customStoreUrl = customStoreUrl;
    }

    /** The update id and option under the names the app reads them by ({@code update.a}, {@code update.h}). */
    public String getA() {
        return updateId;
    }

    public String getH() {
        return option;
    }

    @Override
    public String toString() {
        // Only the id, version, option and alertType are printed; the feature and button texts are
        // left out.
        return "PendingUpdate(updateId=" + updateId + ", currentVersion=" + currentVersion + ", option=" + option
                + ", alertType=" + alertType + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // customStoreUrl is written tenth, as the last string, although the constructor takes it
        // after the two ints.
        for (String text : new String[]{updateId, currentVersion, featureTitle, features, remindMeLaterText, updateNowText,
                neverAgainText, option, reminderDays, customStoreUrl}) {
            out.writeString(text);
        }
        // The ints follow all ten strings; CREATOR reads them back in this position.
        out.writeInt(forceInDays);
        out.writeInt(alertType);
    }

    public static final Creator<PendingUpdate> CREATOR = new Creator<PendingUpdate>() {
        @Override
        public PendingUpdate createFromParcel(Parcel in) {
            // Strings are read in write order, so texts[9] is customStoreUrl. Parcel's readString
            // returns null for a null written by writeString.
            String[] texts = new String[10];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = in.readString();
            }
            int forceInDays = in.readInt();
            int alertType = in.readInt();
            // texts[9] goes last to match the constructor, after forceInDays and alertType.
            return new PendingUpdate(texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7], texts[8],
                    forceInDays, alertType, texts[9]);
        }

        @Override
        public PendingUpdate[] newArray(int size) {
            return new PendingUpdate[size];
        }
    };
}

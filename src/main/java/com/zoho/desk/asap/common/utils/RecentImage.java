/*
 * Pairs an attachment with a selection flag for a list of recent images. Equality and hash use
 * both fields. Since isSelected is mutable, it should not be toggled while the instance sits in a
 * hash-based set or map.
 */
package com.zoho.desk.asap.common.utils;

import kotlin.jvm.internal.Intrinsics;

public final class RecentImage {

    public final Attachment attachment;

    public boolean isSelected;

    public RecentImage(Attachment attachment, boolean isSelected) {
        this.attachment = attachment;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentImage)) {
            return false;
        }
        RecentImage recentImage = (RecentImage) obj;
        return Intrinsics.areEqual(this.attachment, recentImage.attachment) && this.isSelected == recentImage.isSelected;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null attachment; a selected image adds 1 to the attachment's hash times
        // 31.
        return (this.isSelected ? 1 : 0) + this.attachment.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "RecentImage(attachment=" + this.attachment + ", isSelected=" + this.isSelected + ")";
    }
}

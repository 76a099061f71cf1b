/*
 * Immutable value holding an action's name with its drawable and string resource ids. Two
 * instances are equal only when all three fields match. The hash mixes the same three fields, so
 * equal objects hash alike.
 */
package com.zoho.desk.asap.common.utils;

import androidx.compose.animation.a_2;

import kotlin.jvm.internal.Intrinsics;
import textutil.BuilderStrings;

public final class AssetActionData {

    public final String name;

    public final int drawableRes;

    public final int stringRes;

    public AssetActionData(int drawableRes, int stringRes, String name) {
        this.name = name;
        this.drawableRes = drawableRes;
        this.stringRes = stringRes;
    }

    @Override
    public final boolean equals(Object obj) {
        AssetActionData other;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssetActionData)) {
            return false;
        }
        other = (AssetActionData) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.drawableRes != other.drawableRes) {
            return false;
        }
        return this.stringRes == other.stringRes;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null name, since its hashCode is called directly.
        return Integer.hashCode(this.stringRes) + a_2.c(this.drawableRes, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AssetActionData(name=");
        builder.append(this.name);
        builder.append(", drawableRes=");
        builder.append(this.drawableRes);
        builder.append(", stringRes=");
        // Gives text such as AssetActionData(name=share, drawableRes=12, stringRes=34).
        return BuilderStrings.appendAndBuild(builder, this.stringRes, ")");
    }
}

/*
 * Fixed palette of six colours for shimmer placeholders; the no-argument constructor always sets
 * the same values, so all instances compare equal and hash alike.
 */
package com.rennero.library.common;

import androidx.compose.material.q_2;
import androidx.compose.ui.graphics.I_2;
import androidx.compose.ui.graphics.x_2;

import helpers.SqlBuilder;

public final class ShimmerColors {
  public final long alternateRowBgColor;
  public final long borderColor;
  public final long color;
  public final long dividerColor;
  public final long imageBgColor;
  public final long imageBorderColor;

  public ShimmerColors() {
    long e = I_2.e(4293717494L);
    long e2 = I_2.e(4293586674L);
    // This border literal and the divider literal above are the same numbers used for
    // ProductCardColors.border and ProductCardColors.divider.
    long e3 = I_2.e(3017071599L);
    long e4 = I_2.e(4293850104L);
    long e5 = I_2.e(4291614437L);
    long e6 = I_2.e(4294506748L);
    // color takes the first literal and alternateRowBgColor the last, matching the order used by
    // hashCode, toString and equals.
    this.color = e;
    this.dividerColor = e2;
    this.borderColor = e3;
    this.imageBgColor = e4;
    this.imageBorderColor = e5;
    this.alternateRowBgColor = e6;
  }

  public final int hashCode() {
    int stable = x_2.j;
    // color seeds the hash times 31, the middle four fields are folded in with a_2.e, and
    // Long.hashCode(alternateRowBgColor) is added last.
    return Long.hashCode(this.alternateRowBgColor) + androidx.compose.animation.a_2.e(this.imageBorderColor, androidx.compose.animation.a_2.e(this.imageBgColor, androidx.compose.animation.a_2.e(this.borderColor, androidx.compose.animation.a_2.e(this.dividerColor, Long.hashCode(this.color) * 31, 31), 31), 31), 31);
  }

  public final String toString() {
    String j2 = x_2.j(this.color);
    String j3 = x_2.j(this.dividerColor);
    String j4 = x_2.j(this.borderColor);
    String j5 = x_2.j(this.imageBgColor);
    String j6 = x_2.j(this.imageBorderColor);
    String j7 = x_2.j(this.alternateRowBgColor);
    StringBuilder x = SqlBuilder.begin("ShimmerColors(color=", j2, ", dividerColor=", j3, ", borderColor=");
    com.zoho.desk.platform.proto.a_2.C(x, j4, ", imageBgColor=", j5, ", imageBorderColor=");
    return q_2.l(x, j6, ", alternateRowBgColor=", j7, ")");
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ShimmerColors)) {
      return false;
    }
    ShimmerColors shimmerColors = (ShimmerColors) obj;
    // Uses the same six fields as hashCode, so equal objects keep equal hashes.
    return x_2.d(this.color, shimmerColors.color) && x_2.d(this.dividerColor, shimmerColors.dividerColor) && x_2.d(this.borderColor, shimmerColors.borderColor) && x_2.d(this.imageBgColor, shimmerColors.imageBgColor) && x_2.d(this.imageBorderColor, shimmerColors.imageBorderColor) && x_2.d(this.alternateRowBgColor, shimmerColors.alternateRowBgColor);
  }
}

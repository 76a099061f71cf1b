/*
 * Colours for a tab bar and its app bar, plus two ways to turn the app bar colours into a gradient
 * brush through BrushFactory.createGradient. The five-argument constructor sets every field. The
 * three-argument one fills both tab text colours with fixed values and takes the rest from its
 * arguments.
 */
package com.rennero.library.common;

import androidx.compose.ui.graphics.I_2;
import androidx.compose.ui.graphics.N;
import androidx.compose.ui.graphics.s_2;
import androidx.compose.ui.graphics.x_2;

import brushes.BrushFactory;
import com.google.android.gms.internal.mlkit_vision_barcode.J7_2;
import helpers.SqlBuilder;

public final class TabColors {
  public final long appBarGradientEnd;
  public final long appBarGradientStart;
  public final long selectedIndicatorColor;
  public final long selectedTabTextColor;
  public final long unselectedTabTextColor;

  public TabColors(long selectedTabTextColor, long selectedIndicatorColor, long unselectedTabTextColor, long appBarGradientStart, long appBarGradientEnd) {
    this.selectedTabTextColor = selectedTabTextColor;
    this.selectedIndicatorColor = selectedIndicatorColor;
    this.unselectedTabTextColor = unselectedTabTextColor;
    this.appBarGradientStart = appBarGradientStart;
    this.appBarGradientEnd = appBarGradientEnd;
  }

  /**
   * The gradient ends at the x_2.e constant instead of appBarGradientEnd, so appBarGradientEnd has
   * no effect on this brush.
   */
  public final N appBarGradientFromStart() {
    int stable = s_2.a;
    // The colour list has two stops, start first, and 0.0f and 14 are passed just as in
    // appBarGradient.
    return BrushFactory.createGradient(J7_2.n(new x_2[]{new x_2(this.appBarGradientStart), new x_2(x_2.e)}), 0.0f, 14);
  }

  public final int hashCode() {
    int stable = x_2.j;
    // selectedTabTextColor seeds the hash times 31, the next three fields are folded in with
    // a_2.e, and Long.hashCode(appBarGradientEnd) is added last.
    return Long.hashCode(this.appBarGradientEnd) + androidx.compose.animation.a_2.e(this.appBarGradientStart, androidx.compose.animation.a_2.e(this.unselectedTabTextColor, androidx.compose.animation.a_2.e(this.selectedIndicatorColor, Long.hashCode(this.selectedTabTextColor) * 31, 31), 31), 31);
  }

  public final String toString() {
    String j2 = x_2.j(this.selectedTabTextColor);
    String j3 = x_2.j(this.selectedIndicatorColor);
    String j4 = x_2.j(this.unselectedTabTextColor);
    String j5 = x_2.j(this.appBarGradientStart);
    String j6 = x_2.j(this.appBarGradientEnd);
    StringBuilder x = SqlBuilder.begin("TabColors(selectedTabTextColor=", j2, ", selectedIndicatorColor=", j3, ", unselectedTabTextColor=");
    com.zoho.desk.platform.proto.a_2.C(x, j4, ", appBarGradientStart=", j5, ", appBarGradientEnd=");
    return SqlBuilder.end(x, j6, ")");
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TabColors)) {
      return false;
    }
    TabColors tabColors = (TabColors) obj;
    // Covers all five fields, matching hashCode.
    return x_2.d(this.selectedTabTextColor, tabColors.selectedTabTextColor) && x_2.d(this.selectedIndicatorColor, tabColors.selectedIndicatorColor) && x_2.d(this.unselectedTabTextColor, tabColors.unselectedTabTextColor) && x_2.d(this.appBarGradientStart, tabColors.appBarGradientStart) && x_2.d(this.appBarGradientEnd, tabColors.appBarGradientEnd);
  }

  public final N appBarGradient() {
    int stable = s_2.a;
    // Uses both stored gradient colours, start first.
    return BrushFactory.createGradient(J7_2.n(new x_2[]{new x_2(this.appBarGradientStart), new x_2(this.appBarGradientEnd)}), 0.0f, 14);
  }

  /**
   * The argument order here is indicator, gradient start, gradient end; selectedTabTextColor
   * becomes x_2.b and unselectedTabTextColor a fixed I_2.e literal.
   */
  public TabColors(long selectedIndicatorColor, long appBarGradientStart, long appBarGradientEnd) {
    this(x_2.b, selectedIndicatorColor, I_2.e(4284967798L), appBarGradientStart, appBarGradientEnd);
  }
}

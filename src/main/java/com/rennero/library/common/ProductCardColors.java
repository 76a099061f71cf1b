/*
 * Fixed palette of twelve colours for product cards, including the unavailable and out-of-stock
 * states. The no-argument constructor always builds the same values, so every instance is equal
 * under equals and shares one hashCode. toString, hashCode and equals all cover the twelve fields.
 */
package com.rennero.library.common;

import androidx.compose.material.q_2;
import androidx.compose.ui.graphics.I_2;
import androidx.compose.ui.graphics.x_2;

import helpers.SqlBuilder;

public final class ProductCardColors {
  public final long accentBar;
  public final long border;
  public final long divider;
  public final long listImageBorder;
  public final long listShadow;
  public final long outOfStockText;
  public final long primaryText;
  public final long secondaryText;
  public final long unavailableLabelText;
  public final long unavailablePillBackground;
  public final long unavailablePillBorder;
  public final long unavailableText;

  /**
   * Every value comes from a literal, and no constructor accepts overrides, so changing a colour
   * means editing its literal here.
   */
  public ProductCardColors() {
    long e = I_2.e(4278782218L);
    long e2 = I_2.e(4283191916L);
    long e3 = I_2.e(4293609030L);
    long e4 = I_2.e(4287271083L);
    long e5 = I_2.e(4283981430L);
    // Unlike the other entries, the pill border, pill background and list shadow are built with
    // I_2.c from int literals rather than I_2.e from long literals.
    long c = I_2.c(1306585313);
    long c2 = I_2.c(450947297);
    // This border literal is the same as ShimmerColors.borderColor, and the divider literal below
    // matches ShimmerColors.dividerColor, so editing one palette does not update the other.
    long e6 = I_2.e(3017071599L);
    long e7 = I_2.e(4290494669L);
    long e8 = I_2.e(4293586674L);
    long e9 = I_2.e(4294310140L);
    long c3 = I_2.c(443185048);
    // Each local goes to its field as written, e to primaryText through c3 to listShadow, so the
    // mapping follows these assignments and not the field declaration order.
    this.primaryText = e;
    this.secondaryText = e2;
    this.outOfStockText = e3;
    this.unavailableText = e4;
    this.unavailableLabelText = e5;
    this.unavailablePillBorder = c;
    this.unavailablePillBackground = c2;
    this.border = e6;
    this.accentBar = e7;
    this.divider = e8;
    this.listImageBorder = e9;
    this.listShadow = c3;
  }

  public final int hashCode() {
    int stable = x_2.j;
    // primaryText seeds the hash times 31, each later field is folded in with a_2.e in constructor
    // order, and Long.hashCode(listShadow) is added last.
    return Long.hashCode(this.listShadow) + androidx.compose.animation.a_2.e(this.listImageBorder, androidx.compose.animation.a_2.e(this.divider, androidx.compose.animation.a_2.e(this.accentBar, androidx.compose.animation.a_2.e(this.border, androidx.compose.animation.a_2.e(this.unavailablePillBackground, androidx.compose.animation.a_2.e(this.unavailablePillBorder, androidx.compose.animation.a_2.e(this.unavailableLabelText, androidx.compose.animation.a_2.e(this.unavailableText, androidx.compose.animation.a_2.e(this.outOfStockText, androidx.compose.animation.a_2.e(this.secondaryText, Long.hashCode(this.primaryText) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
  }

  public final String toString() {
    String j2 = x_2.j(this.primaryText);
    String j3 = x_2.j(this.secondaryText);
    String j4 = x_2.j(this.outOfStockText);
    String j5 = x_2.j(this.unavailableText);
    String j6 = x_2.j(this.unavailableLabelText);
    String j7 = x_2.j(this.unavailablePillBorder);
    String j8 = x_2.j(this.unavailablePillBackground);
    String j9 = x_2.j(this.border);
    String j10 = x_2.j(this.accentBar);
    String j11 = x_2.j(this.divider);
    String j12 = x_2.j(this.listImageBorder);
    String j13 = x_2.j(this.listShadow);
    // The labels follow the same field order used by the hash and equality checks.
    StringBuilder x = SqlBuilder.begin("ProductCardColors(primaryText=", j2, ", secondaryText=", j3, ", outOfStockText=");
    com.zoho.desk.platform.proto.a_2.C(x, j4, ", unavailableText=", j5, ", unavailableLabelText=");
    com.zoho.desk.platform.proto.a_2.C(x, j6, ", unavailablePillBorder=", j7, ", unavailablePillBackground=");
    com.zoho.desk.platform.proto.a_2.C(x, j8, ", border=", j9, ", accentBar=");
    com.zoho.desk.platform.proto.a_2.C(x, j10, ", divider=", j11, ", listImageBorder=");
    return q_2.l(x, j12, ", listShadow=", j13, ")");
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ProductCardColors)) {
      return false;
    }
    ProductCardColors productCardColors = (ProductCardColors) obj;
    // Fields are compared with x_2.d one by one, and the chain stops at the first mismatch.
    return x_2.d(this.primaryText, productCardColors.primaryText) && x_2.d(this.secondaryText, productCardColors.secondaryText) && x_2.d(this.outOfStockText, productCardColors.outOfStockText) && x_2.d(this.unavailableText, productCardColors.unavailableText) && x_2.d(this.unavailableLabelText, productCardColors.unavailableLabelText) && x_2.d(this.unavailablePillBorder, productCardColors.unavailablePillBorder) && x_2.d(this.unavailablePillBackground, productCardColors.unavailablePillBackground) && x_2.d(this.border, productCardColors.border) && x_2.d(this.accentBar, productCardColors.accentBar) && x_2.d(this.divider, productCardColors.divider) && x_2.d(this.listImageBorder, productCardColors.listImageBorder) && x_2.d(this.listShadow, productCardColors.listShadow);
  }
}

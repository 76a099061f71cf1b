/*
 * Immutable set of five colour values for an order status, with value-based equality, hashing and
 * text form.
 */
package com.rennero.library.common;

import androidx.compose.ui.graphics.x_2;

import helpers.SqlBuilder;

public final class OrderStatusColors {
  public final long background;
  public final long dot;
  public final long dotFocus;
  public final long master;
  public final long stroke;

  /**
   * The argument order is background, master, stroke, dot, dotFocus, which differs from the field
   * declaration order, so pass arguments by position with care.
   */
  public OrderStatusColors(long background, long master, long stroke, long dot, long dotFocus) {
    this.background = background;
    this.master = master;
    this.stroke = stroke;
    this.dot = dot;
    this.dotFocus = dotFocus;
  }

  public final int hashCode() {
    int stable = x_2.j;
    // Long.hashCode(background) * 31 seeds a chain of a_2.e calls over master, stroke and dot, and
    // Long.hashCode(dotFocus) is added last, so the same five fields as in equals feed the hash.
    return Long.hashCode(this.dotFocus) + androidx.compose.animation.a_2.e(this.dot, androidx.compose.animation.a_2.e(this.stroke, androidx.compose.animation.a_2.e(this.master, Long.hashCode(this.background) * 31, 31), 31), 31);
  }

  public final String toString() {
    String j2 = x_2.j(this.background);
    String j3 = x_2.j(this.master);
    String j4 = x_2.j(this.stroke);
    String j5 = x_2.j(this.dot);
    String j6 = x_2.j(this.dotFocus);
    // The text form labels background as bg.
    StringBuilder x = SqlBuilder.begin("OrderStatusColors(bg=", j2, ", master=", j3, ", stroke=");
    com.zoho.desk.platform.proto.a_2.C(x, j4, ", dot=", j5, ", dotFocus=");
    return SqlBuilder.end(x, j6, ")");
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OrderStatusColors)) {
      return false;
    }
    OrderStatusColors orderStatusColors = (OrderStatusColors) obj;
    return x_2.d(this.background, orderStatusColors.background) && x_2.d(this.master, orderStatusColors.master) && x_2.d(this.stroke, orderStatusColors.stroke) && x_2.d(this.dot, orderStatusColors.dot) && x_2.d(this.dotFocus, orderStatusColors.dotFocus);
  }
}

/*
 * Fixed palette of four colours for table service screens; every instance gets the same values, so
 * all instances are equal and share one hashCode.
 */
package com.rennero.library.common;

import androidx.compose.material.q_2;
import androidx.compose.ui.graphics.I_2;
import androidx.compose.ui.graphics.x_2;

import helpers.SqlBuilder;

public final class TableServiceColors {
  public final long divider;
  public final long statusLegendDottedLine;
  public final long statusLegendText;
  public final long tabSelected;

  /**
   * tabSelected, divider, statusLegendText and statusLegendDottedLine take the four literals in
   * that order, and no constructor accepts other values.
   */
  public TableServiceColors() {
    long e = I_2.e(4279870314L);
    long e2 = I_2.e(4293520368L);
    long e3 = I_2.e(2617837834L);
    long e4 = I_2.e(4290624957L);
    this.tabSelected = e;
    this.divider = e2;
    this.statusLegendText = e3;
    this.statusLegendDottedLine = e4;
  }

  public final int hashCode() {
    int stable = x_2.j;
    // tabSelected seeds the hash times 31, divider and statusLegendText are folded in with a_2.e,
    // and Long.hashCode(statusLegendDottedLine) is added last.
    return Long.hashCode(this.statusLegendDottedLine) + androidx.compose.animation.a_2.e(this.statusLegendText, androidx.compose.animation.a_2.e(this.divider, Long.hashCode(this.tabSelected) * 31, 31), 31);
  }

  public final String toString() {
    String j2 = x_2.j(this.tabSelected);
    String j3 = x_2.j(this.divider);
    String j4 = x_2.j(this.statusLegendText);
    String j5 = x_2.j(this.statusLegendDottedLine);
    StringBuilder x = SqlBuilder.begin("TableServiceColors(tabSelected=", j2, ", divider=", j3, ", statusLegendText=");
    return q_2.l(x, j4, ", statusLegendDottedLine=", j5, ")");
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TableServiceColors)) {
      return false;
    }
    TableServiceColors tableServiceColors = (TableServiceColors) obj;
    // Compares the same four fields as hashCode and stops at the first one that x_2.d rejects.
    return x_2.d(this.tabSelected, tableServiceColors.tabSelected) && x_2.d(this.divider, tableServiceColors.divider) && x_2.d(this.statusLegendText, tableServiceColors.statusLegendText) && x_2.d(this.statusLegendDottedLine, tableServiceColors.statusLegendDottedLine);
  }
}

/*
 * Supplies the mode key string that KioskConfigResolver compares.
 */
package com.rennero.library;

import com.google.android.gms.internal.mlkit_vision_barcode.r5_2;

import kioskmode.BaseModeKeyProvider;

public final class ModeLabelProvider implements BaseModeKeyProvider {
  public final int variant;

  public ModeLabelProvider(int variant) {
    this.variant = variant;
  }

  @Override
  public final String getMode() {
    // Every branch returns r5_2.c(this), so variant never changes the result.
    switch (this.variant) {
      case 0:
        return r5_2.c(this);
      case 1:
        return r5_2.c(this);
      default:
        return r5_2.c(this);
    }
  }
}

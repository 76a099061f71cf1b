/*
 * Builds the KioskConfig for the device from two stored preferences, operating_mode and
 * accent_color. The mode string picks one of four mode objects. Self Checkout and Self Ordering
 * with an accent build a new config from the matching KioskTheme. Every other path uses
 * SelfCheckoutDefault.INSTANCE, or FallbackKioskConfig.INSTANCE when the key from modeKeyProvider
 * differs from that default's mode.
 */
package com.rennero.library;

import android.content.Context;

import com.rennero.library.common.MessagesUtil;
import com.rennero.library.common.DefaultColorSchemes;
import com.rennero.library.common.ThemeColorScheme;
import com.rennero.library.utils.androidgftutils.database.AppPreferences;

import kioskmode.DefaultMode;
import kioskmode.ModeKeyProvider;
import kioskmode.SelfCheckoutMode;
import kioskmode.SelfOrderingMode;
import kioskmode.WaiterMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;
import kotlin.text.r_2;

public final class KioskConfigResolver {
  /**
   * Shared by every resolver and read on each resolveConfig call; replacing it changes which key
   * is compared against SelfCheckoutDefault.INSTANCE.mode.
   */
  public static ModeKeyProvider modeKeyProvider = new ModeLabelProvider(0);
  public final Context context;

  public KioskConfigResolver(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  public final KioskConfig resolveConfig() {
    Object mode = null;
    Context context = this.context;
    String string = AppPreferences.getString(context, "operating_mode", "");
    if (string != null) {
      // The hash only narrows the candidate and equals confirms the exact text, so a string with a
      // colliding hash but different text leaves mode null.
      switch (string.hashCode()) {
        case 1800628122:
          if (string.equals("Self Checkout")) {
            mode = SelfCheckoutMode.INSTANCE;
            break;
          }
          break;
        case 1498038312:
          if (string.equals("Self Ordering")) {
            mode = SelfOrderingMode.INSTANCE;
            break;
          }
          break;
        case 2034318819:
          if (string.equals("Waiter App")) {
            mode = WaiterMode.INSTANCE;
            break;
          }
          break;
      }
    }
    // A missing key, the empty default, or any unrecognised label, such as "self checkout" in
    // different case, ends here as DefaultMode.
    if (mode == null) {
      mode = DefaultMode.INSTANCE;
    }
    String string2 = AppPreferences.getString(context, "accent_color", "");
    Regex regex = KioskConfig.colorRegex;
    String modeKey = modeKeyProvider.getMode();
    // When r_2.o0 holds for the stored accent, the accent is treated as absent, which sends both
    // accent-aware modes to the default path.
    if (r_2.o0(string2)) {
      string2 = null;
    }
    KioskConfig kioskConfig;
    if (mode instanceof SelfCheckoutMode) {
      if (string2 == null || r_2.o0(string2)) {
        kioskConfig = SelfCheckoutDefault.INSTANCE;
        // Example: if modeKey is not equal to SelfCheckoutDefault.INSTANCE.mode, the result is
        // FallbackKioskConfig.INSTANCE even for Self Checkout.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(modeKey, kioskConfig.mode)) {
          kioskConfig = FallbackKioskConfig.INSTANCE;
        }
      } else {
        KioskTheme.Companion.getClass();
        KioskTheme findTheme = KioskThemeLookup.findTheme(string2);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(findTheme, "kioskTheme");
        int themeRes = findTheme.getThemeRes();
        MessagesUtil dalnovikColors = findTheme.getDalnovikColors();
        // The colour scheme is always DefaultColorSchemes.DEFAULT_SCHEME; only the theme resource,
        // colours, accent hex and SalesIQ theme come from the looked-up KioskTheme.
        ThemeColorScheme colorScheme = DefaultColorSchemes.DEFAULT_SCHEME;
        kioskConfig = new SelfCheckoutConfig("Self Checkout", themeRes, dalnovikColors, colorScheme, findTheme.getAccentHex(), findTheme.getSalesIqThemeRes());
      }
    } else if (mode instanceof SelfOrderingMode) {
      if (string2 == null || r_2.o0(string2)) {
        // With no accent, Self Ordering gets the same SelfCheckoutDefault or FallbackKioskConfig
        // result as Self Checkout.
        kioskConfig = SelfCheckoutDefault.INSTANCE;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(modeKey, kioskConfig.mode)) {
          kioskConfig = FallbackKioskConfig.INSTANCE;
        }
      } else {
        KioskTheme.Companion.getClass();
        KioskTheme findTheme2 = KioskThemeLookup.findTheme(string2);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(findTheme2, "kioskTheme");
        int themeRes2 = findTheme2.getThemeRes();
        MessagesUtil dalnovikColors2 = findTheme2.getDalnovikColors();
        ThemeColorScheme colorScheme2 = DefaultColorSchemes.DEFAULT_SCHEME;
        kioskConfig = new SelfOrderingConfig("Self Ordering", themeRes2, dalnovikColors2, colorScheme2, findTheme2.getAccentHex(), findTheme2.getSalesIqThemeRes());
      }
    } else if ((mode instanceof DefaultMode) || (mode instanceof WaiterMode)) {
      kioskConfig = SelfCheckoutDefault.INSTANCE;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(modeKey, kioskConfig.mode)) {
        kioskConfig = FallbackKioskConfig.INSTANCE;
      }
    } else {
      throw new NoWhenBranchMatchedException();
    }
    return kioskConfig;
  }
}

/*
 * Finds the KioskTheme whose accent hex matches a given string by scanning KioskTheme.getEntries()
 * in order and keeping the first entry for which q_2.T holds.
 */
package com.rennero.library;

import java.util.Iterator;

import kotlin.text.q_2;
import kotlin.text.r_2;

public final class KioskThemeLookup {
  public static KioskTheme findTheme(String str) {
    Object obj;
    Iterator<?> it = KioskTheme.getEntries().iterator();
    while (true) {
      if (it.hasNext()) {
        Object next = it.next();
        if (q_2.T(((KioskTheme) next).getAccentHex(), str != null ? r_2.Q0(str).toString() : null, true)) {
          obj = next;
          break;
        }
      } else {
        obj = null;
        break;
      }
    }
    KioskTheme kioskTheme = (KioskTheme) obj;
    // With no match the result is KioskTheme.Default, so callers never get null.
    return kioskTheme == null ? KioskTheme.Default : kioskTheme;
  }
}

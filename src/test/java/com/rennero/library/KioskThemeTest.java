package com.rennero.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.rennero.library.utils.androidgftutils.database.AppPreferences;
import com.rennero.sellquick.R;

import kioskmode.ModeKeyProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KioskThemeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private KioskConfig resolve(String mode, String accent) {
        AppPreferences.putString(app, "operating_mode", mode);
        AppPreferences.putString(app, "accent_color", accent);
        return new KioskConfigResolver(app).resolveConfig();
    }

    @Test
    public void resolverPicksTheConfiguredThemeAndFallsBackOnABadHex() {
        KioskConfig green = resolve("Self Checkout", " #2e7d32 ");
        assertTrue(green instanceof SelfCheckoutConfig);
        assertEquals(R.style.Theme_Kiosk_Green, green.themeResId);
        assertSame(KioskTheme.Green.getDalnovikColors(), green.colors);
        assertEquals("#2E7D32", green.accentHex);

        KioskConfig ordering = resolve("Self Ordering", "#E65100");
        assertTrue(ordering instanceof SelfOrderingConfig);
        assertEquals("Self Ordering", ordering.mode);
        assertEquals(R.style.Theme_SalesIq_Kiosk_Orange, ordering.salesIqThemeRes);

        assertEquals(R.style.Theme_Kiosk_Blue, resolve("Self Checkout", "#12345G").themeResId);
        assertSame(SelfCheckoutDefault.INSTANCE, resolve("Self Checkout", "  "));
        assertSame(SelfCheckoutDefault.INSTANCE, resolve("Waiter App", "#2E7D32"));
    }

    @Test
    public void aModeKeyOtherThanTheDefaultsModeGivesTheFallbackConfig() {
        ModeKeyProvider kept = KioskConfigResolver.modeKeyProvider;
        KioskConfigResolver.modeKeyProvider = () -> "Waiter App";
        try {
            assertSame(FallbackKioskConfig.INSTANCE, resolve("", ""));
            assertTrue(resolve("Self Checkout", "#2E7D32") instanceof SelfCheckoutConfig);
        } finally {
            KioskConfigResolver.modeKeyProvider = kept;
        }
    }
}

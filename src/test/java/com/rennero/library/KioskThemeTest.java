/*
 * Checks how KioskConfigResolver turns the stored operating mode and accent colour into a
 * KioskConfig, and that DalnovikAppTheme provides the resolved palette to Compose. resolve writes
 * both preferences and builds a new resolver on each call, so each assertion sees only the values
 * just stored. The resolver's mode key provider is static; one test swaps it and restores it in
 * finally so later tests see the original.
 */
package com.rennero.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.x_2;

import com.rennero.library.common.ComposeFactories;
import com.rennero.library.common.MessagesUtil;
import com.rennero.library.common.ThemeKt;
import com.rennero.library.utils.androidgftutils.database.AppPreferences;
import com.rennero.sellquick.R;

import functions.CoroutineBlock;
import kioskmode.ModeKeyProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
        // The accent is trimmed and upper-cased: " #2e7d32 " gives accentHex #2E7D32 and the Green
        // style and palette.
        KioskConfig green = resolve("Self Checkout", " #2e7d32 ");
        assertTrue(green instanceof SelfCheckoutConfig);
        assertEquals(R.style.Theme_Kiosk_Green, green.themeResId);
        assertSame(KioskTheme.Green.getDalnovikColors(), green.colors);
        assertEquals("#2E7D32", green.accentHex);

        KioskConfig ordering = resolve("Self Ordering", "#E65100");
        assertTrue(ordering instanceof SelfOrderingConfig);
        assertEquals("Self Ordering", ordering.mode);
        // Self Ordering keeps its mode string and takes the Orange salesIqThemeRes for #E65100.
        assertEquals(R.style.Theme_SalesIq_Kiosk_Orange, ordering.salesIqThemeRes);

        // G is not a hex digit, so the colour falls back to the Blue style while the mode still
        // resolves.
        assertEquals(R.style.Theme_Kiosk_Blue, resolve("Self Checkout", "#12345G").themeResId);
        // A blank accent, or a mode that is neither Self Checkout nor Self Ordering, returns the
        // shared SelfCheckoutDefault instance.
        assertSame(SelfCheckoutDefault.INSTANCE, resolve("Self Checkout", "  "));
        assertSame(SelfCheckoutDefault.INSTANCE, resolve("Waiter App", "#2E7D32"));
    }

    @Test
    public void aModeKeyOtherThanTheDefaultsModeGivesTheFallbackConfig() {
        ModeKeyProvider kept = KioskConfigResolver.modeKeyProvider;
        // With the provider returning Waiter App, an empty mode gives FallbackKioskConfig, while
        // an explicit Self Checkout still resolves normally.
        KioskConfigResolver.modeKeyProvider = () -> "Waiter App";
        try {
            assertSame(FallbackKioskConfig.INSTANCE, resolve("", ""));
            assertTrue(resolve("Self Checkout", "#2E7D32") instanceof SelfCheckoutConfig);
        } finally {
            KioskConfigResolver.modeKeyProvider = kept;
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void composeThemeProvidesTheResolvedPalette() {
        // Stores Green so the theme resolves that palette when composed.
        resolve("Self Checkout", "#2E7D32");
        Object[] seen = new Object[3];
        // Records, from inside composition, the palette, text selection colours and Material
        // colour scheme that the theme provides.
        CoroutineBlock content = (c, changed) -> {
            Composer composer = (Composer) c;
            seen[0] = composer.consume(ThemeKt.LocalDalnovikColors.local);
            seen[1] = composer.consume(TextSelectionColorsKt.getLocalTextSelectionColors());
            seen[2] = MaterialTheme.INSTANCE.getColorScheme(composer, 0);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> root = (composer, changed) -> {
            ThemeKt.DalnovikAppTheme(content, composer, 0);
            return Unit.INSTANCE;
        };
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // setContent composes the theme in a real activity; idling the main looper lets the first
        // composition finish before seen is read.
        ComponentActivityKt.setContent(activity, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1, true, root));
        ShadowLooper.idleMainLooper();

        MessagesUtil green = KioskTheme.Green.getDalnovikColors();
        assertSame(green, seen[0]);
        // The theme palette is MessagesUtil.copy of the default one: accent tokens replaced, masked ones kept.
        MessagesUtil base = KioskTheme.Default.getDalnovikColors();
        assertEquals(x_2.j(base.error), x_2.j(green.error));
        assertEquals(x_2.j(base.white), x_2.j(green.white));
        // Shifting colorPrimary right by 32 and masking with 0xFFFFFF leaves its RGB part, which
        // must be the Green accent.
        assertEquals("#2E7D32", String.format("#%06X", green.colorPrimary >>> 32 & 0xFFFFFF));
        // The provided selection colours must equal those ComposeFactories.selectionColors builds
        // from focusedIndicator and the 0.4f value derived from it.
        assertEquals(ComposeFactories.selectionColors(green.focusedIndicator, x_2.c(green.focusedIndicator, 0.4f)), seen[1]);
        // ColorScheme's text begins with its primary, so this checks the Material scheme took the
        // palette's primary.
        assertTrue(seen[2].toString().startsWith("ColorScheme(primary=" + x_2.j(green.colorPrimary)));
    }
}

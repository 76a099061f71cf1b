/*
 * Builds the app's Material 3 theme from the kiosk configuration. Two composition locals are
 * declared, and the static initializer assembles one Typography from a shared font family.
 * DalnovikAppTheme reads the Android context from the composition and resolves the kiosk
 * configuration from it to get a color palette and fonts. It maps the palette onto a ColorScheme
 * and passes that, with DalnovikTypography, to MaterialTheme. The content is wrapped together with
 * the palette, selection colors and fonts. The restart group opened at entry is closed on both the
 * skip and compose branches, so the composer can re-invoke the method later.
 */
package com.rennero.library.common;

import android.content.Context;

import androidx.camera.core.d_2;
import androidx.camera.core.impl.utils.g_2;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.S_2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.internal.b_2;
import androidx.compose.ui.graphics.x_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.rennero.library.KioskConfigResolver;
import com.rennero.library.designSystem.AppResources;

import functions.CoroutineBlock;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the app's composition locals and the shared typography. DalnovikTypography is built once,
 * when the class is initialized, and reused by every DalnovikAppTheme call.
 */
public abstract class ThemeKt {
    /**
     * The default for this local comes from ThemeKt$LocalDalnovikColors$1.h. The palette resolved
     * in DalnovikAppTheme goes to ThemeKt$DalnovikAppTheme$1, not to this field.
     */
    public static final i1_2 LocalDalnovikColors = new i1_2(ThemeKt$LocalDalnovikColors$1.h);
    public static final i1_2 LocalDalnovikFont = new i1_2(ThemeKt$LocalDalnovikFont$1.h);
    public static final Typography DalnovikTypography;

    static {
        // The base style sets no size, weight or family. It fills only the eighth argument, the
        // slot the entries below use for line height, with a value that d_2.n builds from the 1.5
        // factor.
        TextStyle baseStyle = ComposeFactories.textStyle(0L, 0L, null, null, 0L, 0, 0, d_2.n(8589934592L, 1.5f), null, null, 16646143);
        // This is read during class initialization, so ArticlesListCollector.fontFamily must
        // already be usable when ThemeKt is first touched; every entry below shares it.
        FontFamily fontFamily = ArticlesListCollector.fontFamily;
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        // Styles are listed largest first. Each pairs a size with a line height 3 to 8 higher, for
        // example 45 with 52, 13 with 16 and 10 with 16. The 22 entry uses FontWeight SemiBold, and the
        // 18 entry and the last three use FontWeight Medium.
        DalnovikTypography = new Typography(baseStyle, ComposeFactories.textStyle(0L, d_2.k(45), fontWeight, fontFamily, d_2.k(0), 0, 0, d_2.k(52), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(36), fontWeight, fontFamily, d_2.k(0), 0, 0, d_2.k(44), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(32), fontWeight, fontFamily, d_2.k(0), 0, 0, d_2.k(40), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(28), fontWeight, fontFamily, d_2.k(0), 0, 0, d_2.k(36), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(24), fontWeight, fontFamily, d_2.k(0), 0, 0, d_2.k(32), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(22), FontWeight.Companion.getSemiBold(), fontFamily, d_2.k(0), 0, 0, d_2.k(28), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(18), FontWeight.Companion.getMedium(), fontFamily, d_2.k(0), 0, 0, d_2.k(24), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(15), fontWeight, fontFamily, d_2.k(0), 0, 0, d_2.k(20), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(17), fontWeight, fontFamily, d_2.k(0), 0, 0, d_2.k(24), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(15), fontWeight, fontFamily, d_2.k(0), 0, 0, d_2.k(20), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(13), fontWeight, fontFamily, d_2.k(0), 0, 0, d_2.k(16), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(15), FontWeight.Companion.getMedium(), fontFamily, d_2.k(0), 0, 0, d_2.k(20), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(13), FontWeight.Companion.getMedium(), fontFamily, d_2.k(0), 0, 0, d_2.k(16), null, null, 16645977), ComposeFactories.textStyle(0L, d_2.k(10), FontWeight.Companion.getMedium(), fontFamily, d_2.k(0), 0, 0, d_2.k(16), null, null, 16645977));
    }

    /**
     * changed is the Compose change bitmask for content. In the skip test, if none of the bits in
     * 14 are set, the composer is asked directly: 4 means changed and 2 means same. For example,
     * with changed = 0 and an unchanged content, the result is 2, 2 & 11 is 2, and the body is
     * skipped only if getSkipping is true.
     */
    public static final void DalnovikAppTheme(CoroutineBlock coroutineBlock, Composer composer, int changed) {
        // A null content fails here, with the parameter reported as "content", before any group is
        // opened.
        Intrinsics.checkNotNullParameter(coroutineBlock, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group must be matched by endRestartGroup below on every path, or the composer's
        // group stack goes out of balance.
        composerImpl.startRestartGroup(2024290437);
        // Recompose unless the content is unchanged and the composer allows skipping
        if ((((changed & 14) == 0 ? (composerImpl.changed(coroutineBlock) ? 4 : 2) | changed : changed) & 11) != 2 || !composerImpl.getSkipping()) {
            // Consuming LocalContext through the composer records the read, so a context change
            // recomposes this group.
            CompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            // A new resolver is built on each composition, and resolveConfig runs here only for
            // the colors.
            MessagesUtil colorPalette = new KioskConfigResolver((Context) composerImpl.consume(localContext)).resolveConfig().colors;
            // The first argument is the focused indicator color itself. The second is derived from
            // it and 0.4f through x_2.c.
            TextSelectionColors selectionColors = ComposeFactories.selectionColors(colorPalette.focusedIndicator, x_2.c(colorPalette.focusedIndicator, 0.4f));
            // A second resolver is built from the same context, and resolveConfig runs again to
            // get the fonts.
            FontPalette fonts = new KioskConfigResolver((Context) composerImpl.consume(localContext)).resolveConfig().fonts;
            // Primary, on-primary, accent, white, focused indicator and error come from the
            // palette. The background is looked up from the background_color resource through the
            // composer, and x_2.e fills two slots.
            ColorScheme colorScheme = S_2.f(colorPalette.colorPrimary, colorPalette.colorOnPrimary, 0L, colorPalette.colorAccent, colorPalette.white, 0L, colorPalette.focusedIndicator, 0L, x_2.e, x_2.e, colorPalette.error, g_2.g(AppResources.color.background_color, composerImpl), -138453604);
            // The content lambda is captured with the palette, selection colors and fonts, so
            // anything nested inside reads the values resolved above.
            MaterialThemeKt.MaterialTheme(colorScheme, null, DalnovikTypography, b_2.c(253988913, new ThemeKt$DalnovikAppTheme$1(colorPalette, selectionColors, fonts, coroutineBlock), composerImpl), composerImpl, 3456, 2);
        } else {
            // Taken only when content is unchanged and skipping is allowed; nothing in the group
            // is re-run.
            composerImpl.skipToGroupEnd();
        }
        // A null scope means nothing in the group can trigger a restart, so no restart lambda is
        // registered.
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            // On restart, Compose calls back with the same changed flags and content.
            updateScope.updateScope(new ThemeKt$DalnovikAppTheme$2(changed, coroutineBlock));
        }
    }
}

/*
 * Collects small stateless static helpers used by the cart screens: result wrapping, a config
 * switch lookup, single-entry and unmodifiable maps, and string building with null checks. It also
 * holds an unsigned comparison and Compose dimension or string lookups placed between calls on a
 * composer. The methods share no state and can be called in any order. Three reject helpers throw
 * ClassCastException for any non-null argument.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.content.Context;

import androidx.compose.foundation.layout.H0_2;
import androidx.compose.foundation.layout.I0_2;
import androidx.compose.foundation.layout.P0_2;

import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.product_collection.domain.model.ProductCollectionItem;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.SelfCheckoutUiModel;
import com.google.android.gms.internal.mlkit_vision_barcode.b7_2;
import com.google.common.collect.V1_2;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Result;

/**
 * Shared static helpers used by the cart fragments.
 */
public abstract class FragmentUtils {
    public static void deliverResult(Object result, functions.ResultCallback callback) {
        // The cast to kotlin Result throws ClassCastException if FragmentResults.success returns
        // anything else.
        Result<?> res = (Result<?>) FragmentResults.success(result);
        callback.invoke(res);
    }

    public static void copyUnmodifiable(HashMap map) {
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    /**
     * Both domainContext and the setting found for key are dereferenced, so either being null
     * throws NullPointerException.
     */
    public static boolean isSwitchEnabled(DomainContext domainContext, String key) {
        return domainContext.getConfig().getSetting(key).switchValue();
    }

    /**
     * The lookup runs between composer.b0(cacheId) and composer.q(useCache) and resolves through
     * composer2, not composer.
     */
    public static float rememberFloatValue(androidx.compose.runtime.o_2 composer, int cacheId, int resId, androidx.compose.runtime.o_2 composer2, boolean useCache) {
        composer.b0(cacheId);
        float value = uires.ComposeResources.dimensionResource(resId, composer2);
        composer.q(useCache);
        return value;
    }

    /**
     * b and c are added to V_2.E(a) in int arithmetic, which wraps silently on overflow.
     */
    public static int sumThreeInts(int a, int b, int c) {
        int sum = com.google.android.gms.internal.mlkit_vision_barcode_bundled.V_2.E(a);
        return sum + b + c;
    }

    /**
     * b, c and d are added to p_2.B(a) in int arithmetic, which wraps silently on overflow.
     */
    public static int sumFourInts(int a, int b, int c, int d) {
        int sum = com.google.crypto.tink.shaded.protobuf.p_2.B(a);
        return sum + b + c + d;
    }

    /**
     * Flipping the sign bit maps unsigned order onto signed order, matching Long.compareUnsigned:
     * a = -1 (largest unsigned) becomes Long.MAX_VALUE and b = 1 becomes Long.MIN_VALUE + 1, so
     * the result is positive.
     */
    public static int compareUnsignedLongs(long a, long b) {
        long signA = a ^ 0x8000000000000000L;
        long signB = b ^ 0x8000000000000000L;
        return Long.compare(signA, signB);
    }

    /**
     * Unlike rememberFloatValue, composer2.b0 is called after the value is computed and nothing is
     * called afterwards.
     */
    public static long rememberLongValue(int resId, androidx.compose.runtime.o_2 composer2, long defaultValue, int cacheId) {
        float resolved = uires.ComposeResources.dimensionResource(resId, composer2);
        long result = androidx.camera.core.d_2.n(defaultValue, resolved);
        composer2.b0(cacheId);
        return result;
    }

    /**
     * The spec is built from arg0 and arg1 and set on builder before builder.build() runs, so the
     * passed builder is changed in place.
     */
    public static models.BuiltItem buildFromBuilder(int arg0, int arg1, builders.ItemBuilder builder) {
        specs.SpecBuilder configBuilder = new specs.SpecBuilder(arg0);
        configBuilder.withValue(arg1);
        builder.setSpec(configBuilder.build());
        return builder.build();
    }

    /**
     * The resolved dimension goes through m_2.g before H0_2.b receives it with alignment,
     * composer3 and cacheId.
     */
    public static I0_2 rememberRowLayout(int resId, androidx.compose.runtime.o_2 composer2, androidx.compose.ui.i_2 alignment, androidx.compose.runtime.o_2 composer3, int cacheId) {
        float value = uires.ComposeResources.dimensionResource(resId, composer2);
        return H0_2.b(androidx.compose.foundation.layout.m_2.g(value), alignment, composer3, cacheId);
    }

    public static androidx.compose.ui.q_2 withPaddedBackground(float padding, androidx.compose.ui.q_2 container, long color, androidx.compose.ui.graphics.X_2 shape) {
        // padding is used as the corner size of the rounded shape applied to container, and color
        // and shape are then passed to f_2.g.
        androidx.compose.ui.q_2 background = androidx.compose.foundation.f_2.g(androidx.compose.ui.draw.g_2.b(container, shapes.RoundedCorners.roundedCornerShape(padding)), color, shape);
        return background;
    }

    public static androidx.compose.ui.q_2 withPaddingDp(float base, androidx.compose.ui.q_2 padding, androidx.compose.runtime.o_2 composer, int cacheId) {
        androidx.compose.ui.q_2 result = androidx.compose.ui.draw.g_2.b(padding, shapes.RoundedCorners.roundedCornerShape(base));
        composer.b0(cacheId);
        return result;
    }

    public static Object requireDataAndList(ZPlatformContentPatternData dataPattern, String expectedType, ArrayList children, String fieldName) {
        // expectedType and fieldName are the parameter names reported if dataPattern or children
        // is null; children is only checked, never read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataPattern, expectedType);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(children, fieldName);
        Object data = dataPattern.getData();
        return data;
    }

    public static String appendAndCheck(int capacity, StringBuilder builder, String content, String fieldName) {
        // b7_2.a runs on builder before content is appended, and the whole builder contents are
        // returned, not just content.
        b7_2.a(capacity, builder);
        StringBuilder appended = builder.append(content);
        String result = appended.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, fieldName);
        return result;
    }

    public static String rememberStringValue(androidx.compose.runtime.o_2 composer, int disposableCacheId, int loadCacheId, androidx.compose.runtime.o_2 stateFlow, boolean autoDispose) {
        composer.b0(disposableCacheId);
        String value = uistrings.ComposeStrings.stringResource(loadCacheId, stateFlow);
        composer.q(autoDispose);
        return value;
    }

    /**
     * Example: ("id=", 5, ';') gives "id=5;"; a null value appends the text "null".
     */
    public static String concatWithChar(String prefix, Object value, char delimiter) {
        return new StringBuilder(prefix).append(value).append(delimiter).toString();
    }

    /**
     * checkNull is only checked for null; version is used as the string resource id passed to
     * getString.
     */
    public static String getCheckedString(String checkNull, String message, Context context, int version, String userId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkNull, message);
        String value = context.getString(version);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, userId);
        return value;
    }

    public static HashMap newClassMap(Class<?> argument0, com.google.android.gms.internal.mlkit_vision_barcode.d0_2 argument1) {
        HashMap result = new HashMap();
        result.put(argument0, argument1);
        return result;
    }

    public static HashMap newClassToValueMap(Class<?> node, com.google.android.gms.internal.mlkit_vision_common.a_2 result) {
        HashMap map = new HashMap();
        map.put(node, result);
        return map;
    }

    /**
     * Like newClassMap and newClassToValueMap, this returns a mutable single-entry map.
     */
    public static HashMap newStringMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Copying first means later changes to mutableMap do not show through; the copy is shallow, so
     * the values are shared.
     */
    public static Map toUnmodifiableMap(HashMap mutableMap) {
        HashMap copied = new HashMap(mutableMap);
        return Collections.unmodifiableMap(copied);
    }

    public static specs.SpecBuilder copyAndCreate(HashMap arg0, int path) {
        Collections.unmodifiableMap(new HashMap(arg0));
        return new specs.SpecBuilder(path);
    }

    public static void applyPaddingInRow(int resId, androidx.compose.runtime.k_2 databaseRow, androidx.compose.ui.n_2 padding, androidx.compose.runtime.k_2 vertical) {
        float value = uires.ComposeResources.dimensionResource(resId, databaseRow);
        androidx.compose.foundation.layout.b_2.f(P0_2.f(value, padding), vertical);
    }

    /**
     * payload is stored under key and value under paramType, each passed through l_2.b.
     */
    public static void putTwoIntValues(int payload, HashMap map, String key, int value, String paramType) {
        map.put(key, com.google.zxing.oned.rss.expanded.decoders.l_2.b(payload));
        map.put(paramType, com.google.zxing.oned.rss.expanded.decoders.l_2.b(value));
    }

    public static void addLong(long value, ArrayList result) {
        result.add(Long.valueOf(value));
    }

    /**
     * Throws for any non-null item; null returns normally.
     */
    public static void rejectNonNullItem(ProductCollectionItem productCollectionItem) {
        if (productCollectionItem != null) {
            throw new ClassCastException();
        }
    }

    public static void rejectNonNullUiModel(SelfCheckoutUiModel careerDuration) {
        if (careerDuration != null) {
            throw new ClassCastException();
        }
    }

    public static void rejectNonNullOption(com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2 min) {
        if (min != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws for every argument, null included.
     */
    public static void throwClassCast(V1_2 tier) {
        throw new ClassCastException();
    }
}

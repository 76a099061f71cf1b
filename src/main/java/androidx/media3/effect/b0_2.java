package androidx.media3.effect;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.collection.LongSparseArray;
import androidx.room.util.RelationUtil;

import com.dalnovik.library.util.WindowUtils;

import kotlin.jvm.functions.Function1;

/** App helpers: view binding and Room relation fetches. */
public final class b0_2 {
    private b0_2() {
    }

    /** findChildViewById: the first view with this id among rootView's children (not rootView itself). */
    public static View t(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Relation fetch over a large key map, in chunks of at most 999 keys (Room's RelationUtil). */
    public static void u0(LongSparseArray map, Function1 fetch) {
        RelationUtil.recursiveFetchLongSparseArray(map, true, fetch);
    }

    /** Whether the SKU is a kit. */
    public static boolean R(com.rennero.sellquick.domain.cart.ProductSKU sku) {
        return sku.isKit();
    }

    /** Immersive window: the system bars hidden (WindowUtils.hideSystemBars). */
    public static void r(Window window) {
        WindowUtils.hideSystemBars(window);
    }

    /** Whether a kit's items can't make its quantity: some item's stock is below its quantity per kit times the kits. */
    public static boolean K(com.rennero.sellquick.domain.cart.ProductSKU sku) {
        if (!sku.isKit()) {
            return false;
        }
        for (com.rennero.sellquick.domain.cart.ProductSKU item : sku.getKitItems()) {
            if (item.getStock() < item.getQuantity() * sku.getQuantity()) {
                return true;
            }
        }
        return false;
    }

    /** The kit items whose stock is tracked (they are sold from batches). */
    public static java.util.List<com.rennero.sellquick.domain.cart.ProductSKU> Z(java.util.List<com.rennero.sellquick.domain.cart.ProductSKU> items) {
        java.util.List<com.rennero.sellquick.domain.cart.ProductSKU> tracked = new java.util.ArrayList<>();
        for (com.rennero.sellquick.domain.cart.ProductSKU item : items) {
            if (item.isStockTracked()) {
                tracked.add(item);
            }
        }
        return tracked;
    }

    /** The SKU's kit items that are active. */
    public static java.util.List<com.rennero.sellquick.domain.cart.ProductSKU> b0(com.rennero.sellquick.domain.cart.ProductSKU sku) {
        java.util.List<com.rennero.sellquick.domain.cart.ProductSKU> active = new java.util.ArrayList<>();
        for (com.rennero.sellquick.domain.cart.ProductSKU item : sku.getKitItems()) {
            if ("active".equalsIgnoreCase(item.getStatus())) {
                active.add(item);
            }
        }
        return active;
    }

    /** String equality, ignoring case when asked (null equals only null). */
    public static boolean f0(String a, String b, boolean ignoreCase) {
        return a == null ? b == null : ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /** Now, in milliseconds. */
    public static long G() {
        return System.currentTimeMillis();
    }

    /** Whether a new layout weight differs from the current one (none counts as different). */
    public static boolean e0(Float newValue, Float current) {
        return current == null || Float.compare(newValue, current) != 0;
    }

    // The SKU picker's expiry dates (Joda-Time).

    /** The date text [value] in [from] rewritten in [to] (the text itself when it doesn't read). */
    public static String y(String value, String from, String to) {
        try {
            return org.joda.time.format.DateTimeFormat.forPattern(from).parseDateTime(value).toString(to);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /** Now. */
    public static org.joda.time.DateTime C() {
        return org.joda.time.DateTime.now();
    }

    /** The date text [value] read in [pattern]. */
    public static org.joda.time.DateTime D(String value, String pattern) {
        return org.joda.time.format.DateTimeFormat.forPattern(pattern).parseDateTime(value);
    }

    /** Readies a SKU split off [original] for the cart: the cart's settings, and the original's tax mode. */
    public static void z(com.rennero.sellquick.domain.cart.ProductSKU sku, com.rennero.sellquick.domain.DomainContext domainContext,
            com.rennero.sellquick.domain.cart.ProductSKU original) {
        sku.setCartContext(domainContext.cartSettings());
        sku.setInclusiveTax(original.isInclusiveTax());
    }
}

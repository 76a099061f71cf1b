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

    /** Whether a new layout weight differs from the current one (none counts as different). */
    public static boolean e0(Float newValue, Float current) {
        return current == null || Float.compare(newValue, current) != 0;
    }

    /** String equality, ignoring case when asked. */
    public static boolean f0(String a, String b, boolean ignoreCase) {
        return a == null ? b == null : (ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b));
    }
}

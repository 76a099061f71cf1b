package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** The app's Data Matrix encoding helpers: a thin adapter to ZXing's {@link HighLevelEncoder}. */
public final class P6 {
    private P6() {
    }

    /** Rejects a character the current encodation cannot take. */
    public static void t(char c) {
        String hex = Integer.toHexString(c);
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + "0000".substring(hex.length()) + hex + ')');
    }

    /** The encodation the look-ahead picks for {@code msg} from {@code startPos} in {@code currentMode}. */
    public static int B(int startPos, int currentMode, String msg) {
        try {
            Method lookAhead = HighLevelEncoder.class.getDeclaredMethod("lookAheadTest", CharSequence.class, int.class, int.class);
            lookAhead.setAccessible(true);
            return (Integer) lookAhead.invoke(null, msg, startPos, currentMode);
        } catch (InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The index of the list's first element the predicate accepts; -1 when none does. */
    public static int f(java.util.List<?> list, kotlin.jvm.functions.Function1<Object, Boolean> predicate) {
        for (int i = 0; i < list.size(); i++) {
            if (predicate.invoke(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The collection has elements (null counts as empty). */
    public static boolean A(java.util.Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** The first element the predicate answers true for, or null. */
    public static Object p(java.util.List<?> list, Yd.l_2 predicate) {
        for (Object element : list) {
            if (Boolean.TRUE.equals(predicate.invoke(element))) {
                return element;
            }
        }
        return null;
    }
}

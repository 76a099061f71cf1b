package androidx.compose.animation;

import com.rennero.sellquick.product.domain.model.SkuDetail;

import java.util.Comparator;

/**
 * The SKU picker's orderings, by kind: 17 sells the batch that expires first (then the oldest
 * purchase); 18 compares two values in their natural order, nulls last.
 */
public final class Y_2 implements Comparator<Object> {
    public final int kind;

    public Y_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 17) {
            SkuDetail left = (SkuDetail) a;
            SkuDetail right = (SkuDetail) b;
            int byExpiry = natural(left.getExpiresAt(), right.getExpiresAt());
            return byExpiry != 0 ? byExpiry : natural(left.getPurchaseDate(), right.getPurchaseDate());
        }
        return natural(a, b);
    }

    private static int natural(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}

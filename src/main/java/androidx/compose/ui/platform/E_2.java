package androidx.compose.ui.platform;

import com.rennero.sellquick.product.domain.model.SkuDetail;

import java.util.Comparator;

/** Orders SKU rows by one of their values with the given comparator: kind 6 the price, kind 4 the expiry date. */
public final class E_2 implements Comparator<Object> {
    public final Comparator<Object> comparator;
    public final int kind;

    public E_2(Comparator comparator, int kind) {
        this.comparator = comparator;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return comparator.compare(key((SkuDetail) a), key((SkuDetail) b));
    }

    private Object key(SkuDetail detail) {
        return kind == 6 ? detail.getPrice() : detail.getExpiresAt();
    }
}

package priceupdate;

import java.io.Serializable;
import java.util.List;

/** A price (and MRP) picked for some SKUs of a conflicting line. */
public final class PriceUpdate implements Serializable {
    public final List skuIds;
    public final double price;
    public final Double mrp;

    public PriceUpdate(List skuIds, double price, Double mrp) {
        this.skuIds = skuIds;
        this.price = price;
        this.mrp = mrp;
    }
}

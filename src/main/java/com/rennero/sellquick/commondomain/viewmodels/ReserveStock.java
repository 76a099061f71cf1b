package com.rennero.sellquick.commondomain.viewmodels;

/**
 * One cart line's stock reservation as the back end's reserveStocks API takes it: the cart, the
 * register, the item and quantity, the line's number, and the serial number, SKU, batch and
 * warehouse it is held in (0 / null: none).
 */
public final class ReserveStock {
    public final String shoppingCartUUID;
    public final String registerName;
    public final long itemId;
    public final double quantity;
    public final int lineNumber;
    public final long serialId;
    public final long skuId;
    public final String batchId;
    public final long warehouseId;

    public ReserveStock(String shoppingCartUUID, String registerName, long itemId, double quantity, int lineNumber,
                        long serialId, long skuId, String batchId, long warehouseId) {
        this.shoppingCartUUID = shoppingCartUUID;
        this.registerName = registerName;
        this.itemId = itemId;
        this.quantity = quantity;
        this.lineNumber = lineNumber;
        this.serialId = serialId;
        this.skuId = skuId;
        this.batchId = batchId;
        this.warehouseId = warehouseId;
    }

    /** With Kotlin's default-argument mask: each set bit takes that parameter's default (0 or null). */
    public ReserveStock(String shoppingCartUUID, String registerName, long itemId, double quantity, int lineNumber,
                        long serialId, long skuId, String batchId, long warehouseId, int mask, Object marker) {
        this(shoppingCartUUID, registerName, itemId, (mask & 8) != 0 ? 0.0 : quantity, (mask & 16) != 0 ? 0 : lineNumber,
                (mask & 32) != 0 ? 0L : serialId, (mask & 64) != 0 ? 0L : skuId, (mask & 128) != 0 ? null : batchId,
                (mask & 256) != 0 ? 0L : warehouseId);
    }
}

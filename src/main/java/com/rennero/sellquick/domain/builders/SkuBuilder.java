package com.rennero.sellquick.domain.builders;

/** Groups a product's SKU rows (batches) for the cart. */
public final class SkuBuilder {
    private SkuBuilder() {
    }

    /**
     * One SKU row standing in a group: how much of it a cart line takes ({@code quantity}), how much
     * is still free ({@code availableQuantity}), its row index, purchase date and whether its stock
     * is untracked.
     */
    public static final class GroupedSkuHolder {
        private final long skuId;
        private final double quantity;
        private double availableQuantity;
        private final int index;
        private final String purchaseDate;
        private final boolean untracked;

        public GroupedSkuHolder(long skuId, double quantity, double availableQuantity, int index, String purchaseDate, boolean untracked) {
            this.skuId = skuId;
            this.quantity = quantity;
            this.availableQuantity = availableQuantity;
            this.index = index;
            this.purchaseDate = purchaseDate;
            this.untracked = untracked;
        }

        public long getSkuId() {
            return skuId;
        }

        public double getQuantity() {
            return quantity;
        }

        public double getAvailableQuantity() {
            return availableQuantity;
        }

        public void setAvailableQuantity(double availableQuantity) {
            this.availableQuantity = availableQuantity;
        }

        /** The row's stock as it was grouped. */
        public double getStock() {
            return quantity;
        }
    }

    /** The rows of one group. */
    public static final class GroupedSkuHolderArrayList extends java.util.ArrayList<GroupedSkuHolder> {
    }
}

package com.rennero.sellquick.domain.cart;

import com.rennero.sellquick.commonclient.unit.domain.model.UnitUiModel;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.builders.SkuBuilder;
import com.rennero.sellquick.product.domain.model.SerialNumberDetail;
import com.rennero.sellquick.product.domain.model.SkuDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.rennero.sellquick.product.domain.model.Product;

/**
 * A sellable product as it stands on a cart line: the product's rules (stock, minimum price,
 * decimals) and the line's own quantity, price and discount. The batch picked for it is -1 for none.
 */
public class ProductSKU implements com.rennero.sellquick.commonclient.itemActions.model.ItemActionsUiModel {
    /** Whether the line sells the product or takes it back. */
    public enum TransactionType {
        SALE,
        SALE_RETURN;

        public boolean isSaleReturn() {
            return this == SALE_RETURN;
        }
    }

    private final Product product;
    private final int batchIndex;
    private final long productId;
    private final String name;
    private double quantity = 1;
    private double price;
    /** The item's own price, before any price level. */
    private final double itemPrice;
    private double discountValue;
    private double discountPercent;
    private String discountType = "Percentage";
    private String priceSource = "item";
    private long priceLevelId;
    private double priceLevelPrice;
    private TransactionType transactionType = TransactionType.SALE;
    private String lineId;
    private String batchId;
    private boolean openItem;
    private boolean serialized;
    private List<SerialNumberDetail> serialNumberDetails;
    private SkuDetail skuDetail;
    private UnitUiModel selectedUnit;
    private double baseUnitConversion = 1;
    /** The SKU rows the line's quantity is spread over, by the selected SKU row's id (-1: none picked). */
    private final HashMap<Long, ArrayList<SkuBuilder.GroupedSkuHolder>> groupedSkus = new HashMap<>();

    public ProductSKU(Product product, int batchIndex, DomainContext domainContext, Object batchDetails) {
        this.product = product;
        this.batchIndex = batchIndex;
        this.productId = product.getId();
        this.name = product.getName();
        this.price = product.getPrice() == null ? 0 : product.getPrice();
        this.itemPrice = price;
        // The synced flag (a JSON true is kept as 1).
        this.inclusiveTax = "1".equals(product.isInclusiveTax()) || Boolean.parseBoolean(product.isInclusiveTax());
    }

    /** A SKU with no product row behind it (no stock tracking, no limits). */
    public ProductSKU(long productId, String name, double price) {
        this.product = null;
        this.batchIndex = -1;
        this.productId = productId;
        this.name = name;
        this.price = price;
        this.itemPrice = price;
    }

    public Product getProduct() {
        return product;
    }

    public int getBatchIndex() {
        return batchIndex;
    }

    public long getProductId() {
        return productId;
    }

    public long itemId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public double unitPrice() {
        return price;
    }

    public void setPriceSource(String priceSource) {
        this.priceSource = priceSource;
    }

    public String getPriceSource() {
        return priceSource;
    }

    public long getPriceLevelId() {
        return priceLevelId;
    }

    /** Puts the line on a price level, at that level's price. */
    public void setPriceLevel(long priceLevelId, double priceLevelPrice) {
        this.priceLevelId = priceLevelId;
        this.priceLevelPrice = priceLevelPrice;
    }

    public double priceLevelPrice() {
        return priceLevelPrice;
    }

    public boolean isDiscountApplied() {
        return discountValue > 0 || discountPercent > 0;
    }

    /** "Amount" or "Percentage". */
    public String discountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public double discountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public TransactionType transactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    /** The decimals a quantity of this product takes (null when the product doesn't say). */
    public Integer unitOfMeasure() {
        return product == null ? null : product.getDecimalDigit();
    }

    /** 0 when the product has no minimum selling price. */
    public double getMinSellingPrice() {
        return product == null || product.getMinSellingPrice() == null ? 0 : product.getMinSellingPrice();
    }

    /** Whether prices below the minimum selling price are refused. */
    public boolean isMinPriceValidated() {
        return product != null && Boolean.TRUE.equals(product.getValidateMinSellingPrice());
    }

    /** The largest item discount, as a percentage of the line (100 when the product sets none). */
    public double maxDiscountPercent() {
        return product == null || product.getMaxItemDiscountPercentage() == null ? 100 : product.getMaxItemDiscountPercentage();
    }

    public double getStock() {
        return product == null || product.getStock() == null ? 0 : product.getStock();
    }

    public boolean isStockTracked() {
        return product != null && Boolean.TRUE.equals(product.isInventoryTracking());
    }

    public boolean isNegativeStockAllowed() {
        return product != null && Boolean.TRUE.equals(product.getAllowNegativeStock());
    }

    public boolean isKit() {
        return product != null && product.isCompositeItem() && "kit".equalsIgnoreCase(product.getCompositeItemType());
    }

    /** Sold in units that convert (a price per unit of measure). */
    public boolean hasUnitOfMeasure() {
        return product != null && product.isUnitConversionAllowed();
    }

    // The line's add-to-cart state: unit, kit items, batches and serials, where it came from.
    private Double selectedMrp;
    private String statusMessage;
    private java.util.List<ProductSKU> kitComponents = new java.util.ArrayList<>();
    private final java.util.List<Object> kitBatches = new java.util.ArrayList<>();
    private boolean kioskItem;
    private ScanInfo scanInfo;
    private Object rateDetails;
    private Object cartContext;
    private String cartItemKey;

    /** How the item was scanned. */
    public static final class ScanInfo {
        private final boolean cameraBarCode;

        public ScanInfo(boolean cameraBarCode) {
            this.cameraBarCode = cameraBarCode;
        }

        public boolean isCameraBarCode() {
            return cameraBarCode;
        }
    }

    public boolean allowsNegativeSale() {
        return isNegativeStockAllowed();
    }

    public boolean isInventoryTracking() {
        return isStockTracked();
    }

    /** Whether a sale is checked against negative stock (stock-tracked items). */
    public boolean checksNegativeStock() {
        return isStockTracked();
    }

    public String getProductType() {
        return product == null || product.getProductType() == null ? "Goods" : product.getProductType();
    }

    public String getStatus() {
        if (lineStatus != null) {
            return lineStatus;
        }
        return product == null || product.getStatus() == null ? "active" : product.getStatus();
    }

    public String getNameBasedOnLanguage() {
        return name;
    }

    public String getImageUrl() {
        return product == null ? null : product.getImageUrl();
    }

    /** What can be sold now: the stock, in base units. */
    public double getSellableQuantity(DomainContext domainContext) {
        return getStock();
    }

    /** Sold by serial number (see isSerialized). */
    public boolean isSerialTracked() {
        return serialized;
    }

    public Double getSelectedMrp() {
        return selectedMrp;
    }

    public void setSelectedMrp(Double selectedMrp) {
        this.selectedMrp = selectedMrp;
    }


    /** Why the line still needs work (e.g. "Yet to map batches"); null when it needs none. */
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /** A kit's items, each with its quantity per kit. */
    public java.util.List<ProductSKU> getKitComponents() {
        return kitComponents;
    }

    public java.util.List<ProductSKU> getKitItems() {
        return kitComponents;
    }

    public void setKitComponents(java.util.List<ProductSKU> kitComponents) {
        this.kitComponents = kitComponents;
    }

    /** The batches picked for a kit's items. */
    public java.util.List<Object> getKitBatches() {
        return kitBatches;
    }

    public boolean isKioskItem() {
        return kioskItem;
    }

    public void setKioskItem(boolean kioskItem) {
        this.kioskItem = kioskItem;
    }

    public ScanInfo getScanInfo() {
        return scanInfo;
    }

    public void setScanInfo(ScanInfo scanInfo) {
        this.scanInfo = scanInfo;
    }

    public com.rennero.sellquick.commonclient.unit.domain.model.UnitUiModel getCartUnit() {
        return selectedUnit;
    }

    public com.rennero.sellquick.commonclient.unit.domain.model.UnitUiModel getUnitModel() {
        return selectedUnit;
    }

    public UnitConversionManager getUnitConversionManager() {
        return new UnitConversionManager(this);
    }

    public Object getRateDetails() {
        return rateDetails;
    }

    public void setRateDetails(Object rateDetails) {
        this.rateDetails = rateDetails;
    }

    public Object getCartContext() {
        return cartContext;
    }

    public void setCartContext(Object cartContext) {
        this.cartContext = cartContext;
    }

    public void updateQuantity(double quantity) {
        setQuantity(quantity);
    }

    /** The key stock is reserved under: the item. */
    public long getStockKey() {
        return productId;
    }

    public String getSkuNo() {
        if (pickedSkuNo != null) {
            return pickedSkuNo;
        }
        return String.valueOf(productId);
    }

    /** The line's row in the cart (set when the line goes into a cart). */
    public String getCartItemKey() {
        return cartItemKey;
    }

    public void setCartItemKey(String cartItemKey) {
        this.cartItemKey = cartItemKey;
    }

    /** The cart line's id (its number in the cart, as text). */
    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /** An item sold without a product's stock (a typed-in item). */
    public boolean isOpenItem() {
        return openItem;
    }

    public void setOpenItem(boolean openItem) {
        this.openItem = openItem;
    }

    /** Sold by serial number: the line holds the serial numbers picked. */
    public boolean isSerialized() {
        return serialized;
    }

    public void setSerialNumberDetails(List<SerialNumberDetail> serialNumberDetails) {
        this.serialized = true;
        this.serialNumberDetails = serialNumberDetails;
    }

    public List<SerialNumberDetail> getSerialNumberDetails() {
        return serialNumberDetails;
    }

    /** The SKU row picked for the line, or null. */
    public SkuDetail getSkuDetail() {
        return skuDetail;
    }

    public void setSkuDetail(SkuDetail skuDetail) {
        this.skuDetail = skuDetail;
    }

    public HashMap<Long, ArrayList<SkuBuilder.GroupedSkuHolder>> getGroupedSkus() {
        return groupedSkus;
    }

    /** The unit the line is sold in, or null for the product's base unit. */
    public UnitUiModel getSelectedUnit() {
        return selectedUnit;
    }

    public void setSelectedUnit(UnitUiModel selectedUnit) {
        this.selectedUnit = selectedUnit;
    }

    /** The quantity the line's price level is priced at, as text (null with no quantity). */
    public String getPriceLevelValue() {
        return quantity == 0 ? null : java.math.BigDecimal.valueOf(quantity).stripTrailingZeros().toPlainString();
    }

    /** Base units in one of the selected unit. */
    public double getUnitConversion() {
        return selectedUnit == null ? 1 : selectedUnit.getConversionRate();
    }

    /** Base units in one of the product's own unit. */
    public double getBaseUnitConversion() {
        return baseUnitConversion;
    }

    /** The decimals a quantity of this product takes (2 when the product doesn't say). */
    public int getDecimalPlaces() {
        Integer decimals = unitOfMeasure();
        return decimals == null ? 2 : decimals;
    }

    // The line's tax, as the bill discount screen reads it.
    private double taxAmount;
    private boolean inclusiveTax;

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    /** The price includes the tax. */
    public boolean isInclusiveTax() {
        return inclusiveTax;
    }

    public void setInclusiveTax(boolean inclusiveTax) {
        this.inclusiveTax = inclusiveTax;
    }

    // The batch picked in the SKU picker: its row, number, barcode, expiry, supplier and location, the
    // line's status and id, and the table it is for.
    private long skuId = -1;
    private int skuIndex = -1;
    private String pickedSkuNo;
    private String barCode;
    private String expiresAt;
    private long supplierId;
    private long locationId;
    private String lineStatus;
    private String id;
    private long tableId = -1;
    private String tableName;
    private long sectionId;

    public long getSkuId() { return skuId; }
    public void setSkuId(long skuId) { this.skuId = skuId; }
    public int getSkuIndex() { return skuIndex; }
    public void setSkuIndex(int skuIndex) { this.skuIndex = skuIndex; }
    public void setSkuNo(String skuNo) { this.pickedSkuNo = skuNo; }
    public String getBarCode() { return barCode; }
    public void setBarCode(String barCode) { this.barCode = barCode; }
    public String getExpiresAt() { return expiresAt; }
    public void setExpiresAt(String expiresAt) { this.expiresAt = expiresAt; }
    public long getSupplierId() { return supplierId; }
    public void setSupplierId(long supplierId) { this.supplierId = supplierId; }
    public long getLocationId() { return locationId; }
    public void setLocationId(long locationId) { this.locationId = locationId; }
    public void setStatus(String status) { this.lineStatus = status; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getTableId() { return tableId; }
    public void setTableId(long tableId) { this.tableId = tableId; }
    public String getTableName() { return tableName; }
    public void setTableName(String tableName) { this.tableName = tableName; }
    public long getSectionId() { return sectionId; }
    public void setSectionId(long sectionId) { this.sectionId = sectionId; }

    /** The item and batch the line sells ("12" for an item, "12_5" for its SKU row 5). */
    public String getItemKey() {
        return skuId < 0 ? String.valueOf(productId) : productId + "_" + skuId;
    }

    /** Whether the picked batch has an expiry date. */
    public boolean hasExpiry() {
        return expiresAt != null && !expiresAt.trim().isEmpty();
    }

    // ---- The item-actions screen's result (MultiCallback tag 11): batch, edits, salesman.
    private HashMap<Long, Double> priceLevelMap = new HashMap<>();
    private String preparationStatus;
    private String focusOnField;
    private boolean needsRecalculation;
    private boolean priceEditedByUser;
    private com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel salesman;

    /** Whether the item is sold by batch: its product has SKU rows and is not marked non-batch. */
    public boolean isBatchManaged() {
        return product != null && !Boolean.TRUE.equals(product.isNonBatchItem())
                && product.getSkuDetails() != null && !product.getSkuDetails().isEmpty();
    }

    /** Whether a SKU row (batch) has been picked for the line. */
    public boolean isBatchSelected() {
        return skuDetail != null;
    }

    /** The quantity each SKU row may take, by SKU row id. */
    public HashMap<Long, Double> getPriceLevelMap() {
        return priceLevelMap;
    }

    public void setPriceLevelMap(HashMap<Long, Double> priceLevelMap) {
        this.priceLevelMap = priceLevelMap;
    }

    public String getPreparationStatus() {
        return preparationStatus;
    }

    /** The field the user last edited on the item-actions screen (e.g. "mrp"). */
    public String getFocusOnField() {
        return focusOnField;
    }

    public void setFocusOnField(String focusOnField) {
        this.focusOnField = focusOnField;
    }

    public boolean needsRecalculation() {
        return needsRecalculation;
    }

    public void setNeedsRecalculation(boolean needsRecalculation) {
        this.needsRecalculation = needsRecalculation;
    }

    public boolean isPriceEditedByUser() {
        return priceEditedByUser;
    }

    public void setPriceEditedByUser(boolean priceEditedByUser) {
        this.priceEditedByUser = priceEditedByUser;
    }

    public com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel getSalesman() {
        return salesman;
    }

    public void setSalesman(com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel salesman) {
        this.salesman = salesman;
    }
}

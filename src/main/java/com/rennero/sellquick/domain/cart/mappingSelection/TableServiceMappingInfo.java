package com.rennero.sellquick.domain.cart.mappingSelection;

import com.rennero.sellquick.domain.cart.ProductSKU;

/** A batch picked for an item of a table's order; a table id of -1 is no table. */
public class TableServiceMappingInfo extends MappingInfo {
    private final long tableId;
    private final String tableName;
    private final long sectionId;

    public TableServiceMappingInfo(double quantity, ProductSKU productSku, long tableId, String tableName, long sectionId) {
        super(quantity, productSku);
        this.tableId = tableId;
        this.tableName = tableName;
        this.sectionId = sectionId;
    }

    public long getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public long getSectionId() {
        return sectionId;
    }
}

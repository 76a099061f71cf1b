package com.rennero.sellquick.priceManagement.helper;

import com.rennero.sellquick.commonclient.users.domain.models.LayoutField;
import com.rennero.sellquick.domain.builders.SkuBuilder;
import com.rennero.sellquick.product.domain.model.SkuDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/** The batch picker's rules: which columns each pick mode hides, which rows can be picked, their stock. */
public class BatchHelper {
    /** Manual picks show every batch column. */
    public static final List<String> manualHiddenColumns = new ArrayList<>();
    /** Automatic picks need no batch number or purchase date. */
    public static final List<String> autoHiddenColumns = Arrays.asList("SKU_NO", "PURCHASE_DATE");
    public static final List<String> defaultHiddenColumns = Arrays.asList("PURCHASE_DATE");

    /** An inactive row can't be picked. */
    public static boolean isSelectable(SkuDetail detail) {
        return !"inactive".equalsIgnoreCase(detail.getStatus());
    }

    /** The stock of the group the row heads; 0 when it heads none (its stock counts in the group it was folded into). */
    public static double getAvailableStock(HashMap groupMap, long skuId) {
        List<SkuBuilder.GroupedSkuHolder> group = groupMap == null ? null : (List<SkuBuilder.GroupedSkuHolder>) groupMap.get(skuId);
        double stock = 0;
        if (group != null) {
            for (SkuBuilder.GroupedSkuHolder holder : group) {
                stock += holder.getStock();
            }
        }
        return stock;
    }

    /** A stored column without a width shares the row evenly with the others. */
    public static void adjustField(LayoutField field) {
        if (field.getWidthRatio() <= 0) {
            field.setWidthRatio(1f);
        }
    }

    /** Rows with the same attributes (batch number, then price) next to each other. */
    public static List sortByAttributes(List details) {
        List<SkuDetail> sorted = new ArrayList<>((List<SkuDetail>) details);
        sorted.sort(Comparator.comparing((SkuDetail d) -> d.getSkuNo() == null ? "" : d.getSkuNo())
                .thenComparing(d -> d.getPrice() == null ? 0.0 : d.getPrice()));
        return sorted;
    }
}

package com.rennero.sellquick.domain.builders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * SKU rows grouped by their shown values: each group stands under its first row, whose stock is
 * the group's total. [mergedIndices] are the rows folded into another row's group.
 */
public class GroupResult {
    public final ArrayList mergedIndices;
    public final HashMap<Long, ArrayList<SkuBuilder.GroupedSkuHolder>> groupMap = new HashMap<>();
    public final HashMap<Long, Double> stockById = new HashMap<>();
    public double totalStock;

    public GroupResult(ArrayList mergedIndices, ArrayList groups) {
        this.mergedIndices = mergedIndices;
        for (List<SkuBuilder.GroupedSkuHolder> group : (List<List<SkuBuilder.GroupedSkuHolder>>) groups) {
            if (group.isEmpty()) {
                continue;
            }
            double stock = 0;
            for (SkuBuilder.GroupedSkuHolder holder : group) {
                stock += holder.getStock();
            }
            long firstId = group.get(0).getSkuId();
            groupMap.put(firstId, new ArrayList<>(group));
            stockById.put(firstId, stock);
            totalStock += stock;
        }
    }
}

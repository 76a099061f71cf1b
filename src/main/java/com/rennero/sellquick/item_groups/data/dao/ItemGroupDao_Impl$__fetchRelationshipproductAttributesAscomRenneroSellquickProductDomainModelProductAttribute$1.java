/*
 * Wraps ItemGroupDaoImpl.fetchProductAttributes as a one-argument function over a map of keys to
 * fill. A caller can run it once per chunk, and it returns Unit after the DAO has filled the map.
 */
package com.rennero.sellquick.item_groups.data.dao;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fetches the product attributes of one chunk of keys. */
public final class ItemGroupDao_Impl$__fetchRelationshipproductAttributesAscomRenneroSellquickProductDomainModelProductAttribute$1 implements Function1<LongSparseArray, Unit> {
    private final ItemGroupDaoImpl dao;

    public ItemGroupDao_Impl$__fetchRelationshipproductAttributesAscomRenneroSellquickProductDomainModelProductAttribute$1(ItemGroupDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit invoke(LongSparseArray map) {
        ItemGroupDaoImpl.fetchProductAttributes(dao, map);
        return Unit.INSTANCE;
    }
}

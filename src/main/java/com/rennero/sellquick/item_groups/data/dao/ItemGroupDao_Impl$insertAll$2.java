/*
 * Writes a list of item groups through the DAO's insertion adapter, then, for each group, upserts
 * its attributes and each attribute's options. The continuation given to the constructor is not
 * kept, and invoke returns Unit once all writes are done.
 */
package com.rennero.sellquick.item_groups.data.dao;

import com.rennero.sellquick.item_groups.domain.model.Attribute;
import com.rennero.sellquick.item_groups.domain.model.ItemGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The body of ItemGroupDaoImpl.insertAll, run inside withTransaction: groups, then their attributes and options. */
public final class ItemGroupDao_Impl$insertAll$2 implements Function1<Continuation<? super Unit>, Object> {
    private final ItemGroupDaoImpl dao;
    private final List<ItemGroup> groups;

    public ItemGroupDao_Impl$insertAll$2(ItemGroupDaoImpl dao, List<ItemGroup> groups, Continuation<?> completion) {
        this.dao = dao;
        this.groups = groups;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        // Group rows go in first; attributes and then options follow group by group. With an empty
        // list, the loop does no upserts.
        dao.insertionAdapter.insert(groups);
        for (ItemGroup group : groups) {
            dao.attributeRelation.upsert(group.getAttributes());
            for (Attribute attribute : group.getAttributes()) {
                dao.optionRelation.upsert(attribute.getOptions());
            }
        }
        return Unit.INSTANCE;
    }
}

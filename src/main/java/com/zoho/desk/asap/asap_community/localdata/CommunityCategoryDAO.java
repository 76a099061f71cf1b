package com.zoho.desk.asap.asap_community.localdata;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.util.ArrayList;

/** The community category cache (table DeskCommunityCategory); CommunityCategoryDaoImpl runs it on Room. */
public abstract class CommunityCategoryDAO {
    public abstract CommunityCategoryEntity findByCategoryId(String id);

    public abstract void deleteAll();

    public abstract void updateCategory(CommunityCategoryEntity category);

    public abstract void updatePostCount(String categoryId, Boolean shouldIncrement);

    public abstract ArrayList<CommunityCategoryEntity> getRootCategories();

    public abstract ArrayList<CommunityCategoryEntity> getSubCategories(String parentId);

    /** The stored category with this portal id, or null. */
    public CommunityCategoryEntity getCommunityCategory(String categoryId) {
        return findByCategoryId(categoryId);
    }
}

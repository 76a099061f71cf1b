package com.zoho.desk.asap.api.response;

import java.util.List;

/**
 * A community category as the portal sends it, with its sub-categories in {@code child}. The field names
 * are those of CommunityCategoryEntity, which the cache fills from it through Gson.
 */
public class CommunityCategory {
    public String id;
    public String name;
    public String description;
    public String photoUrl;
    public boolean isLocked;
    public int postCount;
    public int commentCount;
    public int followersCount;
    public boolean isFollowing;
    public String parentCategoryId;
    public List<String> permissions;
    public List<CommunityCategory> child;

    public String getId() {
        return id;
    }

    public List<CommunityCategory> getChild() {
        return child;
    }
}

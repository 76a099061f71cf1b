package com.zoho.desk.asap.api.response;

/** A KB category or section, with its sub-categories (child). */
public class KBCategory {
    public String id;
    public String name;
    public String permalink;
    public String parentId;
    public int articlesCount;
    public java.util.List<KBCategory> child;
}

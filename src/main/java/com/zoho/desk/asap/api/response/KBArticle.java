/*
 * Article data matched by field name when PrevNextArticlesRequest runs GSON.fromJson on its JSON.
 */
package com.zoho.desk.asap.api.response;

/** A KB article. */
public class KBArticle {
    public String id;
    public String title;
    public String summary;
    public String answer;
    public String permalink;
    public String categoryId;
    public java.util.List<String> tags;
    public int likeCount;
    public int dislikeCount;
}

package com.zoho.desk.asap.api.response;

/** A comment on an article. */
public class ArticleComment {
    public String id;
    public String content;
    public String commenterName;
}

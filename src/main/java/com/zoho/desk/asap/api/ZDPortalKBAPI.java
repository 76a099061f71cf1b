package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.ArticleAttachmentsRequest;
import com.zoho.desk.asap.api.repositorys.ArticleCommentsRequest;
import com.zoho.desk.asap.api.repositorys.ArticleDetailsByPermalinkRequest;
import com.zoho.desk.asap.api.repositorys.ArticleDetailsRequest;
import com.zoho.desk.asap.api.repositorys.ArticleFeedbackRequest;
import com.zoho.desk.asap.api.repositorys.ArticlesListRequest;
import com.zoho.desk.asap.api.repositorys.ArticlesSearchByTagRequest;
import com.zoho.desk.asap.api.repositorys.DislikeArticleRequest;
import com.zoho.desk.asap.api.repositorys.DownloadArticleAttachmentRequest;
import com.zoho.desk.asap.api.repositorys.KBCategoriesTreeRequest;
import com.zoho.desk.asap.api.repositorys.KBCategoryByPermalinkRequest;
import com.zoho.desk.asap.api.repositorys.LikeArticleRequest;
import com.zoho.desk.asap.api.repositorys.PrevNextArticlesRequest;
import com.zoho.desk.asap.api.repositorys.RelatedArticlesRequest;
import com.zoho.desk.asap.api.repositorys.RootKBCategoriesRequest;
import com.zoho.desk.asap.api.repositorys.SearchArticlesRequest;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.HashMap;

/**
 * Static entry points for knowledge-base calls. Each method builds one request object and hands it
 * to the shared kbAPIRepository, and each is gated on ZohoDeskAPIImpl.checkInit(). When that check
 * returns false, nothing is sent and this class never calls the callback, so callers should not
 * wait on it.
 */
public class ZDPortalKBAPI {

    /**
     * This method is used to get top customer portal category.
     *
     * @param categoryCallback the category callback
     * @param hashmap the other optional attributes.
     */
    public static void geRootKBCategories(final ZDPortalCallback.KBCategoriesCallback categoryCallback, HashMap<String, String> hashmap) {

        if(ZohoDeskAPIImpl.checkInit()) {

            // The repository that sends the request is also passed into its constructor, so the
            // request is tied to the same repository instance. The callback fills two constructor
            // slots, so one object receives everything the request reports back.
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new RootKBCategoriesRequest(ZohoDeskAPIImpl.getInstance().kbAPIRepository, hashmap, categoryCallback, categoryCallback));
        }
    }

    /**
     * This method is used to get category details by permalink.
     *
     * @param portalCallback the portal callback
     * @param hashmap the other optional attributes.
     */
    public static void getKBCategoryWithPermalink(final ZDPortalCallback.KBCategoryCallback portalCallback, HashMap<String, String> hashmap) {

        if(ZohoDeskAPIImpl.checkInit()) {

            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new KBCategoryByPermalinkRequest(ZohoDeskAPIImpl.getInstance().kbAPIRepository, hashmap, portalCallback, portalCallback));
        }
    }

    /**
     * This method is used to get the category tree of a category.
     *
     * @param portalCallback the portal callback
     * @param categoryId the id of category.
     * @param hashmap the other optional attributes.
     */
    public static void getKBCategoriesTree(final ZDPortalCallback.KBCategoryCallback portalCallback, String categoryId, HashMap<String, String> hashmap) {

        if(ZohoDeskAPIImpl.checkInit()) {
            // categoryId goes last, after both callback slots. The optional attributes map comes
            // second, which is the same place every other list-style request takes it.
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new KBCategoriesTreeRequest(ZohoDeskAPIImpl.getInstance().kbAPIRepository, hashmap, portalCallback, portalCallback, categoryId));
        }
    }

    /**
     * This method is used to get top or sub category articles.
     *
     * @param portalCallback the portal callback
     * @param hashmap the other optional attributes.
     */
    public static void getArticlesList(final ZDPortalCallback.ArticlesCallback portalCallback, HashMap<String , String> hashmap) {

        if (ZohoDeskAPIImpl.checkInit()) {

            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new ArticlesListRequest(ZohoDeskAPIImpl.getInstance()
                    .kbAPIRepository, hashmap,  portalCallback, portalCallback));
        }

    }

    /**
     * This method is used to get articles by search.
     *
     * @param iNeedDetailedArticles true to get detailed articles.
     * @param portalCallback the portal callback
     * @param hashmap the other optional attributes.
     */
    public static void searchArticles(final ZDPortalCallback.ArticlesCallback portalCallback, boolean iNeedDetailedArticles, HashMap<String , String> hashmap) {

        if (ZohoDeskAPIImpl.checkInit()) {

            // The detail flag sits between the two callback slots. Keep that order, since the
            // constructor tells these arguments apart only by position and type.
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new SearchArticlesRequest(ZohoDeskAPIImpl.getInstance()
                    .kbAPIRepository, hashmap, portalCallback, iNeedDetailedArticles, portalCallback));
        }

    }

    /**
     * This method is used to get detailed article.
     *
     * @param articleId the id of article.
     * @param portalCallback the portal callback
     * @param hashmap the other optional attributes.
     */
    public static void getArticleDetails(final ZDPortalCallback.ArticleDetailsCallback portalCallback, String articleId, String categoryId, HashMap<String, String> hashmap) {

        if (ZohoDeskAPIImpl.checkInit()) {

            // articleId comes before categoryId. Both are Strings, so swapping them still compiles
            // but sends the wrong ids.
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new ArticleDetailsRequest(ZohoDeskAPIImpl.getInstance()
                    .kbAPIRepository, hashmap,  portalCallback, articleId, categoryId, portalCallback));
        }

    }

    /**
     * This method is used to get previous and next articles
     *
     * @param articleId the id of article.
     * @param portalCallback the portal callback
     * @param hashmap the other optional attributes.
     */
    public static void getPrevNextArticles(String articleId, String categoryId, final ZDPortalCallback.KBPrevNextArticlesCallback portalCallback, HashMap<String , String> hashmap) {

        // Unlike most methods here, this one takes the ids before the callback. The request
        // constructor still expects hashmap, callback, articleId, categoryId, callback.
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new PrevNextArticlesRequest(ZohoDeskAPIImpl.getInstance()
                    .kbAPIRepository, hashmap, portalCallback, articleId, categoryId, portalCallback));
        }

    }

    /**
     * This method is used to get articles by tag.
     *
     * @param hashmap the other optional attributes.
     * @param portalCallback the portal callback
     */
    public static void articlesSearchByTag(final ZDPortalCallback.ArticlesCallback portalCallback, HashMap<String , String> hashmap) {

        if (ZohoDeskAPIImpl.checkInit()) {

            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new ArticlesSearchByTagRequest(ZohoDeskAPIImpl.getInstance()
                    .kbAPIRepository, hashmap,  portalCallback, portalCallback));
        }

    }

    /**
     * This method is used to get detailed article for given permalink
     *
     * @param hashmap the other optional attributes.
     * @param portalCallback the portal callback
     */
    public static void getArticleDetailsWithPermalink(final ZDPortalCallback.ArticleDetailsCallback portalCallback, HashMap<String , String> hashmap) {

        if (ZohoDeskAPIImpl.checkInit()) {

            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new ArticleDetailsByPermalinkRequest(ZohoDeskAPIImpl.getInstance()
                    .kbAPIRepository, hashmap,  portalCallback, portalCallback));
        }
    }
    /**
     * This method is used to get related articles of an article
     *
     * @param articleId the id of  article
     * @param categoryId the id of article category
     * @param portalCallback the portal callback
     * @param hashmap the other optional attributes.
     */
    public static void getRelatedArticles(String articleId, String categoryId, final ZDPortalCallback.ArticlesCallback portalCallback, HashMap<String , String> hashmap) {

        if (ZohoDeskAPIImpl.checkInit()) {
            // Same argument order as the previous/next and attachments requests: ids after the
            // first callback slot, articleId first.
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new RelatedArticlesRequest(ZohoDeskAPIImpl.getInstance()
                    .kbAPIRepository, hashmap, portalCallback, articleId, categoryId, portalCallback));
        }

    }

    /**
     * This method is used to get list of attachments of an article
     *
     * @param articleId the id of  article
     * @param categoryId the id of article category
     * @param portalCallback the portal callback
     * @param hashmap the other optional attributes.
     */
    public static void getArticleAttachments(ZDPortalCallback.AttachmentsCallback portalCallback, String articleId, String categoryId, HashMap<String, String> hashmap) {

        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new ArticleAttachmentsRequest(ZohoDeskAPIImpl.getInstance()
                    .kbAPIRepository, hashmap, portalCallback, articleId, categoryId, portalCallback));
        }

    }

    /**
     * This method is used to send feedback for an article.
     *
     * @param articleId the id of  article
     * @param categoryId the id of article category
     * @param portalCallback the portal callback
     * @param hashmap the other optional attributes.
     */
    public static void articleFeedback(final ZDPortalCallback.ArticleFeedbackCallback portalCallback, String articleId, String categoryId, HashMap<String, String> hashmap, HashMap<String, String> headerMap){
        if (ZohoDeskAPIImpl.checkInit()) {
            // headerMap goes in the second position, where the other requests take their optional
            // attributes map. The attributes map is passed separately, after categoryId. Both are
            // HashMap<String, String>, so exchanging them compiles and misroutes the data.
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new ArticleFeedbackRequest(ZohoDeskAPIImpl.getInstance().kbAPIRepository,headerMap,portalCallback,articleId,categoryId,hashmap,portalCallback));
        }

    }

    /**
     * This method is used to get comments of an article
     *
     * @param articleId the id of  article
     * @param categoryId the id of article category
     * @param articleCommentsCallback the articleCommentsCallback
     * @param hashmap the other optional attributes.
     */
    public static void getArticleComments(final ZDPortalCallback.ArticleCommentsCallback articleCommentsCallback, String articleId, String categoryId, HashMap<String, String> hashmap) {

        if(ZohoDeskAPIImpl.checkInit()) {

            // The comments callback fills both callback slots. A null callback therefore reaches
            // the request twice.
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new ArticleCommentsRequest(ZohoDeskAPIImpl.getInstance()
                    .kbAPIRepository, hashmap,  articleCommentsCallback, articleId, categoryId, articleCommentsCallback));
        }
    }

    /**
     * This method is used to download an article attachment.
     *
     * @param articleId the id of  article
     * @param categoryId the id of article category
     * @param attachmentId the id of attachment
     * @param hashmap the other optional attributes.
     */
    public static void downloadArticleAttachment(final ZDPortalCallback.DownloadAttachmentCallback portalCallback, String articleId, String attachmentId, String categoryId, HashMap<String, String> hashmap) {

        if(ZohoDeskAPIImpl.checkInit()) {
            // The order is articleId, attachmentId, categoryId, which differs from the javadoc
            // order. All three are Strings, so a reordering at the call site or here would not be
            // caught at compile time.
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new DownloadArticleAttachmentRequest(ZohoDeskAPIImpl.getInstance()
                    .kbAPIRepository, hashmap, portalCallback, articleId, attachmentId, categoryId, portalCallback));
        }
    }

    /**
     * This method is used to post like for an article.
     *
     * @param articleId the id of  article
     * @param categoryId the id of article category
     * @param updateCallback the callback
     * @param headerMap the other optional headers.
     */
    public static void likeArticle(final ZDPortalCallback.ArticleUpdateVoteCallback updateCallback, String articleId, String categoryId, HashMap<String, String> headerMap) {
        if(ZohoDeskAPIImpl.checkInit()){
            // Only headers are sent; this call has no optional attributes map. Whatever is in
            // headerMap fills the slot that list requests use for attributes.
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new LikeArticleRequest(ZohoDeskAPIImpl.getInstance().kbAPIRepository, headerMap, updateCallback, articleId, categoryId, updateCallback));
        }
    }

    /**
     * This method is used to post dislike for an article.
     *
     * @param articleId the id of  article
     * @param categoryId the id of article category
     * @param updateCallback the callback
     * @param headerMap the other optional headers.
     */
    public static void dislikeArticle(final ZDPortalCallback.ArticleUpdateVoteCallback updateCallback, String articleId, String categoryId, HashMap<String, String> headerMap) {

        if(ZohoDeskAPIImpl.checkInit()) {
            // Mirrors likeArticle with DislikeArticleRequest. Keep the two argument lists in step
            // if either one changes.
            ZohoDeskAPIImpl.getInstance().kbAPIRepository.sendAPI(new DislikeArticleRequest(ZohoDeskAPIImpl.getInstance().
                    kbAPIRepository, headerMap, updateCallback, articleId, categoryId, updateCallback));
        }
    }



}

/*
 * Callbacks of the help-desk calls. Each sub-interface adds one success method for one kind of
 * result and inherits onException for failures, so a single object hears both outcomes of a call.
 * The shown calls each take one of these and call the success method on the main thread.
 */
package com.zoho.desk.asap.api;

/** The callbacks of the help-desk calls; each hears of a failure through onException. */
public interface ZDPortalCallback {
    /**
     * Gets the failure, and getErrorMsg on it returns the exception's message.
     */
    void onException(ZDPortalException exception);

    interface SetUserCallback extends ZDPortalCallback {
        void onUserSetSuccess();
    }

    interface LogoutCallback extends ZDPortalCallback {
        void onLogoutSuccess();
    }

    /**
     * The success method receives the access token as a plain string.
     */
    interface ZDPortalTokenCallback extends ZDPortalCallback {
        void onTokenSuccess(String accessToken);
    }

    /** The portal's settings were fetched and saved. */
    interface ASAPSyncCallback extends ZDPortalCallback {
        void onASAPSyncSuccess();
    }

    /**
     * The success method gets every category in one list; KBCategoryCallback is the form for a
     * single category.
     */
    interface KBCategoriesCallback extends ZDPortalCallback {
        void onKBCategoriesDownloaded(java.util.List<com.zoho.desk.asap.api.response.KBCategory> categories);
    }

    /**
     * Used by KBCategoriesTreeRequest and KBCategoryByPermalinkRequest, which both parse the whole
     * answer into one KBCategory.
     */
    interface KBCategoryCallback extends ZDPortalCallback {
        void onKBCategoryDownloaded(com.zoho.desk.asap.api.response.KBCategory category);
    }

    /**
     * Used by ArticlesListRequest, ArticlesSearchByTagRequest and
     * DeskBaseAPIRepository.globalSearch, each of which reads the list from the answer's "data"
     * member.
     */
    interface ArticlesCallback extends ZDPortalCallback {
        void onArticlesDownloaded(java.util.List<com.zoho.desk.asap.api.response.KBArticle> articles);
    }

    interface ArticleDetailsCallback extends ZDPortalCallback {
        void onArticleDetailsDownloaded(com.zoho.desk.asap.api.response.KBArticle article);
    }

    /**
     * One call delivers both neighbours of an article, the one before and the one after.
     */
    interface KBPrevNextArticlesCallback extends ZDPortalCallback {
        void onPrevNextArticlesDownloaded(com.zoho.desk.asap.api.response.KBArticle previous, com.zoho.desk.asap.api.response.KBArticle next);
    }

    /**
     * ArticleAttachmentsRequest fills this list from the answer's "data" member.
     */
    interface AttachmentsCallback extends ZDPortalCallback {
        void onAttachmentsDownloaded(java.util.List<com.zoho.desk.asap.api.response.ASAPAttachment> attachments);
    }

    interface ArticleFeedbackCallback extends ZDPortalCallback {
        void onFeedbackSent();
    }

    interface ArticleCommentsCallback extends ZDPortalCallback {
        void onArticleCommentsDownloaded(java.util.List<com.zoho.desk.asap.api.response.ArticleComment> comments);
    }

    /**
     * Gets the attachment's raw bytes as the server sent them, with no JSON parsing.
     */
    interface DownloadAttachmentCallback extends ZDPortalCallback {
        void onAttachmentDownloaded(byte[] content);
    }

    /**
     * LikeArticleRequest and DislikeArticleRequest both report here with the article parsed from
     * their answer.
     */
    interface ArticleUpdateVoteCallback extends ZDPortalCallback {
        void onArticleVoted(com.zoho.desk.asap.api.response.KBArticle article);
    }

    interface AudioCaptchaCallback extends ZDPortalCallback {
        void onAudioCaptchaDownloaded(com.zoho.desk.asap.api.response.ASAPAudioCaptcha captcha);
    }

    /**
     * ZDPortalAPI.getImageCaptcha reports here, with the whole answer mapped onto
     * ASAPImageCaptcha.
     */
    interface ImageCaptchaCallback extends ZDPortalCallback {
        void onImageCaptchaDownloaded(com.zoho.desk.asap.api.response.ASAPImageCaptcha captcha);
    }

    /**
     * ZDPortalAPI.getDepartments reports here.
     */
    interface DepartmensCallback extends ZDPortalCallback {
        void onDepartmentsDownloaded(com.zoho.desk.asap.api.response.DepartmentsList departments);
    }

    /**
     * ZDPortalAPI.getLayouts passes the answer's "data" array unparsed.
     */
    interface LayoutsCallback extends ZDPortalCallback {
        void onLayoutsDownloaded(com.google.gson.JsonArray layouts);
    }

    /** Hears of a ticket the create-ticket form submitted. */
    interface CreateTicketCallback extends ZDPortalCallback {
    }

    /** Hears of a ticket's details. */
    interface TicketDetailsCallback extends ZDPortalCallback {
        void onTicketDetailsCallback(com.zoho.desk.asap.api.response.Ticket ticketDetails);
    }

    /** Hears of a ticket template's field values. */
    interface TemplatesDetailsCallback extends ZDPortalCallback {
        /**
         * The template's fields arrive as a map from field name to value.
         */
        void onTemplateDetailsDownloaded(java.util.HashMap<String, Object> template);
    }
}

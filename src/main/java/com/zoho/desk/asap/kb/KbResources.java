/*
 * Holds integer resource identifiers for the knowledge-base module, grouped into the nested
 * drawable and string classes so callers write KbResources.drawable.name or
 * KbResources.string.name. Nothing is computed at run time. Because every member is a static final
 * int, the compiler copies the value into each calling class, so changing a value here only takes
 * effect in callers after they are recompiled. Each value must match the identifier in the app's
 * resource table, or Android lookups such as getString or getDrawable would resolve to a different
 * resource or fail.
 */
package com.zoho.desk.asap.kb;

public final class KbResources {
    /**
     * The private constructor stops instantiation, so the class serves only as a namespace for the
     * nested holders.
     */
    private KbResources() {

    }

    /**
     * Image resource identifiers, passed where Android expects a drawable resource id.
     */
    public static final class drawable {

        public final static int zdp_ic_article_search = 0x7f0806b2;

        public final static int zdp_ic_feedback = 0x7f0806e2;

        public final static int zdp_ic_feedback_dark = 0x7f0806e3;

        public final static int zdp_ic_lang_error = 0x7f0806f5;

        public final static int zdp_ic_lang_error_night = 0x7f0806f6;

        public final static int zdp_ic_more = 0x7f0806fc;

        public final static int zdp_ic_no_article = 0x7f0806ff;

        public final static int zdp_ic_no_article_night = 0x7f080700;

        public final static int zdp_ic_sad_emoji = 0x7f08070c;

        public final static int zdp_ic_thumbs_down = 0x7f080719;

        public final static int zdp_ic_thumbs_down_fill = 0x7f08071a;

    }

    /**
     * Text resource identifiers for KB error messages, headings and feedback prompts, resolved
     * through the Android resource system.
     */
    public static final class string {


        public final static int DeskPortal_Errormsg_article_fetch_failed = 0x7f14009a;
        public final static int DeskPortal_Errormsg_feedback_empty = 0x7f1400a0;
        public final static int DeskPortal_Errormsg_feedback_error = 0x7f1400a1;
        public final static int DeskPortal_Errormsg_no_articles = 0x7f1400a6;
        public final static int DeskPortal_Errormsg_no_categories_found = 0x7f1400a7;
        public final static int DeskPortal_Helpcenter_artcle_diff_lang_popup_msg = 0x7f1400b1;
        public final static int DeskPortal_Helpcenter_article_feedback_desc = 0x7f1400b3;
        public final static int DeskPortal_Helpcenter_article_feedback_title = 0x7f1400b4;
        public final static int DeskPortal_Helpcenter_article_not_available = 0x7f1400b7;
        public final static int DeskPortal_Helpcenter_article_not_available_for_lang = 0x7f1400b8;
        public final static int DeskPortal_Helpcenter_articles_not_available_for_lang = 0x7f1400bb;
        public final static int DeskPortal_Helpcenter_articles_popular_articles = 0x7f1400bc;
        public final static int DeskPortal_Helpcenter_articles_recent_articles = 0x7f1400bd;
        public final static int DeskPortal_Helpcenter_articles_subheading = 0x7f1400be;
        public final static int DeskPortal_Helpcenter_categories_not_available_for_lang = 0x7f1400bf;
        public final static int DeskPortal_Helpcenter_categories_subheading = 0x7f1400c0;
        public final static int DeskPortal_Helpcenter_feedback_thx_msg = 0x7f1400c1;
        public final static int DeskPortal_Helpcenter_feedback_title = 0x7f1400c2;

    }
}

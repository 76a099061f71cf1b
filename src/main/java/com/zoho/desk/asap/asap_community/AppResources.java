/*
 * Holds fixed integer identifiers for the community module, grouped by name into two nested
 * holders, drawable and string, that contain nothing but public static final int fields. A caller
 * reaches a value by qualified name, such as
 * AppResources.string.DeskPortal_Community_Title_create_topic, and nothing here computes, stores
 * or changes anything at run time. Each field is a compile-time constant, so the Java compiler
 * copies its number into every class that reads it. Editing a value here only reaches those
 * classes after they are recompiled as well. Within each holder the values rise in declaration
 * order, and no value appears twice anywhere in the file.
 */
package com.zoho.desk.asap.asap_community;

/**
 * Final with a private constructor, so the outer class can be neither subclassed nor instantiated
 * from outside and acts purely as a namespace for the two holders below.
 */
public final class AppResources {

    /**
     * Image identifiers, all in the 2131232xxx range. Their values climb with gaps, from
     * 2131232428 at the first field to 2131232553 at the last, so no field's value can be worked
     * out from the one before it.
     */
    public static final class drawable {

        /**
         * Because no two values in this holder are equal, any subset of these constants can serve
         * as case labels in one switch statement without a duplicate-label compile error.
         */
        public static final int zdp_ic_action_topic_reply = 2131232428;

        public static final int zdp_ic_badge = 2131232462;


        public static final int zdp_ic_lock = 2131232503;

        /**
         * Each of the two names with a _night suffix sits exactly one above its base name:
         * 2131232504 and 2131232505 here, and 2131232517 and 2131232518 for no_users_error. The
         * pairs are still separate constants, and nothing in this file links one to the other.
         */
        public static final int zdp_ic_locked_category_error = 2131232504;

        public static final int zdp_ic_locked_category_error_night = 2131232505;


        public static final int zdp_ic_no_users_error = 2131232517;

        public static final int zdp_ic_no_users_error_night = 2131232518;


        public static final int zdp_ic_points = 2131232521;


        public static final int zdp_ic_sticky = 2131232531;

        public static final int zdp_ic_topic_announcement = 2131232542;

        public static final int zdp_ic_topic_discussion = 2131232543;

        public static final int zdp_ic_topic_idea = 2131232544;

        public static final int zdp_ic_topic_problem = 2131232546;

        public static final int zdp_ic_topic_question = 2131232547;

        public static final int zdp_ic_topic_type = 2131232548;

        public static final int zdp_ic_topic_unreplied = 2131232549;

        public static final int zdp_ic_user_badges = 2131232551;

        public static final int zdp_ic_user_level = 2131232552;

        public static final int zdp_ic_view = 2131232553;
    }

    /**
     * Text identifiers in the 2132017xxx range, which does not overlap the drawable range. Names
     * start with DeskPortal, then an area such as Community, Errormsg, Label, Options, Title or
     * Toastmsg, and then a purpose. Values rise with gaps, for example from 2132017239 straight to
     * 2132017242.
     */
    public static final class string {

        public static final int DeskPortal_Community_AddTopic_tag_placeholder = 2132017211;

        /**
         * The five Errormsg_tags constants, running from 2132017212 to 2132017216, give a separate
         * id to each tag problem the names describe: duplicate, too long, too short, maximum
         * reached and special characters.
         */
        public static final int DeskPortal_Community_Errormsg_tags_duplicate = 2132017212;


        public static final int DeskPortal_Community_Errormsg_tags_length_exceeds = 2132017213;

        public static final int DeskPortal_Community_Errormsg_tags_length_short = 2132017214;

        public static final int DeskPortal_Community_Errormsg_tags_reach_maximum = 2132017215;

        public static final int DeskPortal_Community_Errormsg_tags_spl_characters = 2132017216;

        public static final int DeskPortal_Community_Label_activity = 2132017217;

        public static final int DeskPortal_Community_Label_awaiting_moderation = 2132017218;

        public static final int DeskPortal_Community_Label_badges = 2132017219;

        public static final int DeskPortal_Community_Label_best_solution = 2132017220;

        public static final int DeskPortal_Community_Label_dashboard = 2132017221;

        public static final int DeskPortal_Community_Label_followers = 2132017222;

        public static final int DeskPortal_Community_Label_forums = 2132017223;

        public static final int DeskPortal_Community_Label_level = 2132017224;

        public static final int DeskPortal_Community_Label_likes = 2132017225;

        public static final int DeskPortal_Community_Label_points = 2132017226;

        public static final int DeskPortal_Community_Label_posts = 2132017227;

        public static final int DeskPortal_Community_Label_sticky_post = 2132017228;

        public static final int DeskPortal_Community_Label_topic_type = 2132017229;

        public static final int DeskPortal_Community_Label_views = 2132017230;

        public static final int DeskPortal_Community_Options_follow = 2132017231;

        public static final int DeskPortal_Community_Options_preview = 2132017232;

        public static final int DeskPortal_Community_Options_unfollow = 2132017233;

        public static final int DeskPortal_Community_Title_create_topic = 2132017234;

        public static final int DeskPortal_Community_Title_delete_topic = 2132017235;

        public static final int DeskPortal_Community_Title_draft = 2132017236;

        public static final int DeskPortal_Community_Title_edit_topic = 2132017237;

        public static final int DeskPortal_Community_Title_participants = 2132017238;

        public static final int DeskPortal_Community_Title_recent_participants = 2132017239;


        public static final int DeskPortal_Community_comments_commentOn = 2132017242;

        public static final int DeskPortal_Community_comments_reply = 2132017243;

        /**
         * The follower and topic labels each come as a _multi and _sing pair with consecutive
         * values. Nothing in this file maps a count to either member, so that choice is made
         * wherever the ids are read.
         */
        public static final int DeskPortal_Community_follower_label_multi = 2132017244;

        public static final int DeskPortal_Community_follower_label_sing = 2132017245;

        public static final int DeskPortal_Community_lable_recent = 2132017246;

        public static final int DeskPortal_Community_member_since = 2132017247;


        public static final int DeskPortal_Community_top_contributor = 2132017249;

        public static final int DeskPortal_Community_topic_filterLabel = 2132017250;

        public static final int DeskPortal_Community_topic_label_multi = 2132017251;

        public static final int DeskPortal_Community_topic_label_sing = 2132017252;

        public static final int DeskPortal_Community_topic_stats = 2132017253;

        /**
         * The sixteen topic_status constants, from ANALYZING through WORKINGONIT, occupy the
         * unbroken run 2132017254 to 2132017269 and carry upper-case suffixes. No lookup table
         * here ties a status word to its field, so each status is reachable only by its field
         * name.
         */
        public static final int DeskPortal_Community_topic_status_ANALYZING = 2132017254;

        public static final int DeskPortal_Community_topic_status_ANSWERED = 2132017255;

        public static final int DeskPortal_Community_topic_status_IMPLEMENTED = 2132017256;

        public static final int DeskPortal_Community_topic_status_MAYBELATER = 2132017257;

        public static final int DeskPortal_Community_topic_status_MOSTVOTED = 2132017258;

        public static final int DeskPortal_Community_topic_status_NEEDMOREINFO = 2132017259;

        public static final int DeskPortal_Community_topic_status_NOSTATUS = 2132017260;

        public static final int DeskPortal_Community_topic_status_NOTAPROBLEM = 2132017261;

        public static final int DeskPortal_Community_topic_status_SOLVED = 2132017262;

        public static final int DeskPortal_Community_topic_status_TEMPORARYFIX = 2132017263;

        public static final int DeskPortal_Community_topic_status_UNANSWERED = 2132017264;

        public static final int DeskPortal_Community_topic_status_UNDERREVIEW = 2132017265;

        public static final int DeskPortal_Community_topic_status_UNREPLIEDPOST = 2132017266;

        public static final int DeskPortal_Community_topic_status_UNSOLVED = 2132017267;

        public static final int DeskPortal_Community_topic_status_WILLNOTIMPLEMENT = 2132017268;

        public static final int DeskPortal_Community_topic_status_WORKINGONIT = 2132017269;

        public static final int DeskPortal_Community_topic_type_announcement = 2132017270;

        /**
         * The singular announcement (2132017270) and the plural announcements (2132017271) are
         * distinct ids, so one cannot stand in for the other.
         */
        public static final int DeskPortal_Community_topic_type_announcements = 2132017271;

        public static final int DeskPortal_Community_topic_type_discussion = 2132017272;

        public static final int DeskPortal_Community_topic_type_idea = 2132017273;

        public static final int DeskPortal_Community_topic_type_most_discussed_topics = 2132017274;

        public static final int DeskPortal_Community_topic_type_problem = 2132017275;

        public static final int DeskPortal_Community_topic_type_question = 2132017276;

        public static final int DeskPortal_Community_typeSubject = 2132017277;


        /**
         * From here on the names drop the Community segment but stay in the same holder, and their
         * values keep rising, now with wider gaps such as 2132017309 to 2132017320.
         */
        public static final int DeskPortal_Errormsg_category_fetch_failed = 2132017307;


        public static final int DeskPortal_Errormsg_content_empty = 2132017309;


        public static final int DeskPortal_Errormsg_no_followers = 2132017320;

        public static final int DeskPortal_Errormsg_no_topics = 2132017321;


        public static final int DeskPortal_Errormsg_title_length_exceeds = 2132017326;


        public static final int DeskPortal_Helpcenter_section_subheading = 2132017348;

        public static final int DeskPortal_Helpcenter_sections_subheading = 2132017349;


        public static final int DeskPortal_Label_SortOption_publish_date_new = 2132017357;

        public static final int DeskPortal_Label_SortOption_publish_date_old = 2132017358;


        public static final int DeskPortal_Label_add_title_hint = 2132017362;


        /**
         * The draft alert has both a title and a message id, while the topic alert beside it has
         * only a message id in this holder.
         */
        public static final int DeskPortal_Label_delete_draft_alert_msg = 2132017368;

        public static final int DeskPortal_Label_delete_draft_alert_title = 2132017369;

        public static final int DeskPortal_Label_delete_topic_alert_msg = 2132017370;


        public static final int DeskPortal_Label_locked_category_error_description = 2132017377;

        public static final int DeskPortal_Label_locked_category_error_label = 2132017378;


        public static final int DeskPortal_Label_notify_me_hint = 2132017381;


        public static final int DeskPortal_Label_sub_categ_hint = 2132017391;


        public static final int DeskPortal_Lable_add_title = 2132017400;


        public static final int DeskPortal_Options_TicketID = 2132017405;


        public static final int DeskPortal_Options_noDrafts = 2132017414;


        public static final int DeskPortal_Options_replyDelete = 2132017417;

        public static final int DeskPortal_Options_replyDeleted = 2132017418;


        public static final int DeskPortal_Title_profile = 2132017473;

        public static final int DeskPortal_Title_replies = 2132017474;


        /**
         * The Toastmsg constants pair outcomes per action. Add and update each have a success and
         * a failure id, delete has a failure id and a deleted id, and a draft has only an
         * added-success id.
         */
        public static final int DeskPortal_Toastmsg_draft_added_success = 2132017483;



        public static final int DeskPortal_Toastmsg_topic_added_failure = 2132017491;

        public static final int DeskPortal_Toastmsg_topic_added_success = 2132017492;

        public static final int DeskPortal_Toastmsg_topic_delete_failure = 2132017493;

        public static final int DeskPortal_Toastmsg_topic_deleted = 2132017494;

        public static final int DeskPortal_Toastmsg_topic_update_failure = 2132017495;

        public static final int DeskPortal_Toastmsg_topic_update_success = 2132017496;


        /**
         * Follow and unfollow messages sit at consecutive values 2132017498 and 2132017499, the
         * largest in the file.
         */
        public static final int DeskPortal_Toastmsg_user_follow = 2132017498;

        public static final int DeskPortal_Toastmsg_user_unfollow = 2132017499;
    }

    /**
     * Empty and private, so no AppResources object is ever created. Every field is static and is
     * read through the nested holders instead.
     */
    private AppResources() {
    }
}

package com.zoho.livechat.android;

/**
 * Holds constants only; every member is a static int and nothing is per-instance. Each initialized
 * field is a compile-time constant, so javac copies its value into every class that reads it.
 * After changing a number here, callers must be rebuilt or they keep the old value. Renaming a
 * field or a nested class breaks every AppResources.<group>.<name> reference.
 */
public final class AppResources {

    /**
     * Layout IDs. The shown values are distinct and lie between 2131623977 and 2131624493. No
     * layout value equals any menu or string value here, so a number copied into the wrong group
     * does not silently match another entry. Source order is not numeric order, so look entries up
     * by name, never by position in this list.
     */
    public static final class layout {
        public static final int item_call_history = 2131624142;
        public static final int item_edit_reply_bubble = 2131624144;
        public static final int item_fab_container = 2131624146;
        public static final int item_message_loading_dialog = 2131624147;
        public static final int item_message_operation = 2131624148;
        public static final int item_recycler_view = 2131624149;
        /**
         * These two are lower than every item_ and siq_ value around them: 2131623977 and
         * 2131623979, against 2131624149 just above.
         */
        public static final int activity_mobilisten_image_viewer = 2131623977;
        public static final int activity_pre_chat_form = 2131623979;
        public static final int siq_activity_articles = 2131624392;

        /**
         * The siq_ entries form one unbroken run of values, 2131624392 up to 2131624493. Adding a
         * new siq_ layout means taking a number outside that run, not shifting the ones already
         * here.
         */
        public static final int siq_activity_salesiq = 2131624393;
        public static final int siq_activty_viewbotcardimage = 2131624394;
        public static final int siq_alert_dialog = 2131624395;
        public static final int siq_bottomsheet_dialog_dept = 2131624396;
        public static final int siq_bottomsheet_feedback = 2131624397;
        public static final int siq_bottomsheet_message_faillure = 2131624398;
        /**
         * These four break the siq_ run in source order only. The siq_ entries on either side are
         * 2131624398 and 2131624399, so the run itself has no gap.
         */
        public static final int message_operation_bottom_sheet = 2131624259;
        public static final int mobilisten_item_message_action = 2131624260;
        public static final int mobilisten_message_actions_list = 2131624261;
        public static final int salesiq_center_image_message_action_view = 2131624359;
        public static final int siq_chat_image_preview = 2131624399;
        public static final int siq_dialog_dropdown = 2131624400;
        public static final int siq_dialog_fragment_calender = 2131624401;
        public static final int siq_dialog_fragment_location = 2131624402;
        public static final int siq_dialog_fragment_timeslot = 2131624403;
        public static final int siq_dialog_layout = 2131624404;
        public static final int siq_dialog_phone_countries = 2131624405;
        public static final int siq_dialog_textview = 2131624406;
        public static final int siq_drag_to_dismiss_scrim_view = 2131624407;
        public static final int siq_drag_to_dismiss_view = 2131624408;
        public static final int siq_dropdown_item_chipview = 2131624409;
        public static final int siq_fragment_article_base = 2131624410;
        public static final int siq_fragment_article_category = 2131624411;
        public static final int siq_fragment_article_info = 2131624412;
        public static final int siq_fragment_articles_list = 2131624413;
        public static final int siq_fragment_chat = 2131624414;
        public static final int siq_fragment_conversation = 2131624415;
        public static final int siq_fragment_conversations_base = 2131624416;
        public static final int siq_fragment_prechat_form = 2131624417;
        public static final int siq_fragment_timezone_picker = 2131624418;
        public static final int siq_image_preview = 2131624419;
        public static final int siq_image_preview_bottom = 2131624420;
        public static final int siq_input_alert_dialog = 2131624421;
        public static final int siq_item_article = 2131624422;
        public static final int siq_item_article_category = 2131624423;
        public static final int siq_item_article_departments = 2131624424;
        public static final int siq_item_attachment_dialog = 2131624425;
        public static final int siq_item_base_message = 2131624426;
        public static final int siq_item_bot_skip = 2131624427;
        public static final int siq_item_bot_suggestions = 2131624428;
        public static final int siq_item_conversation = 2131624429;
        public static final int siq_item_countries = 2131624430;
        public static final int siq_item_dept_selection = 2131624431;
        public static final int siq_item_dropdown = 2131624432;
        public static final int siq_item_form_campaign = 2131624433;
        public static final int siq_item_form_dept = 2131624434;
        public static final int siq_item_form_email = 2131624435;
        public static final int siq_item_form_msg = 2131624436;
        public static final int siq_item_form_name = 2131624437;
        public static final int siq_item_form_phone = 2131624438;
        public static final int siq_item_innerview_mutiple_product = 2131624439;
        public static final int siq_item_location_suggestion = 2131624440;
        public static final int siq_item_message_bot_file_upload = 2131624441;
        public static final int siq_item_message_text = 2131624442;
        public static final int siq_item_message_text_merge_layout = 2131624443;
        public static final int siq_item_message_text_merge_layout_alternative = 2131624444;
        public static final int siq_item_message_text_with_reply = 2131624445;
        public static final int siq_item_message_text_with_status = 2131624446;
        public static final int siq_item_message_text_with_status_merge_layout = 2131624447;
        public static final int siq_item_msg_att = 2131624448;
        public static final int siq_item_msg_audio = 2131624449;
        public static final int siq_item_msg_feedback = 2131624450;
        public static final int siq_item_msg_img = 2131624451;
        public static final int siq_item_msg_info = 2131624452;
        public static final int siq_item_msg_location = 2131624453;
        public static final int siq_item_msg_requestlog = 2131624454;
        public static final int siq_item_msg_resource_sharing = 2131624455;
        public static final int siq_item_msg_widget_articles = 2131624456;
        public static final int siq_item_msg_widget_calendar = 2131624457;
        public static final int siq_item_msg_widget_dropdown = 2131624458;
        public static final int siq_item_msg_widget_happiness_rating = 2131624459;
        public static final int siq_item_msg_widget_image = 2131624460;
        public static final int siq_item_msg_widget_input_email = 2131624461;
        public static final int siq_item_msg_widget_input_name = 2131624462;
        public static final int siq_item_msg_widget_input_password = 2131624463;
        public static final int siq_item_msg_widget_input_phone = 2131624464;
        public static final int siq_item_msg_widget_input_url = 2131624465;
        public static final int siq_item_msg_widget_like_rating = 2131624466;
        public static final int siq_item_msg_widget_links = 2131624467;
        public static final int siq_item_msg_widget_location = 2131624468;
        public static final int siq_item_msg_widget_multiple_product = 2131624469;
        public static final int siq_item_msg_widget_phrases = 2131624470;
        public static final int siq_item_msg_widget_selection = 2131624471;
        public static final int siq_item_msg_widget_single_product = 2131624472;
        public static final int siq_item_msg_widget_slider = 2131624473;
        public static final int siq_item_msg_widget_star_rating = 2131624474;
        public static final int siq_item_msg_widget_timeslot = 2131624475;
        public static final int siq_item_replied_message = 2131624476;
        public static final int siq_item_salesiq_tab = 2131624477;
        public static final int siq_item_timeslot = 2131624478;
        public static final int siq_item_timeslot_times = 2131624479;
        public static final int siq_item_timezone = 2131624480;
        public static final int siq_item_typing_style0 = 2131624481;
        public static final int siq_item_typing_style1 = 2131624482;
        public static final int siq_launcher = 2131624483;
        public static final int siq_launcher_alias = 2131624484;
        public static final int siq_layout_launcher = 2131624485;
        public static final int siq_loading_view_holder = 2131624486;
        public static final int siq_message_load_more_view_holder = 2131624487;
        public static final int siq_resource_item_header = 2131624488;
        public static final int siq_screenshot = 2131624489;
        public static final int siq_widget_actions_item = 2131624490;
        public static final int siq_widget_articles_item = 2131624491;
        public static final int siq_widget_images_item = 2131624492;
        public static final int siq_widget_links_item = 2131624493;

    }

    /**
     * Menu IDs: three consecutive values, 2131755011 to 2131755013. They are disjoint from both
     * the layout and string ranges.
     */
    public static final class menu {
        public static final int siq_menu_calendar = 2131755011;

        public static final int siq_menu_chat_imagepreview = 2131755012;

        public static final int siq_menu_search = 2131755013;
    }

    /**
     * String IDs. The initialized values lie between 2132017789 and 2132019734 and are not kept in
     * numeric order. Names that share a prefix, such as livechat_ or articles_, are not guaranteed
     * to sit next to each other in value.
     */
    public static final class string {

        public static final int app_logs_txt_file_name;
        public static final int articles_browse = 2132017789;
        /**
         * The count text is two separate string IDs, 2132017790 for _many and 2132017791 for _one.
         * Picking one for a given count is left to the caller.
         */
        public static final int articles_counts_many = 2132017790;
        public static final int articles_counts_one = 2132017791;
        public static final int articles_emptystate = 2132017792;
        public static final int articles_feedback_thanks = 2132017793;
        public static final int articles_pursuechat = 2132017794;
        /**
         * Listed among the articles_ entries, but its value 2132019329 sits with the
         * livechat_conversation_ IDs, next to livechat_conversation_startchat at 2132019327.
         */
        public static final int livechat_conversation_subtitle_missed = 2132019329;
        public static final int articles_search_text = 2132017797;
        public static final int articles_startchat = 2132017798;
        public static final int av_call_back = 2132017819;
        public static final int av_chat = 2132017820;
        /**
         * The call_state_ IDs run 2132017947 to 2132017956 in alphabetical order of their names.
         * Their numeric order carries no meaning about the order of call states, so compare states
         * by field, not by value.
         */
        public static final int call_state_calling = 2132017947;
        public static final int call_state_connected = 2132017948;
        public static final int call_state_connecting = 2132017949;
        public static final int call_state_failed = 2132017950;
        public static final int call_state_incoming = 2132017951;
        public static final int call_state_no_response = 2132017952;
        public static final int call_state_on_hold = 2132017953;
        public static final int call_state_reconnecting = 2132017954;
        public static final int call_state_ringing = 2132017955;
        public static final int call_state_user_busy = 2132017956;
        public static final int livechat_bot_connectwithhuman = 2132019306;
        public static final int livechat_chat_queue_banner_position_subtitle = 2132019309;
        /**
         * The yes and no labels are not adjacent: no is 2132019315 and yes is 2132019318. Code
         * that derives one from the other by arithmetic would land on some other string.
         */
        public static final int livechat_common_no = 2132019315;
        public static final int livechat_common_yes = 2132019318;
        public static final int livechat_conversation_startchat = 2132019327;
        /**
         * Day names are numbered in alphabetical order of the names, not in weekday order. Friday
         * is lowest at 2132019335, monday is 2132019336 and tuesday is 2132019344. So monday + 1
         * is not tuesday, and a weekday index must be mapped to its field explicitly rather than
         * added to a base ID.
         */
        public static final int livechat_day_friday = 2132019335;
        public static final int livechat_day_monday = 2132019336;
        public static final int livechat_day_saturday = 2132019340;
        public static final int livechat_day_sunday = 2132019341;
        public static final int livechat_day_thursday = 2132019342;
        public static final int livechat_day_tuesday = 2132019344;
        public static final int livechat_day_wednesday = 2132019345;
        public static final int livechat_feedback_button_msg = 2132019348;
        public static final int livechat_feedback_hint = 2132019349;
        public static final int livechat_feedback_submit = 2132019353;
        public static final int livechat_feedback_subtitle = 2132019354;
        public static final int livechat_gdpr_emailconfirm_change = 2132019365;
        public static final int livechat_message_noresults = 2132019376;
        /**
         * Sending and sent are adjacent, 2132019382 and 2132019383. Nothing here requires that, so
         * status text should still be chosen by name.
         */
        public static final int livechat_message_status_sending = 2132019382;
        public static final int livechat_message_status_sent = 2132019383;
        public static final int livechat_messages_alert_chatreqfailure = 2132019389;
        public static final int livechat_messages_alert_upload_filesizeexceed = 2132019390;
        public static final int livechat_messages_continuechat_info = 2132019393;
        public static final int livechat_messages_email_dialog_title = 2132019395;
        public static final int livechat_messages_email_send = 2132019397;
        public static final int livechat_messages_email_wrong = 2132019400;
        public static final int livechat_messages_info_endchat = 2132019407;
        public static final int livechat_messages_option_endchat = 2132019415;
        public static final int livechat_messages_option_takephoto = 2132019417;
        public static final int livechat_messages_prechatform_traditional_campaign_label;
        /**
         * The traditional pre-chat labels step unevenly: department 2132019431, email 2132019436,
         * name 2132019439, phone 2132019442. Treat each as a separate lookup.
         */
        public static final int livechat_messages_prechatform_traditional_department_label = 2132019431;
        public static final int livechat_messages_prechatform_traditional_email_label = 2132019436;
        public static final int livechat_messages_prechatform_traditional_name_label = 2132019439;
        public static final int livechat_messages_prechatform_traditional_phone_label = 2132019442;
        /**
         * The question hint is 2132019506, well above the label IDs listed around it (2132019431
         * to 2132019444). Nearness in this list says nothing about nearness in value.
         */
        public static final int livechat_messages_prechatform_traditional_question_hint = 2132019506;
        public static final int livechat_messages_record_slidetocancel = 2132019444;
        public static final int livechat_messages_title = 2132019448;
        public static final int livechat_permission_file = 2132019455;
        public static final int livechat_rating_skip = 2132019462;
        public static final int livechat_reopen_title = 2132019463;
        public static final int livechat_widgets_articles_related = 2132019468;
        public static final int livechat_widgets_input_phone_search_hint = 2132019479;
        public static final int livechat_widgets_location_suggestions = 2132019487;
        public static final int livechat_widgets_rating_dislike = 2132019488;
        public static final int livechat_widgets_rating_like = 2132019494;
        public static final int livechat_widgets_skip = 2132019496;
        /**
         * These two mobilisten_ article errors, 2132019729 and 2132019734, are the highest
         * initialized string values shown.
         */
        public static final int mobilisten_article_categories_invalid_department_id = 2132019729;
        public static final int mobilisten_article_invalid_article_language_id = 2132019734;
        public static final int livechat_chat_queue_banner_calculating;
        public static final int livechat_chat_queue_banner_title;
        public static final int livechat_chat_queue_banner_timeremaining;
        public static final int livechat_chat_sender_profanity_alert;
        public static final int livechat_common_article;
        public static final int livechat_common_loading;
        public static final int livechat_common_nointernet;
        public static final int livechat_common_ok;
        public static final int livechat_conversation_emptystate;
        public static final int livechat_conversation_endchat_timer;
        public static final int livechat_conversation_filetype_audio;
        public static final int livechat_conversation_filetype_gif;
        public static final int livechat_conversation_filetype_image;
        public static final int livechat_conversation_filetype_others;
        public static final int livechat_conversation_filetype_video;
        public static final int livechat_conversation_in_dept;
        public static final int livechat_conversation_search_emptystate;
        public static final int livechat_conversation_status;
        public static final int livechat_conversation_subtitle_queue_position;
        public static final int livechat_conversation_subtitle_waiting_details;
        public static final int livechat_conversation_title;
        public static final int livechat_conversation_with_attender;
        public static final int livechat_day_evening;
        public static final int livechat_day_morning;
        public static final int livechat_day_night;
        public static final int livechat_day_noon;
        public static final int livechat_day_today;
        public static final int livechat_day_yesterday;
        public static final int livechat_feedback_ask_rating;
        public static final int livechat_feedback_rate_happy;
        public static final int livechat_feedback_rate_neutral;
        public static final int livechat_feedback_rate_sad;
        public static final int livechat_feedback_thankingmsg;
        public static final int livechat_feedback_title;
        public static final int livechat_gdpr_chatconsent;
        public static final int livechat_gdpr_chatconsent_accept;
        public static final int livechat_gdpr_chatconsent_decline;
        public static final int livechat_gdpr_chatconsent_in_form_field;
        public static final int livechat_gdpr_chatconsent_okay;
        public static final int livechat_gdpr_chatconsent_title;
        public static final int livechat_gdpr_creditcardmask;
        public static final int livechat_gdpr_creditcardmask_cancel;
        public static final int livechat_gdpr_creditcardmask_ok;
        public static final int livechat_gdpr_emailconfirm;
        public static final int livechat_gdpr_emailconfirm_send;
        public static final int livechat_gdpr_googletranslate_concent;
        public static final int livechat_gdpr_googletranslate_concent_title;
        public static final int livechat_gdpr_learnmore;
        public static final int livechat_gdpr_trackingconsent_donttrack;
        public static final int livechat_gdpr_trackingconsent_gotit;
        public static final int livechat_gdpr_trackingconsent_notify;
        public static final int livechat_gdpr_trackingconsent_notifywithoptout;
        public static final int livechat_message_download;
        public static final int livechat_message_input_hint;
        public static final int livechat_message_saved;
        public static final int livechat_message_search;
        public static final int livechat_message_status_copy;
        public static final int livechat_message_status_delete;
        public static final int livechat_message_status_resend;
        public static final int livechat_message_time_justnow;
        public static final int livechat_message_timedout;
        public static final int livechat_message_typingindicator;
        public static final int livechat_message_waitingforconnection;
        public static final int livechat_messages_action_copy_success;
        public static final int livechat_messages_attachment_notopen;
        public static final int livechat_messages_camera_notopen;
        public static final int livechat_messages_department;
        public static final int livechat_messages_email_failure;
        public static final int livechat_messages_email_success;
        public static final int livechat_messages_email_title;
        public static final int livechat_messages_endchat_confirmation;
        public static final int livechat_messages_endchattimer;
        public static final int livechat_messages_file_defaultextn;
        public static final int livechat_messages_form_alert_message;
        public static final int livechat_messages_info_acceptforward;
        public static final int livechat_messages_info_agenttransfer;
        public static final int livechat_messages_info_forward;
        public static final int livechat_messages_info_missedchat;
        public static final int livechat_messages_info_operator_joined;
        public static final int livechat_messages_info_remote_assistance;
        public static final int livechat_messages_info_remote_assistance_join_now;
        public static final int livechat_messages_info_remote_assistance_share_now;
        public static final int livechat_messages_info_reopen;
        public static final int livechat_messages_info_transfer_accept;
        public static final int livechat_messages_offline;
        public static final int livechat_messages_operator_typing;
        public static final int livechat_messages_option_sharefile;
        public static final int livechat_messages_option_takescreenshot;
        public static final int livechat_messages_pre_chat_form_chat_consent_error;
        public static final int livechat_messages_prechatform_conversation_campaign;
        public static final int livechat_messages_prechatform_conversation_campaign_no;
        public static final int livechat_messages_prechatform_conversation_campaign_yes;
        public static final int livechat_messages_prechatform_conversation_dept;
        public static final int livechat_messages_prechatform_conversation_email;
        public static final int livechat_messages_prechatform_conversation_name;
        public static final int livechat_messages_prechatform_conversation_phone;
        public static final int livechat_messages_prechatform_inline_button;
        public static final int livechat_messages_prechatform_inline_message;
        public static final int livechat_messages_prechatform_introduction_greeting_message;
        public static final int livechat_messages_prechatform_introduction_name;
        public static final int livechat_messages_prechatform_traditional_dept_error;
        public static final int livechat_messages_prechatform_traditional_dept_hint;
        public static final int livechat_messages_prechatform_traditional_email_error;
        public static final int livechat_messages_prechatform_traditional_email_hint;
        public static final int livechat_messages_prechatform_traditional_name_error;
        public static final int livechat_messages_prechatform_traditional_name_hint;
        public static final int livechat_messages_prechatform_traditional_phone_error;
        public static final int livechat_messages_prechatform_traditional_phone_hint;
        public static final int livechat_messages_prechatform_traditional_question_error;
        public static final int livechat_messages_sharefile_ques;
        public static final int livechat_messages_shareimage;
        public static final int livechat_messages_sharescreenshot;
        public static final int livechat_messages_you;
        public static final int livechat_notification_messages_shared_file;
        public static final int livechat_notification_messages_shared_image;
        public static final int livechat_notification_messages_shared_video;
        public static final int livechat_operator_waiting_response;
        public static final int livechat_permission_camera;
        public static final int livechat_permission_locationdenied;
        public static final int livechat_permission_microphone;
        public static final int livechat_permission_negative;
        public static final int livechat_permission_positive;
        public static final int livechat_permission_storagedenied;
        public static final int livechat_prechatform_submit;
        public static final int livechat_requestlog_info;
        public static final int livechat_requestlog_negative_button;
        public static final int livechat_requestlog_positive_button;
        public static final int livechat_requestlog_title;
        public static final int livechat_widgets_calendar_fromdate;
        public static final int livechat_widgets_calendar_fromtime;
        public static final int livechat_widgets_calendar_schedule;
        public static final int livechat_widgets_calendar_setdate;
        public static final int livechat_widgets_calendar_settime;
        public static final int livechat_widgets_calendar_timezone;
        public static final int livechat_widgets_calendar_todate;
        public static final int livechat_widgets_calendar_totime;
        public static final int livechat_widgets_done;
        public static final int livechat_widgets_input_password_error;
        public static final int livechat_widgets_input_url_error;
        public static final int livechat_widgets_location_accuracy;
        public static final int livechat_widgets_location_radius_float;
        public static final int livechat_widgets_location_radius_integer;
        public static final int livechat_widgets_location_select;
        public static final int livechat_widgets_location_send_current;
        public static final int livechat_widgets_location_send_selected;
        public static final int articles_recent_search;
        public static final int articles_recent_viewed;
        public static final int articles_updated_time;
        public static final int articles_views_many;
        public static final int articles_views_one;
        public static final int duration_few_seconds;
        public static final int livechat_article_title;
        public static final int livechat_bot_action_pending_wait;
        public static final int livechat_bot_input_hint;
        public static final int livechat_widgets_rating_happy_angry;
        public static final int livechat_widgets_rating_happy_excited;
        public static final int livechat_widgets_rating_happy_happy;
        public static final int livechat_widgets_rating_happy_neutral;
        public static final int livechat_widgets_rating_happy_sad;
        public static final int livechat_widgets_timeslot_button;
        public static final int livechat_widgets_timezone_current;
        public static final int live_chat_no_application_to_handle_uri;
        public static final int minimum_selection_is_required;
        public static final int minimum_selections_are_required;
        public static final int livechat_widgets_select_limit_exceed;
        public static final int mobilisten_article_choose_a_department;
        public static final int mobilisten_article_has_been_deleted_or_disabled;
        public static final int mobilisten_article_departments;
        public static final int mobilisten_article_categories_language_not_enabled;

    }

}

package com.zoho.livechat.android;

/**
 * String resource ids.
 */
public final class AppResources {
    /**
     * Holds one int per string resource, each meant to be passed where an Android string resource
     * id is expected, such as Resources.getString. The numbers must match the resource table built
     * into the same package. If the resources are rebuilt and ids shift, every value here has to
     * be regenerated with them, or lookups will return a different string or fail.
     */
    public static final class string {
        /**
         * The fields are declared without an initializer and set in the static block below, so
         * none of them is a compile-time constant. Callers therefore read the value at run time
         * instead of copying it into their own class files. For the same reason, a field cannot be
         * used as a case label in a switch; compare with if/else instead.
         */
        public final static int app_logs_txt_file_name;
        public final static int articles_recent_search;
        public final static int articles_recent_viewed;
        public final static int articles_updated_time;
        public final static int articles_views_many;
        public final static int articles_views_one;
        public final static int duration_few_seconds;
        public final static int live_chat_no_application_to_handle_uri;
        public final static int livechat_article_title;
        public final static int livechat_bot_action_pending_wait;
        public final static int livechat_bot_input_hint;
        public final static int livechat_chat_queue_banner_calculating;
        public final static int livechat_chat_queue_banner_timeremaining;
        public final static int livechat_chat_queue_banner_title;
        public final static int livechat_chat_sender_profanity_alert;
        public final static int livechat_common_article;
        public final static int livechat_common_loading;
        public final static int livechat_common_nointernet;
        public final static int livechat_common_ok;
        public final static int livechat_conversation_emptystate;
        public final static int livechat_conversation_endchat_timer;
        public final static int livechat_conversation_filetype_audio;
        public final static int livechat_conversation_filetype_gif;
        public final static int livechat_conversation_filetype_image;
        public final static int livechat_conversation_filetype_others;
        public final static int livechat_conversation_filetype_video;
        public final static int livechat_conversation_in_dept;
        public final static int livechat_conversation_search_emptystate;
        public final static int livechat_conversation_status;
        public final static int livechat_conversation_subtitle_queue_position;
        public final static int livechat_conversation_subtitle_waiting_details;
        public final static int livechat_conversation_title;
        public final static int livechat_conversation_with_attender;
        public final static int livechat_day_evening;
        public final static int livechat_day_morning;
        public final static int livechat_day_night;
        public final static int livechat_day_noon;
        public final static int livechat_day_today;
        public final static int livechat_day_yesterday;
        public final static int livechat_feedback_ask_rating;
        public final static int livechat_feedback_rate_happy;
        public final static int livechat_feedback_rate_neutral;
        public final static int livechat_feedback_rate_sad;
        public final static int livechat_feedback_thankingmsg;
        public final static int livechat_feedback_title;
        public final static int livechat_gdpr_chatconsent;
        public final static int livechat_gdpr_chatconsent_accept;
        public final static int livechat_gdpr_chatconsent_decline;
        public final static int livechat_gdpr_chatconsent_in_form_field;
        public final static int livechat_gdpr_chatconsent_okay;
        public final static int livechat_gdpr_chatconsent_title;
        public final static int livechat_gdpr_creditcardmask;
        public final static int livechat_gdpr_creditcardmask_cancel;
        public final static int livechat_gdpr_creditcardmask_ok;
        public final static int livechat_gdpr_emailconfirm;
        public final static int livechat_gdpr_emailconfirm_send;
        public final static int livechat_gdpr_googletranslate_concent;
        public final static int livechat_gdpr_googletranslate_concent_title;
        public final static int livechat_gdpr_learnmore;
        public final static int livechat_gdpr_trackingconsent_donttrack;
        public final static int livechat_gdpr_trackingconsent_gotit;
        public final static int livechat_gdpr_trackingconsent_notify;
        public final static int livechat_gdpr_trackingconsent_notifywithoptout;
        public final static int livechat_message_download;
        public final static int livechat_message_input_hint;
        public final static int livechat_message_saved;
        public final static int livechat_message_search;
        public final static int livechat_message_status_copy;
        public final static int livechat_message_status_delete;
        public final static int livechat_message_status_resend;
        public final static int livechat_message_time_justnow;
        public final static int livechat_message_timedout;
        public final static int livechat_message_typingindicator;
        public final static int livechat_message_waitingforconnection;
        public final static int livechat_messages_action_copy_success;
        public final static int livechat_messages_attachment_notopen;
        public final static int livechat_messages_camera_notopen;
        public final static int livechat_messages_department;
        public final static int livechat_messages_email_failure;
        public final static int livechat_messages_email_success;
        public final static int livechat_messages_email_title;
        public final static int livechat_messages_endchat_confirmation;
        public final static int livechat_messages_endchattimer;
        public final static int livechat_messages_file_defaultextn;
        public final static int livechat_messages_form_alert_message;
        public final static int livechat_messages_info_acceptforward;
        public final static int livechat_messages_info_agenttransfer;
        public final static int livechat_messages_info_forward;
        public final static int livechat_messages_info_missedchat;
        public final static int livechat_messages_info_operator_joined;
        public final static int livechat_messages_info_remote_assistance;
        public final static int livechat_messages_info_remote_assistance_join_now;
        public final static int livechat_messages_info_remote_assistance_share_now;
        public final static int livechat_messages_info_reopen;
        public final static int livechat_messages_info_transfer_accept;
        public final static int livechat_messages_offline;
        public final static int livechat_messages_operator_typing;
        public final static int livechat_messages_option_sharefile;
        public final static int livechat_messages_option_takescreenshot;
        public final static int livechat_messages_pre_chat_form_chat_consent_error;
        public final static int livechat_messages_you;

        static {
            // This block runs once, when the nested class is first initialized, which happens on
            // the first read of any field in it. Java requires each final static field declared
            // above to be assigned exactly once on this path. Removing a line leaves a field
            // unassigned, and repeating one assigns it twice; both fail to compile.
            app_logs_txt_file_name = 2132017681;
            // Every id in this block shares the same upper 16 bits, 0x7F14, following the usual
            // Android layout of package byte, type byte and 16-bit entry index. Worked example:
            // 2132017681 is 0x7F140211, so its entry index is 0x0211. The last value, 2132021096,
            // is 0x7F140F68, so the whole list spans entry indices 0x0211 to 0x0F68 of one type.
            articles_recent_search = 2132017795;
            articles_recent_viewed = 2132017796;
            articles_updated_time = 2132017801;
            // The entry indices are not ordered the way this list is. Here 2132017799 and
            // 2132017800 come after 2132017801 on the line above. An id can never be worked out by
            // counting from its neighbour; each one must be copied exactly as assigned.
            articles_views_many = 2132017799;
            articles_views_one = 2132017800;
            // Gaps between successive values are normal. 2132017801 to 2132018441 skips 640
            // indices, which belong to entries that have no field here. A missing number in the
            // sequence does not mean an id is missing from this class.
            duration_few_seconds = 2132018441;
            live_chat_no_application_to_handle_uri = 2132019302;
            livechat_article_title = 2132019304;
            livechat_bot_action_pending_wait = 2132019305;
            livechat_bot_input_hint = 2132019307;
            livechat_chat_queue_banner_calculating = 2132019308;
            livechat_chat_queue_banner_timeremaining = 2132019310;
            livechat_chat_queue_banner_title = 2132019311;
            livechat_chat_sender_profanity_alert = 2132019312;
            livechat_common_article = 2132019313;
            livechat_common_loading = 2132019314;
            livechat_common_nointernet = 2132019316;
            livechat_common_ok = 2132019317;
            livechat_conversation_emptystate = 2132019319;
            livechat_conversation_endchat_timer = 2132019320;
            livechat_conversation_filetype_audio = 2132019321;
            // This value is far from its neighbours, 2132019499 between 2132019321 and 2132019322.
            // A value that breaks the local run is not a typo to be smoothed out; it has to stay
            // as is.
            livechat_conversation_filetype_gif = 2132019499;
            livechat_conversation_filetype_image = 2132019322;
            livechat_conversation_filetype_others = 2132019323;
            livechat_conversation_filetype_video = 2132019324;
            livechat_conversation_in_dept = 2132019325;
            livechat_conversation_search_emptystate = 2132019326;
            livechat_conversation_status = 2132019328;
            livechat_conversation_subtitle_queue_position = 2132019330;
            livechat_conversation_subtitle_waiting_details = 2132019331;
            livechat_conversation_title = 2132019332;
            livechat_conversation_with_attender = 2132019333;
            livechat_day_evening = 2132019334;
            livechat_day_morning = 2132019337;
            livechat_day_night = 2132019338;
            livechat_day_noon = 2132019339;
            livechat_day_today = 2132019343;
            livechat_day_yesterday = 2132019346;
            livechat_feedback_ask_rating = 2132019347;
            livechat_feedback_rate_happy = 2132019350;
            livechat_feedback_rate_neutral = 2132019351;
            livechat_feedback_rate_sad = 2132019352;
            livechat_feedback_thankingmsg = 2132019355;
            livechat_feedback_title = 2132019356;
            livechat_gdpr_chatconsent = 2132019357;
            livechat_gdpr_chatconsent_accept = 2132019358;
            livechat_gdpr_chatconsent_decline = 2132019359;
            // Same pattern as above: 2132019500 and 2132019501 sit among values near 2132019360.
            // They are the real ids for these names.
            livechat_gdpr_chatconsent_in_form_field = 2132019500;
            livechat_gdpr_chatconsent_okay = 2132019501;
            livechat_gdpr_chatconsent_title = 2132019360;
            livechat_gdpr_creditcardmask = 2132019361;
            livechat_gdpr_creditcardmask_cancel = 2132019362;
            livechat_gdpr_creditcardmask_ok = 2132019363;
            livechat_gdpr_emailconfirm = 2132019364;
            livechat_gdpr_emailconfirm_send = 2132019366;
            livechat_gdpr_googletranslate_concent = 2132019367;
            livechat_gdpr_googletranslate_concent_title = 2132019368;
            livechat_gdpr_learnmore = 2132019369;
            livechat_gdpr_trackingconsent_donttrack = 2132019370;
            livechat_gdpr_trackingconsent_gotit = 2132019371;
            livechat_gdpr_trackingconsent_notify = 2132019372;
            livechat_gdpr_trackingconsent_notifywithoptout = 2132019373;
            livechat_message_download = 2132019374;
            livechat_message_input_hint = 2132019375;
            livechat_message_saved = 2132019377;
            livechat_message_search = 2132019378;
            livechat_message_status_copy = 2132019379;
            livechat_message_status_delete = 2132019380;
            livechat_message_status_resend = 2132019381;
            livechat_message_time_justnow = 2132019384;
            livechat_message_timedout = 2132019385;
            livechat_message_typingindicator = 2132019386;
            livechat_message_waitingforconnection = 2132019387;
            livechat_messages_action_copy_success = 2132019388;
            livechat_messages_attachment_notopen = 2132019391;
            livechat_messages_camera_notopen = 2132019392;
            livechat_messages_department = 2132019394;
            livechat_messages_email_failure = 2132019396;
            livechat_messages_email_success = 2132019398;
            livechat_messages_email_title = 2132019399;
            livechat_messages_endchat_confirmation = 2132019401;
            livechat_messages_endchattimer = 2132019402;
            livechat_messages_file_defaultextn = 2132019403;
            livechat_messages_form_alert_message = 2132019404;
            livechat_messages_info_acceptforward = 2132019405;
            livechat_messages_info_agenttransfer = 2132019406;
            livechat_messages_info_forward = 2132019408;
            livechat_messages_info_missedchat = 2132019409;
            livechat_messages_info_operator_joined = 2132019410;
            // These three ids, 2132019502 to 2132019504, run ahead of the 2132019411 that follows.
            // The order of assignment lines here has no effect on the values, since each field is
            // set on its own.
            livechat_messages_info_remote_assistance = 2132019502;
            livechat_messages_info_remote_assistance_join_now = 2132019503;
            livechat_messages_info_remote_assistance_share_now = 2132019504;
            livechat_messages_info_reopen = 2132019411;
            livechat_messages_info_transfer_accept = 2132019412;
            livechat_messages_offline = 2132019413;
            livechat_messages_operator_typing = 2132019414;
            livechat_messages_option_sharefile = 2132019416;
            livechat_messages_option_takescreenshot = 2132019418;
            // 2132019505 is the highest id in the livechat run. It is placed by name here, not by
            // number.
            livechat_messages_pre_chat_form_chat_consent_error = 2132019505;
            livechat_messages_prechatform_conversation_campaign = 2132019419;
            livechat_messages_prechatform_conversation_campaign_no = 2132019420;
            livechat_messages_prechatform_conversation_campaign_yes = 2132019421;
            livechat_messages_prechatform_conversation_dept = 2132019422;
            livechat_messages_prechatform_conversation_email = 2132019423;
            livechat_messages_prechatform_conversation_name = 2132019424;
            livechat_messages_prechatform_conversation_phone = 2132019425;
            livechat_messages_prechatform_inline_button = 2132019426;
            livechat_messages_prechatform_inline_message = 2132019427;
            livechat_messages_prechatform_introduction_greeting_message = 2132019428;
            livechat_messages_prechatform_introduction_name = 2132019429;
            livechat_messages_prechatform_traditional_campaign_label = 2132019430;
            livechat_messages_prechatform_traditional_dept_error = 2132019432;
            livechat_messages_prechatform_traditional_dept_hint = 2132019433;
            livechat_messages_prechatform_traditional_email_error = 2132019434;
            livechat_messages_prechatform_traditional_email_hint = 2132019435;
            livechat_messages_prechatform_traditional_name_error = 2132019437;
            livechat_messages_prechatform_traditional_name_hint = 2132019438;
            livechat_messages_prechatform_traditional_phone_error = 2132019440;
            livechat_messages_prechatform_traditional_phone_hint = 2132019441;
            livechat_messages_prechatform_traditional_question_error = 2132019443;
            livechat_messages_sharefile_ques = 2132019445;
            livechat_messages_shareimage = 2132019446;
            livechat_messages_sharescreenshot = 2132019447;
            livechat_messages_you = 2132019449;
            livechat_notification_messages_shared_file = 2132019450;
            livechat_notification_messages_shared_image = 2132019451;
            livechat_notification_messages_shared_video = 2132019452;
            livechat_operator_waiting_response = 2132019453;
            livechat_permission_camera = 2132019454;
            livechat_permission_locationdenied = 2132019456;
            livechat_permission_microphone = 2132019457;
            livechat_permission_negative = 2132019458;
            livechat_permission_positive = 2132019459;
            livechat_permission_storagedenied = 2132019460;
            livechat_prechatform_submit = 2132019461;
            livechat_requestlog_info = 2132019464;
            livechat_requestlog_negative_button = 2132019465;
            livechat_requestlog_positive_button = 2132019466;
            livechat_requestlog_title = 2132019467;
            livechat_widgets_calendar_fromdate = 2132019469;
            livechat_widgets_calendar_fromtime = 2132019470;
            livechat_widgets_calendar_schedule = 2132019471;
            livechat_widgets_calendar_setdate = 2132019472;
            livechat_widgets_calendar_settime = 2132019473;
            livechat_widgets_calendar_timezone = 2132019474;
            livechat_widgets_calendar_todate = 2132019475;
            livechat_widgets_calendar_totime = 2132019476;
            livechat_widgets_done = 2132019477;
            livechat_widgets_input_password_error = 2132019478;
            livechat_widgets_input_url_error = 2132019480;
            livechat_widgets_location_accuracy = 2132019481;
            livechat_widgets_location_radius_float = 2132019482;
            livechat_widgets_location_radius_integer = 2132019483;
            livechat_widgets_location_select = 2132019484;
            livechat_widgets_location_send_current = 2132019485;
            livechat_widgets_location_send_selected = 2132019486;
            livechat_widgets_rating_happy_angry = 2132019489;
            livechat_widgets_rating_happy_excited = 2132019490;
            livechat_widgets_rating_happy_happy = 2132019491;
            livechat_widgets_rating_happy_neutral = 2132019492;
            livechat_widgets_rating_happy_sad = 2132019493;
            livechat_widgets_select_limit_exceed = 2132019495;
            livechat_widgets_timeslot_button = 2132019497;
            livechat_widgets_timezone_current = 2132019498;
            minimum_selection_is_required = 2132019721;
            minimum_selections_are_required = 2132019722;
            mobilisten_article_categories_language_not_enabled = 2132019730;
            mobilisten_article_choose_a_department = 2132019731;
            mobilisten_article_departments = 2132019732;
            mobilisten_article_has_been_deleted_or_disabled = 2132019733;
            mobilisten_article_no_views = 2132019737;
            mobilisten_articles_general_error = 2132019738;
            mobilisten_bot_file_upload_size_limit_exceeded = 2132019741;
            mobilisten_chat_connected_to_operator_or_bot = 2132019742;
            mobilisten_chat_menu_option_end = 2132019743;
            mobilisten_chat_messages_has_been_deleted = 2132019744;
            mobilisten_common_okay = 2132019745;
            mobilisten_conversation_deleted = 2132019746;
            mobilisten_conversation_error_access_denied_to_initiate_chat = 2132019747;
            mobilisten_conversation_error_email_field_is_mandatory = 2132019748;
            mobilisten_conversation_error_invalid_chat_user_id = 2132019750;
            mobilisten_conversation_error_invalid_custom_secret_fields_provided = 2132019751;
            mobilisten_conversation_error_mentioned_department_is_not_mapped_to_the_brand = 2132019752;
            mobilisten_conversation_error_name_field_is_mandatory = 2132019753;
            mobilisten_conversation_error_operation_not_available_for_mentioned_operator = 2132019754;
            mobilisten_conversation_error_phone_number_field_is_mandatory = 2132019755;
            mobilisten_conversation_error_resource_limit_reached = 2132019756;
            mobilisten_conversation_error_visitor_email_is_empty = 2132019757;
            mobilisten_conversation_general_error = 2132019758;
            mobilisten_conversation_messages_email_sending = 2132019759;
            mobilisten_conversation_unavailable = 2132019760;
            mobilisten_delete_local_message_alert_dialog_message = 2132019761;
            mobilisten_delete_message_alert_dialog_message = 2132019762;
            mobilisten_delete_message_alert_dialog_negative_button = 2132019763;
            mobilisten_delete_message_alert_dialog_positive_button = 2132019764;
            mobilisten_delete_message_alert_dialog_title = 2132019765;
            mobilisten_email_confirmation_dialog_cancel_text = 2132019766;
            mobilisten_error_chat_transfer_already_in_progress_failure = 2132019767;
            mobilisten_error_chat_transfer_no_online_user_failure = 2132019768;
            mobilisten_file_upload_dialog_error_select_text = 2132019771;
            mobilisten_file_upload_size_limit_exceeded = 2132019772;
            mobilisten_file_uri_error = 2132019773;
            mobilisten_general_failure_error = 2132019774;
            mobilisten_launcher_drag_here_to_dismiss = 2132019775;
            mobilisten_maximum_file_selection_limit_error = 2132019779;
            mobilisten_message_delete_all = 2132019780;
            mobilisten_message_edited = 2132019781;
            mobilisten_message_resend_all = 2132019782;
            mobilisten_message_sending_failed = 2132019783;
            mobilisten_message_sending_failed_file_not_supported = 2132019784;
            mobilisten_message_sending_failed_mobile_session_unavailable = 2132019785;
            mobilisten_message_sending_failed_session_unavailable = 2132019786;
            mobilisten_message_sending_failed_unable_to_send_empty_message = 2132019787;
            mobilisten_message_status_edit = 2132019788;
            mobilisten_message_status_reply = 2132019789;
            mobilisten_minimum_file_selection_limit_error = 2132019790;
            mobilisten_notification_channel_name = 2132019791;
            mobilisten_notification_multiple_messages = 2132019792;
            mobilisten_notification_single_message = 2132019793;
            mobilisten_operator_has_requested_for_app_log = 2132019794;
            mobilisten_permission_camera_denied = 2132019795;
            mobilisten_permission_location = 2132019796;
            mobilisten_permission_microphone_denied = 2132019797;
            mobilisten_this_message_has_been_deleted = 2132019799;
            mobilisten_unable_to_load_message_transcript = 2132019800;
            // From here the values jump by several hundred, 2132019800 to 2132020471, as the names
            // move to a different prefix. Entries grouped under one prefix tend to sit close
            // together, but that holds only loosely, as the out-of-run values above show.
            reply_busy = 2132020471;
            reply_call_back = 2132020472;
            reply_call_back_later = 2132020473;
            reply_call_driving_back_later = 2132020474;
            reply_call_in_a_meeting_back_later = 2132020475;
            // Ids whose names differ only in a count word, such as many and single, or one and
            // counts, are separate entries with separate ids. Choosing between them is up to the
            // caller; nothing here does it.
            siq_articles_count_many = 2132020833;
            siq_articles_count_single = 2132020834;
            siq_articles_sub_categories_count_one = 2132020835;
            siq_articles_sub_categories_counts = 2132020836;
            siq_call_operators_unavailable_negative_button = 2132020844;
            siq_call_operators_unavailable_positive_button = 2132020845;
            siq_call_question = 2132020846;
            siq_call_recording_consent_accept = 2132020847;
            siq_call_recording_consent_decline = 2132020848;
            siq_call_recording_consent_message = 2132020849;
            siq_call_recording_consent_title = 2132020850;
            siq_call_subtitle_queue_position = 2132020866;
            siq_call_subtitle_queue_position_hidden_state = 2132020867;
            siq_call_text = 2132020869;
            // The siq_call_time_unit ids here and the siq_time_unit ids further down are different
            // entries, even where the names overlap, for example 2132020871 against 2132020955 for
            // the day unit. Using one in place of the other looks up a different string.
            siq_call_time_unit_day_d = 2132020871;
            siq_call_time_unit_hour_h = 2132020872;
            siq_call_time_unit_minute_m = 2132020873;
            siq_call_time_unit_second_s = 2132020874;
            siq_call_us_now_status_offline = 2132020875;
            siq_call_us_now_status_online = 2132020876;
            siq_call_waiting_for_response = 2132020877;
            siq_chat_info_message_call_cancelled = 2132020880;
            siq_chat_info_message_call_converted_as_chat = 2132020881;
            siq_chat_info_message_call_end = 2132020882;
            siq_chat_info_message_call_invite_agent_joined = 2132020883;
            siq_chat_info_message_call_invite_agent_left = 2132020884;
            siq_chat_info_message_call_missed = 2132020885;
            siq_chat_info_message_call_monitoring_agent_joined = 2132020886;
            siq_chat_info_message_call_reject = 2132020887;
            siq_chat_info_message_call_reject_peer = 2132020888;
            siq_chat_info_message_chat_ended = 2132020889;
            siq_chat_info_message_screen_share_request_cancelled = 2132020890;
            siq_chat_info_message_screen_share_request_end = 2132020891;
            siq_chat_info_message_screen_share_request_missed = 2132020892;
            siq_chat_info_message_screen_share_request_reject = 2132020893;
            siq_chat_info_message_screen_share_request_reject_peer = 2132020894;
            siq_chat_info_message_screen_share_view_cancelled = 2132020895;
            siq_chat_info_message_screen_share_view_end = 2132020896;
            siq_chat_info_message_screen_share_view_missed = 2132020897;
            siq_chat_info_message_screen_share_view_reject = 2132020898;
            siq_chat_info_message_screen_share_view_reject_peer = 2132020899;
            siq_chat_input_waiting_for_response_hint = 2132020900;
            siq_chat_message_show_less = 2132020902;
            siq_chat_message_show_more = 2132020903;
            siq_chat_text = 2132020904;
            siq_chat_us_now_status_offline = 2132020905;
            siq_chat_us_now_status_online = 2132020906;
            siq_conversation_item_last_message_cancelled_call = 2132020909;
            siq_conversation_item_last_message_outgoing_call_end = 2132020910;
            siq_conversation_missed_chat_sub_title = 2132020912;
            siq_conversation_offline_sub_title = 2132020913;
            siq_info_brand_back_to_online = 2132020920;
            siq_info_brand_went_offline = 2132020921;
            siq_info_department_call_status_offline_response_message = 2132020922;
            siq_info_department_chat_status_offline_response_message = 2132020923;
            siq_last_message_info_call_incoming = 2132020924;
            siq_last_message_info_call_missed = 2132020925;
            siq_last_message_info_call_ongoing = 2132020926;
            siq_last_message_info_call_ongoing_in_other_session = 2132020927;
            siq_message_connecting_to_server = 2132020928;
            siq_mobilisten_chat_timed_out = 2132020930;
            siq_mobilisten_department_unavailable = 2132020931;
            siq_mobilisten_department_unavailable_with_try_again = 2132020932;
            siq_mobilisten_message_option_camera = 2132020933;
            siq_mobilisten_message_option_gallery = 2132020934;
            siq_notification_content_cancelled_call = 2132020935;
            siq_notification_content_cancelled_calls = 2132020936;
            siq_notification_content_missed_call = 2132020937;
            siq_notification_content_missed_calls = 2132020938;
            siq_pre_chat_call_operators_unavailable_description = 2132020945;
            siq_pre_chat_call_operators_unavailable_title = 2132020946;
            siq_pre_chat_form_chat_operators_unavailable_description = 2132020947;
            siq_pre_chat_form_chat_operators_unavailable_title = 2132020948;
            siq_related_articles = 2132020951;
            siq_time_unit_day_d = 2132020955;
            siq_time_unit_hour_h = 2132020958;
            siq_time_unit_minute_m = 2132020961;
            siq_time_unit_month_m = 2132020963;
            siq_time_unit_second_s = 2132020965;
            siq_time_unit_week_w = 2132020967;
            siq_time_unit_year_y = 2132020968;
            siq_title_articles = 2132020969;
            siq_title_sub_category = 2132020970;
            siq_too_many_requests_error = 2132020971;
            siq_traditional_form_gdpr_consent_label = 2132020972;
            siq_traditional_form_gdpr_consent_terms_and_conditions_hyperlinked_label = 2132020973;
            siq_trigger_general_error = 2132020974;
            siq_trigger_not_available = 2132020975;
            // This is the largest id in the block, 0x7F140F68, and still shares the 0x7F14 prefix
            // with the rest. An id added here should keep that prefix only if the resource table
            // actually assigns it one; the value must come from the build, never be picked to fit
            // the pattern.
            tag_key = 2132021096;
        }
    }
}

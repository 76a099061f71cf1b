package com.zoho.livechat.android;

/**
 * Resource identifiers, including the nested string resource identifiers for mobilisten, reply,
 * siq and related message and call text.
 */
public final class AppResources {

    public static final class string {
        /**
         * Each initialised entry is a compile-time constant, so Java copies the number into every
         * class that uses it. Changing a value here does not reach already-compiled users until
         * they are rebuilt.
         */
        public static final int mobilisten_article_invalid_category_id = 2132019735;
        public static final int mobilisten_article_invalid_param = 2132019736;
        public static final int mobilisten_article_no_views;
        public static final int mobilisten_articles_general_error;
        /**
         * Three declarations after mobilisten_article_invalid_param (2132019736), this holds
         * 2132019739, which keeps the one-per-declaration step.
         */
        public static final int mobilisten_articles_invalid_language_code = 2132019739;
        public static final int mobilisten_articles_unsupported_language_code = 2132019740;
        public static final int mobilisten_bot_file_upload_size_limit_exceeded;
        public static final int mobilisten_chat_connected_to_operator_or_bot;
        public static final int mobilisten_chat_menu_option_end;
        public static final int mobilisten_chat_messages_has_been_deleted;
        public static final int mobilisten_common_okay;
        public static final int mobilisten_conversation_deleted;
        public static final int mobilisten_conversation_error_access_denied_to_initiate_chat;
        public static final int mobilisten_conversation_error_email_field_is_mandatory;
        /**
         * Eight declarations after 2132019740, this holds 2132019749, which keeps the same step
         * through the conversation error names.
         */
        public static final int mobilisten_conversation_error_error_unable_to_initiate_chat_outside_business_hours = 2132019749;
        public static final int mobilisten_conversation_error_invalid_chat_user_id;
        public static final int mobilisten_conversation_error_invalid_custom_secret_fields_provided;
        public static final int mobilisten_conversation_error_mentioned_department_is_not_mapped_to_the_brand;
        public static final int mobilisten_conversation_error_name_field_is_mandatory;
        public static final int mobilisten_conversation_error_operation_not_available_for_mentioned_operator;
        public static final int mobilisten_conversation_error_phone_number_field_is_mandatory;
        public static final int mobilisten_conversation_error_resource_limit_reached;
        public static final int mobilisten_conversation_error_visitor_email_is_empty;
        public static final int mobilisten_conversation_general_error;
        public static final int mobilisten_conversation_messages_email_sending;
        public static final int mobilisten_conversation_unavailable;
        public static final int mobilisten_delete_local_message_alert_dialog_message;
        public static final int mobilisten_delete_message_alert_dialog_message;
        public static final int mobilisten_delete_message_alert_dialog_negative_button;
        public static final int mobilisten_delete_message_alert_dialog_positive_button;
        public static final int mobilisten_delete_message_alert_dialog_title;
        public static final int mobilisten_email_confirmation_dialog_cancel_text;
        public static final int mobilisten_error_chat_transfer_already_in_progress_failure;
        public static final int mobilisten_error_chat_transfer_no_online_user_failure;
        /**
         * Nineteen declarations after 2132019749, this holds 2132019769. It is followed directly
         * by 2132019770 for the cancel text.
         */
        public static final int mobilisten_file_upload = 2132019769;
        public static final int mobilisten_file_upload_dialog_error_cancel_text = 2132019770;
        public static final int mobilisten_file_upload_dialog_error_select_text;
        public static final int mobilisten_file_upload_size_limit_exceeded;
        public static final int mobilisten_file_uri_error;
        public static final int mobilisten_general_failure_error;
        public static final int mobilisten_launcher_drag_here_to_dismiss;
        /**
         * This and the next two entries (2132019776 to 2132019778) are consecutive. The load-more,
         * single-loading and plural-loading texts sort next to each other by name.
         */
        public static final int mobilisten_load_more_messages = 2132019776;
        public static final int mobilisten_loading_message = 2132019777;
        public static final int mobilisten_loading_messages = 2132019778;
        public static final int mobilisten_maximum_file_selection_limit_error;
        public static final int mobilisten_message_delete_all;
        public static final int mobilisten_message_edited;
        public static final int mobilisten_message_resend_all;
        public static final int mobilisten_message_sending_failed;
        public static final int mobilisten_message_sending_failed_file_not_supported;
        public static final int mobilisten_message_sending_failed_mobile_session_unavailable;
        public static final int mobilisten_message_sending_failed_session_unavailable;
        public static final int mobilisten_message_sending_failed_unable_to_send_empty_message;
        public static final int mobilisten_message_status_edit;
        public static final int mobilisten_message_status_reply;
        public static final int mobilisten_minimum_file_selection_limit_error;
        public static final int mobilisten_notification_channel_name;
        public static final int mobilisten_notification_multiple_messages;
        public static final int mobilisten_notification_single_message;
        public static final int mobilisten_operator_has_requested_for_app_log;
        public static final int mobilisten_permission_camera_denied;
        public static final int mobilisten_permission_location;
        public static final int mobilisten_permission_microphone_denied;
        /**
         * This holds 2132019798, nineteen declarations after 2132019778. It is the last given
         * value before the step breaks.
         */
        public static final int mobilisten_test_push_notifications = 2132019798;
        public static final int mobilisten_this_message_has_been_deleted;
        public static final int mobilisten_unable_to_load_message_transcript;
        public static final int reply_busy;
        public static final int reply_call_back;
        public static final int reply_call_back_later;
        public static final int reply_call_driving_back_later;
        public static final int reply_call_in_a_meeting_back_later;
        /**
         * This jumps from 2132019798 to 2132020476 across the eight declarations before it. The
         * one-per-declaration step holds only within a run, not across the whole class.
         */
        public static final int reply_send_custom_message = 2132020476;
        public static final int reply_with_message = 2132020477;
        /**
         * This holds 2132020547, seventy-one after reply_send_custom_message (2132020476) with
         * only one declaration between them, so this entry starts a new run.
         */
        public static final int salesiq_advertisebadge_content = 2132020547;
        public static final int siq_articles_count_many;
        public static final int siq_articles_count_single;
        public static final int siq_articles_sub_categories_count_one;
        public static final int siq_articles_sub_categories_counts;
        /**
         * This starts another run at 2132020837. The seven call entries through
         * siq_call_initiation_general_error (2132020843) follow with no gap.
         */
        public static final int siq_call_action_button_call_again = 2132020837;
        public static final int siq_call_action_button_chat = 2132020838;
        public static final int siq_call_already_in_progress = 2132020839;
        public static final int siq_call_decline_reply_with_message = 2132020840;
        public static final int siq_call_decline_send_custom_message = 2132020841;
        public static final int siq_call_in_queue_title = 2132020842;
        public static final int siq_call_initiation_general_error = 2132020843;
        public static final int siq_call_operators_unavailable_negative_button;
        public static final int siq_call_operators_unavailable_positive_button;
        public static final int siq_call_question;
        public static final int siq_call_recording_consent_accept;
        public static final int siq_call_recording_consent_decline;
        public static final int siq_call_recording_consent_message;
        public static final int siq_call_recording_consent_title;
        /**
         * This holds 2132020851, eight declarations after 2132020843. From here to
         * siq_call_state_waiting_for_network (2132020865) the run is unbroken.
         */
        public static final int siq_call_reply_with_message_title = 2132020851;
        public static final int siq_call_send_custom_message_cancel_button_text = 2132020852;
        public static final int siq_call_send_custom_message_submit_button_text = 2132020853;
        public static final int siq_call_send_custom_message_title = 2132020854;
        public static final int siq_call_state_calling = 2132020855;
        public static final int siq_call_state_connected = 2132020856;
        public static final int siq_call_state_connecting = 2132020857;
        public static final int siq_call_state_failed = 2132020858;
        public static final int siq_call_state_incoming = 2132020859;
        public static final int siq_call_state_no_response = 2132020860;
        public static final int siq_call_state_on_hold = 2132020861;
        public static final int siq_call_state_reconnecting = 2132020862;
        public static final int siq_call_state_ringing = 2132020863;
        public static final int siq_call_state_user_busy = 2132020864;
        public static final int siq_call_state_waiting_for_network = 2132020865;
        public static final int siq_call_subtitle_queue_position;
        public static final int siq_call_subtitle_queue_position_hidden_state;
        public static final int siq_call_tap_to_return_to_call = 2132020868;
        public static final int siq_call_text;
        public static final int siq_call_text_tooltip = 2132020870;
        public static final int siq_call_time_unit_day_d;
        public static final int siq_call_time_unit_hour_h;
        public static final int siq_call_time_unit_minute_m;
        public static final int siq_call_time_unit_second_s;
        public static final int siq_call_us_now_status_offline;
        public static final int siq_call_us_now_status_online;
        public static final int siq_call_waiting_for_response;
        public static final int siq_chat_info_message_agent_joined = 2132020878;
        public static final int siq_chat_info_message_agent_left = 2132020879;
        public static final int siq_chat_info_message_call_cancelled;
        public static final int siq_chat_info_message_call_converted_as_chat;
        public static final int siq_chat_info_message_call_end;
        public static final int siq_chat_info_message_call_invite_agent_joined;
        public static final int siq_chat_info_message_call_invite_agent_left;
        public static final int siq_chat_info_message_call_missed;
        public static final int siq_chat_info_message_call_monitoring_agent_joined;
        public static final int siq_chat_info_message_call_reject;
        public static final int siq_chat_info_message_call_reject_peer;
        public static final int siq_chat_info_message_chat_ended;
        public static final int siq_chat_info_message_screen_share_request_cancelled;
        public static final int siq_chat_info_message_screen_share_request_end;
        public static final int siq_chat_info_message_screen_share_request_missed;
        public static final int siq_chat_info_message_screen_share_request_reject;
        public static final int siq_chat_info_message_screen_share_request_reject_peer;
        public static final int siq_chat_info_message_screen_share_view_cancelled;
        public static final int siq_chat_info_message_screen_share_view_end;
        public static final int siq_chat_info_message_screen_share_view_missed;
        public static final int siq_chat_info_message_screen_share_view_reject;
        public static final int siq_chat_info_message_screen_share_view_reject_peer;
        public static final int siq_chat_input_waiting_for_response_hint;
        /**
         * This holds 2132020901, twenty-three declarations after siq_chat_info_message_agent_left
         * (2132020879), which again matches one per declaration.
         */
        public static final int siq_chat_menu_option_end_with_call_hang_up = 2132020901;
        public static final int siq_chat_message_show_less;
        public static final int siq_chat_message_show_more;
        public static final int siq_chat_text;
        public static final int siq_chat_us_now_status_offline;
        public static final int siq_chat_us_now_status_online;
        public static final int siq_converastion_sub_title_queue_position_hidden_state = 2132020907;
        public static final int siq_conversation_consent_title = 2132020908;
        public static final int siq_conversation_item_last_message_cancelled_call;
        public static final int siq_conversation_item_last_message_outgoing_call_end;
        public static final int siq_conversation_last_message_info_missed = 2132020911;
        public static final int siq_conversation_missed_chat_sub_title;
        public static final int siq_conversation_offline_sub_title;
        public static final int siq_incoming_call_decline_with_message_reply_busy = 2132020914;
        public static final int siq_incoming_call_decline_with_message_reply_call_back = 2132020915;
        public static final int siq_incoming_call_decline_with_message_reply_call_back_later = 2132020916;
        public static final int siq_incoming_call_decline_with_message_reply_call_driving_back_later = 2132020917;
        public static final int siq_incoming_call_decline_with_message_reply_call_in_a_meeting_back_later = 2132020918;
        public static final int siq_incoming_call_notification_channel_name = 2132020919;
        public static final int siq_info_brand_back_to_online;
        public static final int siq_info_brand_went_offline;
        public static final int siq_info_department_call_status_offline_response_message;
        public static final int siq_info_department_chat_status_offline_response_message;
        public static final int siq_last_message_info_call_incoming;
        public static final int siq_last_message_info_call_missed;
        public static final int siq_last_message_info_call_ongoing;
        public static final int siq_last_message_info_call_ongoing_in_other_session;
        public static final int siq_message_connecting_to_server;
        public static final int siq_messages_end_chat_confirmation_with_call_hang_up = 2132020929;
        public static final int siq_mobilisten_chat_timed_out;
        public static final int siq_mobilisten_department_unavailable;
        public static final int siq_mobilisten_department_unavailable_with_try_again;
        public static final int siq_mobilisten_message_option_camera;
        public static final int siq_mobilisten_message_option_gallery;
        public static final int siq_notification_content_cancelled_call;
        public static final int siq_notification_content_cancelled_calls;
        public static final int siq_notification_content_missed_call;
        public static final int siq_notification_content_missed_calls;
        public static final int siq_outgoing_call_notification_channel_name = 2132020939;
        public static final int siq_permission_call_bluetooth_connect = 2132020940;
        public static final int siq_permission_call_floating_window = 2132020941;
        public static final int siq_permission_call_record_audio = 2132020942;
        public static final int siq_permission_call_record_audio_and_bluetooth_connect = 2132020943;
        public static final int siq_permission_negative_button_text = 2132020944;
        public static final int siq_pre_chat_call_operators_unavailable_description;
        public static final int siq_pre_chat_call_operators_unavailable_title;
        public static final int siq_pre_chat_form_chat_operators_unavailable_description;
        public static final int siq_pre_chat_form_chat_operators_unavailable_title;
        public static final int siq_pre_chat_form_enter_your_query_text = 2132020949;
        public static final int siq_recently_viewed_articles_title = 2132020950;
        public static final int siq_related_articles;
        public static final int siq_text_not_now = 2132020952;
        public static final int siq_text_okay = 2132020953;
        /**
         * Singular, short-letter and plural forms of each time unit take separate adjacent ids.
         * Example: day 2132020954, days 2132020956, and day_d declared between them.
         */
        public static final int siq_time_unit_day = 2132020954;
        public static final int siq_time_unit_day_d;
        public static final int siq_time_unit_days = 2132020956;
        public static final int siq_time_unit_hour = 2132020957;
        public static final int siq_time_unit_hour_h;
        public static final int siq_time_unit_hours = 2132020959;
        public static final int siq_time_unit_minute = 2132020960;
        public static final int siq_time_unit_minute_m;
        public static final int siq_time_unit_minutes = 2132020962;
        public static final int siq_time_unit_month_m;
        public static final int siq_time_unit_second = 2132020964;
        public static final int siq_time_unit_second_s;
        public static final int siq_time_unit_seconds = 2132020966;
        public static final int siq_time_unit_week_w;
        public static final int siq_time_unit_year_y;
        public static final int siq_title_articles;
        public static final int siq_title_sub_category;
        public static final int siq_too_many_requests_error;
        public static final int siq_traditional_form_gdpr_consent_label;
        public static final int siq_traditional_form_gdpr_consent_terms_and_conditions_hyperlinked_label;
        public static final int siq_trigger_general_error;
        public static final int siq_trigger_not_available;
        /**
         * The three size units are consecutive (2132020976 to 2132020978), so byte, kilobyte and
         * megabyte labels can be chosen by offset order only while that adjacency holds.
         */
        public static final int size_bytes = 2132020976;
        public static final int size_kilo_bytes = 2132020977;
        public static final int size_mega_bytes = 2132020978;
        public static final int tag_key;
        /**
         * This jumps to 2132021098, and the next entry jumps again to 2132021368. These last
         * entries are outside the siq_* run, so no offset from earlier values applies to them.
         */
        public static final int tap_to_return_to_call = 2132021098;
        public static final int waiting_for_network = 2132021368;
        /**
         * The largest value here, 2132021474, is still below Integer.MAX_VALUE (2147483647), so
         * every id fits a positive int.
         */
        public static final int zsiqav_notification_incoming_calls = 2132021473;
        public static final int zsiqav_notification_outgoing_calls = 2132021474;
    }
}

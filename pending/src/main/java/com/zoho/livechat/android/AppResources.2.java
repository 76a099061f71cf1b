package com.zoho.livechat.android;

/**
 * Holds named integer identifiers, grouped by kind into nested classes. The class is final, and
 * its nested classes are final and static, so none can be subclassed. Code refers to the
 * identifiers through the nested class name, as in AppResources.attr.siq_backgroundcolor.
 */
public final class AppResources {
    /**
     * Every field here is a public static final int with a constant initializer, which makes it a
     * compile-time constant. Java copies such values into each class that uses them when that
     * class is compiled. If a value changes here, every dependent class must be recompiled;
     * otherwise it keeps using the old number. Values rise strictly with the field name and no two
     * are equal, so a lookup keyed by value cannot collide.
     */
    public static final class attr {
        public static final int siq_article_category_list_item_background_color = 2130970135;
        public static final int siq_article_department_list_item_background_color = 2130970136;
        /**
         * The values are not contiguous. For example, siq_article_dislike_fill_color is 2130970137
         * and siq_article_like_fill_color is 2130970140, a gap of 3 with nothing declared in
         * between. Never derive one identifier by adding an offset to another; always refer to
         * each one by its field.
         */
        public static final int siq_article_dislike_fill_color = 2130970137;
        public static final int siq_article_like_fill_color = 2130970140;
        public static final int siq_articles_listitem_backgroundcolor = 2130970145;
        public static final int siq_articles_tab_selected_item_color = 2130970150;
        public static final int siq_backgroundcolor = 2130970156;
        public static final int siq_base_navigation_bar_color = 2130970158;
        public static final int siq_bottom_sheet_background = 2130970161;
        public static final int siq_cancel_iconcolor = 2130970166;
        /**
         * siq_capsicum_green, siq_pumpkin_orange and the other colour-word names are identifiers
         * like the rest. The name alone does not fix which colour value they resolve to.
         */
        public static final int siq_capsicum_green = 2130970167;
        public static final int siq_chat_abusealert_iconcolor = 2130970168;
        public static final int siq_chat_attachment_detailView_textcolor = 2130970169;
        public static final int siq_chat_audio_action_icon_background_color_operator_with_comment = 2130970171;
        public static final int siq_chat_audio_action_icon_background_color_visitor_with_comment = 2130970172;
        public static final int siq_chat_audio_action_icon_color_operator_with_comment = 2130970173;
        public static final int siq_chat_audio_action_icon_color_visitor_with_comment = 2130970174;
        public static final int siq_chat_audio_actionicon_backgroundcolor_operator = 2130970175;
        public static final int siq_chat_audio_actionicon_backgroundcolor_visitor = 2130970176;
        public static final int siq_chat_audio_actioniconcolor_operator = 2130970177;
        public static final int siq_chat_audio_actioniconcolor_visitor = 2130970178;
        public static final int siq_chat_audio_seekbar_color_operator_with_comment = 2130970179;
        public static final int siq_chat_audio_seekbar_color_visitor_with_comment = 2130970180;
        public static final int siq_chat_audio_seekbar_thumb_color_operator_with_comment = 2130970181;
        public static final int siq_chat_audio_seekbar_thumb_color_visitor_with_comment = 2130970182;
        public static final int siq_chat_audio_seekbar_thumbcolor_operator = 2130970183;
        public static final int siq_chat_audio_seekbar_thumbcolor_visitor = 2130970184;
        public static final int siq_chat_audio_seekbarcolor_operator = 2130970185;
        public static final int siq_chat_audio_seekbarcolor_visitor = 2130970186;
        public static final int siq_chat_audio_timer_text_color_operator_with_comment = 2130970187;
        public static final int siq_chat_audio_timer_text_color_visitor_with_comment = 2130970188;
        public static final int siq_chat_audio_timertextcolor_operator = 2130970189;
        public static final int siq_chat_audio_timertextcolor_visitor = 2130970190;
        public static final int siq_chat_card_button_backgroundcolor = 2130970196;
        public static final int siq_chat_card_button_iconcolor = 2130970197;
        public static final int siq_chat_card_engaged_department_suggestion_border_color = 2130970210;
        public static final int siq_chat_card_links_iconcolor = 2130970212;
        public static final int siq_chat_card_multipleselection_selected_backgroundcolor = 2130970218;
        public static final int siq_chat_card_multipleselection_selected_textcolor = 2130970219;
        public static final int siq_chat_card_multipleselection_unselected_backgroundcolor = 2130970220;
        public static final int siq_chat_card_multipleselection_unselected_textcolor = 2130970221;
        public static final int siq_chat_card_offline_department_suggestion_border_color = 2130970222;
        public static final int siq_chat_card_online_department_suggestion_border_color = 2130970223;
        public static final int siq_chat_card_rating_like_unselected_icon_color = 2130970228;
        public static final int siq_chat_card_rating_star_selected_color = 2130970229;
        public static final int siq_chat_card_rating_star_unselected_color = 2130970230;
        public static final int siq_chat_card_rattedview_background_color = 2130970231;
        public static final int siq_chat_card_single_selection_chip_textcolor = 2130970232;
        public static final int siq_chat_card_singleselection_backgroundcolor = 2130970233;
        public static final int siq_chat_card_skiplayout_backgroundcolor = 2130970234;
        public static final int siq_chat_card_skiplayout_strokecolor = 2130970235;
        public static final int siq_chat_card_slider_indicator_backgroundcolor = 2130970238;
        public static final int siq_chat_card_slider_thumbcolor = 2130970241;
        public static final int siq_chat_card_suggestionview_backgroundcolor = 2130970242;
        public static final int siq_chat_card_suggestionview_strokecolor = 2130970243;
        public static final int siq_chat_card_video_fileprovider_textcolor = 2130970245;
        public static final int siq_chat_card_video_fileprovider_title_textcolor = 2130970246;
        public static final int siq_chat_department_suggestion_available_statusviewcolor = 2130970251;
        public static final int siq_chat_department_suggestion_engaged_status_dot_color = 2130970252;
        public static final int siq_chat_department_suggestion_unavailable_statusviewcolor = 2130970253;
        public static final int siq_chat_feedback_backgroundcolor = 2130970254;
        public static final int siq_chat_feedback_buttonlayout_background_color = 2130970255;
        public static final int siq_chat_feedback_inputfield_bordercolor = 2130970256;
        public static final int siq_chat_feedback_inputfield_textcolor = 2130970258;
        public static final int siq_chat_feedback_submitbutton_backgroundcolor = 2130970260;
        public static final int siq_chat_feedback_title_textcolor = 2130970263;
        public static final int siq_chat_file_actionicon_backgroundcolor_operator = 2130970268;
        public static final int siq_chat_file_actionicon_backgroundcolor_visitor = 2130970269;
        public static final int siq_chat_file_actioniconcolor_operator = 2130970270;
        public static final int siq_chat_file_actioniconcolor_visitor = 2130970271;
        public static final int siq_chat_file_separatorcolor_operator = 2130970276;
        public static final int siq_chat_file_separatorcolor_visitor = 2130970277;
        public static final int siq_chat_filename_textcolor_operator = 2130970282;
        public static final int siq_chat_filename_textcolor_visitor = 2130970283;
        public static final int siq_chat_filesize_textcolor_operator = 2130970284;
        /**
         * From here on, values resume at 2130970475 and continue upward. The range skipped just
         * before this line is the one assigned in the static initializer below. Keep new
         * identifiers out of that range so that no two fields share a value.
         */
        public static final int siq_pop_menu_style = 2130970475;
        public static final int siq_popmenu_background_color = 2130970476;
        public static final int siq_popmenu_textcolor = 2130970477;
        public static final int siq_primary_white_color = 2130970478;
        public static final int siq_pumpkin_orange = 2130970479;
        public static final int siq_recyclerview_backgroundcolor = 2130970480;
        public static final int siq_replied_message_attachment_icon_color_operator_message = 2130970481;
        public static final int siq_replied_message_attachment_icon_color_visitor_message = 2130970482;
        public static final int siq_replied_message_highlight_color = 2130970483;
        public static final int siq_replied_message_sender_text_color_operator_message = 2130970484;
        public static final int siq_replied_message_sender_text_color_visitor_message = 2130970485;
        public static final int siq_replied_message_text_color_operator_message = 2130970486;
        public static final int siq_replied_message_text_color_visitor_message = 2130970487;
        public static final int siq_replied_message_vertical_bar_color_operator_message = 2130970488;
        public static final int siq_replied_message_vertical_bar_color_visitor_message = 2130970489;
        public static final int siq_ripple_color = 2130970490;
        public static final int siq_scroll_to_bottom_fab_background = 2130970491;
        public static final int siq_scrollingindicator_backgroundcolor = 2130970492;
        public static final int siq_scrollingindicator_dotcolor = 2130970493;
        public static final int siq_scrollingindicator_dotcolor_selected = 2130970494;
        /**
         * These dot size and dot count fields are int identifiers, not sizes or counts.
         * siq_scrollingindicator_dotsize is 2130970495 and siq_scrollingindicator_maximum_dotcount
         * is 2130970497. Using either number directly as a pixel size or a count would give a
         * meaningless value.
         */
        public static final int siq_scrollingindicator_dotsize = 2130970495;
        public static final int siq_scrollingindicator_dotsize_selected = 2130970496;
        public static final int siq_scrollingindicator_maximum_dotcount = 2130970497;
        public static final int siq_scrollingindicator_minimum_dotcount = 2130970498;
        public static final int siq_secondary_edited_message_text_color_operator = 2130970499;
        public static final int siq_secondary_edited_message_text_color_visitor = 2130970500;
        public static final int siq_separator_grey = 2130970501;
        public static final int siq_slate_grey = 2130970502;
        public static final int siq_statusbar_color = 2130970503;
        public static final int siq_surface_3_color = 2130970504;
        public static final int siq_tabbar_activetab_iconcolor = 2130970505;
        public static final int siq_tabbar_activetab_textcolor = 2130970506;
        public static final int siq_tabbar_backgroundcolor = 2130970507;
        public static final int siq_tabbar_inactivetab_iconcolor = 2130970508;
        public static final int siq_tabbar_inactivetab_textcolor = 2130970509;
        public static final int siq_text_primary_color = 2130970510;
        public static final int siq_text_secondary_color = 2130970511;
        public static final int siq_text_tertiary_color = 2130970512;
        /**
         * siq_themename is an int identifier like every other field here, not a string holding a
         * theme name.
         */
        public static final int siq_themename = 2130970513;
        public static final int siq_time_middle_layout_line_view_color = 2130970514;
        public static final int siq_time_zone_navigate_next_icon_color = 2130970515;
        public static final int siq_toolbar_backgroundcolor = 2130970516;
        public static final int siq_toolbar_divider_color = 2130970517;
        public static final int siq_toolbar_iconcolor = 2130970518;
        public static final int siq_toolbar_overflow_icon = 2130970519;
        public static final int siq_toolbar_overflow_icon_color = 2130970520;
        public static final int siq_toolbar_style = 2130970521;
        public static final int siq_toolbar_subtitle_title_text_color = 2130970522;
        public static final int siq_toolbar_title_textcolor = 2130970523;
        /**
         * As with the scrolling indicator fields, siq_visibleDotCount and siq_visibleDotThreshold
         * hold identifiers (2130970524 and 2130970525), not the count or threshold themselves.
         */
        public static final int siq_visibleDotCount = 2130970524;
        public static final int siq_visibleDotThreshold = 2130970525;
        /**
         * Names without the siq_ prefix sort after the siq_ names, and their values keep rising in
         * the same order. textInputTypeface is 2130970701 and textTypeface is 2130970709. The
         * large jump from 2130970525 marks another unused stretch, not a separate numbering
         * scheme.
         */
        public static final int textInputTypeface = 2130970701;
        public static final int textTypeface = 2130970709;
        /**
         * viewPartMain and viewPartMain1 are separate identifiers, 2130970828 and 2130970829. The
         * numeric suffix does not make one an alias of the other, and the same applies to the
         * ParentWrap and Slave pairs that follow.
         */
        public static final int viewPartMain = 2130970828;
        public static final int viewPartMain1 = 2130970829;
        public static final int viewPartParentWrap = 2130970830;
        public static final int viewPartParentWrap1 = 2130970831;
        public static final int viewPartSlave = 2130970832;
        public static final int viewPartSlave1 = 2130970833;

        // Attributes declared in the other parts of this class
        static {
            // Unlike the fields above, these values are assigned in a static initializer rather
            // than in a declaration, so they are not compile-time constants. They are read only
            // after the class is initialized, cannot serve as switch case labels, and are not
            // copied into other classes at compile time. Their values, from 2130970285 to
            // 2130970474, fill the numeric gap between siq_chat_filesize_textcolor_operator
            // (2130970284) and siq_pop_menu_style (2130970475). They also follow the same name
            // order as the declared fields, so the whole set stays sorted both by name and by
            // value.
            siq_chat_filesize_textcolor_visitor = 2130970285;
            siq_chat_filetype_textcolor_operator = 2130970286;
            siq_chat_filetype_textcolor_visitor = 2130970287;
            siq_chat_image_actioniconcolor_operator = 2130970288;
            siq_chat_image_actioniconcolor_visitor = 2130970289;
            siq_chat_image_bordercolor_operator = 2130970290;
            siq_chat_image_gif_icon_color = 2130970292;
            siq_chat_image_loader_color = 2130970293;
            siq_chat_input_active_recordiconcolor = 2130970296;
            siq_chat_input_attachment_disabled_icon_color = 2130970297;
            siq_chat_input_attachment_iconcolor = 2130970298;
            siq_chat_input_record_disabled_icon_color = 2130970301;
            siq_chat_input_recordiconcolor = 2130970302;
            siq_chat_location_disabled_iconcolor = 2130970304;
            siq_chat_location_icon_backgroundcolor = 2130970305;
            siq_chat_location_iconcolor = 2130970306;
            siq_chat_location_subtitle_disabled_textcolor = 2130970307;
            siq_chat_location_subtitle_textcolor = 2130970308;
            siq_chat_location_title_disabled_textcolor = 2130970309;
            siq_chat_location_title_textcolor = 2130970310;
            siq_chat_log_buttonlayout_background_color = 2130970311;
            siq_chat_message_backgroundcolor_operator = 2130970313;
            siq_chat_message_backgroundcolor_visitor = 2130970314;
            siq_chat_message_bulletcolor = 2130970315;
            siq_chat_message_inputcard_sendbutton_iconcolor = 2130970317;
            siq_chat_message_linkcolor = 2130970322;
            siq_chat_message_quotecolor = 2130970323;
            siq_chat_message_sendername_textcolor = 2130970326;
            siq_chat_message_suggestion_style = 2130970327;
            siq_chat_message_textcolor_operator = 2130970328;
            siq_chat_message_textcolor_visitor = 2130970329;
            siq_chat_message_time_textcolor_operator = 2130970331;
            siq_chat_message_time_textcolor_visitor = 2130970332;
            siq_chat_message_typingIndicator_style = 2130970333;
            siq_chat_password_visibility_iconcolor = 2130970334;
            siq_chat_queue_banner_only_title_text_color = 2130970335;
            siq_chat_queuebanner_position_backgroundcolor = 2130970337;
            siq_chat_queuebanner_position_subtitle_textcolor = 2130970338;
            siq_chat_queuebanner_position_textcolor = 2130970339;
            siq_chat_queuebanner_subtitle_textcolor = 2130970340;
            siq_chat_queuebanner_title_textcolor = 2130970341;
            siq_chat_rating_skip_textcolor = 2130970343;
            siq_chat_rating_textcolor = 2130970344;
            siq_chat_record_timer_indicatorcolor = 2130970345;
            siq_chat_record_timer_textcolor = 2130970346;
            siq_chat_recordbutton_backgroundcolor = 2130970347;
            siq_chat_recordslide_iconcolor = 2130970348;
            siq_chat_recordslide_textcolor = 2130970349;
            siq_chat_reopenbutton_backgroundcolor = 2130970350;
            siq_chat_screenshot_background_color = 2130970352;
            siq_chat_screenshot_preview_icon_background_color = 2130970353;
            siq_chillie_red = 2130970354;
            siq_conversation_empty_state = 2130970355;
            siq_conversation_item_message_status_read = 2130970358;
            siq_conversation_item_message_status_sending = 2130970359;
            siq_conversation_item_message_status_sent = 2130970360;
            siq_conversation_listitem_backgroundcolor = 2130970362;
            siq_conversation_search_empty_state = 2130970363;
            siq_conversation_status_backgroundcolor = 2130970364;
            siq_conversation_sub_title_text_color_bold = 2130970366;
            siq_conversation_subtitle_queue_text_color = 2130970367;
            siq_conversation_subtitle_textcolor = 2130970368;
            siq_conversation_timer_iconcolor = 2130970370;
            siq_conversation_timer_textcolor = 2130970371;
            siq_conversation_unreadbadge_backgroundcolor = 2130970373;
            siq_deleted_message_text_color_operator = 2130970375;
            siq_deleted_message_text_color_visitor = 2130970376;
            siq_dialog_background_color = 2130970377;
            siq_dialog_negative_button_background_color = 2130970380;
            siq_dialog_negative_button_text_color = 2130970381;
            siq_dialog_positive_button_background_color = 2130970382;
            siq_dialog_positive_button_text_color = 2130970383;
            siq_dialog_text_color = 2130970384;
            siq_divider_color = 2130970385;
            siq_dropdown_chipview_strokecolor = 2130970391;
            siq_dropdown_downarrow_iconcolor = 2130970392;
            siq_edit_reply_layout_background = 2130970394;
            siq_edited_message_text_color_operator = 2130970395;
            siq_edited_message_text_color_visitor = 2130970396;
            siq_feedback_rating_happy_icon = 2130970402;
            siq_feedback_rating_neutral_icon = 2130970403;
            siq_feedback_rating_sad_icon = 2130970404;
            siq_file_message_background_color = 2130970406;
            siq_forms_backgroundcolor = 2130970408;
            siq_forms_inputfield_textcolor = 2130970418;
            siq_forms_mandatory_star_icon_color = 2130970420;
            siq_forms_phone_code_list_text_color = 2130970422;
            siq_forms_statusbar_color = 2130970423;
            siq_forms_toolbar_backgroundcolor = 2130970426;
            siq_forms_toolbar_title_text_color = 2130970428;
            siq_grey = 2130970429;
            siq_image_edited_tag_text_color = 2130970434;
            siq_image_message_status_read = 2130970435;
            siq_image_message_status_sending = 2130970436;
            siq_image_message_status_sent = 2130970437;
            siq_image_message_time_text_color = 2130970438;
            siq_image_viewer_status_bar_color = 2130970439;
            siq_image_viewer_toolbar_icon_color = 2130970441;
            siq_image_viewer_toolbar_overflow_icon = 2130970442;
            siq_image_viewer_toolbar_overflow_icon_color = 2130970443;
            siq_launcher_backgroundcolor = 2130970450;
            siq_launcher_call_icon = 2130970451;
            siq_launcher_chat_icon = 2130970452;
            siq_launcher_close_icon = 2130970453;
            siq_launcher_create_chat_icon = 2130970454;
            siq_launcher_icon_color = 2130970458;
            siq_launcher_unreadbadge_backgroundcolor = 2130970459;
            siq_load_more_message_side_lines_color = 2130970463;
            siq_message_send_button_icon_color = 2130970465;
            siq_message_status_read = 2130970466;
            siq_message_status_sending = 2130970467;
            siq_message_status_sent = 2130970468;
            siq_notification_small_icon = 2130970470;
            siq_notification_small_icon_background_color = 2130970471;
            siq_outline_grey = 2130970474;
        }
    }

    /**
     * The fields in this class are int identifiers, not the boolean settings themselves. Comparing
     * one of them to 0 or 1 says nothing about whether the setting is on. Their values run
     * consecutively from 2131034123 to 2131034128 and fall in a different numeric range from the
     * attr values. An identifier from one class therefore never equals one from the other.
     */
    public static final class bool {
        /**
         * zsiq_disable_encrypted_shared_preferences is an identifier (2131034123), not the flag. A
         * zero value here would not mean the setting is off, and a nonzero value would not mean it
         * is on.
         */
        public static final int zsiq_disable_encrypted_shared_preferences = 2131034123;
        public static final int zsiq_internal_api_for_testing_force_fail_encrypted_shared_preferences = 2131034124;
        public static final int zsiq_internal_api_for_testing_print_debug_logs = 2131034125;
        /**
         * zsiq_mobilisten_allow_video_compressing is 2131034126. It sits between the testing-named
         * flags and the remaining settings, and is numbered in name order with them.
         */
        public static final int zsiq_mobilisten_allow_video_compressing = 2131034126;
        public static final int zsiq_obey_form_field_order_newsletter_subscription = 2131034127;
        public static final int zsiq_utilise_conversation_attributes_only_for_call_screen = 2131034128;
    }
}

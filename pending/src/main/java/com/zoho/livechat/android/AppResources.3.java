package com.zoho.livechat.android;

/**
 * Resource ID constants of the app. Some colour values are assigned in a static block.
 */
public final class AppResources {

    /**
     * Holds colour resource IDs. Most fields have an initializer and so are compile-time
     * constants, which callers copy into their own class files; changing one of those numbers
     * reaches a caller only after the caller is recompiled.
     */
    public static final class color {
        /**
         * A field can share the name of its enclosing class because Java keeps type names and
         * variable names apart, so color.color is this int.
         */
        public static final int color = 2131099805;
        /**
         * Blank final, assigned once in the static block below. It is not a constant expression,
         * so it cannot be a switch case label or an annotation value, and reading it first
         * triggers initialization of this class.
         */
        public static final int dim_background_color;
        public static final int feedback_submit_button = 2131099978;
        public static final int gradienteffect = 2131099993;
        /**
         * Blank final like dim_background_color. Its value 2131099999 comes from the static block,
         * while grey_light right below carries its number inline.
         */
        public static final int grey_dark;
        public static final int grey_light = 2131100001;
        public static final int outline_grey_dark = 2131100839;
        public static final int outline_grey_light = 2131100840;
        /**
         * Assigned in the static block as 2131100879, one below primary_text_color_light
         * (2131100880). The dark and light pair therefore keeps consecutive IDs even though only
         * one of them is a compile-time constant.
         */
        public static final int primary_text_color_dark;
        public static final int primary_text_color_light = 2131100880;
        public static final int primary_white_color_dark = 2131100885;
        public static final int primary_white_color_light = 2131100886;
        public static final int red = 2131100907;
        public static final int ripple_color_dark = 2131100937;
        /**
         * Assigned in the static block as 2131100938, one above ripple_color_dark (2131100937).
         * Give it an inline initializer only if callers that need a constant expression are meant
         * to see it as one.
         */
        public static final int ripple_color_light;
        /**
         * Assigned in the static block as 2131100963, directly below secondary_text_color_light
         * (2131100964).
         */
        public static final int secondary_text_color_dark;
        public static final int secondary_text_color_light = 2131100964;
        public static final int separator_grey_dark = 2131100988;
        public static final int separator_grey_light = 2131100989;
        /**
         * From here the siq_ entries run in name order with IDs rising by one each, for example
         * 2131101015, 2131101016, 2131101017 for the _dark, _darkactionbar and _light accents.
         * Inserting a name out of that order breaks the pattern a reader relies on to check a
         * value against its neighbours.
         */
        public static final int siq_accent_dark = 2131101015;
        public static final int siq_accent_darkactionbar = 2131101016;
        public static final int siq_accent_light = 2131101017;
        public static final int siq_article_separator_dark = 2131101018;
        public static final int siq_article_separator_darkactionbar = 2131101019;
        public static final int siq_article_separator_light = 2131101020;
        public static final int siq_articles_emptyview_textcolor_darkactionbar = 2131101021;
        public static final int siq_articles_startchat = 2131101022;
        public static final int siq_attachment_disabled_icon_dark = 2131101023;
        public static final int siq_attachment_disabled_icon_dark_action_bar = 2131101024;
        public static final int siq_attachment_disabled_icon_light = 2131101025;
        public static final int siq_attachment_icon_dark = 2131101026;
        public static final int siq_attachment_icon_darkactionbar = 2131101027;
        public static final int siq_attachment_icon_light = 2131101028;
        public static final int siq_audio_action_icon_background_dark = 2131101029;
        public static final int siq_backgroundcolor_dark = 2131101030;
        public static final int siq_backgroundcolor_darkactionbar = 2131101031;
        public static final int siq_backgroundcolor_inverse_dark = 2131101032;
        public static final int siq_backgroundcolor_inverse_darkactionbar = 2131101033;
        public static final int siq_backgroundcolor_inverse_light = 2131101034;
        public static final int siq_backgroundcolor_light = 2131101035;
        public static final int siq_berry_violet_dark = 2131101036;
        public static final int siq_berry_violet_light = 2131101037;
        public static final int siq_black = 2131101038;
        public static final int siq_cancel_iconcolor_dark = 2131101039;
        public static final int siq_cancel_iconcolor_darkactionbar = 2131101040;
        public static final int siq_cancel_iconcolor_light = 2131101041;
        public static final int siq_capsicum_dark = 2131101042;
        public static final int siq_capsicum_light = 2131101043;
        public static final int siq_chat_attachment_dark = 2131101044;
        public static final int siq_chat_attachment_darkactionbar = 2131101045;
        public static final int siq_chat_attachment_detail_backgroundcolor = 2131101046;
        public static final int siq_chat_attachment_light = 2131101047;
        public static final int siq_chat_attachment_name = 2131101048;
        public static final int siq_chat_attachment_size = 2131101049;
        public static final int siq_chat_card_articles_title = 2131101050;
        public static final int siq_chat_card_description = 2131101051;
        public static final int siq_chat_card_link_divider = 2131101052;
        public static final int siq_chat_card_message_textcolor = 2131101053;
        public static final int siq_chat_card_rating_text = 2131101054;
        public static final int siq_chat_card_slider_indicator_text = 2131101055;
        public static final int siq_chat_card_text_dark = 2131101056;
        public static final int siq_chat_card_text_darkactionbar = 2131101057;
        public static final int siq_chat_card_text_light = 2131101058;
        public static final int siq_chat_feedback_edittext_dark = 2131101059;
        public static final int siq_chat_feedback_edittext_darkactionbar = 2131101060;
        public static final int siq_chat_feedback_edittext_light = 2131101061;
        public static final int siq_chat_feedback_heading_dark = 2131101062;
        public static final int siq_chat_feedback_heading_darkactionbar = 2131101063;
        public static final int siq_chat_feedback_heading_light = 2131101064;
        public static final int siq_chat_feedback_hint_edittext = 2131101065;
        public static final int siq_chat_feedback_input_stroke_color_dark = 2131101066;
        public static final int siq_chat_feedback_input_stroke_color_darkactionbar = 2131101067;
        public static final int siq_chat_feedback_input_stroke_color_light = 2131101068;
        public static final int siq_chat_feedback_layout_backgroundcolor_dark = 2131101069;
        public static final int siq_chat_feedback_layout_backgroundcolor_darkactionbar = 2131101070;
        public static final int siq_chat_feedback_layout_backgroundcolor_light = 2131101071;
        public static final int siq_chat_file_extension = 2131101072;
        public static final int siq_chat_happiness_text = 2131101073;
        public static final int siq_chat_image_bordercolor_operator_dark = 2131101074;
        public static final int siq_chat_image_bordercolor_operator_darkactionbar = 2131101075;
        public static final int siq_chat_image_bordercolor_operator_light = 2131101076;
        public static final int siq_chat_image_bordercolor_visitor_dark = 2131101077;
        public static final int siq_chat_image_bordercolor_visitor_darkactionbar = 2131101078;
        public static final int siq_chat_image_bordercolor_visitor_light = 2131101079;
        public static final int siq_chat_image_gif_icon_color_dark = 2131101080;
        public static final int siq_chat_image_gif_icon_color_light = 2131101081;
        public static final int siq_chat_image_loader_color_dark = 2131101082;
        public static final int siq_chat_image_loader_color_light = 2131101083;
        public static final int siq_chat_location_text = 2131101084;
        public static final int siq_chat_message_bulletcolor = 2131101085;
        public static final int siq_chat_message_bulletcolor_dark = 2131101086;
        public static final int siq_chat_message_linebreakcolor_dark = 2131101087;
        public static final int siq_chat_message_linebreakcolor_darkactionbar = 2131101088;
        public static final int siq_chat_message_linebreakcolor_light = 2131101089;
        public static final int siq_chat_message_linkcolor = 2131101090;
        public static final int siq_chat_message_quotecolor_dark = 2131101091;
        public static final int siq_chat_message_quotecolor_darkactionbar = 2131101092;
        public static final int siq_chat_message_quotecolor_light = 2131101093;
        public static final int siq_chat_message_time_textcolor_visitor = 2131101094;
        public static final int siq_chat_password_visibility_color_dark = 2131101095;
        public static final int siq_chat_password_visibility_color_darkactionbar = 2131101096;
        public static final int siq_chat_password_visibility_color_light = 2131101097;
        public static final int siq_chat_record_time_icon_color = 2131101098;
        public static final int siq_chat_recorder_dark = 2131101099;
        public static final int siq_chat_recorder_darkactionbar = 2131101100;
        public static final int siq_chat_recorder_light = 2131101101;
        public static final int siq_chat_recordslide_iconcolor_dark = 2131101102;
        public static final int siq_chat_recordslide_iconcolor_darkactionbar = 2131101103;
        public static final int siq_chat_recordslide_iconcolor_light = 2131101104;
        public static final int siq_chat_sender_name = 2131101105;
        public static final int siq_chat_sender_time_separator = 2131101106;
        public static final int siq_chat_time = 2131101107;
        public static final int siq_chat_time_dark = 2131101108;
        public static final int siq_chat_time_darkactionbar = 2131101109;
        public static final int siq_chat_time_light = 2131101110;
        public static final int siq_chat_typing_notation = 2131101111;
        public static final int siq_chatbubble_background_operator_dark = 2131101112;
        public static final int siq_chatbubble_background_operator_darkactionbar = 2131101113;
        public static final int siq_chatbubble_background_operator_light = 2131101114;
        public static final int siq_chatbubble_textcolor_operator_dark = 2131101115;
        public static final int siq_chatbubble_textcolor_operator_darkactionbar = 2131101116;
        public static final int siq_chatbubble_textcolor_operator_light = 2131101117;
        public static final int siq_chatbubble_textcolor_visitor_dark = 2131101118;
        public static final int siq_chatbubble_textcolor_visitor_darkactionbar = 2131101119;
        public static final int siq_chatbubble_textcolor_visitor_light = 2131101120;
        public static final int siq_check_box_stroke_color = 2131101121;
        public static final int siq_chillie_red_dark = 2131101122;
        public static final int siq_chillie_red_light = 2131101123;
        public static final int siq_color_primary_dark = 2131101124;
        public static final int siq_color_primarydark_dark = 2131101125;
        public static final int siq_conversation_emptyview_textcolor_dark = 2131101126;
        public static final int siq_conversation_emptyview_textcolor_darkactionbar = 2131101127;
        public static final int siq_conversation_emptyview_textcolor_light = 2131101128;
        public static final int siq_conversation_message_status_sending_or_sent_color = 2131101129;
        public static final int siq_conversation_startchat_text = 2131101130;
        public static final int siq_conversation_status_backgroundcolor = 2131101131;
        public static final int siq_conversation_status_textcolor = 2131101132;
        public static final int siq_conversation_subtitle_textcolor_dark = 2131101133;
        public static final int siq_conversation_subtitle_textcolor_darkactionbar = 2131101134;
        public static final int siq_conversation_subtitle_textcolor_light = 2131101135;
        public static final int siq_conversation_tab_icon = 2131101136;
        public static final int siq_conversation_tab_icon_color_dark = 2131101137;
        public static final int siq_conversation_tab_icon_color_darkactionbar = 2131101138;
        public static final int siq_conversation_tab_icon_color_light = 2131101139;
        public static final int siq_conversation_tab_text = 2131101140;
        public static final int siq_conversation_tab_textcolor_dark = 2131101141;
        public static final int siq_conversation_tab_textcolor_darkactionbar = 2131101142;
        public static final int siq_conversation_tab_textcolor_light = 2131101143;
        public static final int siq_conversation_time_textcolor_dark = 2131101144;
        public static final int siq_conversation_time_textcolor_darkactionbar = 2131101145;
        public static final int siq_conversation_time_textcolor_light = 2131101146;
        public static final int siq_conversation_timer_iconcolor = 2131101147;
        public static final int siq_conversation_timer_textcolor = 2131101148;
        public static final int siq_conversation_title_textcolor_dark = 2131101149;
        public static final int siq_conversation_title_textcolor_darkactionbar = 2131101150;
        public static final int siq_conversation_title_textcolor_light = 2131101151;
        public static final int siq_conversation_unreadbadge_textcolor_dark = 2131101152;
        public static final int siq_conversation_unreadbadge_textcolor_darkactionbar = 2131101153;
        public static final int siq_conversation_unreadbadge_textcolor_light = 2131101154;
        public static final int siq_dept_suggestion_available_statusviewcolor = 2131101155;
        public static final int siq_dept_suggestion_unavailable_statusviewcolor = 2131101156;
        public static final int siq_dept_suggestion_view_bordercolor = 2131101157;
        public static final int siq_dialog_background_color_dark = 2131101158;
        public static final int siq_dialog_background_color_light = 2131101159;
        public static final int siq_dialog_backgroundcolor_dark = 2131101160;
        public static final int siq_dialog_backgroundcolor_darkactionbar = 2131101161;
        public static final int siq_dialog_backgroundcolor_light = 2131101162;
        public static final int siq_dialog_text_color_dark = 2131101163;
        public static final int siq_dialog_text_color_light = 2131101164;
        public static final int siq_disabled_iconcolor_dark = 2131101165;
        public static final int siq_disabled_iconcolor_darkactionbar = 2131101166;
        public static final int siq_disabled_iconcolor_light = 2131101167;
        public static final int siq_divider_color_dark = 2131101168;
        public static final int siq_divider_color_darkactionbar = 2131101169;
        public static final int siq_divider_color_light = 2131101170;
        public static final int siq_dropdown_chipview_strokecolor_dark = 2131101171;
        public static final int siq_dropdown_chipview_strokecolor_darkactionbar = 2131101172;
        public static final int siq_dropdown_chipview_strokecolor_light = 2131101173;
        public static final int siq_dropdown_flowlayout_backgroundcolor_dark = 2131101174;
        public static final int siq_dropdown_flowlayout_backgroundcolor_darkactionbar = 2131101175;
        public static final int siq_dropdown_flowlayout_backgroundcolor_light = 2131101176;
        public static final int siq_fab_background_scrim_color = 2131101177;
        public static final int siq_file_action_icon_background_dark = 2131101178;
        public static final int siq_file_extension_textcolor_operator_dark = 2131101179;
        public static final int siq_file_extension_textcolor_operator_darkactionbar = 2131101180;
        public static final int siq_file_extension_textcolor_operator_light = 2131101181;
        public static final int siq_file_extension_textcolor_visitor_dark = 2131101182;
        public static final int siq_file_extension_textcolor_visitor_darkactionbar = 2131101183;
        public static final int siq_file_extension_textcolor_visitor_light = 2131101184;
        public static final int siq_file_message_background_color_dark = 2131101185;
        public static final int siq_file_message_background_color_light = 2131101186;
        public static final int siq_file_separator_dot_view_color_operator_dark = 2131101187;
        public static final int siq_file_separator_dot_view_color_operator_darkactionbar = 2131101188;
        public static final int siq_file_separator_dot_view_color_operator_light = 2131101189;
        public static final int siq_file_separator_dot_view_color_visitor_dark = 2131101190;
        public static final int siq_file_separator_dot_view_color_visitor_darkactionbar = 2131101191;
        public static final int siq_file_separator_dot_view_color_visitor_light = 2131101192;
        public static final int siq_file_size_textcolor_operator_dark = 2131101193;
        public static final int siq_file_size_textcolor_operator_darkactionbar = 2131101194;
        public static final int siq_file_size_textcolor_operator_light = 2131101195;
        public static final int siq_file_size_textcolor_visitor_dark = 2131101196;
        public static final int siq_file_size_textcolor_visitor_darkactionbar = 2131101197;
        public static final int siq_file_size_textcolor_visitor_light = 2131101198;
        public static final int siq_icon_backgroundcolor_dark = 2131101199;
        public static final int siq_icon_backgroundcolor_darkactionbar = 2131101200;
        public static final int siq_icon_backgroundcolor_light = 2131101201;
        public static final int siq_iconcolor_dark = 2131101202;
        public static final int siq_iconcolor_darkactionbar = 2131101203;
        public static final int siq_iconcolor_light = 2131101204;
        /**
         * Blank final. The static block gives it 2131101205, which fills the slot between
         * siq_iconcolor_light (2131101204) and siq_inactive_selection_color (2131101206).
         */
        public static final int siq_image_message_blur_view_background_color;
        public static final int siq_inactive_selection_color = 2131101206;
        public static final int siq_incoming_chat_dark = 2131101207;
        public static final int siq_incoming_chat_light = 2131101208;
        public static final int siq_infobanner_backgroundcolor_dark = 2131101209;
        public static final int siq_infobanner_backgroundcolor_darkactionbar = 2131101210;
        public static final int siq_infobanner_backgroundcolor_light = 2131101211;
        public static final int siq_input_background_color = 2131101212;
        public static final int siq_input_backgroundcolor_dark = 2131101213;
        public static final int siq_input_backgroundcolor_darkactionbar = 2131101214;
        public static final int siq_input_backgroundcolor_light = 2131101215;
        public static final int siq_input_box_stroke_color = 2131101216;
        public static final int siq_input_disabled_background_color_dark = 2131101217;
        public static final int siq_input_disabled_background_color_light = 2131101218;
        public static final int siq_input_hint_text_color = 2131101219;
        public static final int siq_launcher_background = 2131101220;
        public static final int siq_launcher_badge = 2131101221;
        /**
         * Both scrim colours are blank finals, set in the static block to 2131101222 and
         * 2131101223. They sit between siq_launcher_badge (2131101221) and siq_launcher_textview
         * (2131101224).
         */
        public static final int siq_launcher_scrim_color_bottom_start;
        public static final int siq_launcher_scrim_color_top_end;
        public static final int siq_launcher_textview = 2131101224;
        public static final int siq_light_grey_dark = 2131101225;
        public static final int siq_light_grey_light = 2131101226;
        public static final int siq_location_subtitle_disable_textcolor_dark = 2131101227;
        public static final int siq_location_subtitle_disable_textcolor_darkactionbar = 2131101228;
        public static final int siq_location_subtitle_disable_textcolor_light = 2131101229;
        public static final int siq_location_title_disable_textcolor_dark = 2131101230;
        public static final int siq_location_title_disable_textcolor_darkactionbar = 2131101231;
        public static final int siq_location_title_disable_textcolor_light = 2131101232;
        public static final int siq_message_operator = 2131101233;
        public static final int siq_message_status_read_color = 2131101234;
        public static final int siq_message_status_sending_or_sent_color = 2131101235;
        public static final int siq_message_visitor = 2131101236;
        public static final int siq_mic_disabled_icon_dark = 2131101237;
        public static final int siq_mic_disabled_icon_darkactionbar = 2131101238;
        public static final int siq_mic_disabled_icon_light = 2131101239;
        public static final int siq_mic_icon_dark = 2131101240;
        public static final int siq_mic_icon_darkactionbar = 2131101241;
        public static final int siq_mic_icon_light = 2131101242;
        public static final int siq_mic_icon_recording_state = 2131101243;
        public static final int siq_mic_icon_selected_color_dark = 2131101244;
        public static final int siq_mic_icon_selected_color_darkactionbar = 2131101245;
        public static final int siq_mic_icon_selected_color_light = 2131101246;
        public static final int siq_navigation_bar_color_dark = 2131101247;
        public static final int siq_navigation_bar_color_light = 2131101248;
        public static final int siq_navigation_bar_icon_color_dark = 2131101249;
        public static final int siq_navigation_bar_icon_color_light = 2131101250;
        public static final int siq_nointernetbanner_backgroundcolor_dark = 2131101251;
        public static final int siq_nointernetbanner_backgroundcolor_darkactionbar = 2131101252;
        public static final int siq_nointernetbanner_backgroundcolor_light = 2131101253;
        public static final int siq_operator_iconcolor = 2131101254;
        public static final int siq_operator_message_background = 2131101255;
        public static final int siq_popup_background_dark = 2131101256;
        public static final int siq_primary_darkactionbar = 2131101257;
        public static final int siq_primary_light = 2131101258;
        public static final int siq_primarydark_darkactionbar = 2131101259;
        public static final int siq_primarydark_light = 2131101260;
        public static final int siq_pumpkin_orange_dark = 2131101261;
        public static final int siq_pumpkin_orange_light = 2131101262;
        public static final int siq_rating_like_unselected_color_dark = 2131101263;
        public static final int siq_rating_like_unselected_color_darkactionbar = 2131101264;
        public static final int siq_rating_like_unselected_color_light = 2131101265;
        public static final int siq_rating_star_unselected_color_dark = 2131101266;
        public static final int siq_rating_star_unselected_color_darkactionbar = 2131101267;
        public static final int siq_rating_star_unselected_color_light = 2131101268;
        public static final int siq_recyclerview_backgroundcolor_dark = 2131101269;
        public static final int siq_recyclerview_backgroundcolor_darkactionbar = 2131101270;
        public static final int siq_recyclerview_backgroundcolor_light = 2131101271;
        /**
         * Both replied-message backgrounds are blank finals, set to 2131101272 and 2131101273.
         * They follow siq_recyclerview_backgroundcolor_light (2131101271) and precede the
         * highlight colours starting at 2131101274.
         */
        public static final int siq_replied_message_background_of_operator_message;
        public static final int siq_replied_message_background_of_visitor_message;
        public static final int siq_replied_message_highlight_color_dark = 2131101274;
        public static final int siq_replied_message_highlight_color_light = 2131101275;
        public static final int siq_screenshot_background_dark = 2131101276;
        public static final int siq_screenshot_background_darkactionbar = 2131101277;
        public static final int siq_screenshot_background_light = 2131101278;
        public static final int siq_screenshot_preview_icon_background_dark = 2131101279;
        public static final int siq_screenshot_preview_icon_background_darkactionbar = 2131101280;
        public static final int siq_screenshot_preview_icon_background_light = 2131101281;
        public static final int siq_scrollingindicator_background = 2131101282;
        public static final int siq_scrollingindicator_dotcolor = 2131101283;
        public static final int siq_search_icon_dark = 2131101284;
        public static final int siq_search_icon_darkactionbar = 2131101285;
        public static final int siq_search_icon_light = 2131101286;
        public static final int siq_tab_selectedtab_indicatorcolor = 2131101287;
        public static final int siq_text_hint_dark = 2131101288;
        public static final int siq_text_hint_darkactionbar = 2131101289;
        public static final int siq_text_hint_light = 2131101290;
        public static final int siq_text_primary_dark = 2131101291;
        public static final int siq_text_primary_darkactionbar = 2131101292;
        public static final int siq_text_primary_light = 2131101293;
        public static final int siq_text_primaryinverse_dark = 2131101294;
        public static final int siq_text_primaryinverse_darkactionbar = 2131101295;
        public static final int siq_text_primaryinverse_light = 2131101296;
        public static final int siq_text_secondary_dark = 2131101297;
        public static final int siq_text_secondary_darkactionbar = 2131101298;
        public static final int siq_text_secondary_light = 2131101299;
        /**
         * Blank final, set to 2131101300 in the static block, between siq_text_secondary_light
         * (2131101299) and siq_text_tertiary_dark (2131101301).
         */
        public static final int siq_text_shadow_color;
        public static final int siq_text_tertiary_dark = 2131101301;
        public static final int siq_text_tertiary_darkactionbar = 2131101302;
        public static final int siq_text_tertiary_light = 2131101303;
        public static final int siq_time_black = 2131101304;
        public static final int siq_vector_nav_right_dark = 2131101305;
        public static final int siq_vector_nav_right_light = 2131101306;
        public static final int siq_visitor_iconcolor = 2131101307;
        /**
         * Blank final, set to 2131101308 in the static block, between siq_visitor_iconcolor
         * (2131101307) and slate_grey_dark (2131101309).
         */
        public static final int siq_white;
        public static final int slate_grey_dark = 2131101309;
        public static final int slate_grey_light = 2131101310;
        /**
         * The surface_ entries restart at 2131101366 rather than continuing from slate_grey_light
         * (2131101310). Do not treat the numbers as a dense range when checking them.
         */
        public static final int surface_3_dark = 2131101366;
        public static final int surface_3_light = 2131101367;
        public static final int surface_4_dark = 2131101368;
        public static final int surface_4_light = 2131101369;
        public static final int surface_5_dark = 2131101370;
        public static final int surface_5_light = 2131101371;
        public static final int tertiary_text_color_dark = 2131101404;
        public static final int tertiary_text_color_light = 2131101405;
        public static final int white = 2131101440;

        static {
            // Runs once, when the class is first initialized. Each blank final above must be
            // assigned here exactly once; leaving one out or assigning it twice stops compilation.
            // Moving a value into its field's initializer turns that field into a compile-time
            // constant, and already compiled callers keep any old copy until rebuilt.
            dim_background_color = 2131099938;
            grey_dark = 2131099999;
            primary_text_color_dark = 2131100879;
            ripple_color_light = 2131100938;
            secondary_text_color_dark = 2131100963;
            // The assignments here follow the same name order and numbering as the declarations,
            // so each value can be checked against its declared neighbours. For example,
            // 2131101205 lies between 2131101204 and 2131101206.
            siq_image_message_blur_view_background_color = 2131101205;
            siq_launcher_scrim_color_bottom_start = 2131101222;
            siq_launcher_scrim_color_top_end = 2131101223;
            siq_replied_message_background_of_operator_message = 2131101272;
            siq_replied_message_background_of_visitor_message = 2131101273;
            siq_text_shadow_color = 2131101300;
            siq_white = 2131101308;
        }
    }
}

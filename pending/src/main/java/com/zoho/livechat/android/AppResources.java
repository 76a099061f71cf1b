package com.zoho.livechat.android;

/**
 * Holder for integer resource IDs, grouped by resource kind in static nested classes. Nothing here
 * is ever instantiated; every member is static.
 */
public final class AppResources {
    /**
     * Private so the holder cannot be instantiated from outside; it only serves as a namespace for
     * the nested classes.
     */
    private AppResources() {
    }


    /**
     * The six animation IDs run consecutively from 2130772035 to 2130772040, in alphabetical order
     * of their names. The two assigned in the static block fill the 2130772037 and 2130772038
     * slots in that sequence.
     */
    public static final class anim {
        /**
         * A static final int with a literal initializer is a compile-time constant. javac copies
         * its value into every class that reads it, so changing a number here also requires
         * recompiling those classes.
         */
        public static final int siq_bottom_sheet_slide_down = 2130772035;
        public static final int siq_bottom_sheet_slide_up = 2130772036;
        /**
         * This is a blank final, assigned exactly once in the static initializer below. It is
         * therefore not a compile-time constant: it cannot be a switch case label or an annotation
         * element. Readers fetch it at run time, which triggers initialization of this nested
         * class.
         */
        public static final int siq_slide_down;
        public static final int siq_slide_up;
        public static final int siq_zoomscalein = 2130772039;
        public static final int siq_zoomscaleout = 2130772040;

        static {
            // Each blank final in this class must be assigned exactly once here. A missing or
            // repeated assignment is a compile error.
            siq_slide_down = 2130772037;
            siq_slide_up = 2130772038;
        }
    }


    /**
     * Holds a single ID. It is a literal constant, so it is inlined into callers at compile time.
     */
    public static final class animator {
        public static final int message_status_transition_animation = 2130837549;
    }


    /**
     * Attribute IDs rise by one in the alphabetical order of their names. Blank finals take the
     * gaps in the numbering. For example, siq_article_category_item_navigate_next_icon_color is
     * 2130970134 and siq_article_dislike_outline_color is 2130970138. That leaves exactly three
     * numbers, 2130970135 to 2130970137, for the three blank entries listed between them. Because
     * of this ordering, adding or renaming an entry shifts every later ID.
     */
    public static final class attr {
        /**
         * The entries without the siq_ prefix sort ahead of the siq_ ones and carry lower numbers.
         * For example, 2130968794 here is below the first siq_ value, 2130970134.
         */
        public static final int buttonTextTypeface = 2130968794;
        public static final int colorinverse = 2130968969;
        public static final int customIndicatorSize = 2130969029;
        public static final int salesiqtextstylebadge = 2130970031;
        public static final int salesiqtextstylelastmsginfo = 2130970032;
        public static final int salesiqtextstylequestion = 2130970033;
        public static final int salesiqtextstylesessiontimer = 2130970034;
        public static final int salesiqtextstylesubheading = 2130970035;
        public static final int salesiqtextstyletime = 2130970036;
        public static final int siq_article_category_item_navigate_next_icon_color = 2130970134;
        /**
         * Like the other fields in this class with no initializer, this one is a blank final. It
         * cannot serve where Java demands a constant expression, unlike the literal-valued fields
         * around it.
         */
        public static final int siq_article_category_list_item_background_color;
        public static final int siq_article_department_list_item_background_color;
        public static final int siq_article_dislike_fill_color;
        /**
         * This outline attribute and the blank siq_article_dislike_fill_color above are separate
         * IDs. Code that picks the fill or outline variant must use the matching field.
         */
        public static final int siq_article_dislike_outline_color = 2130970138;
        public static final int siq_article_item_like_icon_color = 2130970139;
        public static final int siq_article_like_fill_color;
        public static final int siq_article_like_outline_color = 2130970141;
        public static final int siq_articles_department_item_title_text_color = 2130970142;
        public static final int siq_articles_divider = 2130970143;
        public static final int siq_articles_likecount_textcolor = 2130970144;
        public static final int siq_articles_listitem_backgroundcolor;
        public static final int siq_articles_selected_tab_item_tick_color = 2130970146;
        public static final int siq_articles_separator = 2130970147;
        public static final int siq_articles_sub_categories_text_color = 2130970148;
        public static final int siq_articles_subtitle_textcolor = 2130970149;
        public static final int siq_articles_tab_selected_item_color;
        public static final int siq_articles_tab_stroke_color = 2130970151;
        public static final int siq_articles_tab_text_color = 2130970152;
        public static final int siq_articles_thanks_for_feedback = 2130970153;
        public static final int siq_articles_title_textcolor = 2130970154;
        public static final int siq_back_navigation_icon = 2130970155;
        public static final int siq_backgroundcolor;
        public static final int siq_backgroundcolor_inverse = 2130970157;
        public static final int siq_base_navigation_bar_color;
        public static final int siq_base_navigation_icon_color = 2130970159;
        public static final int siq_berry_violet = 2130970160;
        public static final int siq_bottom_sheet_background;
        public static final int siq_bottom_sheet_dragger = 2130970162;
        public static final int siq_call_status_bar_background_color = 2130970163;
        public static final int siq_call_status_bar_icons_color = 2130970164;
        public static final int siq_call_status_bar_text_color = 2130970165;
        public static final int siq_cancel_iconcolor;
        public static final int siq_capsicum_green;
        public static final int siq_chat_abusealert_iconcolor;
        public static final int siq_chat_attachment_detailView_textcolor;
        public static final int siq_chat_attachment_detail_backgroundcolor = 2130970170;
        public static final int siq_chat_audio_action_icon_background_color_operator_with_comment;
        public static final int siq_chat_audio_action_icon_background_color_visitor_with_comment;
        public static final int siq_chat_audio_action_icon_color_operator_with_comment;
        public static final int siq_chat_audio_action_icon_color_visitor_with_comment;
        public static final int siq_chat_audio_actionicon_backgroundcolor_operator;
        public static final int siq_chat_audio_actionicon_backgroundcolor_visitor;
        public static final int siq_chat_audio_actioniconcolor_operator;
        public static final int siq_chat_audio_actioniconcolor_visitor;
        public static final int siq_chat_audio_seekbar_color_operator_with_comment;
        public static final int siq_chat_audio_seekbar_color_visitor_with_comment;
        public static final int siq_chat_audio_seekbar_thumb_color_operator_with_comment;
        public static final int siq_chat_audio_seekbar_thumb_color_visitor_with_comment;
        public static final int siq_chat_audio_seekbar_thumbcolor_operator;
        public static final int siq_chat_audio_seekbar_thumbcolor_visitor;
        public static final int siq_chat_audio_seekbarcolor_operator;
        public static final int siq_chat_audio_seekbarcolor_visitor;
        public static final int siq_chat_audio_timer_text_color_operator_with_comment;
        public static final int siq_chat_audio_timer_text_color_visitor_with_comment;
        public static final int siq_chat_audio_timertextcolor_operator;
        public static final int siq_chat_audio_timertextcolor_visitor;
        public static final int siq_chat_bot_transfer_button_textcolor = 2130970191;
        public static final int siq_chat_bot_transfer_layout_background_color = 2130970192;
        public static final int siq_chat_bot_transfer_textcolor = 2130970193;
        public static final int siq_chat_card_articles_description_textcolor = 2130970194;
        public static final int siq_chat_card_articles_title_textcolor = 2130970195;
        public static final int siq_chat_card_button_backgroundcolor;
        public static final int siq_chat_card_button_iconcolor;
        public static final int siq_chat_card_button_textcolor = 2130970198;
        public static final int siq_chat_card_calender_date_subtitle_textcolor = 2130970199;
        public static final int siq_chat_card_calender_date_title_textcolor = 2130970200;
        public static final int siq_chat_card_calender_time_subtitle_textcolor = 2130970201;
        public static final int siq_chat_card_calender_time_title_textcolor = 2130970202;
        public static final int siq_chat_card_calender_timezone_name_textcolor = 2130970203;
        public static final int siq_chat_card_calender_timezone_offset_textcolor = 2130970204;
        public static final int siq_chat_card_calender_timezone_subtitle_textcolor = 2130970205;
        public static final int siq_chat_card_calender_timezone_title_textcolor = 2130970206;
        public static final int siq_chat_card_department_suggestion_bordercolor = 2130970207;
        public static final int siq_chat_card_department_suggestion_textcolor = 2130970208;
        public static final int siq_chat_card_dropdown_placeholder_textcolor = 2130970209;
        public static final int siq_chat_card_engaged_department_suggestion_border_color;
        public static final int siq_chat_card_links_backgroundcolor = 2130970211;
        public static final int siq_chat_card_links_iconcolor;
        public static final int siq_chat_card_links_textcolor = 2130970213;
        public static final int siq_chat_card_location_address_textcolor = 2130970214;
        public static final int siq_chat_card_message_subtitle_textcolor = 2130970215;
        public static final int siq_chat_card_message_textcolor = 2130970216;
        public static final int siq_chat_card_message_title_textcolor = 2130970217;
        public static final int siq_chat_card_multipleselection_selected_backgroundcolor;
        public static final int siq_chat_card_multipleselection_selected_textcolor;
        public static final int siq_chat_card_multipleselection_unselected_backgroundcolor;
        public static final int siq_chat_card_multipleselection_unselected_textcolor;
        public static final int siq_chat_card_offline_department_suggestion_border_color;
        public static final int siq_chat_card_online_department_suggestion_border_color;
        public static final int siq_chat_card_rating_dislike_textcolor = 2130970224;
        public static final int siq_chat_card_rating_happiness_textcolor = 2130970225;
        public static final int siq_chat_card_rating_like_selected_color = 2130970226;
        public static final int siq_chat_card_rating_like_textcolor = 2130970227;
        public static final int siq_chat_card_rating_like_unselected_icon_color;
        public static final int siq_chat_card_rating_star_selected_color;
        public static final int siq_chat_card_rating_star_unselected_color;
        public static final int siq_chat_card_rattedview_background_color;
        public static final int siq_chat_card_single_selection_chip_textcolor;
        public static final int siq_chat_card_singleselection_backgroundcolor;
        public static final int siq_chat_card_skiplayout_backgroundcolor;
        public static final int siq_chat_card_skiplayout_strokecolor;
        public static final int siq_chat_card_skiplayout_textcolor = 2130970236;
        public static final int siq_chat_card_slider_endtextcolor = 2130970237;
        public static final int siq_chat_card_slider_indicator_backgroundcolor;
        public static final int siq_chat_card_slider_indicator_textcolor = 2130970239;
        public static final int siq_chat_card_slider_starttextcolor = 2130970240;
        public static final int siq_chat_card_slider_thumbcolor;
        public static final int siq_chat_card_suggestionview_backgroundcolor;
        public static final int siq_chat_card_suggestionview_strokecolor;
        public static final int siq_chat_card_suggestionview_textcolor = 2130970244;
        public static final int siq_chat_card_video_fileprovider_textcolor;
        public static final int siq_chat_card_video_fileprovider_title_textcolor;
        public static final int siq_chat_connected_to_banner_color = 2130970247;
        public static final int siq_chat_connected_to_banner_text_color = 2130970248;
        public static final int siq_chat_continue_layout_backgroundcolor = 2130970249;
        public static final int siq_chat_continue_layout_textcolor = 2130970250;
        public static final int siq_chat_department_suggestion_available_statusviewcolor;
        public static final int siq_chat_department_suggestion_engaged_status_dot_color;
        public static final int siq_chat_department_suggestion_unavailable_statusviewcolor;
        public static final int siq_chat_feedback_backgroundcolor;
        public static final int siq_chat_feedback_buttonlayout_background_color;
        public static final int siq_chat_feedback_inputfield_bordercolor;
        public static final int siq_chat_feedback_inputfield_hint_textcolor = 2130970257;
        public static final int siq_chat_feedback_inputfield_textcolor;
        public static final int siq_chat_feedback_rating_count_textcolor = 2130970259;
        public static final int siq_chat_feedback_submitbutton_backgroundcolor;
        public static final int siq_chat_feedback_submitbutton_textcolor = 2130970261;
        public static final int siq_chat_feedback_subtitle_textcolor = 2130970262;
        public static final int siq_chat_feedback_title_textcolor;
        /**
         * The _with_comment variants are distinct IDs from the plain _operator and _visitor
         * entries further down, such as siq_chat_file_actionicon_backgroundcolor_operator.
         * Swapping one for the other reads a different attribute.
         */
        public static final int siq_chat_file_action_icon_background_color_operator_with_comment = 2130970264;
        public static final int siq_chat_file_action_icon_background_color_visitor_with_comment = 2130970265;
        public static final int siq_chat_file_action_icon_color_operator_with_comment = 2130970266;
        public static final int siq_chat_file_action_icon_color_visitor_with_comment = 2130970267;
        public static final int siq_chat_file_actionicon_backgroundcolor_operator;
        public static final int siq_chat_file_actionicon_backgroundcolor_visitor;
        public static final int siq_chat_file_actioniconcolor_operator;
        public static final int siq_chat_file_actioniconcolor_visitor;
        /**
         * Here the name uses separate words (file_name_text_color) while the plain variants use
         * joined words (filename_textcolor). Both spellings exist as distinct IDs, so neither can
         * stand in for the other.
         */
        public static final int siq_chat_file_name_text_color_operator_with_comment = 2130970272;
        public static final int siq_chat_file_name_text_color_visitor_with_comment = 2130970273;
        public static final int siq_chat_file_separator_color_operator_with_comment = 2130970274;
        public static final int siq_chat_file_separator_color_visitor_with_comment = 2130970275;
        public static final int siq_chat_file_separatorcolor_operator;
        public static final int siq_chat_file_separatorcolor_visitor;
        public static final int siq_chat_file_size_text_color_operator_with_comment = 2130970278;
        public static final int siq_chat_file_size_text_color_visitor_with_comment = 2130970279;
        public static final int siq_chat_file_type_text_color_operator_with_comment = 2130970280;
        public static final int siq_chat_file_type_text_color_visitor_with_comment = 2130970281;
        public static final int siq_chat_filename_textcolor_operator;
        public static final int siq_chat_filename_textcolor_visitor;
        public static final int siq_chat_filesize_textcolor_operator;
        public static final int siq_chat_filesize_textcolor_visitor;
        public static final int siq_chat_filetype_textcolor_operator;
        public static final int siq_chat_filetype_textcolor_visitor;
        public static final int siq_chat_image_actioniconcolor_operator;
        public static final int siq_chat_image_actioniconcolor_visitor;
        public static final int siq_chat_image_bordercolor_operator;
        /**
         * Only the visitor border colour carries a literal value here. The operator variant just
         * above is a blank final, so only this one can appear in constant expressions.
         */
        public static final int siq_chat_image_bordercolor_visitor = 2130970291;
        public static final int siq_chat_image_gif_icon_color;
        public static final int siq_chat_image_loader_color;
        public static final int siq_chat_image_preview_sender_name_textcolor = 2130970294;
        public static final int siq_chat_infomessage_textcolor = 2130970295;
        public static final int siq_chat_input_active_recordiconcolor;
        public static final int siq_chat_input_attachment_disabled_icon_color;
        public static final int siq_chat_input_attachment_iconcolor;
        public static final int siq_chat_input_backgroundcolor = 2130970299;
        public static final int siq_chat_input_hint_textcolor = 2130970300;
        public static final int siq_chat_input_record_disabled_icon_color;
        public static final int siq_chat_input_recordiconcolor;
        public static final int siq_chat_input_textcolor = 2130970303;
        public static final int siq_chat_location_disabled_iconcolor;
        public static final int siq_chat_location_icon_backgroundcolor;
        public static final int siq_chat_location_iconcolor;
        public static final int siq_chat_location_subtitle_disabled_textcolor;
        public static final int siq_chat_location_subtitle_textcolor;
        public static final int siq_chat_location_title_disabled_textcolor;
        public static final int siq_chat_location_title_textcolor;
        public static final int siq_chat_log_buttonlayout_background_color;
        public static final int siq_chat_log_info_textcolor = 2130970312;
        public static final int siq_chat_message_backgroundcolor_operator;
        public static final int siq_chat_message_backgroundcolor_visitor;
        public static final int siq_chat_message_bulletcolor;
        /**
         * This is the only _visitor comment text colour listed. No operator counterpart appears in
         * this class, so callers cannot assume one by symmetry.
         */
        public static final int siq_chat_message_comment_text_color_visitor = 2130970316;
        public static final int siq_chat_message_inputcard_sendbutton_iconcolor;
        public static final int siq_chat_message_inputcard_separatorcolor = 2130970318;
        public static final int siq_chat_message_inputcard_textfield_textcolor = 2130970319;
        public static final int siq_chat_message_inputcard_title_textcolor = 2130970320;
        public static final int siq_chat_message_linebreakcolor = 2130970321;
        public static final int siq_chat_message_linkcolor;
        public static final int siq_chat_message_quotecolor;
        public static final int siq_chat_message_sendername_separatorcolor_operator = 2130970324;
        public static final int siq_chat_message_sendername_separatorcolor_visitor = 2130970325;
        public static final int siq_chat_message_sendername_textcolor;
        public static final int siq_chat_message_suggestion_style;
        public static final int siq_chat_message_textcolor_operator;
        public static final int siq_chat_message_textcolor_visitor;
        /**
         * This unsuffixed time colour (2130970330) is a separate ID from the _operator and
         * _visitor variants that follow it.
         */
        public static final int siq_chat_message_time_textcolor = 2130970330;
        public static final int siq_chat_message_time_textcolor_operator;
        public static final int siq_chat_message_time_textcolor_visitor;
        public static final int siq_chat_message_typingIndicator_style;
        public static final int siq_chat_password_visibility_iconcolor;
        public static final int siq_chat_queue_banner_only_title_text_color;
        public static final int siq_chat_queuebanner_backgroundcolor = 2130970336;
        public static final int siq_chat_queuebanner_position_backgroundcolor;
        public static final int siq_chat_queuebanner_position_subtitle_textcolor;
        public static final int siq_chat_queuebanner_position_textcolor;
        public static final int siq_chat_queuebanner_subtitle_textcolor;
        public static final int siq_chat_queuebanner_title_textcolor;
        public static final int siq_chat_rating_skip_backgroundcolor = 2130970342;
        public static final int siq_chat_rating_skip_textcolor;
        public static final int siq_chat_rating_textcolor;
        public static final int siq_chat_record_timer_indicatorcolor;
        public static final int siq_chat_record_timer_textcolor;
        public static final int siq_chat_recordbutton_backgroundcolor;
        public static final int siq_chat_recordslide_iconcolor;
        public static final int siq_chat_recordslide_textcolor;
        public static final int siq_chat_reopenbutton_backgroundcolor;
        public static final int siq_chat_reopenbutton_textcolor = 2130970351;
        public static final int siq_chat_screenshot_background_color;
        public static final int siq_chat_screenshot_preview_icon_background_color;
        public static final int siq_chillie_red;
        public static final int siq_conversation_empty_state;
        public static final int siq_conversation_item_chat_status_cancel_icon_color = 2130970356;
        public static final int siq_conversation_item_chat_status_icon_stroke_color = 2130970357;
        public static final int siq_conversation_item_message_status_read;
        public static final int siq_conversation_item_message_status_sending;
        public static final int siq_conversation_item_message_status_sent;
        public static final int siq_conversation_item_separator = 2130970361;
        public static final int siq_conversation_listitem_backgroundcolor;
        public static final int siq_conversation_search_empty_state;
        public static final int siq_conversation_status_backgroundcolor;
        public static final int siq_conversation_status_textcolor = 2130970365;
        public static final int siq_conversation_sub_title_text_color_bold;
        public static final int siq_conversation_subtitle_queue_text_color;
        public static final int siq_conversation_subtitle_textcolor;
        public static final int siq_conversation_time_textcolor = 2130970369;
        public static final int siq_conversation_timer_iconcolor;
        public static final int siq_conversation_timer_textcolor;
        public static final int siq_conversation_title_textcolor = 2130970372;
        public static final int siq_conversation_unreadbadge_backgroundcolor;
        public static final int siq_conversation_unreadbadge_textcolor = 2130970374;
        public static final int siq_deleted_message_text_color_operator;
        public static final int siq_deleted_message_text_color_visitor;
        /**
         * siq_dialog_background_color and siq_dialog_backgroundcolor on the next line differ only
         * by an underscore but are distinct attributes. The next one is 2130970378, and this blank
         * final comes just before it in the ordering.
         */
        public static final int siq_dialog_background_color;
        public static final int siq_dialog_backgroundcolor = 2130970378;
        public static final int siq_dialog_edit_text_background_color = 2130970379;
        public static final int siq_dialog_negative_button_background_color;
        public static final int siq_dialog_negative_button_text_color;
        public static final int siq_dialog_positive_button_background_color;
        public static final int siq_dialog_positive_button_text_color;
        public static final int siq_dialog_text_color;
        public static final int siq_divider_color;
        /**
         * The camel-case dot attributes, 2130970386 through 2130970390, follow the same
         * ascending-by-name numbering as the lower-case entries around them.
         */
        public static final int siq_dotColor = 2130970386;
        public static final int siq_dotSelectedColor = 2130970387;
        public static final int siq_dotSelectedSize = 2130970388;
        public static final int siq_dotSize = 2130970389;
        public static final int siq_dotSpacing = 2130970390;
        public static final int siq_dropdown_chipview_strokecolor;
        public static final int siq_dropdown_downarrow_iconcolor;
        public static final int siq_dropdown_flowlayout_backgroundcolor = 2130970393;
        /**
         * The blank finals from here to siq_edited_message_text_color_visitor sit between
         * 2130970393 and 2130970397. That leaves exactly three numbers for these three entries.
         */
        public static final int siq_edit_reply_layout_background;
        public static final int siq_edited_message_text_color_operator;
        public static final int siq_edited_message_text_color_visitor;
        public static final int siq_emptyview_backgroundcolor = 2130970397;
        public static final int siq_emptyview_button_backgroundcolor = 2130970398;
        public static final int siq_emptyview_button_iconcolor = 2130970399;
        public static final int siq_emptyview_button_textcolor = 2130970400;
        public static final int siq_emptyview_textcolor = 2130970401;
        public static final int siq_feedback_rating_happy_icon;
        public static final int siq_feedback_rating_neutral_icon;
        public static final int siq_feedback_rating_sad_icon;
        public static final int siq_feedback_send_button_text_color = 2130970405;
        public static final int siq_file_message_background_color;
        public static final int siq_form_department_item_loading_icon_color = 2130970407;
        public static final int siq_forms_backgroundcolor;
        public static final int siq_forms_box_stroke_state_focused_color = 2130970409;
        public static final int siq_forms_box_stroke_state_unfocused_color = 2130970410;
        public static final int siq_forms_campaign_check_box_checked_state_color = 2130970411;
        public static final int siq_forms_campaign_check_box_unchecked_state_color = 2130970412;
        public static final int siq_forms_campaign_checkbox_textcolor = 2130970413;
        public static final int siq_forms_errorcolor = 2130970414;
        public static final int siq_forms_input_background_state_disabled_color = 2130970415;
        public static final int siq_forms_input_background_state_enabled_color = 2130970416;
        public static final int siq_forms_input_disabled_state_color = 2130970417;
        public static final int siq_forms_inputfield_textcolor;
        public static final int siq_forms_inputfield_title_textcolor = 2130970419;
        public static final int siq_forms_mandatory_star_icon_color;
        public static final int siq_forms_outlineboxcolor = 2130970421;
        public static final int siq_forms_phone_code_list_text_color;
        public static final int siq_forms_statusbar_color;
        public static final int siq_forms_submitbutton_backgroundcolor = 2130970424;
        public static final int siq_forms_submitbutton_textcolor = 2130970425;
        public static final int siq_forms_toolbar_backgroundcolor;
        public static final int siq_forms_toolbar_icon_color = 2130970427;
        public static final int siq_forms_toolbar_title_text_color;
        public static final int siq_grey;
        public static final int siq_handoffbanner_backgroundcolor = 2130970430;
        public static final int siq_handoffbanner_button_textcolor = 2130970431;
        public static final int siq_handoffbanner_textcolor = 2130970432;
        public static final int siq_hint_textcolor = 2130970433;
        public static final int siq_image_edited_tag_text_color;
        public static final int siq_image_message_status_read;
        public static final int siq_image_message_status_sending;
        public static final int siq_image_message_status_sent;
        public static final int siq_image_message_time_text_color;
        public static final int siq_image_viewer_status_bar_color;
        public static final int siq_image_viewer_toolbar_background_color = 2130970440;
        public static final int siq_image_viewer_toolbar_icon_color;
        public static final int siq_image_viewer_toolbar_overflow_icon;
        public static final int siq_image_viewer_toolbar_overflow_icon_color;
        public static final int siq_image_viewer_toolbar_style = 2130970444;
        public static final int siq_incoming_chat = 2130970445;
        public static final int siq_input_dialog_negative_button_text_color = 2130970446;
        public static final int siq_input_dialog_positive_button_text_color = 2130970447;
        /**
         * The two knowledge base empty-state IDs, 2130970448 and 2130970449, are distinct from
         * siq_conversation_empty_state and siq_conversation_search_empty_state higher up.
         */
        public static final int siq_knowledge_base_articles_empty_state = 2130970448;
        public static final int siq_knowledge_base_articles_search_empty_state = 2130970449;
        public static final int siq_launcher_backgroundcolor;
        public static final int siq_launcher_call_icon;
        public static final int siq_launcher_chat_icon;
        public static final int siq_launcher_close_icon;
        public static final int siq_launcher_create_chat_icon;
        public static final int siq_launcher_dismiss_view_background_color = 2130970455;
        public static final int siq_launcher_dismiss_view_close_icon_color = 2130970456;
        /**
         * siq_launcher_height (2130970457) and siq_launcher_width (2130970461) are separate
         * attributes. The four launcher entries between them take 2130970458 to 2130970460 in name
         * order.
         */
        public static final int siq_launcher_height = 2130970457;
        public static final int siq_launcher_icon_color;
        public static final int siq_launcher_unreadbadge_backgroundcolor;
        public static final int siq_launcher_unreadbadge_textcolor = 2130970460;
        public static final int siq_launcher_width = 2130970461;
        /**
         * siq_light_grey carries a literal value. siq_grey and siq_outline_grey are blank finals,
         * so only this one is inlined into callers.
         */
        public static final int siq_light_grey = 2130970462;
        public static final int siq_load_more_message_side_lines_color;
        public static final int siq_looped = 2130970464;
        public static final int siq_message_send_button_icon_color;
        /**
         * These three message status IDs are separate from siq_conversation_item_message_status_*
         * and siq_image_message_status_* above. Each group names its own attribute, even though
         * the suffixes read, sending and sent repeat.
         */
        public static final int siq_message_status_read;
        public static final int siq_message_status_sending;
        public static final int siq_message_status_sent;
        public static final int siq_nointernetbanner_backgroundcolor = 2130970469;
        public static final int siq_notification_small_icon;
        public static final int siq_notification_small_icon_background_color;
        public static final int siq_offlinebanner_backgroundcolor = 2130970472;
        public static final int siq_offlinebanner_textcolor = 2130970473;
        /**
         * The last entry is a blank final. It still needs its single assignment in a static
         * initializer of this nested class, like siq_slide_down and siq_slide_up in anim.
         */
        public static final int siq_outline_grey;
    }
}

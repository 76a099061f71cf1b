/*
 * Holds integer identifier constants that the rest of the program reads by name, sorted into
 * nested classes by kind: animations, attributes, booleans, colors, dimensions, drawables, view
 * ids, layouts, menus, strings, styles, styleables and XML files. Each kind uses its own band of
 * numbers and the bands do not overlap, so an id of one kind never equals an id of another. Some
 * fields get their value where declared; the rest are blank finals filled by a static block in the
 * same nested class when it initializes. The styleable class links back to attr: its arrays repeat
 * attr values and its index constants select positions in them.
 */
package com.zoho.livechat.android;

/**
 * Serves only as a namespace: it is final so nothing can extend it, and its members are static
 * nested classes holding static constants, so callers reach every value as AppResources.kind.name
 * without creating any object. The nested classes do not call each other; their only link is
 * numeric, because styleable repeats values that attr declares.
 */
public final class AppResources {
    /**
     * Private so that no outside code can create an instance, and nothing inside this class calls
     * it either; static access through the nested classes is the only way in.
     */
    private AppResources() {
    }

    /**
     * Animation ids form one unbroken run from 2130772035 to 2130772040, one value per name. Four
     * names receive their value at the declaration and two receive it from the static block below,
     * so the run is only complete once this nested class has initialized.
     */
    public static final class anim {
        /**
         * The two bottom-sheet entries take the first two values of the run, 2130772035 and
         * 2130772036, directly before the pair the static block assigns. Because they are
         * initialized with constant expressions, any class that reads them gets the number copied
         * in when it compiles, so a change here reaches readers only after they are rebuilt.
         */
        public static final int siq_bottom_sheet_slide_down = 2130772035;
        public static final int siq_bottom_sheet_slide_up = 2130772036;
        /**
         * Blank final: the static block gives it 2130772037, which places it right after
         * siq_bottom_sheet_slide_up. Because it has no initializer it is not a constant variable,
         * so it cannot be used as a switch case label, and other classes read it at run time
         * rather than having the number copied into them.
         */
        public static final int siq_slide_down;
        /**
         * Same treatment as siq_slide_down; the static block assigns 2130772038, one below
         * siq_zoomscalein, so the run stays without holes once the class is initialized.
         */
        public static final int siq_slide_up;
        /**
         * The zoom pair closes the run at 2130772039 and 2130772040, so any new animation id added
         * to this class would have to come after 2130772040 to keep the values distinct.
         */
        public static final int siq_zoomscalein = 2130772039;
        public static final int siq_zoomscaleout = 2130772040;

        static {
            // Each blank final must be assigned exactly once in a static initializer or the class
            // does not compile, so deleting or repeating either of these two lines is caught at
            // build time. Neither line reads another field, so their order does not matter.
            siq_slide_down = 2130772037;
            siq_slide_up = 2130772038;
        }
    }

    /**
     * Holds a single animator id, 2130837549, in a band of its own well above the anim run, so it
     * cannot be mistaken for an anim id even though both name animations.
     */
    public static final class animator {
        public static final int message_status_transition_animation = 2130837549;
    }

    /**
     * Attribute ids between 2130968794 and 2130970833. Values rise with the alphabetical order of
     * the names, but the declarations come in several runs whose values interleave, and many later
     * entries are blank finals filled by the static block at the end of this class. The styleable
     * class repeats some of these exact numbers in its arrays, so changing one here means changing
     * it there as well.
     */
    public static final class attr {
        /**
         * 2130968794 is also the only element of styleable.MobilistenButton;
         * styleable.MobilistenButton_buttonTextTypeface is 0 and selects this very id from that
         * array, so the two places must keep the same number.
         */
        public static final int buttonTextTypeface = 2130968794;
        /**
         * Lone entry between the typeface attribute and customIndicatorSize; none of the styleable
         * arrays lists 2130968969, so this value can be read only by name from here.
         */
        public static final int colorinverse = 2130968969;
        /**
         * 2130969029 is repeated as the single element of
         * styleable.MobilistenCircularProgressIndicator, whose index constant customIndicatorSize
         * is set to 0 in the styleable static block, so element 0 yields exactly this value.
         */
        public static final int customIndicatorSize = 2130969029;
        /**
         * The six salesiqtextstyle entries hold the consecutive values 2130970031 to 2130970036 in
         * name order: badge, lastmsginfo, question, sessiontimer, subheading, time.
         */
        public static final int salesiqtextstylebadge = 2130970031;
        public static final int salesiqtextstylelastmsginfo = 2130970032;
        public static final int salesiqtextstylequestion = 2130970033;
        public static final int salesiqtextstylesessiontimer = 2130970034;
        public static final int salesiqtextstylesubheading = 2130970035;
        public static final int salesiqtextstyletime = 2130970036;
        /**
         * This run is not complete on its own: 2130970135 and 2130970136, which fall between this
         * value and the next one declared, belong to
         * siq_article_category_list_item_background_color and
         * siq_article_department_list_item_background_color in the run that starts further down.
         * Check neighbours by value across both runs before inserting a name.
         */
        public static final int siq_article_category_item_navigate_next_icon_color = 2130970134;
        /**
         * 2130970138 comes right after siq_article_dislike_fill_color (2130970137) from the later
         * run, so the fill and outline pair is adjacent by value even though the two are declared
         * far apart.
         */
        public static final int siq_article_dislike_outline_color = 2130970138;
        public static final int siq_article_item_like_icon_color = 2130970139;
        /**
         * 2130970141 likewise follows siq_article_like_fill_color (2130970140), declared in the
         * later run; the item_like_icon entry just above holds 2130970139 between them.
         */
        public static final int siq_article_like_outline_color = 2130970141;
        public static final int siq_articles_department_item_title_text_color = 2130970142;
        public static final int siq_articles_divider = 2130970143;
        public static final int siq_articles_likecount_textcolor = 2130970144;
        public static final int siq_articles_selected_tab_item_tick_color = 2130970146;
        public static final int siq_articles_separator = 2130970147;
        public static final int siq_articles_sub_categories_text_color = 2130970148;
        public static final int siq_articles_subtitle_textcolor = 2130970149;
        public static final int siq_articles_tab_stroke_color = 2130970151;
        public static final int siq_articles_tab_text_color = 2130970152;
        public static final int siq_articles_thanks_for_feedback = 2130970153;
        public static final int siq_articles_title_textcolor = 2130970154;
        public static final int siq_back_navigation_icon = 2130970155;
        /**
         * 2130970157 is one above siq_backgroundcolor (2130970156) from the later run; the plain
         * and inverse background attributes are separate ids even though their names differ only
         * by a suffix.
         */
        public static final int siq_backgroundcolor_inverse = 2130970157;
        public static final int siq_base_navigation_icon_color = 2130970159;
        public static final int siq_berry_violet = 2130970160;
        public static final int siq_bottom_sheet_dragger = 2130970162;
        public static final int siq_call_status_bar_background_color = 2130970163;
        public static final int siq_call_status_bar_icons_color = 2130970164;
        public static final int siq_call_status_bar_text_color = 2130970165;
        /**
         * Shares its name with color.siq_chat_attachment_detail_backgroundcolor (2131101046) but
         * is a different id; the nested class in front of the name decides which one a caller
         * gets.
         */
        public static final int siq_chat_attachment_detail_backgroundcolor = 2130970170;
        /**
         * The twenty values between the attachment entry above (2130970170) and this one,
         * 2130970171 to 2130970190, belong to the audio names declared in the later run, which is
         * why this value jumps.
         */
        public static final int siq_chat_bot_transfer_button_textcolor = 2130970191;
        public static final int siq_chat_bot_transfer_layout_background_color = 2130970192;
        public static final int siq_chat_bot_transfer_textcolor = 2130970193;
        public static final int siq_chat_card_articles_description_textcolor = 2130970194;
        public static final int siq_chat_card_articles_title_textcolor = 2130970195;
        /**
         * 2130970198 follows siq_chat_card_button_backgroundcolor (2130970196) and
         * siq_chat_card_button_iconcolor (2130970197), both declared in the later run.
         */
        public static final int siq_chat_card_button_textcolor = 2130970198;
        public static final int siq_chat_card_calender_date_subtitle_textcolor = 2130970199;
        public static final int siq_chat_card_calender_date_title_textcolor = 2130970200;
        public static final int siq_chat_card_calender_time_subtitle_textcolor = 2130970201;
        public static final int siq_chat_card_calender_time_title_textcolor = 2130970202;
        public static final int siq_chat_card_calender_timezone_name_textcolor = 2130970203;
        public static final int siq_chat_card_calender_timezone_offset_textcolor = 2130970204;
        public static final int siq_chat_card_calender_timezone_subtitle_textcolor = 2130970205;
        public static final int siq_chat_card_calender_timezone_title_textcolor = 2130970206;
        /**
         * The department-suggestion border names are spread out: this one is 2130970207, while the
         * engaged, offline and online variants in the later run hold 2130970210, 2130970222 and
         * 2130970223.
         */
        public static final int siq_chat_card_department_suggestion_bordercolor = 2130970207;
        public static final int siq_chat_card_department_suggestion_textcolor = 2130970208;
        public static final int siq_chat_card_dropdown_placeholder_textcolor = 2130970209;
        public static final int siq_chat_card_links_backgroundcolor = 2130970211;
        public static final int siq_chat_card_links_textcolor = 2130970213;
        public static final int siq_chat_card_location_address_textcolor = 2130970214;
        public static final int siq_chat_card_message_subtitle_textcolor = 2130970215;
        public static final int siq_chat_card_message_textcolor = 2130970216;
        public static final int siq_chat_card_message_title_textcolor = 2130970217;
        public static final int siq_chat_card_rating_dislike_textcolor = 2130970224;
        public static final int siq_chat_card_rating_happiness_textcolor = 2130970225;
        public static final int siq_chat_card_rating_like_selected_color = 2130970226;
        public static final int siq_chat_card_rating_like_textcolor = 2130970227;
        /**
         * 2130970236 sits just after siq_chat_card_skiplayout_backgroundcolor (2130970234) and
         * siq_chat_card_skiplayout_strokecolor (2130970235) from the later run.
         */
        public static final int siq_chat_card_skiplayout_textcolor = 2130970236;
        public static final int siq_chat_card_slider_endtextcolor = 2130970237;
        public static final int siq_chat_card_slider_indicator_textcolor = 2130970239;
        public static final int siq_chat_card_slider_starttextcolor = 2130970240;
        public static final int siq_chat_card_suggestionview_textcolor = 2130970244;
        /**
         * 2130970247 comes right after the two video file-provider entries (2130970245 and
         * 2130970246) declared further down.
         */
        public static final int siq_chat_connected_to_banner_color = 2130970247;
        public static final int siq_chat_connected_to_banner_text_color = 2130970248;
        public static final int siq_chat_continue_layout_backgroundcolor = 2130970249;
        public static final int siq_chat_continue_layout_textcolor = 2130970250;
        /**
         * 2130970257 falls between siq_chat_feedback_inputfield_bordercolor (2130970256) and
         * siq_chat_feedback_inputfield_textcolor (2130970258), both in the later run.
         */
        public static final int siq_chat_feedback_inputfield_hint_textcolor = 2130970257;
        public static final int siq_chat_feedback_rating_count_textcolor = 2130970259;
        public static final int siq_chat_feedback_submitbutton_textcolor = 2130970261;
        public static final int siq_chat_feedback_subtitle_textcolor = 2130970262;
        /**
         * Names with the with_comment suffix hold their own ids, apart from the shorter actionicon
         * names later on; here 2130970264 differs from
         * siq_chat_file_actionicon_backgroundcolor_operator (2130970268), so the two spellings
         * select different attributes.
         */
        public static final int siq_chat_file_action_icon_background_color_operator_with_comment = 2130970264;
        public static final int siq_chat_file_action_icon_background_color_visitor_with_comment = 2130970265;
        public static final int siq_chat_file_action_icon_color_operator_with_comment = 2130970266;
        public static final int siq_chat_file_action_icon_color_visitor_with_comment = 2130970267;
        /**
         * The file-name entries come in two spellings: this with_comment pair holds 2130970272 and
         * 2130970273, while siq_chat_filename_textcolor_operator and its visitor partner hold
         * 2130970282 and 2130970283.
         */
        public static final int siq_chat_file_name_text_color_operator_with_comment = 2130970272;
        public static final int siq_chat_file_name_text_color_visitor_with_comment = 2130970273;
        public static final int siq_chat_file_separator_color_operator_with_comment = 2130970274;
        public static final int siq_chat_file_separator_color_visitor_with_comment = 2130970275;
        public static final int siq_chat_file_size_text_color_operator_with_comment = 2130970278;
        public static final int siq_chat_file_size_text_color_visitor_with_comment = 2130970279;
        public static final int siq_chat_file_type_text_color_operator_with_comment = 2130970280;
        public static final int siq_chat_file_type_text_color_visitor_with_comment = 2130970281;
        /**
         * Blank final: the static block assigns 2130970285, directly after
         * siq_chat_filesize_textcolor_operator (2130970284), which is declared inline at the end
         * of the later run.
         */
        public static final int siq_chat_filesize_textcolor_visitor;
        /**
         * The two file-type entries receive 2130970286 and 2130970287 in the static block; they
         * are separate from the with_comment file-type names above, which hold 2130970280 and
         * 2130970281.
         */
        public static final int siq_chat_filetype_textcolor_operator;
        public static final int siq_chat_filetype_textcolor_visitor;
        /**
         * The image action-icon pair gets 2130970288 and 2130970289 from the static block,
         * continuing straight on from the file-type entries.
         */
        public static final int siq_chat_image_actioniconcolor_operator;
        public static final int siq_chat_image_actioniconcolor_visitor;
        /**
         * The operator border colour is a blank final set to 2130970290 in the static block, while
         * its visitor partner on the next line carries 2130970291 inline; the pair stays adjacent
         * by value despite being initialized in different places.
         */
        public static final int siq_chat_image_bordercolor_operator;
        public static final int siq_chat_image_bordercolor_visitor = 2130970291;
        /**
         * The GIF icon and loader colours receive 2130970292 and 2130970293 in the static block,
         * immediately after the inline visitor border colour.
         */
        public static final int siq_chat_image_gif_icon_color;
        public static final int siq_chat_image_loader_color;
        /**
         * 2130970294 and the next entry's 2130970295 are inline values wedged between the
         * static-block image entries (up to 2130970293) and the input entries that start at
         * 2130970296.
         */
        public static final int siq_chat_image_preview_sender_name_textcolor = 2130970294;
        public static final int siq_chat_infomessage_textcolor = 2130970295;
        /**
         * The input group alternates: active record, attachment-disabled and attachment icon
         * colours get 2130970296 to 2130970298 in the static block, background and hint colours
         * carry 2130970299 and 2130970300 inline, the two record colours get 2130970301 and
         * 2130970302, and the input text colour holds 2130970303 inline.
         */
        public static final int siq_chat_input_active_recordiconcolor;
        public static final int siq_chat_input_attachment_disabled_icon_color;
        public static final int siq_chat_input_attachment_iconcolor;
        public static final int siq_chat_input_backgroundcolor = 2130970299;
        public static final int siq_chat_input_hint_textcolor = 2130970300;
        public static final int siq_chat_input_record_disabled_icon_color;
        public static final int siq_chat_input_recordiconcolor;
        public static final int siq_chat_input_textcolor = 2130970303;
        /**
         * All seven location entries, from the disabled icon colour to the title text colour, are
         * blank finals that the static block sets to the consecutive values 2130970304 through
         * 2130970310.
         */
        public static final int siq_chat_location_disabled_iconcolor;
        public static final int siq_chat_location_icon_backgroundcolor;
        public static final int siq_chat_location_iconcolor;
        public static final int siq_chat_location_subtitle_disabled_textcolor;
        public static final int siq_chat_location_subtitle_textcolor;
        public static final int siq_chat_location_title_disabled_textcolor;
        public static final int siq_chat_location_title_textcolor;
        /**
         * 2130970311 comes from the static block; the log info text colour on the next line holds
         * 2130970312 inline.
         */
        public static final int siq_chat_log_buttonlayout_background_color;
        public static final int siq_chat_log_info_textcolor = 2130970312;
        /**
         * The message background pair and bullet colour receive 2130970313, 2130970314 and
         * 2130970315 from the static block.
         */
        public static final int siq_chat_message_backgroundcolor_operator;
        public static final int siq_chat_message_backgroundcolor_visitor;
        /**
         * This attribute shares its name with color.siq_chat_message_bulletcolor (2131101085), but
         * its own value, set in the static block, is 2130970315.
         */
        public static final int siq_chat_message_bulletcolor;
        /**
         * 2130970316 sits between the bullet colour (2130970315) and the input-card send-button
         * icon colour (2130970317), both of which are filled in by the static block.
         */
        public static final int siq_chat_message_comment_text_color_visitor = 2130970316;
        /**
         * Blank final set to 2130970317; the four input-card and line-break entries after it hold
         * 2130970318 to 2130970321 inline.
         */
        public static final int siq_chat_message_inputcard_sendbutton_iconcolor;
        public static final int siq_chat_message_inputcard_separatorcolor = 2130970318;
        public static final int siq_chat_message_inputcard_textfield_textcolor = 2130970319;
        public static final int siq_chat_message_inputcard_title_textcolor = 2130970320;
        public static final int siq_chat_message_linebreakcolor = 2130970321;
        /**
         * Link and quote colours receive 2130970322 and 2130970323 in the static block;
         * color.siq_chat_message_linkcolor is a different id, 2131101090.
         */
        public static final int siq_chat_message_linkcolor;
        public static final int siq_chat_message_quotecolor;
        /**
         * The two sender-name separator colours hold 2130970324 and 2130970325 inline, between the
         * static-block quote colour and the sender-name text colour at 2130970326.
         */
        public static final int siq_chat_message_sendername_separatorcolor_operator = 2130970324;
        public static final int siq_chat_message_sendername_separatorcolor_visitor = 2130970325;
        /**
         * The static block assigns 2130970326 to 2130970329 to the sender-name text colour,
         * suggestion style and the two message text colours, in declaration order.
         */
        public static final int siq_chat_message_sendername_textcolor;
        public static final int siq_chat_message_suggestion_style;
        public static final int siq_chat_message_textcolor_operator;
        public static final int siq_chat_message_textcolor_visitor;
        /**
         * The plain time text colour, 2130970330, lies between the visitor message text colour
         * (2130970329) and the operator time text colour (2130970331).
         */
        public static final int siq_chat_message_time_textcolor = 2130970330;
        /**
         * 2130970331 to 2130970335 go to the two time colours, the typing-indicator style, the
         * password visibility icon colour and the title-only queue banner colour, all from the
         * static block.
         */
        public static final int siq_chat_message_time_textcolor_operator;
        public static final int siq_chat_message_time_textcolor_visitor;
        public static final int siq_chat_message_typingIndicator_style;
        public static final int siq_chat_password_visibility_iconcolor;
        public static final int siq_chat_queue_banner_only_title_text_color;
        /**
         * The only inline queue-banner entry, 2130970336, sits between the title-only banner
         * colour (2130970335) and the position background colour (2130970337).
         */
        public static final int siq_chat_queuebanner_backgroundcolor = 2130970336;
        /**
         * The five remaining queue-banner entries get 2130970337 to 2130970341 from the static
         * block.
         */
        public static final int siq_chat_queuebanner_position_backgroundcolor;
        public static final int siq_chat_queuebanner_position_subtitle_textcolor;
        public static final int siq_chat_queuebanner_position_textcolor;
        public static final int siq_chat_queuebanner_subtitle_textcolor;
        public static final int siq_chat_queuebanner_title_textcolor;
        /**
         * 2130970342 is inline; everything from the skip text colour on the next line up to the
         * reopen button background (2130970343 to 2130970350) comes from the static block.
         */
        public static final int siq_chat_rating_skip_backgroundcolor = 2130970342;
        public static final int siq_chat_rating_skip_textcolor;
        public static final int siq_chat_rating_textcolor;
        public static final int siq_chat_record_timer_indicatorcolor;
        public static final int siq_chat_record_timer_textcolor;
        public static final int siq_chat_recordbutton_backgroundcolor;
        public static final int siq_chat_recordslide_iconcolor;
        public static final int siq_chat_recordslide_textcolor;
        public static final int siq_chat_reopenbutton_backgroundcolor;
        /**
         * 2130970351 is inline and separates the static-block reopen background (2130970350) from
         * the screenshot colours (2130970352 and 2130970353).
         */
        public static final int siq_chat_reopenbutton_textcolor = 2130970351;
        public static final int siq_chat_screenshot_background_color;
        public static final int siq_chat_screenshot_preview_icon_background_color;
        /**
         * siq_chillie_red gets 2130970354 and siq_conversation_empty_state 2130970355 in the
         * static block; no styleable array lists either value.
         */
        public static final int siq_chillie_red;
        public static final int siq_conversation_empty_state;
        /**
         * The two chat-status icon colours hold 2130970356 and 2130970357 inline.
         */
        public static final int siq_conversation_item_chat_status_cancel_icon_color = 2130970356;
        public static final int siq_conversation_item_chat_status_icon_stroke_color = 2130970357;
        /**
         * Three message-status families coexist in this class: the conversation-item ones here get
         * 2130970358 to 2130970360, the image ones 2130970435 to 2130970437, and the plain
         * siq_message_status ones 2130970466 to 2130970468.
         */
        public static final int siq_conversation_item_message_status_read;
        public static final int siq_conversation_item_message_status_sending;
        public static final int siq_conversation_item_message_status_sent;
        /**
         * 2130970361 is inline and divides the conversation-item status colours from the list-item
         * background at 2130970362.
         */
        public static final int siq_conversation_item_separator = 2130970361;
        public static final int siq_conversation_listitem_backgroundcolor;
        public static final int siq_conversation_search_empty_state;
        public static final int siq_conversation_status_backgroundcolor;
        /**
         * Unlike its neighbours this is set inline, to 2130970365;
         * color.siq_conversation_status_textcolor is a distinct id, 2131101132.
         */
        public static final int siq_conversation_status_textcolor = 2130970365;
        /**
         * The bold subtitle, queue subtitle and plain subtitle colours receive 2130970366,
         * 2130970367 and 2130970368 in the static block.
         */
        public static final int siq_conversation_sub_title_text_color_bold;
        public static final int siq_conversation_subtitle_queue_text_color;
        public static final int siq_conversation_subtitle_textcolor;
        public static final int siq_conversation_time_textcolor = 2130970369;
        /**
         * Timer icon and text colours get 2130970370 and 2130970371 from the static block; the
         * color class has same-named entries with values 2131101147 and 2131101148.
         */
        public static final int siq_conversation_timer_iconcolor;
        public static final int siq_conversation_timer_textcolor;
        public static final int siq_conversation_title_textcolor = 2130970372;
        public static final int siq_conversation_unreadbadge_backgroundcolor;
        public static final int siq_conversation_unreadbadge_textcolor = 2130970374;
        /**
         * The deleted-message pair receives 2130970375 and 2130970376 in the static block.
         */
        public static final int siq_deleted_message_text_color_operator;
        public static final int siq_deleted_message_text_color_visitor;
        /**
         * Two near-identical names point at different ids: siq_dialog_background_color is set to
         * 2130970377 in the static block, while siq_dialog_backgroundcolor on the next line holds
         * 2130970378 inline.
         */
        public static final int siq_dialog_background_color;
        public static final int siq_dialog_backgroundcolor = 2130970378;
        public static final int siq_dialog_edit_text_background_color = 2130970379;
        /**
         * The four dialog button colours, then the dialog text colour and the divider colour, take
         * 2130970380 to 2130970385 from the static block.
         */
        public static final int siq_dialog_negative_button_background_color;
        public static final int siq_dialog_negative_button_text_color;
        public static final int siq_dialog_positive_button_background_color;
        public static final int siq_dialog_positive_button_text_color;
        public static final int siq_dialog_text_color;
        public static final int siq_divider_color;
        /**
         * Element 0 of styleable.PagerScrollingIndicator is 2130970386, this value, and
         * PagerScrollingIndicator_siq_dotColor is 0, so reading index 0 of that array yields this
         * attribute.
         */
        public static final int siq_dotColor = 2130970386;
        /**
         * Element 1 of styleable.PagerScrollingIndicator is 2130970387;
         * PagerScrollingIndicator_siq_dotSelectedColor is 1.
         */
        public static final int siq_dotSelectedColor = 2130970387;
        /**
         * 2130970388 is element 2 of styleable.PagerScrollingIndicator, and the static block there
         * sets PagerScrollingIndicator_siq_dotSelectedSize to 2.
         */
        public static final int siq_dotSelectedSize = 2130970388;
        /**
         * 2130970389 is element 3 of the same array, matching PagerScrollingIndicator_siq_dotSize
         * = 3.
         */
        public static final int siq_dotSize = 2130970389;
        /**
         * 2130970390 is element 4, matching PagerScrollingIndicator_siq_dotSpacing = 4; the next
         * three array elements are not consecutive with these five.
         */
        public static final int siq_dotSpacing = 2130970390;
        /**
         * The chip stroke and down-arrow colours receive 2130970391 and 2130970392 from the static
         * block; the flow-layout background holds 2130970393 inline.
         */
        public static final int siq_dropdown_chipview_strokecolor;
        public static final int siq_dropdown_downarrow_iconcolor;
        public static final int siq_dropdown_flowlayout_backgroundcolor = 2130970393;
        /**
         * The edit-reply background and the two edited-message colours get 2130970394 to
         * 2130970396 from the static block.
         */
        public static final int siq_edit_reply_layout_background;
        public static final int siq_edited_message_text_color_operator;
        public static final int siq_edited_message_text_color_visitor;
        /**
         * The five empty-view entries hold the consecutive inline values 2130970397 to 2130970401.
         */
        public static final int siq_emptyview_backgroundcolor = 2130970397;
        public static final int siq_emptyview_button_backgroundcolor = 2130970398;
        public static final int siq_emptyview_button_iconcolor = 2130970399;
        public static final int siq_emptyview_button_textcolor = 2130970400;
        public static final int siq_emptyview_textcolor = 2130970401;
        /**
         * The three feedback rating icons take 2130970402 to 2130970404 from the static block; the
         * send-button text colour after them holds 2130970405 inline.
         */
        public static final int siq_feedback_rating_happy_icon;
        public static final int siq_feedback_rating_neutral_icon;
        public static final int siq_feedback_rating_sad_icon;
        public static final int siq_feedback_send_button_text_color = 2130970405;
        /**
         * 2130970406 from the static block; the loading icon colour holds 2130970407 inline, then
         * the forms background colour takes 2130970408 from the static block.
         */
        public static final int siq_file_message_background_color;
        public static final int siq_form_department_item_loading_icon_color = 2130970407;
        public static final int siq_forms_backgroundcolor;
        /**
         * The nine entries from the focused stroke colour to the disabled input colour hold
         * consecutive inline values 2130970409 to 2130970417.
         */
        public static final int siq_forms_box_stroke_state_focused_color = 2130970409;
        public static final int siq_forms_box_stroke_state_unfocused_color = 2130970410;
        public static final int siq_forms_campaign_check_box_checked_state_color = 2130970411;
        public static final int siq_forms_campaign_check_box_unchecked_state_color = 2130970412;
        public static final int siq_forms_campaign_checkbox_textcolor = 2130970413;
        public static final int siq_forms_errorcolor = 2130970414;
        public static final int siq_forms_input_background_state_disabled_color = 2130970415;
        public static final int siq_forms_input_background_state_enabled_color = 2130970416;
        public static final int siq_forms_input_disabled_state_color = 2130970417;
        /**
         * The forms entries alternate between static-block and inline values: input text
         * 2130970418, input title 2130970419, mandatory star 2130970420, outline 2130970421, phone
         * code list 2130970422, status bar 2130970423.
         */
        public static final int siq_forms_inputfield_textcolor;
        public static final int siq_forms_inputfield_title_textcolor = 2130970419;
        public static final int siq_forms_mandatory_star_icon_color;
        public static final int siq_forms_outlineboxcolor = 2130970421;
        public static final int siq_forms_phone_code_list_text_color;
        public static final int siq_forms_statusbar_color;
        /**
         * Submit button background and text hold 2130970424 and 2130970425 inline; the toolbar
         * background, icon and title colours follow at 2130970426 to 2130970428.
         */
        public static final int siq_forms_submitbutton_backgroundcolor = 2130970424;
        public static final int siq_forms_submitbutton_textcolor = 2130970425;
        public static final int siq_forms_toolbar_backgroundcolor;
        public static final int siq_forms_toolbar_icon_color = 2130970427;
        public static final int siq_forms_toolbar_title_text_color;
        /**
         * siq_grey gets 2130970429 from the static block; the handoff banner colours and the hint
         * colour after it hold 2130970430 to 2130970433 inline.
         */
        public static final int siq_grey;
        public static final int siq_handoffbanner_backgroundcolor = 2130970430;
        public static final int siq_handoffbanner_button_textcolor = 2130970431;
        public static final int siq_handoffbanner_textcolor = 2130970432;
        public static final int siq_hint_textcolor = 2130970433;
        /**
         * The image edited-tag colour, the three image message-status entries, the image time
         * colour and the viewer status-bar colour take 2130970434 to 2130970439 from the static
         * block.
         */
        public static final int siq_image_edited_tag_text_color;
        public static final int siq_image_message_status_read;
        public static final int siq_image_message_status_sending;
        public static final int siq_image_message_status_sent;
        public static final int siq_image_message_time_text_color;
        public static final int siq_image_viewer_status_bar_color;
        /**
         * 2130970440 is inline; the three viewer toolbar icon entries after it get 2130970441 to
         * 2130970443 from the static block, and the toolbar style returns to inline at 2130970444.
         */
        public static final int siq_image_viewer_toolbar_background_color = 2130970440;
        public static final int siq_image_viewer_toolbar_icon_color;
        public static final int siq_image_viewer_toolbar_overflow_icon;
        public static final int siq_image_viewer_toolbar_overflow_icon_color;
        public static final int siq_image_viewer_toolbar_style = 2130970444;
        /**
         * 2130970445 to 2130970449 are all inline: the incoming-chat attribute, the two input
         * dialog button colours and the two knowledge-base empty states.
         */
        public static final int siq_incoming_chat = 2130970445;
        public static final int siq_input_dialog_negative_button_text_color = 2130970446;
        public static final int siq_input_dialog_positive_button_text_color = 2130970447;
        public static final int siq_knowledge_base_articles_empty_state = 2130970448;
        public static final int siq_knowledge_base_articles_search_empty_state = 2130970449;
        /**
         * The launcher background and its four icon attributes receive 2130970450 to 2130970454
         * from the static block.
         */
        public static final int siq_launcher_backgroundcolor;
        public static final int siq_launcher_call_icon;
        public static final int siq_launcher_chat_icon;
        public static final int siq_launcher_close_icon;
        public static final int siq_launcher_create_chat_icon;
        public static final int siq_launcher_dismiss_view_background_color = 2130970455;
        public static final int siq_launcher_dismiss_view_close_icon_color = 2130970456;
        /**
         * The launcher height and width hold 2130970457 and 2130970461 inline; the icon and badge
         * colours between them take 2130970458 to 2130970460.
         */
        public static final int siq_launcher_height = 2130970457;
        public static final int siq_launcher_icon_color;
        public static final int siq_launcher_unreadbadge_backgroundcolor;
        public static final int siq_launcher_unreadbadge_textcolor = 2130970460;
        public static final int siq_launcher_width = 2130970461;
        public static final int siq_light_grey = 2130970462;
        public static final int siq_load_more_message_side_lines_color;
        /**
         * 2130970464 is element 5 of styleable.PagerScrollingIndicator and
         * PagerScrollingIndicator_siq_looped is 5, so this attribute sits in the middle of that
         * array even though its value is far from the dot attributes.
         */
        public static final int siq_looped = 2130970464;
        public static final int siq_message_send_button_icon_color;
        /**
         * This siq_message_status family gets 2130970466 to 2130970468; it is distinct from the
         * conversation-item and image status families declared above.
         */
        public static final int siq_message_status_read;
        public static final int siq_message_status_sending;
        public static final int siq_message_status_sent;
        public static final int siq_nointernetbanner_backgroundcolor = 2130970469;
        /**
         * The notification small icon and its background colour get 2130970470 and 2130970471 from
         * the static block, between the no-internet banner (2130970469) and the offline banner
         * (2130970472).
         */
        public static final int siq_notification_small_icon;
        public static final int siq_notification_small_icon_background_color;
        public static final int siq_offlinebanner_backgroundcolor = 2130970472;
        public static final int siq_offlinebanner_textcolor = 2130970473;
        /**
         * siq_outline_grey receives 2130970474, the last value the static block assigns in this
         * class.
         */
        public static final int siq_outline_grey;

        /**
         * Second run of declarations. Its values fill the holes left by the first run, for example
         * 2130970135 and 2130970136 here sit between 2130970134 and 2130970137, so sorting by
         * value means merging the two runs.
         */
        public static final int siq_article_category_list_item_background_color = 2130970135;
        public static final int siq_article_department_list_item_background_color = 2130970136;
        public static final int siq_article_dislike_fill_color = 2130970137;
        public static final int siq_article_like_fill_color = 2130970140;
        public static final int siq_articles_listitem_backgroundcolor = 2130970145;
        public static final int siq_articles_tab_selected_item_color = 2130970150;
        /**
         * 2130970156 sits between siq_back_navigation_icon (2130970155) and
         * siq_backgroundcolor_inverse (2130970157), both declared in the first run.
         */
        public static final int siq_backgroundcolor = 2130970156;
        public static final int siq_base_navigation_bar_color = 2130970158;
        public static final int siq_bottom_sheet_background = 2130970161;
        public static final int siq_cancel_iconcolor = 2130970166;
        /**
         * siq_capsicum_green holds 2130970167 in a palette spread across this class:
         * siq_berry_violet 2130970160, siq_chillie_red 2130970354, siq_pumpkin_orange 2130970479.
         */
        public static final int siq_capsicum_green = 2130970167;
        public static final int siq_chat_abusealert_iconcolor = 2130970168;
        public static final int siq_chat_attachment_detailView_textcolor = 2130970169;
        /**
         * The twenty audio entries from here to siq_chat_audio_timertextcolor_visitor hold the
         * consecutive values 2130970171 to 2130970190, exactly the block the first run skips
         * between the attachment colour (2130970170) and the bot transfer text colour
         * (2130970191).
         */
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
        /**
         * The button background and icon colours, 2130970196 and 2130970197, precede
         * siq_chat_card_button_textcolor (2130970198) from the first run.
         */
        public static final int siq_chat_card_button_backgroundcolor = 2130970196;
        public static final int siq_chat_card_button_iconcolor = 2130970197;
        public static final int siq_chat_card_engaged_department_suggestion_border_color = 2130970210;
        public static final int siq_chat_card_links_iconcolor = 2130970212;
        /**
         * The four multiple-selection colours hold 2130970218 to 2130970221 and sit between the
         * message title colour (2130970217) and the offline department border (2130970222).
         */
        public static final int siq_chat_card_multipleselection_selected_backgroundcolor = 2130970218;
        public static final int siq_chat_card_multipleselection_selected_textcolor = 2130970219;
        public static final int siq_chat_card_multipleselection_unselected_backgroundcolor = 2130970220;
        public static final int siq_chat_card_multipleselection_unselected_textcolor = 2130970221;
        public static final int siq_chat_card_offline_department_suggestion_border_color = 2130970222;
        public static final int siq_chat_card_online_department_suggestion_border_color = 2130970223;
        /**
         * The rating and skip-layout entries here run from 2130970228 to 2130970235 and interleave
         * with the first run's like-rating colours (2130970224 to 2130970227) and skip-layout text
         * colour (2130970236).
         */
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
        /**
         * The three department-suggestion status colours hold 2130970251 to 2130970253, after the
         * continue-layout colours of the first run (2130970249 and 2130970250).
         */
        public static final int siq_chat_department_suggestion_available_statusviewcolor = 2130970251;
        public static final int siq_chat_department_suggestion_engaged_status_dot_color = 2130970252;
        public static final int siq_chat_department_suggestion_unavailable_statusviewcolor = 2130970253;
        /**
         * The feedback entries here (2130970254, 2130970255, 2130970256, 2130970258, 2130970260,
         * 2130970263) interleave one by one with the first run's hint, rating-count, submit-text
         * and subtitle colours.
         */
        public static final int siq_chat_feedback_backgroundcolor = 2130970254;
        public static final int siq_chat_feedback_buttonlayout_background_color = 2130970255;
        public static final int siq_chat_feedback_inputfield_bordercolor = 2130970256;
        public static final int siq_chat_feedback_inputfield_textcolor = 2130970258;
        public static final int siq_chat_feedback_submitbutton_backgroundcolor = 2130970260;
        public static final int siq_chat_feedback_title_textcolor = 2130970263;
        /**
         * The file action-icon and separator colours without the with_comment suffix take
         * 2130970268 to 2130970271 and 2130970276 to 2130970277, separate from the with_comment
         * entries of the first run.
         */
        public static final int siq_chat_file_actionicon_backgroundcolor_operator = 2130970268;
        public static final int siq_chat_file_actionicon_backgroundcolor_visitor = 2130970269;
        public static final int siq_chat_file_actioniconcolor_operator = 2130970270;
        public static final int siq_chat_file_actioniconcolor_visitor = 2130970271;
        public static final int siq_chat_file_separatorcolor_operator = 2130970276;
        public static final int siq_chat_file_separatorcolor_visitor = 2130970277;
        public static final int siq_chat_filename_textcolor_operator = 2130970282;
        public static final int siq_chat_filename_textcolor_visitor = 2130970283;
        /**
         * 2130970284 ends the chat entries of this run; the very next value, 2130970285, belongs
         * to siq_chat_filesize_textcolor_visitor, which the static block assigns.
         */
        public static final int siq_chat_filesize_textcolor_operator = 2130970284;
        /**
         * Jumps to 2130970475, one above siq_outline_grey (2130970474); from here to
         * siq_visibleDotThreshold the values run without a break up to 2130970525.
         */
        public static final int siq_pop_menu_style = 2130970475;
        public static final int siq_popmenu_background_color = 2130970476;
        public static final int siq_popmenu_textcolor = 2130970477;
        public static final int siq_primary_white_color = 2130970478;
        public static final int siq_pumpkin_orange = 2130970479;
        public static final int siq_recyclerview_backgroundcolor = 2130970480;
        /**
         * The replied-message colours come in operator and visitor pairs from 2130970481 to
         * 2130970492, with the single highlight colour at 2130970483 between the attachment icon
         * pair and the sender text pair.
         */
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
        /**
         * The scrolling-indicator entries hold 2130970492 to 2130970498; none of them appears in
         * styleable.PagerScrollingIndicator, whose dot attributes come from the siq_dot names
         * instead.
         */
        public static final int siq_scrollingindicator_backgroundcolor = 2130970492;
        public static final int siq_scrollingindicator_dotcolor = 2130970493;
        public static final int siq_scrollingindicator_dotcolor_selected = 2130970494;
        public static final int siq_scrollingindicator_dotsize = 2130970495;
        public static final int siq_scrollingindicator_dotsize_selected = 2130970496;
        /**
         * The maximum and minimum dot counts hold 2130970497 and 2130970498; their names put
         * maximum first, and the values follow that order.
         */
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
         * siq_themename holds 2130970513 between the tertiary text colour and the time
         * middle-layout line colour.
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
         * Elements 6 and 7 of styleable.PagerScrollingIndicator are 2130970524 and 2130970525,
         * this value and the next, matching PagerScrollingIndicator_siq_visibleDotCount = 6 and
         * PagerScrollingIndicator_siq_visibleDotThreshold = 7.
         */
        public static final int siq_visibleDotCount = 2130970524;
        public static final int siq_visibleDotThreshold = 2130970525;
        /**
         * 2130970701 is the single element of styleable.MobilistenTextInputEditText, whose index
         * constant MobilistenTextInputEditText_textInputTypeface is 0.
         */
        public static final int textInputTypeface = 2130970701;
        /**
         * 2130970709 is the single element of styleable.MobilistenTextView;
         * MobilistenTextView_textTypeface is set to 0 in the styleable static block.
         */
        public static final int textTypeface = 2130970709;
        /**
         * The six viewPart values alternate between two arrays: the plain names 2130970828,
         * 2130970830 and 2130970832 make up styleable.SalesIQFlexBoxLayout, and the names ending
         * in 1 (2130970829, 2130970831, 2130970833) make up styleable.MobilistenFlexboxLayout.
         */
        public static final int viewPartMain = 2130970828;
        public static final int viewPartMain1 = 2130970829;
        /**
         * 2130970830 is element 1 of SalesIQFlexBoxLayout and 2130970831 is element 1 of
         * MobilistenFlexboxLayout; both arrays use index 1 for their parent-wrap attribute.
         */
        public static final int viewPartParentWrap = 2130970830;
        public static final int viewPartParentWrap1 = 2130970831;
        /**
         * 2130970832 and 2130970833 close the attr range and fill element 2 of
         * SalesIQFlexBoxLayout and MobilistenFlexboxLayout respectively.
         */
        public static final int viewPartSlave = 2130970832;
        public static final int viewPartSlave1 = 2130970833;

        // Attributes declared in the other parts of this class
        static {
            // Every blank final declared in this nested class is assigned exactly once here; a
            // missing or repeated assignment fails compilation. The block runs once, when the attr
            // class is first initialized, and reading any of these fields from another class
            // triggers that initialization.
            siq_chat_filesize_textcolor_visitor = 2130970285;
            siq_chat_filetype_textcolor_operator = 2130970286;
            siq_chat_filetype_textcolor_visitor = 2130970287;
            siq_chat_image_actioniconcolor_operator = 2130970288;
            siq_chat_image_actioniconcolor_visitor = 2130970289;
            siq_chat_image_bordercolor_operator = 2130970290;
            // 2130970292 follows the inline value 2130970291 of
            // siq_chat_image_bordercolor_visitor, so the image group stays contiguous across
            // inline and static-block entries.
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
            // The message entries assigned from here on skip 2130970316, 2130970318 to 2130970321,
            // 2130970324, 2130970325 and 2130970330, which the field declarations above already
            // carry inline.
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
            // siq_chillie_red gets 2130970354, between the screenshot preview icon colour
            // (2130970353) and siq_conversation_empty_state (2130970355).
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
            // siq_divider_color receives 2130970385; the next value, 2130970386, is siq_dotColor,
            // declared inline and repeated in styleable.PagerScrollingIndicator.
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
            // siq_grey receives 2130970429, the value just before the inline handoff banner
            // colours.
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
            // The launcher values skip 2130970455 to 2130970457 and 2130970460 to 2130970462,
            // which belong to inline entries such as the dismiss-view colours,
            // siq_launcher_height, siq_launcher_width and siq_light_grey.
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
            // The notification small icon pair gets 2130970470 and 2130970471; the offline banner
            // colours on either side are inline.
            siq_notification_small_icon = 2130970470;
            siq_notification_small_icon_background_color = 2130970471;
            // Last assignment of the block; siq_outline_grey at 2130970474 is one below
            // siq_pop_menu_style (2130970475) from the second run of declarations.
            siq_outline_grey = 2130970474;
        }
    }

    /**
     * Six boolean ids with the consecutive values 2131034123 to 2131034128, in alphabetical order
     * of the names; all are inline constants.
     */
    public static final class bool {
        public static final int zsiq_disable_encrypted_shared_preferences = 2131034123;
        public static final int zsiq_internal_api_for_testing_force_fail_encrypted_shared_preferences = 2131034124;
        public static final int zsiq_internal_api_for_testing_print_debug_logs = 2131034125;
        public static final int zsiq_mobilisten_allow_video_compressing = 2131034126;
        public static final int zsiq_obey_form_field_order_newsletter_subscription = 2131034127;
        public static final int zsiq_utilise_conversation_attributes_only_for_call_screen = 2131034128;
    }

    /**
     * Colour ids from 2131099805 to 2131101440. Many names come in triplets ending in _dark,
     * _darkactionbar and _light, which sort and number in that order, and some names here match
     * attr names while holding different values.
     */
    public static final class color {
        /**
         * A field called color inside the nested class called color is legal because Java keeps
         * field names and type names apart; callers write AppResources.color.color to reach
         * 2131099805.
         */
        public static final int color = 2131099805;
        /**
         * Blank final set to 2131099938 in the static block at the end of this class; being
         * non-constant, it is read at run time by other classes.
         */
        public static final int dim_background_color;
        public static final int feedback_submit_button = 2131099978;
        public static final int gradienteffect = 2131099993;
        /**
         * grey_dark gets 2131099999 from the static block; grey_light on the next line is inline
         * at 2131100001.
         */
        public static final int grey_dark;
        public static final int grey_light = 2131100001;
        public static final int outline_grey_dark = 2131100839;
        public static final int outline_grey_light = 2131100840;
        /**
         * primary_text_color_dark receives 2131100879 in the static block and its light partner
         * holds 2131100880 inline, so the pair stays adjacent.
         */
        public static final int primary_text_color_dark;
        public static final int primary_text_color_light = 2131100880;
        public static final int primary_white_color_dark = 2131100885;
        public static final int primary_white_color_light = 2131100886;
        public static final int red = 2131100907;
        public static final int ripple_color_dark = 2131100937;
        /**
         * ripple_color_light receives 2131100938 in the static block, one above ripple_color_dark
         * (2131100937) on the previous line.
         */
        public static final int ripple_color_light;
        /**
         * secondary_text_color_dark receives 2131100963, one below secondary_text_color_light
         * (2131100964).
         */
        public static final int secondary_text_color_dark;
        public static final int secondary_text_color_light = 2131100964;
        public static final int separator_grey_dark = 2131100988;
        public static final int separator_grey_light = 2131100989;
        /**
         * The three siq_accent entries, 2131101015 to 2131101017, show the dark, darkactionbar,
         * light order that most triplets in this class follow.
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
        /**
         * The background group runs from 2131101030 to 2131101035: plain dark and darkactionbar,
         * then the three inverse variants, then plain light, because that is how the names sort.
         */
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
        /**
         * Shares its name with attr.siq_chat_attachment_detail_backgroundcolor (2130970170); this
         * colour entry is 2131101046, a different id.
         */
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
        /**
         * The image border colours run from 2131101074 to 2131101079, operator triplet first and
         * visitor triplet second.
         */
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
        /**
         * Shares its name with attr.siq_chat_message_bulletcolor (2130970315); this entry holds
         * 2131101085, and its dark variant follows at 2131101086.
         */
        public static final int siq_chat_message_bulletcolor = 2131101085;
        public static final int siq_chat_message_bulletcolor_dark = 2131101086;
        public static final int siq_chat_message_linebreakcolor_dark = 2131101087;
        public static final int siq_chat_message_linebreakcolor_darkactionbar = 2131101088;
        public static final int siq_chat_message_linebreakcolor_light = 2131101089;
        /**
         * Shares its name with attr.siq_chat_message_linkcolor (2130970322) but holds 2131101090.
         */
        public static final int siq_chat_message_linkcolor = 2131101090;
        public static final int siq_chat_message_quotecolor_dark = 2131101091;
        public static final int siq_chat_message_quotecolor_darkactionbar = 2131101092;
        public static final int siq_chat_message_quotecolor_light = 2131101093;
        /**
         * Shares its name with attr.siq_chat_message_time_textcolor_visitor (2130970332) but holds
         * 2131101094.
         */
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
        /**
         * The chat bubble colours occupy 2131101112 to 2131101120: operator background, operator
         * text and visitor text, each as a dark, darkactionbar, light triplet.
         */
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
        /**
         * siq_color_primary_dark (2131101124) and siq_color_primarydark_dark (2131101125) differ
         * only by an underscore and are separate ids.
         */
        public static final int siq_color_primary_dark = 2131101124;
        public static final int siq_color_primarydark_dark = 2131101125;
        public static final int siq_conversation_emptyview_textcolor_dark = 2131101126;
        public static final int siq_conversation_emptyview_textcolor_darkactionbar = 2131101127;
        public static final int siq_conversation_emptyview_textcolor_light = 2131101128;
        public static final int siq_conversation_message_status_sending_or_sent_color = 2131101129;
        public static final int siq_conversation_startchat_text = 2131101130;
        /**
         * Shares its name with attr.siq_conversation_status_backgroundcolor (2130970364); this
         * entry is 2131101131, and the text colour after it is 2131101132.
         */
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
        /**
         * Shares its name with attr.siq_conversation_timer_iconcolor (2130970370); this one is
         * 2131101147, and the timer text colour is 2131101148.
         */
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
        /**
         * Two dialog background families: siq_dialog_background_color has dark and light
         * (2131101158, 2131101159), siq_dialog_backgroundcolor has three variants (2131101160 to
         * 2131101162).
         */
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
        /**
         * The file extension, separator-dot and size colours run from 2131101179 to 2131101198 as
         * operator and visitor triplets in name order.
         */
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
         * Blank final set to 2131101205 in the static block, between siq_iconcolor_light
         * (2131101204) and siq_inactive_selection_color (2131101206).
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
         * The two launcher scrim colours get 2131101222 and 2131101223 from the static block,
         * between siq_launcher_badge (2131101221) and siq_launcher_textview (2131101224).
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
        /**
         * siq_message_operator (2131101233) and siq_message_visitor (2131101236) bracket the two
         * message-status colours at 2131101234 and 2131101235.
         */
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
         * The replied-message backgrounds receive 2131101272 and 2131101273 in the static block,
         * after the light recycler-view background (2131101271) and before the highlight colours
         * (2131101274 and 2131101275).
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
        /**
         * Shares its name with attr.siq_scrollingindicator_dotcolor (2130970493) but holds
         * 2131101283.
         */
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
         * siq_text_shadow_color gets 2131101300 from the static block, between the light secondary
         * text colour (2131101299) and the dark tertiary text colour (2131101301).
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
         * siq_white gets 2131101308, between siq_visitor_iconcolor (2131101307) and
         * slate_grey_dark (2131101309); the plain white entry further down is a different id,
         * 2131101440.
         */
        public static final int siq_white;
        public static final int slate_grey_dark = 2131101309;
        public static final int slate_grey_light = 2131101310;
        /**
         * The surface entries jump to 2131101366 and come in dark and light pairs for 3, 4 and 5
         * up to 2131101371.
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
            // Assigns the twelve blank finals of the color class, each exactly once. Reading any
            // of them from elsewhere first initializes this nested class, which runs the block.
            dim_background_color = 2131099938;
            grey_dark = 2131099999;
            primary_text_color_dark = 2131100879;
            ripple_color_light = 2131100938;
            secondary_text_color_dark = 2131100963;
            siq_image_message_blur_view_background_color = 2131101205;
            siq_launcher_scrim_color_bottom_start = 2131101222;
            siq_launcher_scrim_color_top_end = 2131101223;
            siq_replied_message_background_of_operator_message = 2131101272;
            siq_replied_message_background_of_visitor_message = 2131101273;
            siq_text_shadow_color = 2131101300;
            siq_white = 2131101308;
        }
    }

    /**
     * Dimension ids, all inline. The numbered siq_ names are ordered as text rather than as
     * numbers, so siq_100 (2131168022) comes before siq_11 (2131168024); do not infer anything
     * about one dimension's size from its id or its position.
     */
    public static final class dimen {

        /**
         * The three launcher dismiss entries hold 2131166796 to 2131166798, well below the siq_
         * block that starts at 2131168020.
         */
        public static final int launcher_dismiss_scrim_area_height = 2131166796;
        public static final int launcher_dismiss_view_expanded_size = 2131166797;
        public static final int launcher_dismiss_view_shrank_size = 2131166798;

        public static final int livechatstatusmargin = 2131167050;

        /**
         * The four message paddings hold 2131167525 to 2131167528 in the alphabetical order
         * bottom, left, right, top rather than in any layout order.
         */
        public static final int message_padding_bottom = 2131167525;
        public static final int message_padding_left = 2131167526;
        public static final int message_padding_right = 2131167527;
        public static final int message_padding_top = 2131167528;

        /**
         * The numbered entries from siq_1 to siq_9 take the 56 consecutive values 2131168020 to
         * 2131168075.
         */
        public static final int siq_1 = 2131168020;
        public static final int siq_10 = 2131168021;
        public static final int siq_100 = 2131168022;
        public static final int siq_104 = 2131168023;
        public static final int siq_11 = 2131168024;
        public static final int siq_12 = 2131168025;
        public static final int siq_120 = 2131168026;
        public static final int siq_13 = 2131168027;
        public static final int siq_14 = 2131168028;
        public static final int siq_15 = 2131168029;
        public static final int siq_16 = 2131168030;
        public static final int siq_160 = 2131168031;
        public static final int siq_170 = 2131168032;
        public static final int siq_18 = 2131168033;
        public static final int siq_190 = 2131168034;
        /**
         * siq_2 holds 2131168035, after siq_190 (2131168034), because the text sort places every
         * name starting with siq_1 before siq_2.
         */
        public static final int siq_2 = 2131168035;
        public static final int siq_20 = 2131168036;
        public static final int siq_22 = 2131168037;
        public static final int siq_23 = 2131168038;
        public static final int siq_24 = 2131168039;
        public static final int siq_25 = 2131168040;
        public static final int siq_27 = 2131168041;
        public static final int siq_28 = 2131168042;
        public static final int siq_29 = 2131168043;
        public static final int siq_3 = 2131168044;
        public static final int siq_30 = 2131168045;
        public static final int siq_32 = 2131168046;
        public static final int siq_33 = 2131168047;
        public static final int siq_34 = 2131168048;
        public static final int siq_35 = 2131168049;
        public static final int siq_36 = 2131168050;
        public static final int siq_360 = 2131168051;
        public static final int siq_38 = 2131168052;
        public static final int siq_4 = 2131168053;
        public static final int siq_40 = 2131168054;
        public static final int siq_42 = 2131168055;
        public static final int siq_44 = 2131168056;
        public static final int siq_45 = 2131168057;
        public static final int siq_46 = 2131168058;
        public static final int siq_48 = 2131168059;
        public static final int siq_5 = 2131168060;
        public static final int siq_50 = 2131168061;
        public static final int siq_52 = 2131168062;
        public static final int siq_53 = 2131168063;
        public static final int siq_55 = 2131168064;
        public static final int siq_56 = 2131168065;
        public static final int siq_6 = 2131168066;
        public static final int siq_60 = 2131168067;
        public static final int siq_64 = 2131168068;
        public static final int siq_65 = 2131168069;
        public static final int siq_68 = 2131168070;
        public static final int siq_7 = 2131168071;
        public static final int siq_70 = 2131168072;
        public static final int siq_8 = 2131168073;
        public static final int siq_80 = 2131168074;
        public static final int siq_9 = 2131168075;
        /**
         * siq_launcher_size continues the run at 2131168076, directly after siq_9, followed by the
         * letter-spacing, minus and small-launcher entries up to 2131168079.
         */
        public static final int siq_launcher_size = 2131168076;
        public static final int siq_letter_spacing_0_point_25 = 2131168077;
        public static final int siq_minus_12 = 2131168078;
        public static final int siq_small_launcher_size = 2131168079;
        /**
         * The siq_text entries hold the 21 values 2131168080 to 2131168100, again ordered as text:
         * siq_text_1_point_5 (2131168092) lands between siq_text_18 and siq_text_2.
         */
        public static final int siq_text_0point03 = 2131168080;
        public static final int siq_text_0point5 = 2131168081;
        public static final int siq_text_1 = 2131168082;
        public static final int siq_text_10 = 2131168083;
        public static final int siq_text_11 = 2131168084;
        public static final int siq_text_12 = 2131168085;
        public static final int siq_text_13 = 2131168086;
        public static final int siq_text_14 = 2131168087;
        public static final int siq_text_15 = 2131168088;
        public static final int siq_text_16 = 2131168089;
        public static final int siq_text_17 = 2131168090;
        public static final int siq_text_18 = 2131168091;
        public static final int siq_text_1_point_5 = 2131168092;
        public static final int siq_text_2 = 2131168093;
        public static final int siq_text_20 = 2131168094;
        public static final int siq_text_24 = 2131168095;
        public static final int siq_text_32 = 2131168096;
        public static final int siq_text_4 = 2131168097;
        public static final int siq_text_6 = 2131168098;
        public static final int siq_text_7 = 2131168099;
        public static final int siq_text_8 = 2131168100;
        /**
         * siq_toolbar_height at 2131168101 is the highest dimension id.
         */
        public static final int siq_toolbar_height = 2131168101;
    }

    /**
     * Drawable ids, written partly in decimal and partly in hexadecimal. Both notations belong to
     * one sequence: 0x7f080000 equals 2131230720, so 0x7f08057a is 2131230720 + 1402 = 2131232122,
     * one below salesiq_ic_dropdown (2131232123).
     */
    public static final class drawable {

        /**
         * 2131231084 is the lowest drawable id in this class.
         */
        public static final int edit_or_reply_background = 2131231084;
        public static final int edit_or_reply_vertical_separator_background = 2131231085;

        /**
         * 2131231234 comes right after ic_arrow_up_collapse, 0x7f080201 = 2131231233, declared in
         * hexadecimal further down.
         */
        public static final int ic_article_outline = 2131231234;

        public static final int ic_attachment_pin = 2131231236;

        public static final int ic_call_incoming = 2131231270;
        public static final int ic_call_ongoing_light = 2131231271;
        public static final int ic_call_outgoing = 2131231272;
        public static final int ic_call_outgoing_cancelled = 2131231273;
        public static final int ic_cancel = 2131231276;

        public static final int ic_departments_light = 2131231326;


        /**
         * ic_location at 2131231478 is directly followed by ic_location_filled, 0x7f0802f7 =
         * 2131231479.
         */
        public static final int ic_location = 2131231478;
        /**
         * 2131231505 follows the four ic_mobilisten hex entries, 0x7f08030d to 0x7f080310, which
         * equal 2131231501 to 2131231504.
         */
        public static final int ic_mobilisten_support = 2131231505;
        /**
         * 2131231609 sits right after ic_salesiq_article_filled, 0x7f080378 = 2131231608.
         */
        public static final int ic_salesiq_article_outlined = 2131231609;
        /**
         * 2131231624 and 2131231625 follow ic_salesiq_file_filled, 0x7f080387 = 2131231623, and
         * precede ic_salesiq_knowledge_base, 0x7f08038a = 2131231626.
         */
        public static final int ic_salesiq_file_outlined = 2131231624;
        public static final int ic_salesiq_icon = 2131231625;
        /**
         * 2131231627 lies between ic_salesiq_knowledge_base (2131231626) and
         * ic_salesiq_missed_stroked, 0x7f08038c = 2131231628.
         */
        public static final int ic_salesiq_missed = 2131231627;
        /**
         * 2131231638 follows ic_salesiq_reply, 0x7f080395 = 2131231637.
         */
        public static final int ic_salesiq_search = 2131231638;

        public static final int ic_sending_to_tick = 2131231653;
        public static final int ic_tick_to_double_tick = 2131231687;
        public static final int ic_upload = 2131231700;

        public static final int linebreak = 2131231788;

        public static final int mobilisten_rounded_top_corners = 2131231831;

        public static final int phone_icon_outlined = 2131231911;

        public static final int replied_message_vertical_bar_separator_background = 2131231946;

        /**
         * 2131232018 lies between salesiq_archery, 0x7f080511 = 2131232017, and salesiq_athlete,
         * 0x7f080513 = 2131232019.
         */
        public static final int salesiq_articles_empty = 2131232018;
        public static final int salesiq_attachment_download_bg = 2131232020;
        /**
         * 2131232023 lies between salesiq_awe, 0x7f080516 = 2131232022, and salesiq_badminton,
         * 0x7f080518 = 2131232024.
         */
        public static final int salesiq_badge_background = 2131232023;
        /**
         * The form error and idle backgrounds, 2131232031 and 2131232032, fall between
         * salesiq_batter (0x7f08051e = 2131232030) and salesiq_biceps (0x7f080521 = 2131232033).
         */
        public static final int salesiq_bg_form_error = 2131232031;
        public static final int salesiq_bg_form_idle = 2131232032;
        /**
         * 2131232048 follows salesiq_calendar, 0x7f08052f = 2131232047, and precedes
         * salesiq_canoeing, 0x7f080531 = 2131232049.
         */
        public static final int salesiq_cancel_icon = 2131232048;
        /**
         * The four chat drawables at 2131232052 to 2131232055 fill the space between
         * salesiq_champagne (0x7f080533 = 2131232051) and salesiq_chess (0x7f080538 = 2131232056).
         */
        public static final int salesiq_chat_feedback_close_indicator_bg = 2131232052;
        public static final int salesiq_chat_time_sender_separator = 2131232053;
        public static final int salesiq_chat_widget_input_name_bg = 2131232054;
        public static final int salesiq_chatcard_image_bg = 2131232055;
        /**
         * 2131232063 lies between salesiq_coffee (0x7f08053e = 2131232062) and salesiq_cool
         * (0x7f080540 = 2131232064).
         */
        public static final int salesiq_conversation_empty = 2131232063;
        public static final int salesiq_copy_icon = 2131232065;
        public static final int salesiq_drawable_top_shadow = 2131232073;
        /**
         * The feedback edit-text and submit backgrounds, 2131232080 and 2131232081, sit between
         * salesiq_faint (0x7f08054f = 2131232079) and salesiq_feelingcold (0x7f080552 =
         * 2131232082).
         */
        public static final int salesiq_feedback_editext_bg = 2131232080;
        public static final int salesiq_feedback_submit_background = 2131232081;
        /**
         * 2131232091 lies between salesiq_fencing (0x7f08055a = 2131232090) and salesiq_fire
         * (0x7f08055c = 2131232092).
         */
        public static final int salesiq_file_extension_background = 2131232091;
        /**
         * From here to salesiq_yummy most entries are blank finals whose hexadecimal values come
         * from the static block at the end of this class; salesiq_globe_europe gets 0x7f08056a,
         * which is 2131232106.
         */
        public static final int salesiq_globe_europe;
        public static final int salesiq_gold_medal;
        public static final int salesiq_golfer;
        public static final int salesiq_grinning;
        public static final int salesiq_gym;
        public static final int salesiq_gymnast;
        public static final int salesiq_hammer_throw;
        public static final int salesiq_happy;
        public static final int salesiq_headache;
        public static final int salesiq_high_jump;
        public static final int salesiq_hockey;
        public static final int salesiq_hockey_player;
        public static final int salesiq_home;
        public static final int salesiq_hurdles;
        public static final int salesiq_ic_audio;
        public static final int salesiq_ic_close;
        /**
         * 2131232123 sits between salesiq_ic_close, which the static block sets to 0x7f08057a =
         * 2131232122, and salesiq_ic_keyboard_arrow_down at 2131232124.
         */
        public static final int salesiq_ic_dropdown = 2131232123;
        public static final int salesiq_ic_keyboard_arrow_down = 2131232124;
        /**
         * salesiq_ic_resend and salesiq_ic_video get 0x7f08057d and 0x7f08057e, which equal
         * 2131232125 and 2131232126, ahead of salesiq_ic_wow at 2131232127.
         */
        public static final int salesiq_ic_resend;
        public static final int salesiq_ic_video;
        public static final int salesiq_ic_wow = 2131232127;
        public static final int salesiq_idea;
        public static final int salesiq_injured;
        public static final int salesiq_javelin_throw;
        public static final int salesiq_jealous;
        public static final int salesiq_joy;
        public static final int salesiq_judo;
        public static final int salesiq_kaaba;
        public static final int salesiq_karate;
        public static final int salesiq_laptop;
        public static final int salesiq_library;
        public static final int salesiq_linkicon_default;
        /**
         * 2131232139 lies between salesiq_linkicon_default (0x7f08058a = 2131232138) and
         * salesiq_long_jump (0x7f08058c = 2131232140).
         */
        public static final int salesiq_links_list_bg = 2131232139;
        public static final int salesiq_long_jump;
        public static final int salesiq_love;
        public static final int salesiq_mail_room;
        public static final int salesiq_male_cyclist;
        public static final int salesiq_male_runner;
        public static final int salesiq_male_swimmer;
        public static final int salesiq_male_tennis_player;
        public static final int salesiq_male_tt_player;
        public static final int salesiq_male_volleyball_player;
        public static final int salesiq_mandancing;
        public static final int salesiq_medicine;
        /**
         * The two message container backgrounds, 2131232151 and 2131232152, sit between
         * salesiq_medicine (0x7f080596 = 2131232150) and salesiq_milestone (0x7f080599 =
         * 2131232153).
         */
        public static final int salesiq_messagecontainer_background_operator = 2131232151;
        public static final int salesiq_messagecontainer_background_visitor = 2131232152;
        public static final int salesiq_milestone;
        public static final int salesiq_motor_scooter;
        public static final int salesiq_namaste;
        public static final int salesiq_neutral;
        public static final int salesiq_newyear;
        /**
         * 2131232158 sits between salesiq_newyear (0x7f08059d = 2131232157) and salesiq_office
         * (0x7f08059f = 2131232159).
         */
        public static final int salesiq_notification_small_default = 2131232158;
        public static final int salesiq_office;
        public static final int salesiq_operator_default_dark;
        public static final int salesiq_operator_default_light;
        public static final int salesiq_parking;
        public static final int salesiq_party;
        public static final int salesiq_passenger_ship;
        public static final int salesiq_peanuts;
        public static final int salesiq_pharmacy;
        public static final int salesiq_pitcher;
        public static final int salesiq_playground;
        public static final int salesiq_pole_vault;
        public static final int salesiq_police_car;
        public static final int salesiq_poop;
        /**
         * 2131232172 sits between salesiq_poop (0x7f0805ab = 2131232171) and salesiq_processor
         * (0x7f0805ad = 2131232173).
         */
        public static final int salesiq_prechatform_submit_button_bg = 2131232172;
        public static final int salesiq_processor;
        public static final int salesiq_rasinghand;
        public static final int salesiq_razz;
        public static final int salesiq_refugee;
        public static final int salesiq_relaxed;
        /**
         * 2131232178 sits between salesiq_relaxed (0x7f0805b1 = 2131232177) and salesiq_report
         * (0x7f0805b3 = 2131232179).
         */
        public static final int salesiq_replay_icon = 2131232178;
        public static final int salesiq_report;
        public static final int salesiq_ripple = 2131232180;
        public static final int salesiq_running;
        public static final int salesiq_rythmic_gymnastics;
        public static final int salesiq_sad;
        public static final int salesiq_santa;
        public static final int salesiq_search;
        /**
         * The search-empty and search-toolbar backgrounds, 2131232186 and 2131232187, follow
         * salesiq_search (0x7f0805b9 = 2131232185) and precede salesiq_security (0x7f0805bc =
         * 2131232188).
         */
        public static final int salesiq_search_empty = 2131232186;
        public static final int salesiq_search_toolbar_bg = 2131232187;
        public static final int salesiq_security;
        public static final int salesiq_server;
        public static final int salesiq_shooting;
        public static final int salesiq_shotput_throw;
        public static final int salesiq_shutup;
        public static final int salesiq_sick;
        public static final int salesiq_silver_medal;
        public static final int salesiq_singing;
        public static final int salesiq_sleepy;
        public static final int salesiq_smile;
        public static final int salesiq_smirk;
        public static final int salesiq_snooker;
        public static final int salesiq_snooker_player;
        public static final int salesiq_sports_bike;
        public static final int salesiq_store;
        public static final int salesiq_stressed;
        /**
         * 2131232204 sits between salesiq_stressed (0x7f0805cb = 2131232203) and salesiq_supersm
         * (0x7f0805cd = 2131232205).
         */
        public static final int salesiq_stroked_rounded_corners = 2131232204;
        public static final int salesiq_supersm;
        public static final int salesiq_surprise;
        /**
         * 2131232207 sits between salesiq_surprise (0x7f0805ce = 2131232206) and
         * salesiq_table_tennis (0x7f0805d0 = 2131232208).
         */
        public static final int salesiq_tab_indicator = 2131232207;
        public static final int salesiq_table_tennis;
        public static final int salesiq_target;
        public static final int salesiq_task;
        public static final int salesiq_taxi;
        public static final int salesiq_tennis;
        public static final int salesiq_tensed;
        public static final int salesiq_thinking;
        public static final int salesiq_thug;
        public static final int salesiq_thumbsdown;
        public static final int salesiq_thumbsup;
        /**
         * 2131232218 sits between salesiq_thumbsup (0x7f0805d9 = 2131232217) and salesiq_tired
         * (0x7f0805db = 2131232219).
         */
        public static final int salesiq_timer_sdk = 2131232218;
        public static final int salesiq_tired;
        public static final int salesiq_train;
        /**
         * 2131232221 sits between salesiq_train (0x7f0805dc = 2131232220) and salesiq_upset
         * (0x7f0805de = 2131232222).
         */
        public static final int salesiq_typing_background = 2131232221;
        public static final int salesiq_upset;
        public static final int salesiq_vector_angry;
        public static final int salesiq_vector_audio_icon = 2131232224;
        public static final int salesiq_vector_bot;
        public static final int salesiq_vector_bot_default;
        public static final int salesiq_vector_calendar = 2131232227;
        public static final int salesiq_vector_camera;
        /**
         * The vector entries from here alternate between notations: cancel_dark 2131232229,
         * cancel_light 0x7f0805e6 = 2131232230, dislike 2131232231, dislike_flat 0x7f0805e8 =
         * 2131232232, so decimal and hex values interleave one by one.
         */
        public static final int salesiq_vector_cancel_dark = 2131232229;
        public static final int salesiq_vector_cancel_light;
        public static final int salesiq_vector_dislike = 2131232231;
        public static final int salesiq_vector_dislike_flat;
        public static final int salesiq_vector_endchat_timer = 2131232233;
        public static final int salesiq_vector_excited;
        public static final int salesiq_vector_happy;
        public static final int salesiq_vector_image;
        /**
         * salesiq_vector_like (2131232237) sits between salesiq_vector_image (0x7f0805ec =
         * 2131232236) and salesiq_vector_like_flat (0x7f0805ee = 2131232238).
         */
        public static final int salesiq_vector_like = 2131232237;
        public static final int salesiq_vector_like_flat;
        public static final int salesiq_vector_location_radius = 2131232239;
        public static final int salesiq_vector_mylocation;
        /**
         * The three navigation drawables hold 2131232241 to 2131232243, after
         * salesiq_vector_mylocation (0x7f0805f0 = 2131232240) and before salesiq_vector_neutral
         * (0x7f0805f4 = 2131232244).
         */
        public static final int salesiq_vector_nav_left = 2131232241;
        public static final int salesiq_vector_nav_right = 2131232242;
        public static final int salesiq_vector_nav_right_dark = 2131232243;
        public static final int salesiq_vector_neutral;
        public static final int salesiq_vector_sad;
        public static final int salesiq_vector_screenshot;
        public static final int salesiq_vector_send;
        public static final int salesiq_vector_star;
        public static final int salesiq_victory;
        public static final int salesiq_visibility;
        public static final int salesiq_visibility_off;
        public static final int salesiq_volleyball;
        public static final int salesiq_weightlifting;
        /**
         * 2131232254 sits between salesiq_weightlifting (0x7f0805fd = 2131232253) and salesiq_wink
         * (0x7f0805ff = 2131232255).
         */
        public static final int salesiq_widget_input_send = 2131232254;
        public static final int salesiq_wink;
        public static final int salesiq_womandancing;
        public static final int salesiq_worry;
        public static final int salesiq_wrestling;
        public static final int salesiq_yoga;
        public static final int salesiq_yoyo;
        public static final int salesiq_yuck;
        public static final int salesiq_yummy;

        /**
         * The plain name shooting (2131232291) is a different drawable from salesiq_shooting,
         * which the static block sets to 0x7f0805be = 2131232190.
         */
        public static final int shooting = 2131232291;
        /**
         * The startchat and suggestion backgrounds (2131232322 and 2131232325) are declared ahead
         * of the siq_ entries although their values are higher than those entries.
         */
        public static final int startchat_background = 2131232322;
        public static final int suggestion_parent_background = 2131232325;
        public static final int siq_alert_dialog_background = 2131232296;

        /**
         * These blank finals get 0x7f08062b, 0x7f080632 and 0x7f080633, which equal 2131232299,
         * 2131232306 and 2131232307, slotting between the inline siq_ values on the following
         * lines.
         */
        public static final int siq_dialog_background;
        public static final int siq_system_generated;
        public static final int siq_system_generated_dark;
        /**
         * 2131232297 and the calendar icon's 2131232298 sit just below siq_dialog_background at
         * 2131232299, so the siq_ drawables from 2131232296 to 2131232308 form one run once the
         * static values are included.
         */
        public static final int siq_article_and_sub_category_separator = 2131232297;
        public static final int siq_rounded_corners = 2131232305;
        public static final int siq_pop_menu_background = 2131232303;
        public static final int siq_video_detail_bg = 2131232308;
        public static final int siq_queue_position_background = 2131232304;
        public static final int siq_calendar_icon = 2131232298;
        /**
         * The two alert-dialog backgrounds get 0x7f08062c and 0x7f08062d, equal to 2131232300 and
         * 2131232301, directly before the input alert-dialog background at 2131232302.
         */
        public static final int siq_mobilisten_alert_dialog_background;
        public static final int siq_mobilisten_alert_dialog_background_with_rounded_corners;
        public static final int siq_mobilisten_input_alert_dialog_background_with_rounded_corners = 2131232302;
        /**
         * white_background becomes 0x7f080697, which is 2131232407, the highest drawable id in
         * this class.
         */
        public static final int white_background;


        /**
         * 0x7f0801d5 equals 2131231189, and the vertical divider below, 0x7f0801d6, equals
         * 2131231190, both between the decimal edit_or_reply entries and ic_article_outline.
         */
        public static final int flexbox_horizontal_divider = 0x7f0801d5;

        public static final int flexbox_vertical_divider = 0x7f0801d6;

        /**
         * 0x7f0801fd equals 2131231229, five below ic_article_outline (2131231234).
         */
        public static final int ic_arrow_down_expand = 0x7f0801fd;

        /**
         * 0x7f080201 equals 2131231233, the value directly below ic_article_outline.
         */
        public static final int ic_arrow_up_collapse = 0x7f080201;

        /**
         * 0x7f080209 equals 2131231241, above ic_attachment_pin (2131231236).
         */
        public static final int ic_back_arrow = 0x7f080209;

        /**
         * 0x7f080296 equals 2131231382, between ic_departments_light (2131231326) and ic_location
         * (2131231478).
         */
        public static final int ic_gif_box_black = 0x7f080296;

        public static final int ic_location_filled = 0x7f0802f7;

        /**
         * 0x7f080309 equals 2131231497, below the four ic_mobilisten hex entries that follow.
         */
        public static final int ic_microphone = 0x7f080309;

        /**
         * The call, chat, close and create-chat entries from here, 0x7f08030d to 0x7f080310, equal
         * 2131231501 to 2131231504 and lead straight into ic_mobilisten_support (2131231505).
         */
        public static final int ic_mobilisten_call_filled = 0x7f08030d;

        public static final int ic_mobilisten_chat = 0x7f08030e;

        public static final int ic_mobilisten_close = 0x7f08030f;

        public static final int ic_mobilisten_create_chat = 0x7f080310;

        /**
         * 0x7f080337 equals 2131231543 and ic_play's 0x7f080340 equals 2131231552.
         */
        public static final int ic_pause = 0x7f080337;

        public static final int ic_play = 0x7f080340;

        /**
         * 0x7f080378 equals 2131231608, directly before ic_salesiq_article_outlined (2131231609).
         */
        public static final int ic_salesiq_article_filled = 0x7f080378;

        /**
         * The run of ic_salesiq hex entries from 0x7f08037a to 0x7f080387 equals 2131231610 to
         * 2131231623 without a break.
         */
        public static final int ic_salesiq_articles = 0x7f08037a;

        public static final int ic_salesiq_articles_dark = 0x7f08037b;

        public static final int ic_salesiq_block = 0x7f08037c;

        public static final int ic_salesiq_block_stroked = 0x7f08037d;

        public static final int ic_salesiq_category = 0x7f08037e;

        public static final int ic_salesiq_category_dark = 0x7f08037f;

        public static final int ic_salesiq_copy = 0x7f080380;

        public static final int ic_salesiq_delete = 0x7f080381;

        public static final int ic_salesiq_departments = 0x7f080382;

        public static final int ic_salesiq_departments_dark = 0x7f080383;

        public static final int ic_salesiq_edit = 0x7f080384;

        public static final int ic_salesiq_expand_less = 0x7f080385;

        public static final int ic_salesiq_expand_more = 0x7f080386;

        public static final int ic_salesiq_file_filled = 0x7f080387;

        public static final int ic_salesiq_knowledge_base = 0x7f08038a;

        /**
         * 0x7f08038c equals 2131231628, following ic_salesiq_missed (2131231627); the hex entries
         * up to ic_salesiq_reply continue to 2131231637.
         */
        public static final int ic_salesiq_missed_stroked = 0x7f08038c;

        public static final int ic_salesiq_mobilisten_double_tick = 0x7f08038d;

        public static final int ic_salesiq_mobilisten_tick = 0x7f08038e;

        public static final int ic_salesiq_mobilisten_timer = 0x7f08038f;

        public static final int ic_salesiq_operator_dark_rectangled = 0x7f080390;

        public static final int ic_salesiq_operator_light_rectangled = 0x7f080391;

        public static final int ic_salesiq_outgoing = 0x7f080392;

        public static final int ic_salesiq_phone_outline = 0x7f080393;

        public static final int ic_salesiq_phone_queue_outline = 0x7f080394;

        public static final int ic_salesiq_reply = 0x7f080395;

        /**
         * 0x7f08050b equals 2131232011, the start of the salesiq_ run that the decimal salesiq_
         * entries above fall into.
         */
        public static final int salesiq_actions_card_bg = 0x7f08050b;

        public static final int salesiq_aeroplane = 0x7f08050c;

        public static final int salesiq_ambulance = 0x7f08050d;

        public static final int salesiq_angel = 0x7f08050e;

        public static final int salesiq_angry = 0x7f08050f;

        public static final int salesiq_anxious = 0x7f080510;

        public static final int salesiq_archery = 0x7f080511;

        /**
         * 0x7f080513 equals 2131232019, directly before salesiq_attachment_download_bg
         * (2131232020).
         */
        public static final int salesiq_athlete = 0x7f080513;

        public static final int salesiq_auditorium = 0x7f080515;

        public static final int salesiq_awe = 0x7f080516;

        public static final int salesiq_badminton = 0x7f080518;

        public static final int salesiq_badminton_player = 0x7f080519;

        public static final int salesiq_baseball = 0x7f08051a;

        public static final int salesiq_basketball = 0x7f08051b;

        public static final int salesiq_basketball_player = 0x7f08051c;

        public static final int salesiq_batsman = 0x7f08051d;

        public static final int salesiq_batter = 0x7f08051e;

        public static final int salesiq_biceps = 0x7f080521;

        public static final int salesiq_bicycle = 0x7f080522;

        public static final int salesiq_birthday = 0x7f080523;

        public static final int salesiq_blush = 0x7f080524;

        public static final int salesiq_bored = 0x7f080525;

        public static final int salesiq_bowler = 0x7f080526;

        public static final int salesiq_boxing = 0x7f080527;

        public static final int salesiq_breakboy = 0x7f080528;

        public static final int salesiq_breakgirl = 0x7f080529;

        /**
         * The entries from salesiq_bronze to salesiq_calendar, 0x7f08052a to 0x7f08052f, equal
         * 2131232042 to 2131232047.
         */
        public static final int salesiq_bronze = 0x7f08052a;

        public static final int salesiq_bug = 0x7f08052b;

        public static final int salesiq_bus = 0x7f08052c;

        public static final int salesiq_byebye = 0x7f08052d;

        public static final int salesiq_cafetaria = 0x7f08052e;

        public static final int salesiq_calendar = 0x7f08052f;

        public static final int salesiq_canoeing = 0x7f080531;

        public static final int salesiq_car = 0x7f080532;

        public static final int salesiq_champagne = 0x7f080533;

        public static final int salesiq_chess = 0x7f080538;

        public static final int salesiq_chess_player = 0x7f080539;

        public static final int salesiq_chicken = 0x7f08053a;

        public static final int salesiq_chrishmas = 0x7f08053b;

        public static final int salesiq_circle_bg = 0x7f08053c;

        public static final int salesiq_clap = 0x7f08053d;

        public static final int salesiq_coffee = 0x7f08053e;

        /**
         * 0x7f080540 equals 2131232064, between salesiq_conversation_empty (2131232063) and
         * salesiq_copy_icon (2131232065).
         */
        public static final int salesiq_cool = 0x7f080540;

        public static final int salesiq_cricket = 0x7f080542;

        public static final int salesiq_cruiser_bike = 0x7f080543;

        public static final int salesiq_curious = 0x7f080544;

        public static final int salesiq_discus_throw = 0x7f080545;

        public static final int salesiq_diving = 0x7f080546;

        public static final int salesiq_doubt = 0x7f080547;

        /**
         * 0x7f080548 equals 2131232072, directly before salesiq_drawable_top_shadow (2131232073).
         */
        public static final int salesiq_download_arrow = 0x7f080548;

        public static final int salesiq_eid_mubarak = 0x7f08054a;

        public static final int salesiq_equestrian = 0x7f08054b;

        public static final int salesiq_evil = 0x7f08054c;

        public static final int salesiq_facepalm = 0x7f08054d;

        public static final int salesiq_failed_icon = 0x7f08054e;

        public static final int salesiq_faint = 0x7f08054f;

        public static final int salesiq_feelingcold = 0x7f080552;

        public static final int salesiq_feelingwarm = 0x7f080553;

        public static final int salesiq_female_cyclist = 0x7f080554;

        public static final int salesiq_female_runner = 0x7f080555;

        public static final int salesiq_female_swimmer = 0x7f080556;

        public static final int salesiq_female_tennis_player = 0x7f080557;

        public static final int salesiq_female_tt_player = 0x7f080558;

        public static final int salesiq_female_volleyball_player = 0x7f080559;

        public static final int salesiq_fencing = 0x7f08055a;

        public static final int salesiq_fire = 0x7f08055c;

        public static final int salesiq_fire_engine = 0x7f08055d;

        public static final int salesiq_fireextinguisher = 0x7f08055e;

        public static final int salesiq_fireworks = 0x7f08055f;

        public static final int salesiq_firstaid = 0x7f080560;

        public static final int salesiq_flag = 0x7f080561;

        public static final int salesiq_food = 0x7f080562;

        public static final int salesiq_foosball = 0x7f080563;

        public static final int salesiq_football = 0x7f080564;

        public static final int salesiq_football_player = 0x7f080565;

        public static final int salesiq_garden = 0x7f080566;

        public static final int salesiq_giftbox = 0x7f080567;

        /**
         * The three globe entries split across notations and places: globe_america and globe_asia
         * are 0x7f080568 and 0x7f080569 here, while globe_europe is assigned 0x7f08056a in the
         * static block.
         */
        public static final int salesiq_globe_america = 0x7f080568;

        public static final int salesiq_globe_asia = 0x7f080569;

        /**
         * 0x7f08056c equals 2131232108; salesiq_gold_medal just below it (0x7f08056b) and
         * salesiq_golfer just above (0x7f08056d) are both assigned in the static block.
         */
        public static final int salesiq_golf = 0x7f08056c;

        // Assigns the drawable identifiers that are declared with the rest of this group.
        static {
            // Assigns every blank final of the drawable class exactly once, in hexadecimal. The
            // block runs on first use of the drawable class, and reading any of these fields from
            // another class triggers it.
            salesiq_globe_europe = 0x7f08056a;
            salesiq_gold_medal = 0x7f08056b;
            salesiq_golfer = 0x7f08056d;
            salesiq_grinning = 0x7f08056e;
            salesiq_gym = 0x7f08056f;
            salesiq_gymnast = 0x7f080570;
            salesiq_hammer_throw = 0x7f080571;
            salesiq_happy = 0x7f080572;
            salesiq_headache = 0x7f080573;
            salesiq_high_jump = 0x7f080574;
            salesiq_hockey = 0x7f080575;
            salesiq_hockey_player = 0x7f080576;
            salesiq_home = 0x7f080577;
            salesiq_hurdles = 0x7f080578;
            // The audio and close icons get 0x7f080579 and 0x7f08057a, equal to 2131232121 and
            // 2131232122, just below the decimal salesiq_ic_dropdown (2131232123).
            salesiq_ic_audio = 0x7f080579;
            salesiq_ic_close = 0x7f08057a;
            salesiq_ic_resend = 0x7f08057d;
            salesiq_ic_video = 0x7f08057e;
            salesiq_idea = 0x7f080580;
            salesiq_injured = 0x7f080581;
            salesiq_javelin_throw = 0x7f080582;
            salesiq_jealous = 0x7f080583;
            salesiq_joy = 0x7f080584;
            salesiq_judo = 0x7f080585;
            salesiq_kaaba = 0x7f080586;
            salesiq_karate = 0x7f080587;
            salesiq_laptop = 0x7f080588;
            salesiq_library = 0x7f080589;
            salesiq_linkicon_default = 0x7f08058a;
            salesiq_long_jump = 0x7f08058c;
            salesiq_love = 0x7f08058d;
            salesiq_mail_room = 0x7f08058e;
            salesiq_male_cyclist = 0x7f08058f;
            salesiq_male_runner = 0x7f080590;
            salesiq_male_swimmer = 0x7f080591;
            salesiq_male_tennis_player = 0x7f080592;
            salesiq_male_tt_player = 0x7f080593;
            salesiq_male_volleyball_player = 0x7f080594;
            salesiq_mandancing = 0x7f080595;
            salesiq_medicine = 0x7f080596;
            salesiq_milestone = 0x7f080599;
            salesiq_motor_scooter = 0x7f08059a;
            salesiq_namaste = 0x7f08059b;
            salesiq_neutral = 0x7f08059c;
            salesiq_newyear = 0x7f08059d;
            salesiq_office = 0x7f08059f;
            // The two default operator drawables get 0x7f0805a0 and 0x7f0805a1, directly after
            // salesiq_office (0x7f08059f).
            salesiq_operator_default_dark = 0x7f0805a0;
            salesiq_operator_default_light = 0x7f0805a1;
            salesiq_parking = 0x7f0805a2;
            salesiq_party = 0x7f0805a3;
            salesiq_passenger_ship = 0x7f0805a4;
            salesiq_peanuts = 0x7f0805a5;
            salesiq_pharmacy = 0x7f0805a6;
            salesiq_pitcher = 0x7f0805a7;
            salesiq_playground = 0x7f0805a8;
            salesiq_pole_vault = 0x7f0805a9;
            salesiq_police_car = 0x7f0805aa;
            salesiq_poop = 0x7f0805ab;
            salesiq_processor = 0x7f0805ad;
            salesiq_rasinghand = 0x7f0805ae;
            salesiq_razz = 0x7f0805af;
            salesiq_refugee = 0x7f0805b0;
            salesiq_relaxed = 0x7f0805b1;
            salesiq_report = 0x7f0805b3;
            salesiq_running = 0x7f0805b5;
            salesiq_rythmic_gymnastics = 0x7f0805b6;
            salesiq_sad = 0x7f0805b7;
            salesiq_santa = 0x7f0805b8;
            salesiq_search = 0x7f0805b9;
            salesiq_security = 0x7f0805bc;
            salesiq_server = 0x7f0805bd;
            salesiq_shooting = 0x7f0805be;
            salesiq_shotput_throw = 0x7f0805bf;
            salesiq_shutup = 0x7f0805c0;
            salesiq_sick = 0x7f0805c1;
            salesiq_silver_medal = 0x7f0805c2;
            salesiq_singing = 0x7f0805c3;
            salesiq_sleepy = 0x7f0805c4;
            salesiq_smile = 0x7f0805c5;
            salesiq_smirk = 0x7f0805c6;
            salesiq_snooker = 0x7f0805c7;
            salesiq_snooker_player = 0x7f0805c8;
            salesiq_sports_bike = 0x7f0805c9;
            salesiq_store = 0x7f0805ca;
            salesiq_stressed = 0x7f0805cb;
            salesiq_supersm = 0x7f0805cd;
            salesiq_surprise = 0x7f0805ce;
            salesiq_table_tennis = 0x7f0805d0;
            salesiq_target = 0x7f0805d1;
            salesiq_task = 0x7f0805d2;
            salesiq_taxi = 0x7f0805d3;
            salesiq_tennis = 0x7f0805d4;
            salesiq_tensed = 0x7f0805d5;
            salesiq_thinking = 0x7f0805d6;
            salesiq_thug = 0x7f0805d7;
            salesiq_thumbsdown = 0x7f0805d8;
            salesiq_thumbsup = 0x7f0805d9;
            salesiq_tired = 0x7f0805db;
            salesiq_train = 0x7f0805dc;
            salesiq_upset = 0x7f0805de;
            salesiq_vector_angry = 0x7f0805df;
            // salesiq_vector_bot and salesiq_vector_bot_default get 0x7f0805e1 and 0x7f0805e2,
            // equal to 2131232225 and 2131232226, either side of nothing else, just below
            // salesiq_vector_calendar (2131232227).
            salesiq_vector_bot = 0x7f0805e1;
            salesiq_vector_bot_default = 0x7f0805e2;
            salesiq_vector_camera = 0x7f0805e4;
            salesiq_vector_cancel_light = 0x7f0805e6;
            salesiq_vector_dislike_flat = 0x7f0805e8;
            salesiq_vector_excited = 0x7f0805ea;
            salesiq_vector_happy = 0x7f0805eb;
            salesiq_vector_image = 0x7f0805ec;
            salesiq_vector_like_flat = 0x7f0805ee;
            salesiq_vector_mylocation = 0x7f0805f0;
            salesiq_vector_neutral = 0x7f0805f4;
            salesiq_vector_sad = 0x7f0805f5;
            salesiq_vector_screenshot = 0x7f0805f6;
            salesiq_vector_send = 0x7f0805f7;
            salesiq_vector_star = 0x7f0805f8;
            salesiq_victory = 0x7f0805f9;
            salesiq_visibility = 0x7f0805fa;
            salesiq_visibility_off = 0x7f0805fb;
            salesiq_volleyball = 0x7f0805fc;
            salesiq_weightlifting = 0x7f0805fd;
            salesiq_wink = 0x7f0805ff;
            salesiq_womandancing = 0x7f080600;
            salesiq_worry = 0x7f080601;
            salesiq_wrestling = 0x7f080602;
            salesiq_yoga = 0x7f080603;
            salesiq_yoyo = 0x7f080604;
            salesiq_yuck = 0x7f080605;
            salesiq_yummy = 0x7f080606;
            // 0x7f08062b equals 2131232299, which places siq_dialog_background right after
            // siq_calendar_icon (2131232298).
            siq_dialog_background = 0x7f08062b;
            siq_mobilisten_alert_dialog_background = 0x7f08062c;
            siq_mobilisten_alert_dialog_background_with_rounded_corners = 0x7f08062d;
            // 0x7f080632 and 0x7f080633 equal 2131232306 and 2131232307, right after
            // siq_rounded_corners (2131232305) and before siq_video_detail_bg (2131232308).
            siq_system_generated = 0x7f080632;
            siq_system_generated_dark = 0x7f080633;
            // 0x7f080697 equals 2131232407, above every other drawable value in this class.
            white_background = 0x7f080697;
        }
    }

    /**
     * View ids, written in three styles: hexadecimal, aligned decimal, and decimal declared as
     * public final static, which means the same as public static final. All three share one
     * sequence: 0x7f0b0000 equals 2131427328, so 0x7f0b08e9 is 2131429609, between
     * siq_call_expandable_views_group (2131429608) and siq_call_status (2131429610).
     */
    public static final class id {



        /**
         * 0x7f0b00b4 equals 2131427508, above the lowest id in this class,
         * abuse_alert_warning_icon_image_view (2131427355).
         */
        public static final int article_fragment_parent = 0x7f0b00b4;


        /**
         * 0x7f0b00e0 equals 2131427552.
         */
        public static final int barrier = 0x7f0b00e0;



        /**
         * 0x7f0b011f equals 2131427615, a little above botcardimageviewzoom (2131427609);
         * bottom_spacer_view_card follows at 0x7f0b0120 = 2131427616.
         */
        public static final int bottom_spacer = 0x7f0b011f;

        public static final int bottom_spacer_view_card = 0x7f0b0120;

        public static final int bottomsheetemptyview = 0x7f0b0122;



        /**
         * 0x7f0b01be and 0x7f0b01bf equal 2131427774 and 2131427775; coordinator_layout below
         * (0x7f0b01d9) equals 2131427801, just under creator_name (2131427825).
         */
        public static final int connector_view = 0x7f0b01be;

        public static final int connector_view_alternative = 0x7f0b01bf;

        public static final int coordinator_layout = 0x7f0b01d9;











        /**
         * 0x7f0b0328 equals 2131428136.
         */
        public static final int end_barrier = 0x7f0b0328;











        /**
         * 0x7f0b04c8 equals 2131428552, directly after layout_conversation (2131428550) and
         * layout_edit_reply (2131428551).
         */
        public static final int layout_message_loading_dialog = 0x7f0b04c8;





        /**
         * medium (0x7f0b0567 = 2131428711) and regular (0x7f0b0750 = 2131429200) are plain words
         * used as ids; they are ordinary view ids like the rest.
         */
        public static final int medium = 0x7f0b0567;

        /**
         * 0x7f0b0569 equals 2131428713.
         */
        public static final int message_operation_parent = 0x7f0b0569;

        /**
         * 0x7f0b0573 equals 2131428723, directly before modal_background (2131428724).
         */
        public static final int mobilisten_message_actions_recycler_view = 0x7f0b0573;



        /**
         * 0x7f0b06c6 equals 2131429062.
         */
        public static final int primary_fab_center_view = 0x7f0b06c6;

        /**
         * 0x7f0b070e equals 2131429134.
         */
        public static final int progress_bar = 0x7f0b070e;


        public static final int regular = 0x7f0b0750;

        /**
         * 0x7f0b0763 equals 2131429219, directly before replied_message_background (2131429220).
         */
        public static final int reopen_layout_divider = 0x7f0b0763;






        /**
         * 0x7f0b0775 equals 2131429237, directly after resourceview_layout (2131429236).
         */
        public static final int resourceview_parent = 0x7f0b0775;


        /**
         * 0x7f0b0792 equals 2131429266, a little above right_line (2131429262).
         */
        public static final int ripple_mask = 0x7f0b0792;









        /**
         * 0x7f0b088e and 0x7f0b088f equal 2131429518 and 2131429519, between siq_action_parent
         * (2131429517) and siq_advertise_badge_layout (2131429520).
         */
        public static final int siq_advertise_badge_content = 0x7f0b088e;

        public static final int siq_advertise_badge_image = 0x7f0b088f;











        /**
         * 0x7f0b089a equals 2131429530, between siq_article_category_parent (2131429529) and
         * siq_article_department_parent (2131429531).
         */
        public static final int siq_article_content_parent = 0x7f0b089a;











        /**
         * 0x7f0b08a5 equals 2131429541, between siq_articles_count (2131429540) and
         * siq_articles_framelayout (2131429542).
         */
        public static final int siq_articles_emptystate = 0x7f0b08a5;










        /**
         * 0x7f0b08af equals 2131429551, between siq_att_download_button (2131429550) and
         * siq_att_file_dot_separator (2131429552).
         */
        public static final int siq_att_download_parent = 0x7f0b08af;






















        /**
         * 0x7f0b08c5 equals 2131429573, between siq_audio_duration (2131429572) and
         * siq_audio_input (2131429574).
         */
        public static final int siq_audio_duration_parent = 0x7f0b08c5;






        /**
         * 0x7f0b08cb equals 2131429579, between siq_audio_seekbar (2131429578) and
         * siq_audio_status_icon (2131429580).
         */
        public static final int siq_audio_seekbar_parent = 0x7f0b08cb;




        /**
         * siq_audioparent, siq_badge_count and siq_base_fab (0x7f0b08cf to 0x7f0b08d1) equal
         * 2131429583 to 2131429585, just before siq_base_message_layout (2131429586).
         */
        public static final int siq_audioparent = 0x7f0b08cf;

        public static final int siq_badge_count = 0x7f0b08d0;

        public static final int siq_base_fab = 0x7f0b08d1;






        /**
         * 0x7f0b08d7 equals 2131429591, between siq_bot_file_upload_button_view (2131429590) and
         * siq_bot_file_upload_layout_parent (2131429592).
         */
        public static final int siq_bot_file_upload_icon_image_view = 0x7f0b08d7;




        /**
         * 0x7f0b08db equals 2131429595, between siq_bottom_layout_separator (2131429594) and
         * siq_bottom_navigation_separator (2131429596).
         */
        public static final int siq_bottom_navigation_divider = 0x7f0b08db;










        /**
         * From here on the blank finals of this class are filled by the static block near its end;
         * siq_call_date_and_time gets 2131429605, one above siq_calender_tz_parent (2131429604).
         */
        public static final int siq_call_date_and_time;

        public static final int siq_call_department_name;

        public static final int siq_call_divider;

        public static final int siq_call_expandable_views_group;

        /**
         * 0x7f0b08e9 equals 2131429609, so this inline id sits between the static-block values for
         * siq_call_expandable_views_group (2131429608) and siq_call_status (2131429610).
         */
        public static final int siq_call_item_parent = 0x7f0b08e9;

        public static final int siq_call_status;

        /**
         * 0x7f0b08eb equals 2131429611, between siq_call_status (2131429610) and
         * siq_call_sub_title_content (2131429612).
         */
        public static final int siq_call_status_bar = 0x7f0b08eb;


        public static final int siq_call_sub_title_content;
        public static final int siq_call_title_content;
        public static final int siq_campaign_checkbox;
        /**
         * Aligned decimal from here: 2131429615 sits between siq_campaign_checkbox (2131429614)
         * and siq_campaign_text (2131429616), both assigned in the static block.
         */
        public static final int siq_campaign_input_parent                               = 2131429615;
        public static final int siq_campaign_text;
        public static final int siq_cardview_background;
        public static final int siq_category_title;
        public static final int siq_category_view                                       = 2131429619;
        public static final int siq_chat_app_bar_layout;
        public static final int siq_chat_card_action_label;
        public static final int siq_chat_card_action_progressbar;
        public static final int siq_chat_card_actions_divider;
        public static final int siq_chat_card_actions_list;
        public static final int siq_chat_card_actions_parent;
        /**
         * 2131429626 lies between siq_chat_card_actions_parent (2131429625) and
         * siq_chat_card_article_item_parent (2131429627).
         */
        public static final int siq_chat_card_article_image                             = 2131429626;
        public static final int siq_chat_card_article_item_parent;
        public static final int siq_chat_card_article_name;
        public static final int siq_chat_card_articles_list;
        public static final int siq_chat_card_articles_list_parent;
        public static final int siq_chat_card_articles_parent                           = 2131429631;
        public static final int siq_chat_card_articles_title;
        /**
         * 2131429633 follows siq_chat_card_articles_title (2131429632) and precedes
         * siq_chat_card_button (2131429634).
         */
        public static final int siq_chat_card_bot_skip_layout                           = 2131429633;
        public static final int siq_chat_card_button;
        public static final int siq_chat_card_button_icon;
        public static final int siq_chat_card_button_text;
        public static final int siq_chat_card_description;
        public static final int siq_chat_card_description_text_parent                   = 2131429638;
        public static final int siq_chat_card_dislike_icon;
        public static final int siq_chat_card_dislike_parent;
        public static final int siq_chat_card_dislike_text;
        public static final int siq_chat_card_dropdown_button;
        public static final int siq_chat_card_dropdown_button_parent;
        public static final int siq_chat_card_dropdown_edittext;
        public static final int siq_chat_card_dropdown_parent;
        public static final int siq_chat_card_happiness_image;
        public static final int siq_chat_card_happiness_parent;
        public static final int siq_chat_card_happiness_timetextview;
        public static final int siq_chat_card_image;
        public static final int siq_chat_card_image_parent_layout;
        /**
         * 2131429651 and the images-list layout's 2131429653 alternate with the static-block
         * values 2131429650, 2131429652 and 2131429654.
         */
        public static final int siq_chat_card_image_progressBar                         = 2131429651;
        public static final int siq_chat_card_images_list;
        public static final int siq_chat_card_images_list_layout                        = 2131429653;
        public static final int siq_chat_card_images_list_parent;
        public static final int siq_chat_card_images_parent;
        public static final int siq_chat_card_input_ccode;
        public static final int siq_chat_card_input_ccode_dropdown;
        public static final int siq_chat_card_input_ccode_text;
        public static final int siq_chat_card_input_email_edittext;
        public static final int siq_chat_card_input_email_parent;
        public static final int siq_chat_card_input_errorview;
        public static final int siq_chat_card_input_name_edittext;
        public static final int siq_chat_card_input_name_parent;
        public static final int siq_chat_card_input_password_edittext;
        public static final int siq_chat_card_input_password_parent;
        public static final int siq_chat_card_input_password_visibilityIcon;
        public static final int siq_chat_card_input_password_visibilityLayout;
        public static final int siq_chat_card_input_phone_countries;
        public static final int siq_chat_card_input_phone_countries_search;
        public static final int siq_chat_card_input_phone_edittext;
        public static final int siq_chat_card_input_phone_parent;
        public static final int siq_chat_card_input_send_button;
        public static final int siq_chat_card_input_send_button_icon;
        public static final int siq_chat_card_input_url_edittext;
        public static final int siq_chat_card_input_url_parent;
        /**
         * The five rating levels take three ids each, icon, parent and text, from 2131429676
         * (level 1 icon) through 2131429690 (level 5 text).
         */
        public static final int siq_chat_card_level1_icon;
        public static final int siq_chat_card_level1_parent;
        public static final int siq_chat_card_level1_text;
        public static final int siq_chat_card_level2_icon;
        public static final int siq_chat_card_level2_parent;
        public static final int siq_chat_card_level2_text;
        public static final int siq_chat_card_level3_icon;
        public static final int siq_chat_card_level3_parent;
        public static final int siq_chat_card_level3_text;
        public static final int siq_chat_card_level4_icon;
        public static final int siq_chat_card_level4_parent;
        public static final int siq_chat_card_level4_text;
        public static final int siq_chat_card_level5_icon;
        public static final int siq_chat_card_level5_parent;
        public static final int siq_chat_card_level5_text;
        public static final int siq_chat_card_like_icon;
        public static final int siq_chat_card_like_parent;
        public static final int siq_chat_card_like_rating_parent;
        public static final int siq_chat_card_like_text;
        public static final int siq_chat_card_link_divider;
        public static final int siq_chat_card_link_image;
        public static final int siq_chat_card_link_parent;
        public static final int siq_chat_card_link_text;
        public static final int siq_chat_card_links_actionlist;
        public static final int siq_chat_card_links_actionlist_layout;
        public static final int siq_chat_card_links_actionlist_parent;
        public static final int siq_chat_card_links_list;
        public static final int siq_chat_card_options;
        public static final int siq_chat_card_slider_indicator;
        public static final int siq_chat_card_slider_indicator_text;
        public static final int siq_chat_card_slider_parent;
        public static final int siq_chat_card_star_parent;
        public static final int siq_chat_card_subtitle_text;
        public static final int siq_chat_card_text;
        public static final int siq_chat_card_text_parent;
        public static final int siq_chat_card_title_text;
        /**
         * The 22 card-type ids from siq_chat_card_type_articles to siq_chat_card_type_timeslots
         * hold 2131429712 to 2131429733, part inline and part from the static block.
         */
        public static final int siq_chat_card_type_articles                             = 2131429712;
        public static final int siq_chat_card_type_calendar                             = 2131429713;
        public static final int siq_chat_card_type_dropdown                             = 2131429714;
        public static final int siq_chat_card_type_image;
        public static final int siq_chat_card_type_image_layout;
        public static final int siq_chat_card_type_image_parent                         = 2131429717;
        public static final int siq_chat_card_type_input_email;
        public static final int siq_chat_card_type_input_name                           = 2131429719;
        public static final int siq_chat_card_type_input_password;
        public static final int siq_chat_card_type_input_phone                          = 2131429721;
        public static final int siq_chat_card_type_input_url                            = 2131429722;
        public static final int siq_chat_card_type_links;
        public static final int siq_chat_card_type_location                             = 2131429724;
        public static final int siq_chat_card_type_multiple_product_parent;
        public static final int siq_chat_card_type_phrases;
        public static final int siq_chat_card_type_rating_happy;
        public static final int siq_chat_card_type_rating_like;
        public static final int siq_chat_card_type_rating_star                          = 2131429729;
        public static final int siq_chat_card_type_selection                            = 2131429730;
        public static final int siq_chat_card_type_single_product                       = 2131429731;
        public static final int siq_chat_card_type_slider;
        public static final int siq_chat_card_type_timeslots                            = 2131429733;
        public static final int siq_chat_feedback_edittext;
        public static final int siq_chat_feedback_heading;
        public static final int siq_chat_feedback_layout;
        public static final int siq_chat_feedback_parent;
        public static final int siq_chat_feedback_submit_text;
        public static final int siq_chat_fileprovider_icon;
        public static final int siq_chat_fileprovider_parent;
        public static final int siq_chat_fileprovider_text;
        public static final int siq_chat_fileprovider_text_parent;
        public static final int siq_chat_fileprovider_title;
        public static final int siq_chat_fileprovider_title_parent;
        public static final int siq_chat_message_sending_progress;
        public static final int siq_chat_progress;
        public static final int siq_chat_rating_skip_text;
        public static final int siq_chat_status_image_view;
        public static final int siq_chat_video_card_webview;
        public static final int siq_chatimagesview_toolbar;
        public static final int siq_chatmessagesrecylerview;
        public static final int siq_connected_to_banner;
        public static final int siq_connected_to_banner_text;
        public static final int siq_conversation_badge;
        public static final int siq_conversation_base_frame;
        /**
         * 2131429756 sits between siq_conversation_base_frame (2131429755) and
         * siq_conversation_emptystate (2131429757).
         */
        public static final int siq_conversation_divider                                = 2131429756;
        public static final int siq_conversation_emptystate;
        public static final int siq_conversation_imageview;
        public static final int siq_conversation_progressbar;
        public static final int siq_conversation_status;
        public static final int siq_conversation_statusIcon;
        public static final int siq_conversation_subtext;
        public static final int siq_conversation_subtitle_end_barrier                   = 2131429763;
        public static final int siq_conversation_time;
        public static final int siq_conversation_title;
        public static final int siq_conversation_view;
        public static final int siq_conversationlist_parent;
        public static final int siq_conversations_progress_bar;
        public static final int siq_conversations_scrim_view;
        /**
         * The copy, delete and resend action ids come as imageview, layout, textview triples:
         * 2131429770 to 2131429772, 2131429776 to 2131429778, and 2131429987 to 2131429989.
         */
        public static final int siq_copy_imageview                                      = 2131429770;
        public static final int siq_copy_layout                                         = 2131429771;
        public static final int siq_copy_textview                                       = 2131429772;
        public static final int siq_countries_name;
        public static final int siq_countries_parent;
        public static final int siq_custom_core_fab;
        public static final int siq_delete_imageview                                    = 2131429776;
        public static final int siq_delete_layout                                       = 2131429777;
        public static final int siq_delete_textview                                     = 2131429778;
        public static final int siq_department_icon;
        public static final int siq_department_title;
        public static final int siq_dept_bottomsheet;
        public static final int siq_dept_status;
        public static final int siq_dept_suggestion_card_parent                         = 2131429783;
        public static final int siq_dept_suggestion_parent;
        public static final int siq_dept_suggestion_status;
        public static final int siq_dept_suggestion_text;
        public static final int siq_dept_suggestion_view;
        public static final int siq_dialog_dropdown_cancel;
        /**
         * The dropdown dialog ids alternate between inline and static-block values, from
         * siq_dialog_dropdown_cancel (2131429788) to siq_dialog_tz_nav (2131429800), each value
         * one above the last.
         */
        public static final int siq_dialog_dropdown_parent                              = 2131429789;
        public static final int siq_dialog_dropdown_recyclerview;
        public static final int siq_dialog_dropdown_recyclerview_parent                 = 2131429791;
        public static final int siq_dialog_dropdown_searchview;
        public static final int siq_dialog_dropdown_searchview_parent                   = 2131429793;
        public static final int siq_dialog_dropdown_separatorview;
        public static final int siq_dialog_dropdown_separatorview_bottom                = 2131429795;
        public static final int siq_dialog_dropdown_submit;
        public static final int siq_dialog_dropdown_submit_parent;
        public static final int siq_dialog_textview                                     = 2131429798;
        public static final int siq_dialog_toolbar;
        public static final int siq_dialog_tz_nav                                       = 2131429800;
        public static final int siq_dislike_icon;
        public static final int siq_dislike_icon_selected;
        public static final int siq_dislike_layout;
        public static final int siq_dislike_text;
        public static final int siq_drag_to_dismiss_background_view;
        /**
         * The three inline drag-to-dismiss ids (2131429806 to 2131429808) follow
         * siq_drag_to_dismiss_background_view, which the static block sets to 2131429805.
         */
        public static final int siq_drag_to_dismiss_close_icon_image_view               = 2131429806;
        public static final int siq_drag_to_dismiss_scrim_view                          = 2131429807;
        public static final int siq_drag_to_dismiss_view_outer_background_view          = 2131429808;
        public static final int siq_dropdown_checkbox;
        public static final int siq_dropdown_chipview                                   = 2131429810;
        public static final int siq_dropdown_chipview_icon;
        public static final int siq_dropdown_chipview_layout;
        public static final int siq_dropdown_chipview_parent                            = 2131429813;
        public static final int siq_dropdown_chipview_text;
        public static final int siq_dropdown_emptyview_text;
        public static final int siq_dropdown_flowlayout;
        public static final int siq_dropdown_item_parent;
        public static final int siq_dropdown_label_name;
        public static final int siq_dropdown_timetextview;
        public static final int siq_edit_text                                           = 2131429820;
        public static final int siq_empty_search_state_group;
        public static final int siq_empty_search_state_icon                             = 2131429822;
        public static final int siq_empty_search_state_text;
        public static final int siq_empty_state_group;
        public static final int siq_empty_state_icon;
        public static final int siq_empty_state_text;
        public static final int siq_fab;
        /**
         * The seven inline fab ids hold 2131429828 to 2131429834, between siq_fab (2131429827) and
         * siq_fab_container (2131429835) from the static block.
         */
        public static final int siq_fab_add_chat                                        = 2131429828;
        public static final int siq_fab_call                                            = 2131429829;
        public static final int siq_fab_call_group                                      = 2131429830;
        public static final int siq_fab_call_title                                      = 2131429831;
        public static final int siq_fab_chat                                            = 2131429832;
        public static final int siq_fab_chat_group                                      = 2131429833;
        public static final int siq_fab_chat_title                                      = 2131429834;
        public static final int siq_fab_container;
        public static final int siq_feedback_button_text;
        public static final int siq_feedback_card_view                                  = 2131429837;
        public static final int siq_file_background_view;
        public static final int siq_file_details_layout                                 = 2131429839;
        /**
         * The form ids run from siq_form_campaign (2131429840) to siq_form_phone (2131429846),
         * with siq_form_loading_progress at 2131429843 from the static block.
         */
        public static final int siq_form_campaign                                       = 2131429840;
        public static final int siq_form_dept                                           = 2131429841;
        public static final int siq_form_email                                          = 2131429842;
        public static final int siq_form_loading_progress;
        public static final int siq_form_msg                                            = 2131429844;
        public static final int siq_form_name                                           = 2131429845;
        public static final int siq_form_phone                                          = 2131429846;
        public static final int siq_form_recycler_view;
        public static final int siq_form_submit_progress;
        public static final int siq_fragment_container_view;
        public static final int siq_from_date;
        public static final int siq_from_date_title;
        public static final int siq_from_time;
        public static final int siq_from_time_title;
        public static final int siq_image_action                                        = 2131429854;
        public static final int siq_image_action_parent;
        public static final int siq_image_message_edited;
        public static final int siq_image_status_icon;
        public static final int siq_image_status_parent;
        public static final int siq_image_timeView;
        public static final int siq_image_viewer_status_bar_view;
        public static final int siq_imagepager;
        public static final int siq_imagepreview;
        public static final int siq_imagepreview_send_icon;
        public static final int siq_imagepreview_send_layout;
        public static final int siq_imagesender                                         = 2131429865;
        public static final int siq_imagesenttime                                       = 2131429866;
        public static final int siq_img_progressbar;
        public static final int siq_imgactionimage;
        public static final int siq_imgactionview;
        public static final int siq_imgpreview_back;
        public static final int siq_imgpreview_title;
        public static final int siq_imgpreview_top                                      = 2131429872;
        public static final int siq_info_msg;
        public static final int siq_infoview_parent                                     = 2131429874;
        public static final int siq_input_department_name;
        public static final int siq_input_email_timetextview;
        public static final int siq_input_message;
        public static final int siq_input_name_timetextview;
        public static final int siq_input_password_timetextview;
        public static final int siq_input_phone_timetextview;
        public static final int siq_input_url_timetextview;
        public static final int siq_input_visitor_email;
        public static final int siq_input_visitor_name;
        public static final int siq_input_visitor_phone;
        public static final int siq_last_modified_time;
        public static final int siq_launcher_alias_parent_layout                        = 2131429886;
        public static final int siq_launcher_badge;
        public static final int siq_launcher_base;
        public static final int siq_launcher_mini_fab_one;
        public static final int siq_launcher_mini_fab_two;
        public static final int siq_launcher_parent_layout                              = 2131429891;
        public static final int siq_launcher_scrim_view;
        public static final int siq_like_icon;
        public static final int siq_like_icon_selected;
        public static final int siq_like_layout;
        public static final int siq_like_text;
        public static final int siq_live_chat_toolbar;
        public static final int siq_location_bottom_header;
        public static final int siq_location_bottom_header_image;
        public static final int siq_location_bottom_header_imagelayout;
        public static final int siq_location_bottom_subtext;
        public static final int siq_location_bottom_text;
        public static final int siq_location_bottomsheet                                = 2131429903;
        public static final int siq_location_bottomsheet_separator;
        public static final int siq_location_image;
        public static final int siq_location_sug_header;
        public static final int siq_location_sug_header_text;
        public static final int siq_location_sug_image;
        public static final int siq_location_sug_image_layout;
        public static final int siq_location_sug_place_address;
        public static final int siq_location_sug_place_layout;
        public static final int siq_location_sug_place_title;
        public static final int siq_location_suggestions_list;
        public static final int siq_log_button;
        public static final int siq_map_container;
        public static final int siq_map_radius_icon;
        public static final int siq_map_radius_parent;
        public static final int siq_map_radius_text;
        public static final int siq_message_action_icon                                 = 2131429919;
        public static final int siq_message_action_text                                 = 2131429920;
        public static final int siq_message_actions_list                                = 2131429921;
        public static final int siq_message_alternative_text;
        public static final int siq_message_alternative_time_text_view;
        public static final int siq_message_edited;
        public static final int siq_message_rating_icon;
        public static final int siq_message_rating_layout;
        public static final int siq_message_status_failed;
        public static final int siq_message_status_icon;
        public static final int siq_message_text;
        public static final int siq_message_time_text_view;
        public static final int siq_messages_progress;
        public static final int siq_msg_att_img;
        public static final int siq_msg_att_img_blur;
        public static final int siq_msg_att_img_middleview;
        public static final int siq_msg_att_view;
        public static final int siq_msg_audio_view                                      = 2131429936;
        public static final int siq_msg_feedback_layout_parent                          = 2131429937;
        public static final int siq_msg_img_view                                        = 2131429938;
        public static final int siq_msg_input;
        public static final int siq_msg_location                                        = 2131429940;
        public static final int siq_msg_log                                             = 2131429941;
        public static final int siq_msg_text_layout                                     = 2131429942;
        public static final int siq_negative_button;
        public static final int siq_noInternet_layout;
        public static final int siq_noInternet_progressBar                              = 2131429945;
        public static final int siq_no_internet_text_view;
        public static final int siq_offline_message;
        public static final int siq_parent_layout                                       = 2131429948;
        public static final int siq_phrases_card_content_layout;
        public static final int siq_phrases_flowlayout;
        public static final int siq_positive_button;
        public static final int siq_pre_chat_app_bar_layout;
        public static final int siq_pre_chat_form_container;
        public static final int siq_pre_chat_form_progress;
        public static final int siq_pre_chat_forms_main                                 = 2131429955;
        public static final int siq_pre_chat_forms_toolbar;
        public static final int siq_queue_layout                                        = 2131429957;
        public static final int siq_queue_parent;
        public static final int siq_queue_position;
        public static final int siq_queue_position_layout                               = 2131429960;
        public static final int siq_queue_position_parent;
        public static final int siq_queue_position_subtitle;
        public static final int siq_queue_subtitle;
        public static final int siq_queue_title;
        public static final int siq_range_slider;
        public static final int siq_rating_happy;
        public static final int siq_rating_happy_parent;
        public static final int siq_rating_happy_text;
        public static final int siq_rating_neutral;
        public static final int siq_rating_neutral_parent;
        public static final int siq_rating_neutral_text;
        public static final int siq_rating_parent;
        public static final int siq_rating_sad;
        public static final int siq_rating_sad_parent;
        public static final int siq_rating_sad_text;
        public static final int siq_record_audio_anim_view;
        public static final int siq_record_button;
        public static final int siq_record_button_layout;
        public static final int siq_record_cancel_swipe_icon;
        public static final int siq_record_cancel_text;
        public static final int siq_record_time_layout                                  = 2131429981;
        public static final int siq_recording_icon;
        public static final int siq_recording_time;
        public static final int siq_recycler_view;
        public static final int siq_reopen_button_text;
        public static final int siq_reopen_group;
        public static final int siq_resend_imageview                                    = 2131429987;
        public static final int siq_resend_layout                                       = 2131429988;
        public static final int siq_resend_textview                                     = 2131429989;
        public static final int siq_resource_header_background_view;
        public static final int siq_resource_header_expand_or_collapse;
        public static final int siq_resource_header_title;
        public static final int siq_resource_sharing_status_layout                      = 2131429993;
        public static final int siq_resource_sharing_timetextview;
        public static final int siq_resources_count_layout                              = 2131429995;
        public static final int siq_screenshot_cancel;
        public static final int siq_screenshot_cancel_icon;
        public static final int siq_screenshot_parent;
        public static final int siq_screenshot_take;
        public static final int siq_screenshot_take_icon;
        public static final int siq_selection_widget_timetextview;
        public static final int siq_send_button;
        public static final int siq_send_layout;
        public static final int siq_sender_avatar;
        public static final int siq_sender_name;
        public static final int siq_skip_parent;
        public static final int siq_skip_text;
        public static final int siq_skip_view;
        public static final int siq_slidecancel_view;
        public static final int siq_slider;
        public static final int siq_slider_seekbar_end;
        public static final int siq_slider_seekbar_start;
        public static final int siq_slider_widget_timetextview;
        /**
         * The star ids are sorted as text, so siq_star_1 (2131430014) is followed by siq_star_10
         * (2131430015) and siq_star_10_parent (2131430016) before siq_star_1_parent (2131430017).
         */
        public static final int siq_star_1;
        public static final int siq_star_10;
        public static final int siq_star_10_parent;
        public static final int siq_star_1_parent;
        public static final int siq_star_2;
        public static final int siq_star_2_parent;
        public static final int siq_star_3;
        public static final int siq_star_3_parent;
        public static final int siq_star_4;
        public static final int siq_star_4_parent;
        public static final int siq_star_5;
        public static final int siq_star_5_parent;
        public static final int siq_star_6;
        public static final int siq_star_6_parent;
        public static final int siq_star_7;
        public static final int siq_star_7_parent;
        public static final int siq_star_8;
        public static final int siq_star_8_parent;
        public static final int siq_star_9;
        public static final int siq_star_9_parent;
        public static final int siq_star_widget_status_layout                           = 2131430034;
        public static final int siq_star_widget_timetextview;
        public static final int siq_status_bar_view;
        public static final int siq_sub_categories_button;
        public static final int siq_sub_title_text_view;
        public static final int siq_submit;
        public static final int siq_submit_button;
        public static final int siq_suggestion_flowlayout;
        public static final int siq_suggestion_parent;
        public static final int siq_suggestion_text;
        public static final int siq_suggestion_view;
        public static final int siq_suggestions_list                                    = 2131430045;
        public static final int siq_system_generated_indication_icon                    = 2131430046;
        public static final int siq_tab_icon;
        public static final int siq_tab_parent                                          = 2131430048;
        public static final int siq_tab_text;
        public static final int siq_tabview;
        public static final int siq_text_file_input;
        public static final int siq_thanks_feedback;
        public static final int siq_time_middle_layout_textview;
        public static final int siq_timer_layout;
        public static final int siq_timerclocktext;
        public static final int siq_timeslot_button_view;
        public static final int siq_timeslot_calender_icon                              = 2131430057;
        public static final int siq_timeslot_list;
        public static final int siq_timeslot_parent;
        public static final int siq_timeslot_slot_layout;
        public static final int siq_timeslot_text;
        public static final int siq_timeslot_title;
        public static final int siq_timeslot_tz_parent;
        public static final int siq_timeslot_view;
        public static final int siq_timezone_list;
        public static final int siq_title_text_view;
        public static final int siq_to_date;
        public static final int siq_to_date_title;
        public static final int siq_to_time;
        public static final int siq_to_time_title;
        public static final int siq_toolbar_separator;
        public static final int siq_top_barrier;
        public static final int siq_transfer_content;
        public static final int siq_transfer_operator_layout;
        public static final int siq_transfer_yes;
        public static final int siq_transfer_yes_parent                                 = 2131430076;
        public static final int siq_transfer_yes_text;
        public static final int siq_typing_circle1;
        public static final int siq_typing_circle2;
        public static final int siq_typing_circle3;
        public static final int siq_typing_text;
        public static final int siq_tz;
        public static final int siq_tz_offset;
        public static final int siq_tz_title;
        public static final int siq_user_dp;
        public static final int siq_viewpager;
        public static final int siq_widget_guide_line_begin;
        public static final int siq_widget_like_timeView;
        public static final int siq_widget_location_card_layout                         = 2131430089;
        public static final int siq_widget_multipleProduct_flex_parent;
        public static final int siq_widget_multiple_product_cardview                    = 2131430091;
        /**
         * 2131430124 lies beyond the siq_ ids, whose highest shown value is
         * siq_widget_multiple_product_cardview at 2131430091.
         */
        public static final int spacer                                                  = 2131430124;
        public static final int text_input_layout;
        public static final int text_load_more;
        public static final int text_loading_messages;
        public static final int text_operation;
        public static final int text_view_replied_message;
        public static final int text_view_replied_message_sender_name;
        public static final int time_group;
        /**
         * 2131430299 is one above time_group, which the static block sets to 2131430298.
         */
        public static final int time_view_spacer                                        = 2131430299;
        /**
         * 2131430329 is one below top_spacer_view_card, set to 2131430330 in the static block.
         */
        public static final int top_spacer_view                                         = 2131430329;
        public static final int top_spacer_view_card;
        public static final int typing_parent                                           = 2131430398;
        public static final int vertical_bar;
        public static final int vertical_bar_bottom_space;
        public static final int view_bot_images_parent_layout;
        /**
         * @category id
         */

public final static int abuse_alert_warning_icon_image_view=2131427355;

/**
 * The lower-case section from here declares fields as public final static; the modifier order
 * makes no difference, and its values interleave with the sections above.
 */
public final static int action_search=2131427422;

public final static int background_animation_view=2131427539;

public final static int botcardimageviewtoolbar=2131427608;

public final static int botcardimageviewzoom=2131427609;

public final static int chat_parent_layout=2131427702;

public final static int child_layout=2131427719;

public final static int creator_name=2131427825;

public final static int creator_profile_icon=2131427826;

public final static int download_image=2131428043;

public final static int drag_here_to_dismiss_text_view=2131428052;

public final static int dragger=2131428053;

public final static int edit_or_reply_attachment_type_image=2131428090;

public final static int edit_or_reply_close=2131428091;

public final static int edit_or_reply_image_preview=2131428092;

public final static int edit_or_reply_message_sub_text=2131428093;

public final static int edit_or_reply_title_text=2131428094;

/**
 * 2131428240 is an inline value far from the other fab ids, which sit near 2131429828.
 */
public final static int fab_scroll_to_end=2131428240;

public final static int fragment_container_view=2131428303;

public final static int gradient_scrim_view=2131428330;

public final static int image_operation=2131428428;

public final static int image_replied_attachment_type=2131428429;

public final static int image_reply=2131428430;

public final static int image_view_shared_element_transition=2131428432;

public final static int imageview_viewpager=2131428433;

/**
 * layout_conversation and layout_edit_reply (2131428550, 2131428551) are directly followed by
 * layout_message_loading_dialog, 0x7f0b04c8 = 2131428552.
 */
public final static int layout_conversation=2131428550;

public final static int layout_edit_reply=2131428551;

public final static int left_line=2131428588;

public final static int load_more_background=2131428611;

public final static int loader=2131428613;

public final static int loading_layout=2131428614;

public final static int modal_background=2131428724;

public final static int parent_layout=2131428900;

/**
 * 2131429184 for the message-operations list is a separate id from
 * mobilisten_message_actions_recycler_view (0x7f0b0573 = 2131428723).
 */
public final static int recycler_view_message_operations=2131429184;

public final static int replied_message_background=2131429220;

public final static int replied_message_image_preview=2131429221;

public final static int resource_title=2131429233;

public final static int resource_type=2131429234;

public final static int resourceview_layout=2131429236;

public final static int right_line=2131429262;

public final static int scrim_view=2131429320;

public final static int scrollingIndicator=2131429328;

public final static int scrollingIndicatorParent=2131429329;

public final static int sessionclock=2131429422;

public final static int share_image=2131429482;

/**
 * The three siq_action ids hold 2131429515 to 2131429517, directly before the hex advertise-badge
 * ids at 2131429518 and 2131429519.
 */
public final static int siq_action_button=2131429515;

public final static int siq_action_layout=2131429516;

public final static int siq_action_parent=2131429517;

public final static int siq_advertise_badge_layout=2131429520;

public final static int siq_advertise_badge_parent=2131429521;

public final static int siq_alert_dialog_content_placeholder=2131429522;

public final static int siq_app_bar_layout=2131429523;

public final static int siq_article_and_sub_category_separator=2131429524;

public final static int siq_article_and_sub_category_spacer=2131429525;

public final static int siq_article_base_frame=2131429526;

public final static int siq_article_bottom_view=2131429527;

public final static int siq_article_bottom_view_shadow=2131429528;

public final static int siq_article_category_parent=2131429529;

public final static int siq_article_department_parent=2131429531;

public final static int siq_article_icon=2131429532;

public final static int siq_article_name=2131429533;

public final static int siq_article_or_category_icon=2131429534;

public final static int siq_article_parent=2131429535;

public final static int siq_article_views=2131429536;

public final static int siq_article_webview=2131429537;

public final static int siq_article_widget_timetextview=2131429538;

public final static int siq_articles_button=2131429539;

public final static int siq_articles_count=2131429540;

public final static int siq_articles_framelayout=2131429542;

public final static int siq_articles_progress=2131429543;

public final static int siq_articles_recycler_view=2131429544;

public final static int siq_articles_search_progress=2131429545;

public final static int siq_articles_sub_categories_count=2131429546;

public final static int siq_articles_subcategory_toggle_button=2131429547;

public final static int siq_articles_toolbar=2131429548;

public final static int siq_att_action_icon=2131429549;

public final static int siq_att_download_button=2131429550;

public final static int siq_att_file_dot_separator=2131429552;

public final static int siq_att_file_ext=2131429553;

public final static int siq_att_icon=2131429554;

public final static int siq_att_icon_parent=2131429555;

public final static int siq_att_name=2131429556;

public final static int siq_att_progressbar=2131429557;

public final static int siq_att_size=2131429558;

public final static int siq_att_status_icon=2131429559;

public final static int siq_att_status_layout=2131429560;

public final static int siq_att_timeView=2131429561;

public final static int siq_attachment_detail_parent=2131429562;

public final static int siq_attachment_detail_text=2131429563;

public final static int siq_attachment_dialog_image=2131429564;

public final static int siq_attachment_dialog_text=2131429565;

public final static int siq_attachment_icon=2131429566;

public final static int siq_attachment_message_edited_text=2131429567;

public final static int siq_audio_action_icon=2131429568;

public final static int siq_audio_cancel_icon=2131429569;

public final static int siq_audio_download_parent=2131429570;

public final static int siq_audio_download_progress_parent=2131429571;

public final static int siq_audio_duration=2131429572;

public final static int siq_audio_input=2131429574;

public final static int siq_audio_layout=2131429575;

public final static int siq_audio_message_edited=2131429576;

public final static int siq_audio_progressbar=2131429577;

public final static int siq_audio_seekbar=2131429578;

public final static int siq_audio_status_icon=2131429580;

public final static int siq_audio_status_layout=2131429581;

public final static int siq_audio_timeView=2131429582;

/**
 * siq_base_message_layout at 2131429586 follows siq_base_fab (0x7f0b08d1 = 2131429585).
 */
public final static int siq_base_message_layout=2131429586;

public final static int siq_bot_file_upload_background_image=2131429587;

public final static int siq_bot_file_upload_button_group=2131429588;

public final static int siq_bot_file_upload_button_text=2131429589;

public final static int siq_bot_file_upload_button_view=2131429590;

public final static int siq_bot_file_upload_layout_parent=2131429592;

public final static int siq_bottom_layout=2131429593;

public final static int siq_bottom_layout_separator=2131429594;

public final static int siq_bottom_navigation_separator=2131429596;

public final static int siq_bottom_tab_separator=2131429597;

public final static int siq_calendar_icon=2131429598;

public final static int siq_calendar_timetextview=2131429599;

public final static int siq_calender_from_date_parent=2131429600;

public final static int siq_calender_from_time_parent=2131429601;

public final static int siq_calender_to_date_parent=2131429602;

public final static int siq_calender_to_time_parent=2131429603;

/**
 * 2131429604 is the value just below siq_call_date_and_time, the first assignment in the static
 * block below.
 */
public final static int siq_calender_tz_parent=2131429604;

// Ids declared in the other sections of this class.
static {
 // Assigns every blank final of the id class exactly once, in ascending value order; a missing or
 // duplicate line fails compilation. The block runs when the id class first initializes.
 siq_call_date_and_time = 2131429605;
 siq_call_department_name = 2131429606;
 siq_call_divider = 2131429607;
 siq_call_expandable_views_group = 2131429608;
 siq_call_status = 2131429610;
 siq_call_sub_title_content = 2131429612;
 siq_call_title_content = 2131429613;
 siq_campaign_checkbox = 2131429614;
 siq_campaign_text = 2131429616;
 siq_cardview_background = 2131429617;
 siq_category_title = 2131429618;
 siq_chat_app_bar_layout = 2131429620;
 siq_chat_card_action_label = 2131429621;
 siq_chat_card_action_progressbar = 2131429622;
 siq_chat_card_actions_divider = 2131429623;
 siq_chat_card_actions_list = 2131429624;
 siq_chat_card_actions_parent = 2131429625;
 // Skips 2131429626, which siq_chat_card_article_image already holds inline.
 siq_chat_card_article_item_parent = 2131429627;
 siq_chat_card_article_name = 2131429628;
 siq_chat_card_articles_list = 2131429629;
 siq_chat_card_articles_list_parent = 2131429630;
 siq_chat_card_articles_title = 2131429632;
 siq_chat_card_button = 2131429634;
 siq_chat_card_button_icon = 2131429635;
 siq_chat_card_button_text = 2131429636;
 siq_chat_card_description = 2131429637;
 siq_chat_card_dislike_icon = 2131429639;
 siq_chat_card_dislike_parent = 2131429640;
 siq_chat_card_dislike_text = 2131429641;
 siq_chat_card_dropdown_button = 2131429642;
 siq_chat_card_dropdown_button_parent = 2131429643;
 siq_chat_card_dropdown_edittext = 2131429644;
 siq_chat_card_dropdown_parent = 2131429645;
 siq_chat_card_happiness_image = 2131429646;
 siq_chat_card_happiness_parent = 2131429647;
 siq_chat_card_happiness_timetextview = 2131429648;
 siq_chat_card_image = 2131429649;
 siq_chat_card_image_parent_layout = 2131429650;
 siq_chat_card_images_list = 2131429652;
 siq_chat_card_images_list_parent = 2131429654;
 siq_chat_card_images_parent = 2131429655;
 siq_chat_card_input_ccode = 2131429656;
 siq_chat_card_input_ccode_dropdown = 2131429657;
 siq_chat_card_input_ccode_text = 2131429658;
 siq_chat_card_input_email_edittext = 2131429659;
 siq_chat_card_input_email_parent = 2131429660;
 siq_chat_card_input_errorview = 2131429661;
 siq_chat_card_input_name_edittext = 2131429662;
 siq_chat_card_input_name_parent = 2131429663;
 siq_chat_card_input_password_edittext = 2131429664;
 siq_chat_card_input_password_parent = 2131429665;
 siq_chat_card_input_password_visibilityIcon = 2131429666;
 siq_chat_card_input_password_visibilityLayout = 2131429667;
 siq_chat_card_input_phone_countries = 2131429668;
 siq_chat_card_input_phone_countries_search = 2131429669;
 siq_chat_card_input_phone_edittext = 2131429670;
 siq_chat_card_input_phone_parent = 2131429671;
 siq_chat_card_input_send_button = 2131429672;
 siq_chat_card_input_send_button_icon = 2131429673;
 siq_chat_card_input_url_edittext = 2131429674;
 siq_chat_card_input_url_parent = 2131429675;
 siq_chat_card_level1_icon = 2131429676;
 siq_chat_card_level1_parent = 2131429677;
 siq_chat_card_level1_text = 2131429678;
 siq_chat_card_level2_icon = 2131429679;
 siq_chat_card_level2_parent = 2131429680;
 siq_chat_card_level2_text = 2131429681;
 siq_chat_card_level3_icon = 2131429682;
 siq_chat_card_level3_parent = 2131429683;
 siq_chat_card_level3_text = 2131429684;
 siq_chat_card_level4_icon = 2131429685;
 siq_chat_card_level4_parent = 2131429686;
 siq_chat_card_level4_text = 2131429687;
 siq_chat_card_level5_icon = 2131429688;
 siq_chat_card_level5_parent = 2131429689;
 siq_chat_card_level5_text = 2131429690;
 siq_chat_card_like_icon = 2131429691;
 siq_chat_card_like_parent = 2131429692;
 siq_chat_card_like_rating_parent = 2131429693;
 siq_chat_card_like_text = 2131429694;
 siq_chat_card_link_divider = 2131429695;
 siq_chat_card_link_image = 2131429696;
 siq_chat_card_link_parent = 2131429697;
 siq_chat_card_link_text = 2131429698;
 siq_chat_card_links_actionlist = 2131429699;
 siq_chat_card_links_actionlist_layout = 2131429700;
 siq_chat_card_links_actionlist_parent = 2131429701;
 siq_chat_card_links_list = 2131429702;
 siq_chat_card_options = 2131429703;
 siq_chat_card_slider_indicator = 2131429704;
 siq_chat_card_slider_indicator_text = 2131429705;
 siq_chat_card_slider_parent = 2131429706;
 siq_chat_card_star_parent = 2131429707;
 siq_chat_card_subtitle_text = 2131429708;
 siq_chat_card_text = 2131429709;
 siq_chat_card_text_parent = 2131429710;
 siq_chat_card_title_text = 2131429711;
 // Skips 2131429712 to 2131429714, held inline by the articles, calendar and dropdown card types.
 siq_chat_card_type_image = 2131429715;
 siq_chat_card_type_image_layout = 2131429716;
 siq_chat_card_type_input_email = 2131429718;
 siq_chat_card_type_input_password = 2131429720;
 siq_chat_card_type_links = 2131429723;
 siq_chat_card_type_multiple_product_parent = 2131429725;
 siq_chat_card_type_phrases = 2131429726;
 siq_chat_card_type_rating_happy = 2131429727;
 siq_chat_card_type_rating_like = 2131429728;
 siq_chat_card_type_slider = 2131429732;
 siq_chat_feedback_edittext = 2131429734;
 siq_chat_feedback_heading = 2131429735;
 siq_chat_feedback_layout = 2131429736;
 siq_chat_feedback_parent = 2131429737;
 siq_chat_feedback_submit_text = 2131429738;
 siq_chat_fileprovider_icon = 2131429739;
 siq_chat_fileprovider_parent = 2131429740;
 siq_chat_fileprovider_text = 2131429741;
 siq_chat_fileprovider_text_parent = 2131429742;
 siq_chat_fileprovider_title = 2131429743;
 siq_chat_fileprovider_title_parent = 2131429744;
 siq_chat_message_sending_progress = 2131429745;
 siq_chat_progress = 2131429746;
 siq_chat_rating_skip_text = 2131429747;
 siq_chat_status_image_view = 2131429748;
 siq_chat_video_card_webview = 2131429749;
 siq_chatimagesview_toolbar = 2131429750;
 siq_chatmessagesrecylerview = 2131429751;
 siq_connected_to_banner = 2131429752;
 siq_connected_to_banner_text = 2131429753;
 siq_conversation_badge = 2131429754;
 siq_conversation_base_frame = 2131429755;
 siq_conversation_emptystate = 2131429757;
 siq_conversation_imageview = 2131429758;
 siq_conversation_progressbar = 2131429759;
 siq_conversation_status = 2131429760;
 siq_conversation_statusIcon = 2131429761;
 siq_conversation_subtext = 2131429762;
 siq_conversation_time = 2131429764;
 siq_conversation_title = 2131429765;
 siq_conversation_view = 2131429766;
 siq_conversationlist_parent = 2131429767;
 siq_conversations_progress_bar = 2131429768;
 siq_conversations_scrim_view = 2131429769;
 siq_countries_name = 2131429773;
 siq_countries_parent = 2131429774;
 siq_custom_core_fab = 2131429775;
 siq_department_icon = 2131429779;
 siq_department_title = 2131429780;
 siq_dept_bottomsheet = 2131429781;
 siq_dept_status = 2131429782;
 siq_dept_suggestion_parent = 2131429784;
 siq_dept_suggestion_status = 2131429785;
 siq_dept_suggestion_text = 2131429786;
 siq_dept_suggestion_view = 2131429787;
 siq_dialog_dropdown_cancel = 2131429788;
 siq_dialog_dropdown_recyclerview = 2131429790;
 siq_dialog_dropdown_searchview = 2131429792;
 siq_dialog_dropdown_separatorview = 2131429794;
 siq_dialog_dropdown_submit = 2131429796;
 siq_dialog_dropdown_submit_parent = 2131429797;
 siq_dialog_toolbar = 2131429799;
 siq_dislike_icon = 2131429801;
 siq_dislike_icon_selected = 2131429802;
 siq_dislike_layout = 2131429803;
 siq_dislike_text = 2131429804;
 siq_drag_to_dismiss_background_view = 2131429805;
 siq_dropdown_checkbox = 2131429809;
 siq_dropdown_chipview_icon = 2131429811;
 siq_dropdown_chipview_layout = 2131429812;
 siq_dropdown_chipview_text = 2131429814;
 siq_dropdown_emptyview_text = 2131429815;
 siq_dropdown_flowlayout = 2131429816;
 siq_dropdown_item_parent = 2131429817;
 siq_dropdown_label_name = 2131429818;
 siq_dropdown_timetextview = 2131429819;
 siq_empty_search_state_group = 2131429821;
 siq_empty_search_state_text = 2131429823;
 siq_empty_state_group = 2131429824;
 siq_empty_state_icon = 2131429825;
 siq_empty_state_text = 2131429826;
 // siq_fab gets 2131429827 here, while the fab ids from 2131429828 to 2131429834 are inline.
 siq_fab = 2131429827;
 siq_fab_container = 2131429835;
 siq_feedback_button_text = 2131429836;
 siq_file_background_view = 2131429838;
 siq_form_loading_progress = 2131429843;
 siq_form_recycler_view = 2131429847;
 siq_form_submit_progress = 2131429848;
 siq_fragment_container_view = 2131429849;
 siq_from_date = 2131429850;
 siq_from_date_title = 2131429851;
 siq_from_time = 2131429852;
 siq_from_time_title = 2131429853;
 siq_image_action_parent = 2131429855;
 siq_image_message_edited = 2131429856;
 siq_image_status_icon = 2131429857;
 siq_image_status_parent = 2131429858;
 siq_image_timeView = 2131429859;
 siq_image_viewer_status_bar_view = 2131429860;
 siq_imagepager = 2131429861;
 siq_imagepreview = 2131429862;
 siq_imagepreview_send_icon = 2131429863;
 siq_imagepreview_send_layout = 2131429864;
 siq_img_progressbar = 2131429867;
 siq_imgactionimage = 2131429868;
 siq_imgactionview = 2131429869;
 siq_imgpreview_back = 2131429870;
 siq_imgpreview_title = 2131429871;
 siq_info_msg = 2131429873;
 siq_input_department_name = 2131429875;
 siq_input_email_timetextview = 2131429876;
 siq_input_message = 2131429877;
 siq_input_name_timetextview = 2131429878;
 siq_input_password_timetextview = 2131429879;
 siq_input_phone_timetextview = 2131429880;
 siq_input_url_timetextview = 2131429881;
 siq_input_visitor_email = 2131429882;
 siq_input_visitor_name = 2131429883;
 siq_input_visitor_phone = 2131429884;
 siq_last_modified_time = 2131429885;
 siq_launcher_badge = 2131429887;
 siq_launcher_base = 2131429888;
 siq_launcher_mini_fab_one = 2131429889;
 siq_launcher_mini_fab_two = 2131429890;
 siq_launcher_scrim_view = 2131429892;
 siq_like_icon = 2131429893;
 siq_like_icon_selected = 2131429894;
 siq_like_layout = 2131429895;
 siq_like_text = 2131429896;
 siq_live_chat_toolbar = 2131429897;
 siq_location_bottom_header = 2131429898;
 siq_location_bottom_header_image = 2131429899;
 siq_location_bottom_header_imagelayout = 2131429900;
 siq_location_bottom_subtext = 2131429901;
 siq_location_bottom_text = 2131429902;
 siq_location_bottomsheet_separator = 2131429904;
 siq_location_image = 2131429905;
 siq_location_sug_header = 2131429906;
 siq_location_sug_header_text = 2131429907;
 siq_location_sug_image = 2131429908;
 siq_location_sug_image_layout = 2131429909;
 siq_location_sug_place_address = 2131429910;
 siq_location_sug_place_layout = 2131429911;
 siq_location_sug_place_title = 2131429912;
 siq_location_suggestions_list = 2131429913;
 siq_log_button = 2131429914;
 siq_map_container = 2131429915;
 siq_map_radius_icon = 2131429916;
 siq_map_radius_parent = 2131429917;
 siq_map_radius_text = 2131429918;
 siq_message_alternative_text = 2131429922;
 siq_message_alternative_time_text_view = 2131429923;
 siq_message_edited = 2131429924;
 siq_message_rating_icon = 2131429925;
 siq_message_rating_layout = 2131429926;
 siq_message_status_failed = 2131429927;
 siq_message_status_icon = 2131429928;
 siq_message_text = 2131429929;
 siq_message_time_text_view = 2131429930;
 siq_messages_progress = 2131429931;
 siq_msg_att_img = 2131429932;
 siq_msg_att_img_blur = 2131429933;
 siq_msg_att_img_middleview = 2131429934;
 siq_msg_att_view = 2131429935;
 siq_msg_input = 2131429939;
 siq_negative_button = 2131429943;
 siq_noInternet_layout = 2131429944;
 siq_no_internet_text_view = 2131429946;
 siq_offline_message = 2131429947;
 siq_phrases_card_content_layout = 2131429949;
 siq_phrases_flowlayout = 2131429950;
 siq_positive_button = 2131429951;
 siq_pre_chat_app_bar_layout = 2131429952;
 siq_pre_chat_form_container = 2131429953;
 siq_pre_chat_form_progress = 2131429954;
 siq_pre_chat_forms_toolbar = 2131429956;
 siq_queue_parent = 2131429958;
 siq_queue_position = 2131429959;
 siq_queue_position_parent = 2131429961;
 siq_queue_position_subtitle = 2131429962;
 siq_queue_subtitle = 2131429963;
 siq_queue_title = 2131429964;
 siq_range_slider = 2131429965;
 siq_rating_happy = 2131429966;
 siq_rating_happy_parent = 2131429967;
 siq_rating_happy_text = 2131429968;
 siq_rating_neutral = 2131429969;
 siq_rating_neutral_parent = 2131429970;
 siq_rating_neutral_text = 2131429971;
 siq_rating_parent = 2131429972;
 siq_rating_sad = 2131429973;
 siq_rating_sad_parent = 2131429974;
 siq_rating_sad_text = 2131429975;
 siq_record_audio_anim_view = 2131429976;
 siq_record_button = 2131429977;
 siq_record_button_layout = 2131429978;
 siq_record_cancel_swipe_icon = 2131429979;
 siq_record_cancel_text = 2131429980;
 siq_recording_icon = 2131429982;
 siq_recording_time = 2131429983;
 siq_recycler_view = 2131429984;
 siq_reopen_button_text = 2131429985;
 siq_reopen_group = 2131429986;
 siq_resource_header_background_view = 2131429990;
 siq_resource_header_expand_or_collapse = 2131429991;
 siq_resource_header_title = 2131429992;
 siq_resource_sharing_timetextview = 2131429994;
 siq_screenshot_cancel = 2131429996;
 siq_screenshot_cancel_icon = 2131429997;
 siq_screenshot_parent = 2131429998;
 siq_screenshot_take = 2131429999;
 siq_screenshot_take_icon = 2131430000;
 siq_selection_widget_timetextview = 2131430001;
 siq_send_button = 2131430002;
 siq_send_layout = 2131430003;
 siq_sender_avatar = 2131430004;
 siq_sender_name = 2131430005;
 siq_skip_parent = 2131430006;
 siq_skip_text = 2131430007;
 siq_skip_view = 2131430008;
 siq_slidecancel_view = 2131430009;
 siq_slider = 2131430010;
 siq_slider_seekbar_end = 2131430011;
 siq_slider_seekbar_start = 2131430012;
 siq_slider_widget_timetextview = 2131430013;
 // siq_star_10 gets 2131430015, one above siq_star_1; the values follow the text order of the
 // names, not the star number.
 siq_star_1 = 2131430014;
 siq_star_10 = 2131430015;
 siq_star_10_parent = 2131430016;
 siq_star_1_parent = 2131430017;
 siq_star_2 = 2131430018;
 siq_star_2_parent = 2131430019;
 siq_star_3 = 2131430020;
 siq_star_3_parent = 2131430021;
 siq_star_4 = 2131430022;
 siq_star_4_parent = 2131430023;
 siq_star_5 = 2131430024;
 siq_star_5_parent = 2131430025;
 siq_star_6 = 2131430026;
 siq_star_6_parent = 2131430027;
 siq_star_7 = 2131430028;
 siq_star_7_parent = 2131430029;
 siq_star_8 = 2131430030;
 siq_star_8_parent = 2131430031;
 siq_star_9 = 2131430032;
 siq_star_9_parent = 2131430033;
 siq_star_widget_timetextview = 2131430035;
 siq_status_bar_view = 2131430036;
 siq_sub_categories_button = 2131430037;
 siq_sub_title_text_view = 2131430038;
 siq_submit = 2131430039;
 siq_submit_button = 2131430040;
 siq_suggestion_flowlayout = 2131430041;
 siq_suggestion_parent = 2131430042;
 siq_suggestion_text = 2131430043;
 siq_suggestion_view = 2131430044;
 siq_tab_icon = 2131430047;
 siq_tab_text = 2131430049;
 siq_tabview = 2131430050;
 siq_text_file_input = 2131430051;
 siq_thanks_feedback = 2131430052;
 siq_time_middle_layout_textview = 2131430053;
 siq_timer_layout = 2131430054;
 siq_timerclocktext = 2131430055;
 siq_timeslot_button_view = 2131430056;
 siq_timeslot_list = 2131430058;
 siq_timeslot_parent = 2131430059;
 siq_timeslot_slot_layout = 2131430060;
 siq_timeslot_text = 2131430061;
 siq_timeslot_title = 2131430062;
 siq_timeslot_tz_parent = 2131430063;
 siq_timeslot_view = 2131430064;
 siq_timezone_list = 2131430065;
 siq_title_text_view = 2131430066;
 siq_to_date = 2131430067;
 siq_to_date_title = 2131430068;
 siq_to_time = 2131430069;
 siq_to_time_title = 2131430070;
 siq_toolbar_separator = 2131430071;
 siq_top_barrier = 2131430072;
 siq_transfer_content = 2131430073;
 siq_transfer_operator_layout = 2131430074;
 siq_transfer_yes = 2131430075;
 siq_transfer_yes_text = 2131430077;
 siq_typing_circle1 = 2131430078;
 siq_typing_circle2 = 2131430079;
 siq_typing_circle3 = 2131430080;
 siq_typing_text = 2131430081;
 siq_tz = 2131430082;
 siq_tz_offset = 2131430083;
 siq_tz_title = 2131430084;
 siq_user_dp = 2131430085;
 siq_viewpager = 2131430086;
 siq_widget_guide_line_begin = 2131430087;
 siq_widget_like_timeView = 2131430088;
 siq_widget_multipleProduct_flex_parent = 2131430090;
 // Jumps to 2131430275 after siq_widget_multipleProduct_flex_parent (2131430090); the text_ and
 // later ids use higher values.
 text_input_layout = 2131430275;
 text_load_more = 2131430278;
 text_loading_messages = 2131430279;
 text_operation = 2131430284;
 text_view_replied_message = 2131430286;
 text_view_replied_message_sender_name = 2131430287;
 time_group = 2131430298;
 top_spacer_view_card = 2131430330;
 vertical_bar = 2131430425;
 vertical_bar_bottom_space = 2131430426;
 // 2131430434 is the highest id assigned in this class.
 view_bot_images_parent_layout = 2131430434;
}
    }

    /**
     * Layout ids, all inline. The declarations are not in value order:
     * activity_mobilisten_image_viewer (2131623977) and activity_pre_chat_form (2131623979) are
     * declared after the item_ entries yet hold lower values.
     */
    public static final class layout {
        /**
         * The item_ layouts hold 2131624142 to 2131624149; 2131624143 and 2131624145 are not used
         * by any name in this class.
         */
        public static final int item_call_history = 2131624142;
        public static final int item_edit_reply_bubble = 2131624144;
        public static final int item_fab_container = 2131624146;
        public static final int item_message_loading_dialog = 2131624147;
        public static final int item_message_operation = 2131624148;
        public static final int item_recycler_view = 2131624149;
        public static final int activity_mobilisten_image_viewer = 2131623977;
        public static final int activity_pre_chat_form = 2131623979;
        /**
         * siq_activity_articles at 2131624392 starts the siq_ layouts, which continue one per name
         * through siq_widget_links_item at 2131624493.
         */
        public static final int siq_activity_articles = 2131624392;

        public static final int siq_activity_salesiq = 2131624393;
        public static final int siq_activty_viewbotcardimage = 2131624394;
        public static final int siq_alert_dialog = 2131624395;
        public static final int siq_bottomsheet_dialog_dept = 2131624396;
        public static final int siq_bottomsheet_feedback = 2131624397;
        public static final int siq_bottomsheet_message_faillure = 2131624398;
        /**
         * These three entries (2131624259 to 2131624261) are declared among the siq_ layouts but
         * hold much lower values, as does salesiq_center_image_message_action_view at 2131624359.
         */
        public static final int message_operation_bottom_sheet = 2131624259;
        public static final int mobilisten_item_message_action = 2131624260;
        public static final int mobilisten_message_actions_list = 2131624261;
        public static final int salesiq_center_image_message_action_view = 2131624359;
        /**
         * 2131624399 follows siq_bottomsheet_message_faillure (2131624398) directly, so the siq_
         * run continues unbroken despite the entries declared in between.
         */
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
     * Three menu ids with the consecutive values 2131755011 to 2131755013, in name order.
     */
    public static final class menu {
        public static final int siq_menu_calendar = 2131755011;

        public static final int siq_menu_chat_imagepreview = 2131755012;

        public static final int siq_menu_search = 2131755013;
    }

    /**
     * String ids from 2132017681 to 2132021474. Declarations come in an inline group and a
     * blank-final group that interleave by value, and several names look alike while pointing to
     * different strings, so use the exact name.
     */
    public static final class string {

        /**
         * Blank final set to 2132017681, the lowest string id in this class.
         */
        public static final int app_logs_txt_file_name;
        /**
         * The articles entries interleave with static-block ones: articles_search_text
         * (2132017797) sits between articles_recent_viewed (2132017796) and articles_startchat
         * (2132017798), and articles_views_many, articles_views_one and articles_updated_time
         * follow at 2132017799 to 2132017801.
         */
        public static final int articles_browse = 2132017789;
        public static final int articles_counts_many = 2132017790;
        public static final int articles_counts_one = 2132017791;
        public static final int articles_emptystate = 2132017792;
        public static final int articles_feedback_thanks = 2132017793;
        public static final int articles_pursuechat = 2132017794;
        /**
         * Declared among the articles strings, but 2132019329 places it between
         * livechat_conversation_status (2132019328) and
         * livechat_conversation_subtitle_queue_position (2132019330).
         */
        public static final int livechat_conversation_subtitle_missed = 2132019329;
        public static final int articles_search_text = 2132017797;
        public static final int articles_startchat = 2132017798;
        public static final int av_call_back = 2132017819;
        public static final int av_chat = 2132017820;
        /**
         * The plain call_state strings (2132017947 to 2132017956) are separate from the
         * siq_call_state strings (2132020855 to 2132020864); the names differ only by the prefix.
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
        /**
         * 2132019306 sits between livechat_bot_action_pending_wait (2132019305) and
         * livechat_bot_input_hint (2132019307), both from the static block.
         */
        public static final int livechat_bot_connectwithhuman = 2132019306;
        public static final int livechat_chat_queue_banner_position_subtitle = 2132019309;
        /**
         * livechat_common_no (2132019315) and livechat_common_yes (2132019318) bracket the
         * static-block values for nointernet and ok.
         */
        public static final int livechat_common_no = 2132019315;
        public static final int livechat_common_yes = 2132019318;
        public static final int livechat_conversation_startchat = 2132019327;
        /**
         * The weekday strings are inline while the parts of the day are static-block values, yet
         * they share one alphabetical run from livechat_day_evening (2132019334) to
         * livechat_day_yesterday (2132019346).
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
        public static final int livechat_message_status_sending = 2132019382;
        public static final int livechat_message_status_sent = 2132019383;
        public static final int livechat_messages_alert_chatreqfailure = 2132019389;
        public static final int livechat_messages_alert_upload_filesizeexceed = 2132019390;
        public static final int livechat_messages_continuechat_info = 2132019393;
        public static final int livechat_messages_email_dialog_title = 2132019395;
        public static final int livechat_messages_email_send = 2132019397;
        /**
         * 2132019400 lies between livechat_messages_email_title (2132019399) and
         * livechat_messages_endchat_confirmation (2132019401).
         */
        public static final int livechat_messages_email_wrong = 2132019400;
        public static final int livechat_messages_info_endchat = 2132019407;
        public static final int livechat_messages_option_endchat = 2132019415;
        public static final int livechat_messages_option_takephoto = 2132019417;
        /**
         * Blank final set to 2132019430, directly before the inline department label at
         * 2132019431.
         */
        public static final int livechat_messages_prechatform_traditional_campaign_label;
        public static final int livechat_messages_prechatform_traditional_department_label = 2132019431;
        public static final int livechat_messages_prechatform_traditional_email_label = 2132019436;
        public static final int livechat_messages_prechatform_traditional_name_label = 2132019439;
        public static final int livechat_messages_prechatform_traditional_phone_label = 2132019442;
        /**
         * 2132019506 is out of step with its neighbours: it belongs to a later run from 2132019499
         * to 2132019506 that also holds the GIF file-type string, two consent strings, the
         * remote-assistance strings and the consent error.
         */
        public static final int livechat_messages_prechatform_traditional_question_hint = 2132019506;
        /**
         * 2132019444 follows the phone label (2132019442) and the phone error from the static
         * block (2132019443).
         */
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
         * 2132019729 sits just after minimum_selections_are_required (2132019722) and before the
         * static-block article strings at 2132019730 to 2132019733.
         */
        public static final int mobilisten_article_categories_invalid_department_id = 2132019729;
        public static final int mobilisten_article_invalid_article_language_id = 2132019734;
        /**
         * The queue-banner strings are assigned in the static block as 2132019308, 2132019311 and
         * 2132019310, so declaration order here does not match value order.
         */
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
        /**
         * Set to 2132019499 in the static block, far from the other file-type strings (2132019321
         * to 2132019324).
         */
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
        /**
         * The in-form-field and okay consent strings get 2132019500 and 2132019501, while the
         * other chat-consent strings sit near 2132019357 to 2132019360.
         */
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
        /**
         * Set in the static block to 2132017795, at the start of the articles group rather than
         * near the livechat strings declared around it.
         */
        public static final int articles_recent_search;
        public static final int articles_recent_viewed;
        public static final int articles_updated_time;
        /**
         * articles_views_many gets 2132017799 and articles_views_one 2132017800, so many comes
         * before one in value, matching the text order of their names.
         */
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

        /**
         * The two inline article-error strings, 2132019735 and 2132019736, lie between static
         * values 2132019734 and 2132019737.
         */
        public static final int mobilisten_article_invalid_category_id = 2132019735;
        public static final int mobilisten_article_invalid_param = 2132019736;
        public static final int mobilisten_article_no_views;
        public static final int mobilisten_articles_general_error;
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
         * 2132019749 sits between the email-field error (2132019748) and the invalid chat-user
         * error (2132019750), both from the static block.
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
         * mobilisten_file_upload (2132019769) and its cancel text (2132019770) precede the
         * static-block select text at 2132019771.
         */
        public static final int mobilisten_file_upload = 2132019769;
        public static final int mobilisten_file_upload_dialog_error_cancel_text = 2132019770;
        public static final int mobilisten_file_upload_dialog_error_select_text;
        public static final int mobilisten_file_upload_size_limit_exceeded;
        public static final int mobilisten_file_uri_error;
        public static final int mobilisten_general_failure_error;
        public static final int mobilisten_launcher_drag_here_to_dismiss;
        /**
         * The three loading strings hold 2132019776 to 2132019778, between the launcher drag text
         * (2132019775) and the maximum-selection error (2132019779).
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
         * 2132019798 sits between the microphone-denied string (2132019797) and the
         * deleted-message string (2132019799).
         */
        public static final int mobilisten_test_push_notifications = 2132019798;
        public static final int mobilisten_this_message_has_been_deleted;
        public static final int mobilisten_unable_to_load_message_transcript;
        /**
         * The reply strings get 2132020471 to 2132020475 in the static block; the custom-message
         * and with-message strings follow inline at 2132020476 and 2132020477. The
         * siq_incoming_call_decline_with_message_reply strings are different ids.
         */
        public static final int reply_busy;
        public static final int reply_call_back;
        public static final int reply_call_back_later;
        public static final int reply_call_driving_back_later;
        public static final int reply_call_in_a_meeting_back_later;
        public static final int reply_send_custom_message = 2132020476;
        public static final int reply_with_message = 2132020477;
        public static final int salesiq_advertisebadge_content = 2132020547;
        public static final int siq_articles_count_many;
        public static final int siq_articles_count_single;
        public static final int siq_articles_sub_categories_count_one;
        public static final int siq_articles_sub_categories_counts;
        /**
         * 2132020837 follows the four article-count strings the static block sets to 2132020833 to
         * 2132020836.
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
        /**
         * 2132020865 is a different string from waiting_for_network (2132021368) further down.
         */
        public static final int siq_call_state_waiting_for_network = 2132020865;
        public static final int siq_call_subtitle_queue_position;
        public static final int siq_call_subtitle_queue_position_hidden_state;
        /**
         * 2132020868 is not the same string as tap_to_return_to_call (2132021098); pick by exact
         * name.
         */
        public static final int siq_call_tap_to_return_to_call = 2132020868;
        public static final int siq_call_text;
        public static final int siq_call_text_tooltip = 2132020870;
        /**
         * The call time-unit strings (2132020871 to 2132020874) are separate from the
         * siq_time_unit strings (2132020954 to 2132020968).
         */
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
        public static final int siq_chat_menu_option_end_with_call_hang_up = 2132020901;
        public static final int siq_chat_message_show_less;
        public static final int siq_chat_message_show_more;
        public static final int siq_chat_text;
        public static final int siq_chat_us_now_status_offline;
        public static final int siq_chat_us_now_status_online;
        /**
         * Look this one up by its exact spelling; it sorts ahead of the siq_conversation names and
         * holds 2132020907, just below siq_conversation_consent_title (2132020908).
         */
        public static final int siq_converastion_sub_title_queue_position_hidden_state = 2132020907;
        public static final int siq_conversation_consent_title = 2132020908;
        public static final int siq_conversation_item_last_message_cancelled_call;
        public static final int siq_conversation_item_last_message_outgoing_call_end;
        /**
         * 2132020911 sits between the outgoing-call-end string (2132020910) and the missed-chat
         * subtitle (2132020912).
         */
        public static final int siq_conversation_last_message_info_missed = 2132020911;
        public static final int siq_conversation_missed_chat_sub_title;
        public static final int siq_conversation_offline_sub_title;
        /**
         * The five decline-with-message replies hold 2132020914 to 2132020918, separate from the
         * plain reply strings at 2132020471 to 2132020475.
         */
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
        /**
         * The permission strings and the negative button text run inline from 2132020939 to
         * 2132020944.
         */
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
         * The time units alternate between inline and static-block values from siq_time_unit_day
         * (2132020954) to siq_time_unit_year_y (2132020968), one value per name in text order.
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
         * The three size strings hold 2132020976 to 2132020978, after siq_trigger_not_available
         * (2132020975).
         */
        public static final int size_bytes = 2132020976;
        public static final int size_kilo_bytes = 2132020977;
        public static final int size_mega_bytes = 2132020978;
        /**
         * tag_key gets 2132021096 in the static block, two below tap_to_return_to_call at
         * 2132021098.
         */
        public static final int tag_key;
        public static final int tap_to_return_to_call = 2132021098;
        public static final int waiting_for_network = 2132021368;
        /**
         * The two notification strings at 2132021473 and 2132021474 are the highest string ids.
         */
        public static final int zsiqav_notification_incoming_calls = 2132021473;
        public static final int zsiqav_notification_outgoing_calls = 2132021474;


        static {
            // Assigns every blank final of the string class exactly once; the lines are in name
            // order, not value order, which is harmless because no line reads another field.
            app_logs_txt_file_name = 2132017681;
            articles_recent_search = 2132017795;
            articles_recent_viewed = 2132017796;
            articles_updated_time = 2132017801;
            articles_views_many = 2132017799;
            articles_views_one = 2132017800;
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
            // 2132019499 opens the later run that ends with the question hint (2132019506).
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
            livechat_messages_info_remote_assistance = 2132019502;
            livechat_messages_info_remote_assistance_join_now = 2132019503;
            livechat_messages_info_remote_assistance_share_now = 2132019504;
            livechat_messages_info_reopen = 2132019411;
            livechat_messages_info_transfer_accept = 2132019412;
            livechat_messages_offline = 2132019413;
            livechat_messages_operator_typing = 2132019414;
            livechat_messages_option_sharefile = 2132019416;
            livechat_messages_option_takescreenshot = 2132019418;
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
            // Fills 2132019430, the one value between the phone hint-and-label group and the
            // inline department label.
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
            reply_busy = 2132020471;
            reply_call_back = 2132020472;
            reply_call_back_later = 2132020473;
            reply_call_driving_back_later = 2132020474;
            reply_call_in_a_meeting_back_later = 2132020475;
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
            // The single-letter time units get 2132020955, 2132020958, 2132020961, 2132020963,
            // 2132020965, 2132020967 and 2132020968, interleaved with the inline singular and
            // plural forms.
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
            // Last assignment of the block.
            tag_key = 2132021096;
        }
    }

    /**
     * Style ids from 2132082688 to 2132084375, mostly inline; ten blank finals are set in the
     * static block at the end of this class.
     */
    public static final class style {
        public static final int ActionButtonStyle = 2132082688;
        /**
         * Blank final set to 2132082691, directly before AlertDialogDarkTheme (2132082692) and
         * AlertDialogLightTheme (2132082693).
         */
        public static final int AlertDialogBaseTheme;
        public static final int AlertDialogDarkTheme = 2132082692;
        public static final int AlertDialogLightTheme = 2132082693;
        public static final int ArticleAndSubCategoryToggleGroupStyle = 2132082759;
        public static final int ArticlesAndSubCategoryToggleButton = 2132082760;
        public static final int DatePickerDialogTheme = 2132083056;
        public static final int DialogTheme = 2132083057;
        /**
         * The two bottom-sheet animation styles get 2132083096 and 2132083125; the second sits
         * right before MobilistenBottomSheetBackground (2132083126).
         */
        public static final int FormDepartmentsBottomSheetAnimation;
        public static final int MessageActionsBottomSheetAnimation;
        public static final int MobilistenBottomSheetBackground = 2132083126;
        /**
         * Set to 2132083127, one above MobilistenBottomSheetBackground.
         */
        public static final int MobilistenBottomSheetDialogStyle;
        /**
         * This style id, 2132083132, shares its name with the int array
         * styleable.PagerScrollingIndicator; they are different kinds of value in different
         * classes.
         */
        public static final int PagerScrollingIndicator;
        public static final int ResourceHeaderTitle = 2132083182;
        public static final int RoundedCornerOverlay = 2132083183;
        /**
         * 2132083210 starts the SalesIQ styles, which run with one value per name through
         * SalesIQ_View_widget_link_divider (2132083386).
         */
        public static final int SalesIQ = 2132083210;
        public static final int SalesIQ_ChatImageView = 2132083211;
        public static final int SalesIQ_ChatImageView_Toolbar_SubTitle = 2132083212;
        public static final int SalesIQ_ChatImageView_Toolbar_Title = 2132083213;
        public static final int SalesIQ_Dark_ActionBar_Theme = 2132083214;
        public static final int SalesIQ_Form_TextInputLayout = 2132083215;
        public static final int SalesIQ_Form_TextInputLayout_ExposedDropdownMenu = 2132083216;
        public static final int SalesIQ_Layout = 2132083217;
        public static final int SalesIQ_Layout_article_category = 2132083218;
        public static final int SalesIQ_Layout_article_department = 2132083219;
        public static final int SalesIQ_Layout_articles = 2132083220;
        public static final int SalesIQ_Layout_articles_startchat = 2132083221;
        public static final int SalesIQ_Layout_forms_submit = 2132083222;
        public static final int SalesIQ_Light_ActionBar_Theme = 2132083223;
        public static final int SalesIQ_PopupMenuStyle_Dark = 2132083224;
        public static final int SalesIQ_PopupMenuStyle_Light = 2132083225;
        public static final int SalesIQ_ProgressBar = 2132083226;
        public static final int SalesIQ_ProgressBar_articles = 2132083227;
        public static final int SalesIQ_Seekbar = 2132083228;
        public static final int SalesIQ_Seekbar_chatwindow_attachment = 2132083229;
        public static final int SalesIQ_Style = 2132083230;
        public static final int SalesIQ_Style_Bot_department_suggestion_textcolor = 2132083231;
        public static final int SalesIQ_Style_Calender_date_subtitle = 2132083232;
        public static final int SalesIQ_Style_Calender_date_title = 2132083233;
        public static final int SalesIQ_Style_Calender_time_subtitle = 2132083234;
        public static final int SalesIQ_Style_Calender_time_title = 2132083235;
        public static final int SalesIQ_Style_Calender_timezone_name = 2132083236;
        public static final int SalesIQ_Style_Calender_timezone_offset = 2132083237;
        public static final int SalesIQ_Style_Calender_timezone_subtitle = 2132083238;
        public static final int SalesIQ_Style_Calender_timezone_title = 2132083239;
        public static final int SalesIQ_Style_ChatWindow_Message_Status_Icon = 2132083240;
        public static final int SalesIQ_Style_ChatWindow_TextMessage = 2132083241;
        public static final int SalesIQ_Style_ImageViewer_Toolbar_Dark = 2132083242;
        public static final int SalesIQ_Style_Input_AlertDialog_Negative_Button = 2132083243;
        public static final int SalesIQ_Style_Input_AlertDialog_Positive_Button = 2132083244;
        public static final int SalesIQ_Style_SessionClock = 2132083245;
        public static final int SalesIQ_Style_Toolbar_Dark = 2132083246;
        public static final int SalesIQ_Style_Toolbar_DarkActionBar = 2132083247;
        public static final int SalesIQ_Style_Toolbar_Light = 2132083248;
        public static final int SalesIQ_Style_Toolbar_Subtitle_Text = 2132083249;
        public static final int SalesIQ_Style_Toolbar_text = 2132083250;
        public static final int SalesIQ_Style_Widget_bot_selection_skip_text = 2132083251;
        public static final int SalesIQ_Style_alert_dialog_negative_button = 2132083252;
        public static final int SalesIQ_Style_alert_dialog_positive_button = 2132083253;
        public static final int SalesIQ_Style_alert_dialog_sub_text = 2132083254;
        public static final int SalesIQ_Style_alert_dialog_text = 2132083255;
        public static final int SalesIQ_Style_article_icon = 2132083256;
        public static final int SalesIQ_Style_article_name_text = 2132083257;
        public static final int SalesIQ_Style_article_views_text = 2132083258;
        public static final int SalesIQ_Style_articles_category_name_text = 2132083259;
        public static final int SalesIQ_Style_articles_count_text = 2132083260;
        public static final int SalesIQ_Style_articles_department_icon = 2132083261;
        public static final int SalesIQ_Style_articles_department_name_text = 2132083262;
        public static final int SalesIQ_Style_articles_emptystate_text = 2132083263;
        public static final int SalesIQ_Style_articles_emptyview_image = 2132083264;
        public static final int SalesIQ_Style_articles_navigation_icon = 2132083265;
        public static final int SalesIQ_Style_articles_startchat_image = 2132083266;
        public static final int SalesIQ_Style_articles_startchat_text = 2132083267;
        public static final int SalesIQ_Style_articles_sub_categories_count_text = 2132083268;
        public static final int SalesIQ_Style_chat_imagepreview_sendername_text = 2132083269;
        public static final int SalesIQ_Style_chat_imagepreview_senttime_text = 2132083270;
        public static final int SalesIQ_Style_chatwindow_action_button = 2132083271;
        public static final int SalesIQ_Style_chatwindow_action_icon = 2132083272;
        public static final int SalesIQ_Style_chatwindow_attachment_cancel_image = 2132083273;
        public static final int SalesIQ_Style_chatwindow_attachment_download_image = 2132083274;
        public static final int SalesIQ_Style_chatwindow_attachment_name_text = 2132083275;
        public static final int SalesIQ_Style_chatwindow_attachment_size_text = 2132083276;
        public static final int SalesIQ_Style_chatwindow_audio_duration_text = 2132083277;
        public static final int SalesIQ_Style_chatwindow_continue_chat_button_text = 2132083278;
        public static final int SalesIQ_Style_chatwindow_continue_chat_layout = 2132083279;
        public static final int SalesIQ_Style_chatwindow_continue_chat_text = 2132083280;
        public static final int SalesIQ_Style_chatwindow_feedback_button_text = 2132083281;
        public static final int SalesIQ_Style_chatwindow_feedback_edittext = 2132083282;
        public static final int SalesIQ_Style_chatwindow_feedback_heading = 2132083283;
        public static final int SalesIQ_Style_chatwindow_feedback_operator_reply_text = 2132083284;
        public static final int SalesIQ_Style_chatwindow_feedback_rating_count_text = 2132083285;
        public static final int SalesIQ_Style_chatwindow_feedback_submit_text = 2132083286;
        public static final int SalesIQ_Style_chatwindow_file_extension_text = 2132083287;
        public static final int SalesIQ_Style_chatwindow_file_image = 2132083288;
        public static final int SalesIQ_Style_chatwindow_happiness_rating = 2132083289;
        public static final int SalesIQ_Style_chatwindow_happiness_text = 2132083290;
        public static final int SalesIQ_Style_chatwindow_location_image = 2132083291;
        public static final int SalesIQ_Style_chatwindow_location_text = 2132083292;
        public static final int SalesIQ_Style_chatwindow_log_button_text = 2132083293;
        public static final int SalesIQ_Style_chatwindow_log_info_text = 2132083294;
        public static final int SalesIQ_Style_chatwindow_message_input_text = 2132083295;
        public static final int SalesIQ_Style_chatwindow_newmessage_text = 2132083296;
        public static final int SalesIQ_Style_chatwindow_offline_message = 2132083297;
        public static final int SalesIQ_Style_chatwindow_rating_emoji = 2132083298;
        public static final int SalesIQ_Style_chatwindow_rating_icon = 2132083299;
        public static final int SalesIQ_Style_chatwindow_rating_skip_text = 2132083300;
        public static final int SalesIQ_Style_chatwindow_recording_cancel_text = 2132083301;
        public static final int SalesIQ_Style_chatwindow_recording_time = 2132083302;
        public static final int SalesIQ_Style_chatwindow_send_button = 2132083303;
        public static final int SalesIQ_Style_chatwindow_sender_avatar_left = 2132083304;
        public static final int SalesIQ_Style_chatwindow_sender_name_separator_color_operator = 2132083305;
        public static final int SalesIQ_Style_chatwindow_sender_name_separator_color_visitor = 2132083306;
        public static final int SalesIQ_Style_chatwindow_sender_name_textcolor_operator = 2132083307;
        public static final int SalesIQ_Style_chatwindow_sender_name_textcolor_visitor = 2132083308;
        public static final int SalesIQ_Style_chatwindow_suggestion_parent = 2132083309;
        public static final int SalesIQ_Style_chatwindow_suggestions_text = 2132083310;
        public static final int SalesIQ_Style_chatwindow_time_textcolor_operator = 2132083311;
        public static final int SalesIQ_Style_chatwindow_time_textcolor_visitor = 2132083312;
        public static final int SalesIQ_Style_chatwindow_timer_clock_text = 2132083313;
        public static final int SalesIQ_Style_chatwindow_transfer_content = 2132083314;
        public static final int SalesIQ_Style_chatwindow_transfer_content_positive_text = 2132083315;
        public static final int SalesIQ_Style_chatwindow_widget_button_text = 2132083316;
        public static final int SalesIQ_Style_chatwindow_widget_image = 2132083317;
        public static final int SalesIQ_Style_chatwindow_widget_subtitle_text = 2132083318;
        public static final int SalesIQ_Style_chatwindow_widget_text = 2132083319;
        public static final int SalesIQ_Style_chatwindow_widget_title_text = 2132083320;
        public static final int SalesIQ_Style_conversation_badge_text = 2132083321;
        public static final int SalesIQ_Style_conversation_emptyview_image = 2132083322;
        public static final int SalesIQ_Style_conversation_emptyview_text = 2132083323;
        public static final int SalesIQ_Style_conversation_offline_message_text = 2132083324;
        public static final int SalesIQ_Style_conversation_operatorimage = 2132083325;
        public static final int SalesIQ_Style_conversation_startchat_image = 2132083326;
        public static final int SalesIQ_Style_conversation_startchat_layout = 2132083327;
        public static final int SalesIQ_Style_conversation_startchat_text = 2132083328;
        public static final int SalesIQ_Style_conversation_subtext = 2132083329;
        public static final int SalesIQ_Style_conversation_tab_icon = 2132083330;
        public static final int SalesIQ_Style_conversation_tab_text = 2132083331;
        public static final int SalesIQ_Style_conversation_timer_text = 2132083332;
        public static final int SalesIQ_Style_conversation_title = 2132083333;
        public static final int SalesIQ_Style_conversationstatus_text = 2132083334;
        public static final int SalesIQ_Style_dialog_attachment_image = 2132083335;
        public static final int SalesIQ_Style_dialog_attachment_text = 2132083336;
        public static final int SalesIQ_Style_dialog_department_status_image = 2132083337;
        public static final int SalesIQ_Style_dialog_department_status_text = 2132083338;
        public static final int SalesIQ_Style_forms_campaign_text = 2132083339;
        public static final int SalesIQ_Style_forms_dept_edittext = 2132083340;
        public static final int SalesIQ_Style_forms_edittext = 2132083341;
        public static final int SalesIQ_Style_forms_email_error_text = 2132083342;
        public static final int SalesIQ_Style_forms_error_text = 2132083343;
        public static final int SalesIQ_Style_forms_input_countrycode_text = 2132083344;
        public static final int SalesIQ_Style_forms_input_email_edittext = 2132083345;
        public static final int SalesIQ_Style_forms_input_name_edittext = 2132083346;
        public static final int SalesIQ_Style_forms_input_phone_edittext = 2132083347;
        public static final int SalesIQ_Style_forms_label_text = 2132083348;
        public static final int SalesIQ_Style_forms_name_error_text = 2132083349;
        public static final int SalesIQ_Style_forms_phone_code_list_text = 2132083350;
        public static final int SalesIQ_Style_forms_phone_error_text = 2132083351;
        public static final int SalesIQ_Style_forms_submit_text = 2132083352;
        public static final int SalesIQ_Style_info_message_text = 2132083353;
        public static final int SalesIQ_Style_launcher = 2132083354;
        public static final int SalesIQ_Style_launcher_imageview = 2132083355;
        /**
         * Set to 2132083356 in the static block, between SalesIQ_Style_launcher_imageview
         * (2132083355) and SalesIQ_Style_location_suggestion_subtitle (2132083357).
         */
        public static final int SalesIQ_Style_launcher_textview;
        public static final int SalesIQ_Style_location_suggestion_subtitle = 2132083357;
        public static final int SalesIQ_Style_location_suggestion_title = 2132083358;
        public static final int SalesIQ_Style_location_suggestions_text = 2132083359;
        public static final int SalesIQ_Style_message_bubble_edited_text = 2132083360;
        public static final int SalesIQ_Style_popup_dialog_text = 2132083361;
        public static final int SalesIQ_Style_tablayout = 2132083362;
        public static final int SalesIQ_Style_widget_articles_title_text = 2132083363;
        public static final int SalesIQ_Style_widget_description_text = 2132083364;
        public static final int SalesIQ_Style_widget_dislike_icon = 2132083365;
        public static final int SalesIQ_Style_widget_dislike_text = 2132083366;
        public static final int SalesIQ_Style_widget_error_text = 2132083367;
        public static final int SalesIQ_Style_widget_input_edittext = 2132083368;
        public static final int SalesIQ_Style_widget_like_icon = 2132083369;
        public static final int SalesIQ_Style_widget_like_text = 2132083370;
        public static final int SalesIQ_Style_widget_link_image = 2132083371;
        public static final int SalesIQ_Style_widget_link_text = 2132083372;
        public static final int SalesIQ_Style_widget_location_meter_text = 2132083373;
        public static final int SalesIQ_Style_widget_location_send_current_text = 2132083374;
        public static final int SalesIQ_Style_widget_map_radius_text = 2132083375;
        public static final int SalesIQ_Style_widget_slider_indicator_text = 2132083376;
        public static final int SalesIQ_Style_widget_slider_seekbar_end_text = 2132083377;
        public static final int SalesIQ_Style_widget_slider_seekbar_start_text = 2132083378;
        public static final int SalesIQ_Style_widget_star = 2132083379;
        public static final int SalesIQ_Style_widget_timeslot_text = 2132083380;
        public static final int SalesIQ_Style_widget_timezone_text = 2132083381;
        public static final int SalesIQ_Style_widget_timezone_title_text = 2132083382;
        public static final int SalesIQ_View = 2132083383;
        public static final int SalesIQ_View_typing_indication = 2132083384;
        public static final int SalesIQ_View_typing_indication_style1 = 2132083385;
        public static final int SalesIQ_View_widget_link_divider = 2132083386;
        /**
         * Set to 2132083387, between SalesIQ_View_widget_link_divider (2132083386) and
         * SelectableItemAccentTheme (2132083388).
         */
        public static final int SalesIQ_WideDialog;
        public static final int SelectableItemAccentTheme = 2132083388;
        public static final int SelectableItemBackground = 2132083389;
        public static final int SelectableItemWhiteTheme = 2132083390;
        /**
         * The three base themes get 2132083731, 2132083733 and 2132083734; the inline Dark, Light
         * and Light_DarkActionBar themes follow at 2132083740 to 2132083742.
         */
        public static final int Theme_SalesIQ_Base;
        public static final int Theme_SalesIQ_Base_Dark;
        public static final int Theme_SalesIQ_Base_DarkActionBar;
        public static final int Theme_SalesIQ_Dark = 2132083740;
        public static final int Theme_SalesIQ_Light = 2132083741;
        public static final int Theme_SalesIQ_Light_DarkActionBar = 2132083742;
        public static final int Theme_SalesIQ_TextStyle_Message = 2132083743;
        public static final int Theme_SalesIQ_TextStyle_RightMessage = 2132083744;
        public static final int actionOverflowButton = 2132084342;
        public static final int listPopupWindowDark = 2132084367;
        public static final int listPopupWindowLight = 2132084368;
        public static final int popupOverflowMenuDark = 2132084371;
        public static final int popupOverflowMenuLight = 2132084372;
        /**
         * This style id (2132084375) is separate from the string
         * siq_recently_viewed_articles_title (2132020950).
         */
        public static final int recently_viewed_articles_title = 2132084375;

        static {
            // Assigns the ten blank finals of the style class exactly once when the class
            // initializes.
            AlertDialogBaseTheme = 2132082691;
            FormDepartmentsBottomSheetAnimation = 2132083096;
            MessageActionsBottomSheetAnimation = 2132083125;
            MobilistenBottomSheetDialogStyle = 2132083127;
            PagerScrollingIndicator = 2132083132;
            SalesIQ_Style_launcher_textview = 2132083356;
            SalesIQ_WideDialog = 2132083387;
            Theme_SalesIQ_Base = 2132083731;
            Theme_SalesIQ_Base_Dark = 2132083733;
            Theme_SalesIQ_Base_DarkActionBar = 2132083734;
        }
    }

    /**
     * Pairs attribute-id arrays with index constants: each int[] lists attr ids, and each index
     * constant names a position in one array. Example:
     * PagerScrollingIndicator[PagerScrollingIndicator_siq_looped] is element 5, which is
     * 2130970464, the value of attr.siq_looped.
     */
    public static final class styleable {
        /**
         * Set to 0 in the static block; element 0 of MobilistenButton is 2130968794,
         * attr.buttonTextTypeface.
         */
        public static final int MobilistenButton_buttonTextTypeface;
        /**
         * Set to 0 in the static block, selecting 2130969029, attr.customIndicatorSize, from the
         * one-element MobilistenCircularProgressIndicator.
         */
        public static final int MobilistenCircularProgressIndicator_customIndicatorSize;
        /**
         * Indices 0, 1 and 2 select 2130970829, 2130970831 and 2130970833 from
         * MobilistenFlexboxLayout, the attr ids of viewPartMain1, viewPartParentWrap1 and
         * viewPartSlave1.
         */
        public static final int MobilistenFlexboxLayout_viewPartMain1 = 0;
        public static final int MobilistenFlexboxLayout_viewPartParentWrap1 = 1;
        public static final int MobilistenFlexboxLayout_viewPartSlave1 = 2;
        /**
         * Index 0 of MobilistenTextInputEditText, whose only element is 2130970701,
         * attr.textInputTypeface.
         */
        public static final int MobilistenTextInputEditText_textInputTypeface = 0;
        /**
         * Set to 0 in the static block; MobilistenTextView has the single element 2130970709,
         * attr.textTypeface.
         */
        public static final int MobilistenTextView_textTypeface;
        /**
         * Indices 0 and 1 pick 2130970386 (attr.siq_dotColor) and 2130970387
         * (attr.siq_dotSelectedColor) from PagerScrollingIndicator.
         */
        public static final int PagerScrollingIndicator_siq_dotColor = 0;
        public static final int PagerScrollingIndicator_siq_dotSelectedColor = 1;
        /**
         * The remaining PagerScrollingIndicator indices are blank finals set from 2 to 7 in the
         * static block; each matches the position of the same-named attr value in the array.
         */
        public static final int PagerScrollingIndicator_siq_dotSelectedSize;
        public static final int PagerScrollingIndicator_siq_dotSize;
        public static final int PagerScrollingIndicator_siq_dotSpacing;
        public static final int PagerScrollingIndicator_siq_looped;
        public static final int PagerScrollingIndicator_siq_visibleDotCount;
        public static final int PagerScrollingIndicator_siq_visibleDotThreshold;
        /**
         * Indices 0, 1 and 2 select 2130970828, 2130970830 and 2130970832 from
         * SalesIQFlexBoxLayout. The Mobilisten flexbox indices have the same numbers, so using one
         * array's index on the other yields the other array's attribute.
         */
        public static final int SalesIQFlexBoxLayout_viewPartMain = 0;
        public static final int SalesIQFlexBoxLayout_viewPartParentWrap = 1;
        public static final int SalesIQFlexBoxLayout_viewPartSlave = 2;
        /**
         * The arrays are blank finals built in the static block below; final fixes only the
         * reference, so every reader shares the same array object and a write to an element would
         * be visible to all of them.
         */
        public static final int[] MobilistenButton;
        public static final int[] MobilistenCircularProgressIndicator;
        public static final int[] MobilistenFlexboxLayout;
        public static final int[] MobilistenTextInputEditText;
        public static final int[] MobilistenTextView;
        public static final int[] PagerScrollingIndicator;
        public static final int[] SalesIQFlexBoxLayout;

        static {
            // The index assignments are not in numeric order, which is harmless because each is a
            // separate constant; what must hold is that each value equals the position of its
            // attribute in the array assigned below.
            MobilistenButton_buttonTextTypeface = 0;
            MobilistenCircularProgressIndicator_customIndicatorSize = 0;
            MobilistenTextView_textTypeface = 0;
            PagerScrollingIndicator_siq_dotSize = 3;
            PagerScrollingIndicator_siq_dotSpacing = 4;
            PagerScrollingIndicator_siq_dotSelectedSize = 2;
            PagerScrollingIndicator_siq_looped = 5;
            PagerScrollingIndicator_siq_visibleDotCount = 6;
            PagerScrollingIndicator_siq_visibleDotThreshold = 7;
            // One-element arrays: the index constants for MobilistenButton,
            // MobilistenCircularProgressIndicator, MobilistenTextInputEditText and
            // MobilistenTextView are all 0.
            MobilistenButton = new int[]{2130968794};
            MobilistenCircularProgressIndicator = new int[]{2130969029};
            // Element order is main, parent-wrap, slave: 2130970829, 2130970831, 2130970833,
            // matching the index constants 0, 1 and 2.
            MobilistenFlexboxLayout = new int[]{2130970829, 2130970831, 2130970833};
            MobilistenTextInputEditText = new int[]{2130970701};
            MobilistenTextView = new int[]{2130970709};
            // Eight elements in index order: the five dot attributes 2130970386 to 2130970390 at
            // positions 0 to 4, then siq_looped (2130970464) at 5 and the two visible-dot
            // attributes (2130970524, 2130970525) at 6 and 7.
            PagerScrollingIndicator = new int[]{2130970386, 2130970387, 2130970388, 2130970389, 2130970390, 2130970464,
                    2130970524, 2130970525};
            // Element order matches MobilistenFlexboxLayout but uses the plain viewPart ids,
            // 2130970828, 2130970830 and 2130970832.
            SalesIQFlexBoxLayout = new int[]{2130970828, 2130970830, 2130970832};
        }
    }

    /**
     * Three XML resource ids with the consecutive values 2132279307 to 2132279309, the highest
     * band in this holder.
     */
    public static final class xml {
        public static final int salesiq_data_extraction_rules = 2132279307;
        public static final int siq_backup_rules = 2132279308;
        public static final int siq_provider_paths = 2132279309;
    }
}

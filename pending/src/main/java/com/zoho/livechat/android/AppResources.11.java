package com.zoho.livechat.android;

/**
 * Holds only static id constants in nested classes. It has no instance state, and the class is
 * final so it cannot be extended.
 */
public final class AppResources {

    /**
     * Style ids used where a style or theme is expected. Within this class they rise in
     * declaration order, from ActionButtonStyle 2132082688 to recently_viewed_articles_title
     * 2132084375.
     */
    public static final class style {
        public static final int ActionButtonStyle = 2132082688;
        /**
         * This field is assigned in the static block below. The plain int fields around it carry
         * their value inline.
         */
        public static final int AlertDialogBaseTheme;
        public static final int AlertDialogDarkTheme = 2132082692;
        public static final int AlertDialogLightTheme = 2132082693;
        public static final int ArticleAndSubCategoryToggleGroupStyle = 2132082759;
        public static final int ArticlesAndSubCategoryToggleButton = 2132082760;
        public static final int DatePickerDialogTheme = 2132083056;
        public static final int DialogTheme = 2132083057;
        public static final int FormDepartmentsBottomSheetAnimation;
        public static final int MessageActionsBottomSheetAnimation;
        public static final int MobilistenBottomSheetBackground = 2132083126;
        public static final int MobilistenBottomSheetDialogStyle;
        public static final int PagerScrollingIndicator;
        public static final int ResourceHeaderTitle = 2132083182;
        public static final int RoundedCornerOverlay = 2132083183;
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
        public static final int SalesIQ_WideDialog;
        public static final int SelectableItemAccentTheme = 2132083388;
        public static final int SelectableItemBackground = 2132083389;
        public static final int SelectableItemWhiteTheme = 2132083390;
        public static final int Theme_SalesIQ_Base;
        public static final int Theme_SalesIQ_Base_Dark;
        public static final int Theme_SalesIQ_Base_DarkActionBar;
        public static final int Theme_SalesIQ_Dark = 2132083740;
        public static final int Theme_SalesIQ_Light = 2132083741;
        public static final int Theme_SalesIQ_Light_DarkActionBar = 2132083742;
        public static final int Theme_SalesIQ_TextStyle_Message = 2132083743;
        public static final int Theme_SalesIQ_TextStyle_RightMessage = 2132083744;
        /**
         * The lowercase style names below keep the id ordering, continuing after
         * Theme_SalesIQ_TextStyle_RightMessage 2132083744.
         */
        public static final int actionOverflowButton = 2132084342;
        public static final int listPopupWindowDark = 2132084367;
        public static final int listPopupWindowLight = 2132084368;
        public static final int popupOverflowMenuDark = 2132084371;
        public static final int popupOverflowMenuLight = 2132084372;
        /**
         * This is the largest style id in the class, 2132084375.
         */
        public static final int recently_viewed_articles_title = 2132084375;

        static {
            // The values set here fit the id sequence of the inline fields. For example,
            // AlertDialogBaseTheme 2132082691 lies between ActionButtonStyle 2132082688 and
            // AlertDialogDarkTheme 2132082692. Each id must stay unique within this class.
            AlertDialogBaseTheme = 2132082691;
            FormDepartmentsBottomSheetAnimation = 2132083096;
            MessageActionsBottomSheetAnimation = 2132083125;
            MobilistenBottomSheetDialogStyle = 2132083127;
            PagerScrollingIndicator = 2132083132;
            // SalesIQ_Style_launcher_textview fills the gap between launcher_imageview 2132083355
            // and location_suggestion_subtitle 2132083357.
            SalesIQ_Style_launcher_textview = 2132083356;
            // SalesIQ_WideDialog, 2132083387, sits just before SelectableItemAccentTheme at
            // 2132083388.
            SalesIQ_WideDialog = 2132083387;
            // Theme_SalesIQ_Base, Base_Dark and Base_DarkActionBar are 2132083731, 2132083733 and
            // 2132083734. They precede Theme_SalesIQ_Dark at 2132083740, so the theme ids rise in
            // declaration order.
            Theme_SalesIQ_Base = 2132083731;
            Theme_SalesIQ_Base_Dark = 2132083733;
            Theme_SalesIQ_Base_DarkActionBar = 2132083734;
        }
    }

    /**
     * Each int[] below lists attribute ids, and each int constant named Array_attr is a position
     * in the array of that prefix. A TypedArray built from one of these arrays is read by
     * position, so an index and its array entry have to change together. Adding or removing an
     * attribute shifts every index after it.
     */
    public static final class styleable {
        public static final int MobilistenButton_buttonTextTypeface;
        public static final int MobilistenCircularProgressIndicator_customIndicatorSize;
        /**
         * These three indices are constant initializers, so code that reads them may copy the
         * value when it compiles. Changing them means rebuilding every class that uses them.
         */
        public static final int MobilistenFlexboxLayout_viewPartMain1 = 0;
        public static final int MobilistenFlexboxLayout_viewPartParentWrap1 = 1;
        public static final int MobilistenFlexboxLayout_viewPartSlave1 = 2;
        public static final int MobilistenTextInputEditText_textInputTypeface = 0;
        public static final int MobilistenTextView_textTypeface;
        /**
         * dotColor and dotSelectedColor are fixed at 0 and 1 here, while the other six
         * PagerScrollingIndicator indices are set in the static block. Both kinds index the same
         * eight-entry array.
         */
        public static final int PagerScrollingIndicator_siq_dotColor = 0;
        public static final int PagerScrollingIndicator_siq_dotSelectedColor = 1;
        public static final int PagerScrollingIndicator_siq_dotSelectedSize;
        public static final int PagerScrollingIndicator_siq_dotSize;
        public static final int PagerScrollingIndicator_siq_dotSpacing;
        public static final int PagerScrollingIndicator_siq_looped;
        public static final int PagerScrollingIndicator_siq_visibleDotCount;
        public static final int PagerScrollingIndicator_siq_visibleDotThreshold;
        /**
         * The SalesIQFlexBoxLayout indices are constant initializers from 0 to 2, so the array at
         * the end of the static block needs exactly three entries.
         */
        public static final int SalesIQFlexBoxLayout_viewPartMain = 0;
        public static final int SalesIQFlexBoxLayout_viewPartParentWrap = 1;
        public static final int SalesIQFlexBoxLayout_viewPartSlave = 2;
        public static final int[] MobilistenButton;
        public static final int[] MobilistenCircularProgressIndicator;
        public static final int[] MobilistenFlexboxLayout;
        public static final int[] MobilistenTextInputEditText;
        public static final int[] MobilistenTextView;
        public static final int[] PagerScrollingIndicator;
        public static final int[] SalesIQFlexBoxLayout;

        static {
            MobilistenButton_buttonTextTypeface = 0;
            MobilistenCircularProgressIndicator_customIndicatorSize = 0;
            MobilistenTextView_textTypeface = 0;
            // These assignments are not in index order. dotSelectedSize, which is index 2, is
            // assigned after dotSpacing. What counts is that each value matches the position of
            // its attribute id in the PagerScrollingIndicator array.
            PagerScrollingIndicator_siq_dotSize = 3;
            PagerScrollingIndicator_siq_dotSpacing = 4;
            PagerScrollingIndicator_siq_dotSelectedSize = 2;
            PagerScrollingIndicator_siq_looped = 5;
            PagerScrollingIndicator_siq_visibleDotCount = 6;
            PagerScrollingIndicator_siq_visibleDotThreshold = 7;
            // Single-attribute arrays. Their one index, buttonTextTypeface, customIndicatorSize,
            // textInputTypeface or textTypeface, is always 0, which is the only valid position.
            MobilistenButton = new int[]{2130968794};
            MobilistenCircularProgressIndicator = new int[]{2130969029};
            // Three entries, read with MobilistenFlexboxLayout_viewPartMain1 at 0,
            // viewPartParentWrap1 at 1 and viewPartSlave1 at 2. The ids are interleaved with those
            // of SalesIQFlexBoxLayout but are all different, so the two arrays share no attribute.
            MobilistenFlexboxLayout = new int[]{2130970829, 2130970831, 2130970833};
            // One entry, read at index 0 by MobilistenTextInputEditText_textInputTypeface.
            MobilistenTextInputEditText = new int[]{2130970701};
            MobilistenTextView = new int[]{2130970709};
            // Eight entries, so the PagerScrollingIndicator indices run from 0 to 7. In field
            // order they are dotColor 0, dotSelectedColor 1, dotSelectedSize 2, dotSize 3,
            // dotSpacing 4, looped 5, visibleDotCount 6 and visibleDotThreshold 7. The ids are in
            // ascending order, and the indices follow that order, not the order in which the
            // fields are declared.
            PagerScrollingIndicator = new int[]{2130970386, 2130970387, 2130970388, 2130970389, 2130970390, 2130970464,
                    2130970524, 2130970525};
            // Three entries, read with SalesIQFlexBoxLayout_viewPartMain at 0, viewPartParentWrap
            // at 1 and viewPartSlave at 2. Each id here is one less than the matching id in
            // MobilistenFlexboxLayout.
            SalesIQFlexBoxLayout = new int[]{2130970828, 2130970830, 2130970832};
        }
    }

    /**
     * Ids for XML resources. They are consecutive, 2132279307 to 2132279309, and lie outside the
     * style id range above.
     */
    public static final class xml {
        public static final int salesiq_data_extraction_rules = 2132279307;
        public static final int siq_backup_rules = 2132279308;
        public static final int siq_provider_paths = 2132279309;
    }
}

package com.zoho.livechat.android;

// Resource identifier constants; this section holds view ids.
public final class AppResources{
    
   /**
   * @category id
   */
  public static final class id{
/**
 * Each value is an Android resource id in the packed 0xPPTTEEEE layout. For example, 2131427355 is
 * 0x7F0B001B: package byte 0x7F, type byte 0x0B, entry 0x001B (27). Every value in this class
 * shares the 0x7F0B prefix, so only the low 16 bits tell the views apart. The values strictly
 * increase in name order, so no two names share an id; keep it that way, or a lookup could return
 * the wrong view.
 */
public final static int abuse_alert_warning_icon_image_view=2131427355;

/**
 * A field given its value in the declaration is a compile-time constant. javac copies the number
 * into every class that reads it, so a changed value here has no effect on those classes until
 * they are rebuilt. Such fields can also serve as switch case labels.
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

public final static int fab_scroll_to_end=2131428240;

public final static int fragment_container_view=2131428303;

public final static int gradient_scrim_view=2131428330;

public final static int image_operation=2131428428;

public final static int image_replied_attachment_type=2131428429;

public final static int image_reply=2131428430;

public final static int image_view_shared_element_transition=2131428432;

public final static int imageview_viewpager=2131428433;

public final static int layout_conversation=2131428550;

public final static int layout_edit_reply=2131428551;

public final static int left_line=2131428588;

public final static int load_more_background=2131428611;

public final static int loader=2131428613;

public final static int loading_layout=2131428614;

public final static int modal_background=2131428724;

public final static int parent_layout=2131428900;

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

/**
 * The numbers are not contiguous: 2131429529 is followed by 2131429531. A new id cannot be made by
 * adding one to a neighbour.
 */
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

/**
 * This name is spelled "calender", unlike siq_calendar_icon above. The two spellings are separate
 * names, and code must use each one as written.
 */
public final static int siq_calender_from_date_parent=2131429600;

public final static int siq_calender_from_time_parent=2131429601;

public final static int siq_calender_to_date_parent=2131429602;

public final static int siq_calender_to_time_parent=2131429603;

/**
 * This is the last id declared with an inline value. From siq_call_date_and_time on, ids get their
 * numbers in the static block below. They keep the same name-sorted ascending order: 2131429604
 * here, 2131429605 next.
 */
public final static int siq_calender_tz_parent=2131429604;

// Ids declared in the other sections of this class.
static {
 // These fields are assigned in a static initializer rather than at declaration, so they are not
 // constant expressions. Readers fetch them at run time, which first initializes this nested
 // class. They cannot be used as switch case labels.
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
 // The order is by character code: upper-case 'I' sorts before '_', so siq_noInternet_layout comes
 // before siq_no_internet_text_view and gets the smaller id.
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
 siq_star_1 = 2131430014;
 // "siq_star_10" sorts before "siq_star_1_parent" because '0' precedes '_'. So star 10 and its
 // parent sit between star 1 and star 1's parent, and the values follow that order, not the star
 // number.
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
 // The numbers jump from 2131430090 to 2131430275 between the last siq_ name and the first text_
 // name. The values between them are not listed in this class.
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
 // This is the highest id. 2131430434 is 0x7F0B0C22, entry 0x0C22 (3106), well inside the 16-bit
 // entry field. With 0x7F in the top byte, every value here stays a positive int.
 view_bot_images_parent_layout = 2131430434;
}
  }
}

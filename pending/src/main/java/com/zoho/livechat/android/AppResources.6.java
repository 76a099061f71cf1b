package com.zoho.livechat.android;

/**
 * Holds integer constants for view ids. The class is final, so no subclass can add or shadow
 * members. Callers reach the constants through the nested class, as AppResources.id.siq_fab,
 * without creating any instance.
 */
public final class AppResources {

        /**
         * Nested static class that groups the id constants under one name. Being static, it needs
         * no enclosing AppResources instance. Being final, no subclass can declare a field of the
         * same name that would hide one of these.
         */
        public static final class id {

        /**
         * A static final field with no initializer is not a compile-time constant. Java requires
         * it to be assigned exactly once during class initialization. Reads of it happen at run
         * time, and it cannot serve as a case label in a switch.
         */
        public static final int siq_call_sub_title_content;
        public static final int siq_call_title_content;
        public static final int siq_campaign_checkbox;
        /**
         * A static final int with a constant initializer is a compile-time constant. Java copies
         * its value into every class that reads it when that class is compiled. Changing the
         * number here therefore reaches callers only after they are recompiled, and until then old
         * and new values can coexist. Constants like this one may also be used as switch case
         * labels, which the uninitialized fields cannot.
         */
        public static final int siq_campaign_input_parent                               = 2131429615;
        public static final int siq_campaign_text;
        public static final int siq_cardview_background;
        public static final int siq_category_title;
        /**
         * The assigned values rise one per line in declaration order. siq_campaign_input_parent is
         * 2131429615, and siq_category_view, four lines further down, is 2131429615 + 4 =
         * 2131429619.
         */
        public static final int siq_category_view                                       = 2131429619;
        public static final int siq_chat_app_bar_layout;
        public static final int siq_chat_card_action_label;
        public static final int siq_chat_card_action_progressbar;
        public static final int siq_chat_card_actions_divider;
        public static final int siq_chat_card_actions_list;
        public static final int siq_chat_card_actions_parent;
        /**
         * The same step holds here. This line sits four below siq_category_view, and 2131429619 +
         * 7 = 2131429626 matches the seven lines counted from that entry.
         */
        public static final int siq_chat_card_article_image                             = 2131429626;
        public static final int siq_chat_card_article_item_parent;
        public static final int siq_chat_card_article_name;
        public static final int siq_chat_card_articles_list;
        public static final int siq_chat_card_articles_list_parent;
        /**
         * From siq_chat_card_article_image at 2131429626 to this line, five lines down, the value
         * rises by five to 2131429631. The line two below is 2131429633.
         */
        public static final int siq_chat_card_articles_parent                           = 2131429631;
        public static final int siq_chat_card_articles_title;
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
         * siq_chat_card_description_text_parent is 2131429638 and this entry, thirteen lines
         * later, is 2131429651. The next assigned entry, two lines on, is 2131429653.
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
         * These three consecutive lines hold 2131429712, 2131429713 and 2131429714, one apart.
         * Every distinct name keeps a distinct value. Reusing a number for two names would make
         * them indistinguishable wherever ids are compared.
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
         * siq_chat_card_type_timeslots is 2131429733 and this line, twenty-three lines later, is
         * 2131429756. The entry seven lines down is 2131429763.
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
         * The copy, delete and resend groups each take three adjacent values in the order
         * imageview, layout, textview. For example, 2131429770, 2131429771 and 2131429772 here.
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
         * The form entries from siq_form_campaign at 2131429840 to siq_form_phone at 2131429846
         * still follow the per-line step. siq_form_loading_progress between them has no
         * initializer.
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
        /**
         * The star entries sort by name as text, so siq_star_10 comes right after siq_star_1. That
         * is why siq_star_widget_status_layout lands at 2131430034, after the twenty star lines,
         * rather than in numeric star order.
         */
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
        /**
         * This is the last entry where the one-per-line step holds. The next line, spacer, is
         * 2131430124, which is 33 above this line's 2131430091, although the two are adjacent.
         */
        public static final int siq_widget_multiple_product_cardview                    = 2131430091;
        /**
         * From here on, values still rise in declaration order but no longer by one per line.
         * spacer is 2131430124, time_view_spacer is 2131430299 eight lines later, top_spacer_view
         * is 2131430329, and typing_parent is 2131430398.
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
         * time_view_spacer (2131430299) and top_spacer_view (2131430329) are one line apart but
         * differ by 30. Their numbers cannot be derived from their position in this list.
         */
        public static final int time_view_spacer                                        = 2131430299;
        public static final int top_spacer_view                                         = 2131430329;
        public static final int top_spacer_view_card;
        public static final int typing_parent                                           = 2131430398;
        public static final int vertical_bar;
        public static final int vertical_bar_bottom_space;
        public static final int view_bot_images_parent_layout;

    }

}

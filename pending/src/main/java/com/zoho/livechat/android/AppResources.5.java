package com.zoho.livechat.android;

/**
 * Holds integer handles for packaged Android resources, grouped by resource type in nested
 * classes. Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type
 * byte, then a 16-bit entry index. A value must equal what the packaged resource table assigns to
 * that name. A mismatched number makes a lookup return a different resource or fail with
 * Resources.NotFoundException.
 */
public final class AppResources {

    /**
     * Drawable handles. Every value in this group carries type byte 0x08. A number copied between
     * this group and another points at the wrong kind of resource.
     */
    public static final class drawable {

        /**
         * Example: 0x7f0801d5 splits into package 0x7f, type 0x08 and entry 0x01d5, which is index
         * 469. The field is a static final int with a constant initializer, so Java inlines the
         * number into every class that reads it. A changed value reaches only those callers that
         * are recompiled.
         */
        public static final int flexbox_horizontal_divider = 0x7f0801d5;

        /**
         * Entry indices follow the alphabetical order of the names, so this field sits one above
         * flexbox_horizontal_divider, at 0x01d6 (470).
         */
        public static final int flexbox_vertical_divider = 0x7f0801d6;

        /**
         * Numbering may skip. The next field jumps from 0x01fd (509) to 0x0201 (513). Gaps need no
         * closing up; each field only needs a value that no other name in the group shares.
         */
        public static final int ic_arrow_down_expand = 0x7f0801fd;

        public static final int ic_arrow_up_collapse = 0x7f080201;

        public static final int ic_back_arrow = 0x7f080209;

        public static final int ic_gif_box_black = 0x7f080296;

        public static final int ic_location_filled = 0x7f0802f7;

        public static final int ic_microphone = 0x7f080309;

        public static final int ic_mobilisten_call_filled = 0x7f08030d;

        public static final int ic_mobilisten_chat = 0x7f08030e;

        public static final int ic_mobilisten_close = 0x7f08030f;

        public static final int ic_mobilisten_create_chat = 0x7f080310;

        public static final int ic_pause = 0x7f080337;

        public static final int ic_play = 0x7f080340;

        public static final int ic_salesiq_article_filled = 0x7f080378;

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
         * The salesiq_ names keep the same ascending order, starting here at 0x050b (1291) and
         * reaching 0x056c (1388) for salesiq_golf below.
         */
        public static final int salesiq_actions_card_bg = 0x7f08050b;

        public static final int salesiq_aeroplane = 0x7f08050c;

        public static final int salesiq_ambulance = 0x7f08050d;

        public static final int salesiq_angel = 0x7f08050e;

        public static final int salesiq_angry = 0x7f08050f;

        public static final int salesiq_anxious = 0x7f080510;

        public static final int salesiq_archery = 0x7f080511;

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

        /**
         * The field name mirrors the resource name as spelled. Renaming the Java field alone does
         * not rename the packaged resource.
         */
        public static final int salesiq_chrishmas = 0x7f08053b;

        public static final int salesiq_circle_bg = 0x7f08053c;

        public static final int salesiq_clap = 0x7f08053d;

        public static final int salesiq_coffee = 0x7f08053e;

        public static final int salesiq_cool = 0x7f080540;

        public static final int salesiq_cricket = 0x7f080542;

        public static final int salesiq_cruiser_bike = 0x7f080543;

        public static final int salesiq_curious = 0x7f080544;

        public static final int salesiq_discus_throw = 0x7f080545;

        public static final int salesiq_diving = 0x7f080546;

        public static final int salesiq_doubt = 0x7f080547;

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

        public static final int salesiq_globe_america = 0x7f080568;

        public static final int salesiq_globe_asia = 0x7f080569;

        /**
         * salesiq_globe_europe and salesiq_gold_medal sort before this name, and they take 0x056a
         * and 0x056b. Both are assigned in the static block below, so the ascending order holds
         * across the two places.
         */
        public static final int salesiq_golf = 0x7f08056c;

        // Assigns the drawable identifiers that are declared with the rest of this group.
        static {
            // This continues the same ascending sequence. 0x7f08056a (1386) fills the slot between
            // salesiq_globe_asia at 0x0569 and salesiq_golf at 0x056c. From there the values rise
            // to 0x0697 (1687) for white_background.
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
            // siq_ and white_ sort after salesiq_, so their indices continue past salesiq_yummy at
            // 0x0606 (1542), starting here at 0x062b (1579).
            siq_dialog_background = 0x7f08062b;
            siq_mobilisten_alert_dialog_background = 0x7f08062c;
            siq_mobilisten_alert_dialog_background_with_rounded_corners = 0x7f08062d;
            siq_system_generated = 0x7f080632;
            siq_system_generated_dark = 0x7f080633;
            white_background = 0x7f080697;
        }
    }

    /**
     * View ID handles. Every value given here carries type byte 0x0b, unlike the 0x08 of the
     * drawable group, so the two groups never share a number.
     */
    public static final class id {

        public static final int abuse_alert_warning_icon_image_view;

        public static final int action_search;

        /**
         * Example: 0x7f0b00b4 gives package 0x7f, type 0x0b and entry 0x00b4, which is index 180.
         * As with the drawables, indices rise with the alphabetical order of the names.
         */
        public static final int article_fragment_parent = 0x7f0b00b4;

        public static final int background_animation_view;

        public static final int barrier = 0x7f0b00e0;

        public static final int botcardimageviewtoolbar;

        public static final int botcardimageviewzoom;

        public static final int bottom_spacer = 0x7f0b011f;

        public static final int bottom_spacer_view_card = 0x7f0b0120;

        public static final int bottomsheetemptyview = 0x7f0b0122;

        public static final int chat_parent_layout;

        public static final int child_layout;

        public static final int connector_view = 0x7f0b01be;

        public static final int connector_view_alternative = 0x7f0b01bf;

        public static final int coordinator_layout = 0x7f0b01d9;

        public static final int creator_name;

        public static final int creator_profile_icon;

        public static final int download_image;

        public static final int drag_here_to_dismiss_text_view;

        public static final int dragger;

        public static final int edit_or_reply_attachment_type_image;

        public static final int edit_or_reply_close;

        public static final int edit_or_reply_image_preview;

        public static final int edit_or_reply_message_sub_text;

        public static final int edit_or_reply_title_text;

        public static final int end_barrier = 0x7f0b0328;

        public static final int fab_scroll_to_end;

        public static final int fragment_container_view;

        public static final int gradient_scrim_view;

        public static final int image_operation;

        public static final int image_replied_attachment_type;

        public static final int image_reply;

        public static final int image_view_shared_element_transition;

        public static final int imageview_viewpager;

        public static final int layout_conversation;

        public static final int layout_edit_reply;

        public static final int layout_message_loading_dialog = 0x7f0b04c8;

        public static final int left_line;

        public static final int load_more_background;

        public static final int loader;

        public static final int loading_layout;

        /**
         * Plain words such as medium and regular share one numbering with the view names. Here
         * medium is 0x0567 (1383) and regular is 0x0750 (1872). Any new id, whatever it is used
         * for, takes its slot in this same order.
         */
        public static final int medium = 0x7f0b0567;

        public static final int message_operation_parent = 0x7f0b0569;

        public static final int mobilisten_message_actions_recycler_view = 0x7f0b0573;

        public static final int modal_background;

        public static final int parent_layout;

        public static final int primary_fab_center_view = 0x7f0b06c6;

        public static final int progress_bar = 0x7f0b070e;

        public static final int recycler_view_message_operations;

        public static final int regular = 0x7f0b0750;

        public static final int reopen_layout_divider = 0x7f0b0763;

        public static final int replied_message_background;

        public static final int replied_message_image_preview;

        public static final int resource_title;

        public static final int resource_type;

        public static final int resourceview_layout;

        public static final int resourceview_parent = 0x7f0b0775;

        public static final int right_line;

        public static final int ripple_mask = 0x7f0b0792;

        public static final int scrim_view;

        public static final int scrollingIndicator;

        public static final int scrollingIndicatorParent;

        public static final int sessionclock;

        public static final int share_image;

        public static final int siq_action_button;

        public static final int siq_action_layout;

        public static final int siq_action_parent;

        public static final int siq_advertise_badge_content = 0x7f0b088e;

        public static final int siq_advertise_badge_image = 0x7f0b088f;

        public static final int siq_advertise_badge_layout;

        public static final int siq_advertise_badge_parent;

        public static final int siq_alert_dialog_content_placeholder;

        public static final int siq_app_bar_layout;

        public static final int siq_article_and_sub_category_separator;

        public static final int siq_article_and_sub_category_spacer;

        public static final int siq_article_base_frame;

        public static final int siq_article_bottom_view;

        public static final int siq_article_bottom_view_shadow;

        public static final int siq_article_category_parent;

        public static final int siq_article_content_parent = 0x7f0b089a;

        public static final int siq_article_department_parent;

        public static final int siq_article_icon;

        public static final int siq_article_name;

        public static final int siq_article_or_category_icon;

        public static final int siq_article_parent;

        public static final int siq_article_views;

        public static final int siq_article_webview;

        public static final int siq_article_widget_timetextview;

        public static final int siq_articles_button;

        public static final int siq_articles_count;

        public static final int siq_articles_emptystate = 0x7f0b08a5;

        public static final int siq_articles_framelayout;

        public static final int siq_articles_progress;

        public static final int siq_articles_recycler_view;

        public static final int siq_articles_search_progress;

        public static final int siq_articles_sub_categories_count;

        public static final int siq_articles_subcategory_toggle_button;

        public static final int siq_articles_toolbar;

        public static final int siq_att_action_icon;

        public static final int siq_att_download_button;

        public static final int siq_att_download_parent = 0x7f0b08af;

        public static final int siq_att_file_dot_separator;

        public static final int siq_att_file_ext;

        public static final int siq_att_icon;

        public static final int siq_att_icon_parent;

        public static final int siq_att_name;

        public static final int siq_att_progressbar;

        public static final int siq_att_size;

        public static final int siq_att_status_icon;

        public static final int siq_att_status_layout;

        public static final int siq_att_timeView;

        public static final int siq_attachment_detail_parent;

        public static final int siq_attachment_detail_text;

        public static final int siq_attachment_dialog_image;

        public static final int siq_attachment_dialog_text;

        public static final int siq_attachment_icon;

        public static final int siq_attachment_message_edited_text;

        public static final int siq_audio_action_icon;

        public static final int siq_audio_cancel_icon;

        public static final int siq_audio_download_parent;

        public static final int siq_audio_download_progress_parent;

        public static final int siq_audio_duration;

        public static final int siq_audio_duration_parent = 0x7f0b08c5;

        public static final int siq_audio_input;

        public static final int siq_audio_layout;

        public static final int siq_audio_message_edited;

        public static final int siq_audio_progressbar;

        public static final int siq_audio_seekbar;

        public static final int siq_audio_seekbar_parent = 0x7f0b08cb;

        public static final int siq_audio_status_icon;

        public static final int siq_audio_status_layout;

        public static final int siq_audio_timeView;

        public static final int siq_audioparent = 0x7f0b08cf;

        public static final int siq_badge_count = 0x7f0b08d0;

        public static final int siq_base_fab = 0x7f0b08d1;

        public static final int siq_base_message_layout;

        public static final int siq_bot_file_upload_background_image;

        public static final int siq_bot_file_upload_button_group;

        public static final int siq_bot_file_upload_button_text;

        public static final int siq_bot_file_upload_button_view;

        public static final int siq_bot_file_upload_icon_image_view = 0x7f0b08d7;

        public static final int siq_bot_file_upload_layout_parent;

        public static final int siq_bottom_layout;

        public static final int siq_bottom_layout_separator;

        public static final int siq_bottom_navigation_divider = 0x7f0b08db;

        public static final int siq_bottom_navigation_separator;

        public static final int siq_bottom_tab_separator;

        public static final int siq_calendar_icon;

        public static final int siq_calendar_timetextview;

        public static final int siq_calender_from_date_parent;

        public static final int siq_calender_from_time_parent;

        public static final int siq_calender_to_date_parent;

        public static final int siq_calender_to_time_parent;

        public static final int siq_calender_tz_parent;

        public static final int siq_call_date_and_time;

        public static final int siq_call_department_name;

        public static final int siq_call_divider;

        public static final int siq_call_expandable_views_group;

        public static final int siq_call_item_parent = 0x7f0b08e9;

        public static final int siq_call_status;

        /**
         * This is the highest index shown in the group, 0x08eb (2283). A new id must take a number
         * that no other name in the group uses.
         */
        public static final int siq_call_status_bar = 0x7f0b08eb;
    }
}

package com.zoho.livechat.android;

/**
 * Resource ID constants for dimension and drawable resources.
 */
public final class AppResources {

    /**
     * Holds dimension resource IDs. Each initialised field is a compile-time constant, so javac
     * copies its value into every class that reads it. A changed value reaches those classes only
     * when they are recompiled too. Being constants, they can also serve as switch case labels,
     * where two equal values in one switch fail to compile.
     */
    public static final class dimen {

        /**
         * The values follow the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte
         * and a 16-bit entry index. 2131166796 is 0x7F07064C, so package 0x7F, type 0x07, entry
         * 0x064C. Every dimen value here lies in the 0x7F07 range. An ID that disagrees with the
         * packaged resource table resolves to a different resource, or the lookup throws
         * Resources.NotFoundException.
         */
        public static final int launcher_dismiss_scrim_area_height = 2131166796;
        public static final int launcher_dismiss_view_expanded_size = 2131166797;
        public static final int launcher_dismiss_view_shrank_size = 2131166798;

        public static final int livechatstatusmargin = 2131167050;

        /**
         * The four paddings take consecutive IDs, 2131167525 to 2131167528, in bottom, left,
         * right, top order. That is alphabetical, not the left, top, right, bottom order of
         * View.setPadding, so pass them by name, not by position.
         */
        public static final int message_padding_bottom = 2131167525;
        public static final int message_padding_left = 2131167526;
        public static final int message_padding_right = 2131167527;
        public static final int message_padding_top = 2131167528;

        /**
         * The siq_ entries take consecutive IDs in string order of their names. So siq_10
         * (2131168021) directly follows siq_1, and siq_100 and siq_104 come before siq_11. The
         * number in a name has no arithmetic relation to its ID, and neither can be worked out
         * from the other.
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
        public static final int siq_launcher_size = 2131168076;
        public static final int siq_letter_spacing_0_point_25 = 2131168077;
        public static final int siq_minus_12 = 2131168078;
        public static final int siq_small_launcher_size = 2131168079;
        /**
         * The siq_text_ entries continue the same run, from 2131168080 to 2131168100, still in
         * string order. So siq_text_1_point_5 sits after siq_text_18, and siq_text_2 after it.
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
        public static final int siq_toolbar_height = 2131168101;
    }

    /**
     * Holds drawable resource IDs. Every initialised value lies in the 0x7F08 type range:
     * 2131231084 is 0x7F08016C, entry 0x016C. The same inlining rule as for dimen applies to each
     * constant here.
     */
    public static final class drawable {

        public static final int edit_or_reply_background = 2131231084;
        public static final int edit_or_reply_vertical_separator_background = 2131231085;

        public static final int ic_arrow_down_expand;
        public static final int ic_arrow_up_collapse;
        /**
         * Values in this class are not consecutive. 2131231234 here is followed by 2131231236 on
         * ic_attachment_pin, so a neighbouring ID cannot be found by adding one.
         */
        public static final int ic_article_outline = 2131231234;

        public static final int ic_attachment_pin = 2131231236;
        public static final int ic_back_arrow;

        public static final int ic_call_incoming = 2131231270;
        public static final int ic_call_ongoing_light = 2131231271;
        public static final int ic_call_outgoing = 2131231272;
        public static final int ic_call_outgoing_cancelled = 2131231273;
        public static final int ic_cancel = 2131231276;

        public static final int ic_departments_light = 2131231326;

        public static final int ic_gif_box_black;

        public static final int ic_location = 2131231478;
        public static final int ic_location_filled;
        public static final int ic_microphone;
        public static final int ic_mobilisten_call_filled;
        public static final int ic_mobilisten_chat;
        public static final int ic_mobilisten_close;
        public static final int ic_mobilisten_create_chat;
        public static final int ic_mobilisten_support = 2131231505;
        public static final int ic_pause;
        public static final int ic_play;
        public static final int ic_salesiq_article_filled;
        public static final int ic_salesiq_article_outlined = 2131231609;
        public static final int ic_salesiq_articles;
        public static final int ic_salesiq_articles_dark;
        public static final int ic_salesiq_block;
        public static final int ic_salesiq_block_stroked;
        public static final int ic_salesiq_category;
        public static final int ic_salesiq_category_dark;
        public static final int ic_salesiq_copy;
        public static final int ic_salesiq_delete;
        public static final int ic_salesiq_departments;
        public static final int ic_salesiq_departments_dark;
        public static final int ic_salesiq_edit;
        public static final int ic_salesiq_expand_less;
        public static final int ic_salesiq_expand_more;
        public static final int ic_salesiq_file_filled;
        public static final int ic_salesiq_file_outlined = 2131231624;
        public static final int ic_salesiq_icon = 2131231625;
        public static final int ic_salesiq_knowledge_base;
        public static final int ic_salesiq_missed = 2131231627;
        public static final int ic_salesiq_missed_stroked;
        public static final int ic_salesiq_mobilisten_double_tick;
        public static final int ic_salesiq_mobilisten_tick;
        public static final int ic_salesiq_mobilisten_timer;
        public static final int ic_salesiq_operator_dark_rectangled;
        public static final int ic_salesiq_operator_light_rectangled;
        public static final int ic_salesiq_outgoing;
        public static final int ic_salesiq_phone_outline;
        public static final int ic_salesiq_phone_queue_outline;
        public static final int ic_salesiq_reply;
        public static final int ic_salesiq_search = 2131231638;

        public static final int ic_sending_to_tick = 2131231653;
        public static final int ic_tick_to_double_tick = 2131231687;
        public static final int ic_upload = 2131231700;

        public static final int linebreak = 2131231788;

        public static final int mobilisten_rounded_top_corners = 2131231831;

        public static final int phone_icon_outlined = 2131231911;

        public static final int replied_message_vertical_bar_separator_background = 2131231946;

        public static final int salesiq_actions_card_bg;
        public static final int salesiq_aeroplane;
        public static final int salesiq_ambulance;
        public static final int salesiq_angel;
        public static final int salesiq_angry;
        public static final int salesiq_anxious;
        public static final int salesiq_archery;
        public static final int salesiq_articles_empty = 2131232018;
        public static final int salesiq_athlete;
        public static final int salesiq_attachment_download_bg = 2131232020;
        public static final int salesiq_auditorium;
        public static final int salesiq_awe;
        public static final int salesiq_badge_background = 2131232023;
        public static final int salesiq_badminton;
        public static final int salesiq_badminton_player;
        public static final int salesiq_baseball;
        public static final int salesiq_basketball;
        public static final int salesiq_basketball_player;
        public static final int salesiq_batsman;
        public static final int salesiq_batter;
        public static final int salesiq_bg_form_error = 2131232031;
        public static final int salesiq_bg_form_idle = 2131232032;
        public static final int salesiq_biceps;
        public static final int salesiq_bicycle;
        public static final int salesiq_birthday;
        public static final int salesiq_blush;
        public static final int salesiq_bored;
        public static final int salesiq_bowler;
        public static final int salesiq_boxing;
        public static final int salesiq_breakboy;
        public static final int salesiq_breakgirl;
        public static final int salesiq_bronze;
        public static final int salesiq_bug;
        public static final int salesiq_bus;
        public static final int salesiq_byebye;
        public static final int salesiq_cafetaria;
        public static final int salesiq_calendar;
        public static final int salesiq_cancel_icon = 2131232048;
        public static final int salesiq_canoeing;
        public static final int salesiq_car;
        public static final int salesiq_champagne;
        public static final int salesiq_chat_feedback_close_indicator_bg = 2131232052;
        public static final int salesiq_chat_time_sender_separator = 2131232053;
        public static final int salesiq_chat_widget_input_name_bg = 2131232054;
        public static final int salesiq_chatcard_image_bg = 2131232055;
        public static final int salesiq_chess;
        public static final int salesiq_chess_player;
        public static final int salesiq_chicken;
        public static final int salesiq_chrishmas;
        public static final int salesiq_circle_bg;
        public static final int salesiq_clap;
        public static final int salesiq_coffee;
        public static final int salesiq_conversation_empty = 2131232063;
        public static final int salesiq_cool;
        public static final int salesiq_copy_icon = 2131232065;
        public static final int salesiq_cricket;
        public static final int salesiq_cruiser_bike;
        public static final int salesiq_curious;
        public static final int salesiq_discus_throw;
        public static final int salesiq_diving;
        public static final int salesiq_doubt;
        public static final int salesiq_download_arrow;
        public static final int salesiq_drawable_top_shadow = 2131232073;
        public static final int salesiq_eid_mubarak;
        public static final int salesiq_equestrian;
        public static final int salesiq_evil;
        public static final int salesiq_facepalm;
        public static final int salesiq_failed_icon;
        public static final int salesiq_faint;
        public static final int salesiq_feedback_editext_bg = 2131232080;
        public static final int salesiq_feedback_submit_background = 2131232081;
        public static final int salesiq_feelingcold;
        public static final int salesiq_feelingwarm;
        public static final int salesiq_female_cyclist;
        public static final int salesiq_female_runner;
        public static final int salesiq_female_swimmer;
        public static final int salesiq_female_tennis_player;
        public static final int salesiq_female_tt_player;
        public static final int salesiq_female_volleyball_player;
        public static final int salesiq_fencing;
        public static final int salesiq_file_extension_background = 2131232091;
        public static final int salesiq_fire;
        public static final int salesiq_fire_engine;
        public static final int salesiq_fireextinguisher;
        public static final int salesiq_fireworks;
        public static final int salesiq_firstaid;
        public static final int salesiq_flag;
        public static final int salesiq_food;
        public static final int salesiq_foosball;
        public static final int salesiq_football;
        public static final int salesiq_football_player;
        public static final int salesiq_garden;
        public static final int salesiq_giftbox;
        public static final int salesiq_globe_america;
        public static final int salesiq_globe_asia;
        public static final int salesiq_globe_europe;
        public static final int salesiq_gold_medal;
        public static final int salesiq_golf;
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
        public static final int salesiq_ic_dropdown = 2131232123;
        public static final int salesiq_ic_keyboard_arrow_down = 2131232124;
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
        public static final int salesiq_messagecontainer_background_operator = 2131232151;
        public static final int salesiq_messagecontainer_background_visitor = 2131232152;
        public static final int salesiq_milestone;
        public static final int salesiq_motor_scooter;
        public static final int salesiq_namaste;
        public static final int salesiq_neutral;
        public static final int salesiq_newyear;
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
        public static final int salesiq_prechatform_submit_button_bg = 2131232172;
        public static final int salesiq_processor;
        public static final int salesiq_rasinghand;
        public static final int salesiq_razz;
        public static final int salesiq_refugee;
        public static final int salesiq_relaxed;
        public static final int salesiq_replay_icon = 2131232178;
        public static final int salesiq_report;
        public static final int salesiq_ripple = 2131232180;
        public static final int salesiq_running;
        public static final int salesiq_rythmic_gymnastics;
        public static final int salesiq_sad;
        public static final int salesiq_santa;
        public static final int salesiq_search;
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
        public static final int salesiq_stroked_rounded_corners = 2131232204;
        public static final int salesiq_supersm;
        public static final int salesiq_surprise;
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
        public static final int salesiq_timer_sdk = 2131232218;
        public static final int salesiq_tired;
        public static final int salesiq_train;
        public static final int salesiq_typing_background = 2131232221;
        public static final int salesiq_upset;
        public static final int salesiq_vector_angry;
        public static final int salesiq_vector_audio_icon = 2131232224;
        public static final int salesiq_vector_bot;
        public static final int salesiq_vector_bot_default;
        public static final int salesiq_vector_calendar = 2131232227;
        public static final int salesiq_vector_camera;
        public static final int salesiq_vector_cancel_dark = 2131232229;
        public static final int salesiq_vector_cancel_light;
        public static final int salesiq_vector_dislike = 2131232231;
        public static final int salesiq_vector_dislike_flat;
        public static final int salesiq_vector_endchat_timer = 2131232233;
        public static final int salesiq_vector_excited;
        public static final int salesiq_vector_happy;
        public static final int salesiq_vector_image;
        public static final int salesiq_vector_like = 2131232237;
        public static final int salesiq_vector_like_flat;
        public static final int salesiq_vector_location_radius = 2131232239;
        public static final int salesiq_vector_mylocation;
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
         * From here on, declaration order no longer follows value order. shooting is 2131232291
         * and startchat_background is 2131232322, while the siq_ entries below drop back to the
         * range 2131232296 to 2131232308. Code that sorts or searches these constants has to use
         * the values, not the field order.
         */
        public static final int shooting = 2131232291;
        public static final int startchat_background = 2131232322;
        public static final int suggestion_parent_background = 2131232325;
        public static final int flexbox_horizontal_divider;
        public static final int flexbox_vertical_divider;
        public static final int siq_alert_dialog_background = 2131232296;

        public static final int siq_dialog_background;
        public static final int siq_system_generated;
        public static final int siq_system_generated_dark;
        public static final int siq_article_and_sub_category_separator = 2131232297;
        /**
         * siq_rounded_corners (2131232305) is declared before siq_pop_menu_background (2131232303)
         * and siq_queue_position_background (2131232304). All values in this block are distinct.
         * If two names shared a value, both would resolve to the same resource, and javac would
         * flag that only where both appear as case labels in one switch.
         */
        public static final int siq_rounded_corners = 2131232305;
        public static final int siq_pop_menu_background = 2131232303;
        public static final int siq_video_detail_bg = 2131232308;
        public static final int siq_queue_position_background = 2131232304;
        public static final int siq_calendar_icon = 2131232298;
        public static final int siq_mobilisten_alert_dialog_background;
        public static final int siq_mobilisten_alert_dialog_background_with_rounded_corners;
        public static final int siq_mobilisten_input_alert_dialog_background_with_rounded_corners = 2131232302;
        public static final int white_background;
    }
}

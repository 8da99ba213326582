package com.video.videochat;

public final class R {
  private R() {
    }

  public static final class anim {
    private anim() {
    }

    public static final int activity_alpha_in = 2130771980;

    public static final int activity_alpha_out = 2130771981;

    public static final int activity_slide_left_in = 2130771982;

    public static final int activity_slide_right_out = 2130771983;

    public static final int enter_bottom_menu = 2130772002;

    public static final int exit_bottom_menu = 2130772003;

    public static final int left_anim_out = 2130772005;

    public static final int right_anim_in = 2130772039;

    public static final int slide_in_from_bottom = 2130772040;

    public static final int slide_out_from_bottom = 2130772041;

    public static final int slide_out_from_top = 2130772042;
  }

  public static final class array {
    private array() {
    }

    public static final int anchor_list_title = 2130903040;

    public static final int dynamic_tab_title = 2130903041;

    public static final int recommend_follow_tab_title = 2130903043;

    public static final int text_report_block_user = 2130903044;

    public static final int text_report_content = 2130903045;

    public static final int text_report_delete_content = 2130903046;

    public static final int text_report_dynamic = 2130903047;

    public static final int text_report_user1 = 2130903048;

    public static final int text_report_user2 = 2130903049;

    public static final int text_report_user_content = 2130903050;
  }

  public static final class attr {
    private attr() {
    }

    public static final int audio_icon = 2130968645;

    public static final int btn_send_bg = 2130968746;

    public static final int btn_send_text_color = 2130968747;

    public static final int edt_max_length = 2130969071;

    public static final int edt_text_color = 2130969072;

    public static final int keyboard_icon = 2130969289;

    public static final int online_back = 2130969573;

    public static final int online_type = 2130969574;

    public static final int type = 2130970051;
  }

  public static final class color {
    private color() {
    }

    public static final int A5C5F5 = 2131099648;

    public static final int AC70F8 = 2131099649;

    public static final int B2150E37 = 2131099650;

    public static final int C9C9C9 = 2131099651;

    public static final int D67BED = 2131099652;

    public static final int DB000000 = 2131099653;

    public static final int DBffffff = 2131099654;

    public static final int DFE7F1 = 2131099655;

    public static final int E0000000 = 2131099656;

    public static final int E54068 = 2131099657;

    public static final int F05F59 = 2131099658;

    public static final int F3F3F3 = 2131099659;

    public static final int FCF5DF = 2131099660;

    public static final int FDF8F4 = 2131099661;

    public static final int FF3541 = 2131099662;

    public static final int FF6EBC = 2131099663;

    public static final int FF7C7C = 2131099664;

    public static final int black = 2131099701;

    public static final int color_000000 = 2131099719;

    public static final int color_00FFA1A1 = 2131099720;

    public static final int color_12000000 = 2131099721;

    public static final int color_14000000 = 2131099722;

    public static final int color_14150E37 = 2131099723;

    public static final int color_191B28 = 2131099724;

    public static final int color_1AFFFFFF = 2131099725;

    public static final int color_1B1C20 = 2131099726;

    public static final int color_1F000000 = 2131099727;

    public static final int color_1FFFFFFF = 2131099728;

    public static final int color_1b1c20 = 2131099729;

    public static final int color_1f000000 = 2131099730;

    public static final int color_21051E = 2131099731;

    public static final int color_24000000 = 2131099732;

    public static final int color_26DB99 = 2131099733;

    public static final int color_29000000 = 2131099734;

    public static final int color_2d3034 = 2131099735;

    public static final int color_30fbf1ff = 2131099736;

    public static final int color_30ffffff = 2131099737;

    public static final int color_313131 = 2131099738;

    public static final int color_330000 = 2131099739;

    public static final int color_333333 = 2131099740;

    public static final int color_33FFFFFF = 2131099741;

    public static final int color_393934 = 2131099742;

    public static final int color_3D000000 = 2131099743;

    public static final int color_3a9efb = 2131099744;

    public static final int color_3dffffff = 2131099745;

    public static final int color_3e3c3d = 2131099746;

    public static final int color_42000000 = 2131099747;

    public static final int color_4DFFFFFF = 2131099748;

    public static final int color_4d140606 = 2131099749;

    public static final int color_54000000 = 2131099750;

    public static final int color_54B776 = 2131099751;

    public static final int color_5C471E = 2131099752;

    public static final int color_5D8CF1 = 2131099753;

    public static final int color_5E000000 = 2131099754;

    public static final int color_61000000 = 2131099755;

    public static final int color_63000000 = 2131099756;

    public static final int color_66000000 = 2131099757;

    public static final int color_660B153E = 2131099758;

    public static final int color_66FFFFFF = 2131099759;

    public static final int color_757580 = 2131099760;

    public static final int color_7F1B1C20 = 2131099761;

    public static final int color_80000000 = 2131099762;

    public static final int color_801b1c20 = 2131099763;

    public static final int color_8096130E = 2131099764;

    public static final int color_80BA474E = 2131099765;

    public static final int color_80F05F59 = 2131099766;

    public static final int color_80f05f59 = 2131099767;

    public static final int color_80ff39bc = 2131099768;

    public static final int color_80ffebe8 = 2131099769;

    public static final int color_87000000 = 2131099770;

    public static final int color_89DDC8 = 2131099771;

    public static final int color_8C000000 = 2131099772;

    public static final int color_8C8C8C = 2131099773;

    public static final int color_8CFFFFFF = 2131099774;

    public static final int color_8a000000 = 2131099775;

    public static final int color_8a150e37 = 2131099776;

    public static final int color_909090 = 2131099777;

    public static final int color_96000000 = 2131099778;

    public static final int color_969696 = 2131099779;

    public static final int color_96AFCD = 2131099780;

    public static final int color_99000000 = 2131099781;

    public static final int color_999999 = 2131099782;

    public static final int color_AFA8A8 = 2131099783;

    public static final int color_B0000000 = 2131099784;

    public static final int color_B2000000 = 2131099785;

    public static final int color_B2FFFFFF = 2131099786;

    public static final int color_C2BABA = 2131099787;

    public static final int color_E5BFBD = 2131099788;

    public static final int color_E5EDF6 = 2131099789;

    public static final int color_E5F6EE80 = 2131099790;

    public static final int color_EEEEEE = 2131099791;

    public static final int color_EFB168 = 2131099792;

    public static final int color_F0D859 = 2131099793;

    public static final int color_F1F3F8 = 2131099794;

    public static final int color_F4BD61 = 2131099795;

    public static final int color_F69400 = 2131099796;

    public static final int color_FBF9E9 = 2131099797;

    public static final int color_FCEBD0 = 2131099798;

    public static final int color_FDBC16 = 2131099799;

    public static final int color_FDE016 = 2131099800;

    public static final int color_FDF0E6 = 2131099801;

    public static final int color_FF8F8F = 2131099802;

    public static final int color_FFDEDE = 2131099803;

    public static final int color_FFF6DE = 2131099804;

    public static final int color_b3140606 = 2131099805;

    public static final int color_b3ffffff = 2131099806;

    public static final int color_b8b4b3 = 2131099807;

    public static final int color_c0c7dc = 2131099808;

    public static final int color_c2000000 = 2131099809;

    public static final int color_c4000000 = 2131099810;

    public static final int color_c4ff0000 = 2131099811;

    public static final int color_d82266 = 2131099812;

    public static final int color_de000000 = 2131099813;

    public static final int color_f05f59 = 2131099814;

    public static final int color_f2f2f2 = 2131099815;

    public static final int color_f3f3f3 = 2131099816;

    public static final int color_f6f8fa = 2131099817;

    public static final int color_f7f7f7 = 2131099818;

    public static final int color_f8f8f8 = 2131099819;

    public static final int color_fbf1ff = 2131099820;

    public static final int color_fde016 = 2131099821;

    public static final int color_ffddd2 = 2131099822;

    public static final int color_ffe0da = 2131099823;

    public static final int color_ffe602 = 2131099824;

    public static final int color_ffe767 = 2131099825;

    public static final int color_ffe7ee = 2131099826;

    public static final int color_ffebe8 = 2131099827;

    public static final int selector_ffffff_80ffffff_color = 2131100595;

    public static final int selector_ffffff_de000000_color = 2131100596;

    public static final int textSecond = 2131100604;

    public static final int theme_color = 2131100605;

    public static final int transparent = 2131100608;

    public static final int white = 2131100637;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int icon_live_state = 2131230991;

    public static final int icon_notification = 2131230992;

    public static final int pb_video_matching_drawable = 2131231074;

    public static final int pb_video_matching_left_drawable = 2131231075;

    public static final int pb_video_matching_right_drawable = 2131231076;

    public static final int rotate_message_loading = 2131231139;

    public static final int selector_14_1b1c20_f3f3f3 = 2131231140;

    public static final int selector_16_db000000_3d000000_selector = 2131231141;

    public static final int selector_16_f05f59_f3f3f3 = 2131231142;

    public static final int selector_28_1b1c20_f3f3f3 = 2131231143;

    public static final int selector_50_1b1c20_501b1c20 = 2131231144;

    public static final int selector_50_f05f50_b8b4b3 = 2131231145;

    public static final int selector_50_f05f59_e5bfbd = 2131231146;

    public static final int selector_award_back = 2131231147;

    public static final int selector_country_list_f05f59_fdf8f4_selector = 2131231148;

    public static final int selector_delete_stranger_icon = 2131231149;

    public static final int selector_dynamic_story_list_like = 2131231150;

    public static final int selector_env_switcher = 2131231151;

    public static final int selector_indication = 2131231152;

    public static final int selector_indicator = 2131231153;

    public static final int selector_main_tab_0 = 2131231154;

    public static final int selector_main_tab_1 = 2131231155;

    public static final int selector_main_tab_2 = 2131231156;

    public static final int selector_main_tab_3 = 2131231157;

    public static final int selector_main_tab_4 = 2131231158;

    public static final int selector_main_tab_5 = 2131231159;

    public static final int selector_message_send = 2131231160;

    public static final int selector_oval_c0c7dc_f05f59 = 2131231161;

    public static final int selector_sign_free = 2131231162;

    public static final int selector_sign_status = 2131231163;

    public static final int selector_switch_thumb = 2131231164;

    public static final int selector_switch_track = 2131231165;

    public static final int selector_translation = 2131231166;

    public static final int selector_video_call_setting_camera = 2131231167;

    public static final int selector_video_call_setting_mic = 2131231168;

    public static final int selector_vip_get_free_video = 2131231169;

    public static final int selector_vip_icon = 2131231170;

    public static final int shape_00000000_96000000 = 2131231171;

    public static final int shape_00000000_99000000 = 2131231172;

    public static final int shape_00000000_fbf9e9_00000000 = 2131231173;

    public static final int shape_10_f05f59 = 2131231174;

    public static final int shape_10_ffffff = 2131231175;

    public static final int shape_12_f3f3f3 = 2131231176;

    public static final int shape_12_ffe7ee = 2131231177;

    public static final int shape_13_f2f2f2 = 2131231178;

    public static final int shape_15_66000000 = 2131231179;

    public static final int shape_16_30140606 = 2131231180;

    public static final int shape_16_3e3c3d = 2131231181;

    public static final int shape_16_42fcfc_46f58f = 2131231182;

    public static final int shape_16_54b776 = 2131231183;

    public static final int shape_16_80f05f59 = 2131231184;

    public static final int shape_16_80ff39bc_top_left_top_right = 2131231185;

    public static final int shape_16_bottom_left_bottom_right_white = 2131231186;

    public static final int shape_16_f05f59 = 2131231187;

    public static final int shape_16_f2f2f2 = 2131231188;

    public static final int shape_16_f3f3f3 = 2131231189;

    public static final int shape_16_f7f7f7 = 2131231190;

    public static final int shape_16_ffddd2 = 2131231191;

    public static final int shape_16_ffffff = 2131231192;

    public static final int shape_16_ffffff_storke = 2131231193;

    public static final int shape_16_top_round_corner = 2131231194;

    public static final int shape_18_f2f2f2 = 2131231195;

    public static final int shape_20_bottom_left_bottom_right = 2131231196;

    public static final int shape_20_ff3541 = 2131231197;

    public static final int shape_23_ffe602 = 2131231198;

    public static final int shape_34_f05f59 = 2131231199;

    public static final int shape_34_f2f2f2 = 2131231200;

    public static final int shape_40_1b1c20 = 2131231201;

    public static final int shape_40_1f000000 = 2131231202;

    public static final int shape_40_c2ffffff = 2131231203;

    public static final int shape_4_757580_shape = 2131231204;

    public static final int shape_50_1b1c20 = 2131231205;

    public static final int shape_50_801b1c20 = 2131231206;

    public static final int shape_50_b8b4b3 = 2131231207;

    public static final int shape_50_e5bfbd = 2131231208;

    public static final int shape_50_f05f59 = 2131231209;

    public static final int shape_50_ffffff = 2131231210;

    public static final int shape_5_f05f59 = 2131231211;

    public static final int shape_6_ac70f8 = 2131231212;

    public static final int shape_6_f05f59 = 2131231213;

    public static final int shape_80000000_00000000 = 2131231214;

    public static final int shape_8_000000 = 2131231215;

    public static final int shape_8_2d3034 = 2131231216;

    public static final int shape_8_63000000 = 2131231217;

    public static final int shape_8_f8f8f8 = 2131231218;

    public static final int shape_anchor_message_back = 2131231219;

    public static final int shape_award_back = 2131231220;

    public static final int shape_award_back_uncheck = 2131231221;

    public static final int shape_back_16_fde016 = 2131231222;

    public static final int shape_bg_8_f05f59 = 2131231223;

    public static final int shape_coin_award = 2131231224;

    public static final int shape_dot_f05f59 = 2131231225;

    public static final int shape_edit_cursor = 2131231226;

    public static final int shape_et_cursor = 2131231227;

    public static final int shape_ff6ebc_e54068 = 2131231228;

    public static final int shape_ffdede_fff6de = 2131231229;

    public static final int shape_force_vip_bg = 2131231230;

    public static final int shape_gift_icon = 2131231231;

    public static final int shape_gift_unselect = 2131231232;

    public static final int shape_indicator_select = 2131231233;

    public static final int shape_indicator_unselect = 2131231234;

    public static final int shape_line_dotted = 2131231235;

    public static final int shape_line_under = 2131231236;

    public static final int shape_live_state_live_bg = 2131231237;

    public static final int shape_message_phone_back = 2131231238;

    public static final int shape_oval_1fffffff = 2131231239;

    public static final int shape_oval_33ffffff = 2131231240;

    public static final int shape_oval_3d000000 = 2131231241;

    public static final int shape_oval_c0c7dc = 2131231242;

    public static final int shape_oval_efb168 = 2131231243;

    public static final int shape_oval_f05f59 = 2131231244;

    public static final int shape_oval_fdf8f4 = 2131231245;

    public static final int shape_oval_ff3541 = 2131231246;

    public static final int shape_oval_white = 2131231247;

    public static final int shape_sign_check = 2131231248;

    public static final int shape_sign_default = 2131231249;

    public static final int shape_sign_free = 2131231250;

    public static final int shape_sign_free_uncheck = 2131231251;

    public static final int shape_sign_un_check = 2131231252;

    public static final int shape_triangle = 2131231253;

    public static final int shape_user_message_back = 2131231254;

    public static final int shape_video_call_mine_text_bg = 2131231255;

    public static final int shape_video_call_other_text_bg = 2131231256;

    public static final int shape_video_matching_heart_bg = 2131231257;

    public static final int shape_vip_level_bg = 2131231258;

    public static final int shape_web_pb_layer_list = 2131231259;

    public static final int shape_white_bottom_left_bottom_right_20 = 2131231260;

    public static final int snackbar_custom_bg = 2131231261;

    public static final int splash_bg = 2131231262;

    public static final int translate_dynamic_loading_view = 2131231267;

    public static final int translate_loading_view = 2131231268;

    public static final int txt_gif_number = 2131231269;
  }

  public static final class id {
    private id() {
    }

    public static final int about_us_layout = 2131361814;

    public static final int about_us_split = 2131361815;

    public static final int account_cancel_layout = 2131361850;

    public static final int account_description = 2131361851;

    public static final int account_layout = 2131361852;

    public static final int account_management = 2131361853;

    public static final int account_name = 2131361854;

    public static final int account_safety_layout = 2131361855;

    public static final int account_safety_level = 2131361856;

    public static final int account_splite = 2131361857;

    public static final int address_info = 2131361885;

    public static final int age = 2131361888;

    public static final int age_layout = 2131361889;

    public static final int album_recyclerview = 2131361890;

    public static final int anchor_basic_info = 2131361896;

    public static final int anchor_item_view = 2131361897;

    public static final int anchor_layout = 2131361898;

    public static final int anchor_star = 2131361899;

    public static final int app_language_layout = 2131361905;

    public static final int app_push_layout = 2131361906;

    public static final int apply_root_layout = 2131361910;

    public static final int avatar_add = 2131361919;

    public static final int avatar_cover = 2131361920;

    public static final int avatar_iv = 2131361921;

    public static final int avatar_layout = 2131361922;

    public static final int avatar_status = 2131361923;

    public static final int avatar_status_icon = 2131361924;

    public static final int avatar_status_layout = 2131361925;

    public static final int avatar_url = 2131361926;

    public static final int avatar_vip_iv = 2131361927;

    public static final int banner = 2131361931;

    public static final int banner_view = 2131361934;

    public static final int barrier = 2131361935;

    public static final int blocklist_layout = 2131361941;

    public static final int blocklist_splite = 2131361942;

    public static final int bottom_naga = 2131361945;

    public static final int bottom_view = 2131361948;

    public static final int btn_subscribe = 2131361963;

    public static final int cache_size = 2131361968;

    public static final int call_unit_price = 2131361970;

    public static final int call_video_answer_layout = 2131361971;

    public static final int call_video_layout = 2131361972;

    public static final int call_video_top = 2131361973;

    public static final int cam_title = 2131361974;

    public static final int camera_loading_view = 2131361975;

    public static final int camera_view = 2131361976;

    public static final int cancel = 2131361977;

    public static final int chat_input_view = 2131361990;

    public static final int chat_message_end_view = 2131361991;

    public static final int chat_message_view = 2131361992;

    public static final int chat_msg_view = 2131361993;

    public static final int civ_info = 2131361999;

    public static final int civ_view = 2131362000;

    public static final int cl_button = 2131362001;

    public static final int cl_clock = 2131362002;

    public static final int cl_coin = 2131362003;

    public static final int cl_coin_pay = 2131362004;

    public static final int cl_coin_promotion = 2131362005;

    public static final int cl_free = 2131362006;

    public static final int cl_item = 2131362007;

    public static final int cl_item_one = 2131362008;

    public static final int cl_item_three = 2131362009;

    public static final int cl_item_two = 2131362010;

    public static final int cl_message_item = 2131362011;

    public static final int cl_title = 2131362012;

    public static final int cl_title_layout = 2131362013;

    public static final int cl_user_info = 2131362014;

    public static final int cl_vip_pay = 2131362015;

    public static final int clear_cache_layout = 2131362016;

    public static final int clear_cache_split = 2131362017;

    public static final int clear_text = 2131362018;

    public static final int close = 2131362022;

    public static final int close_layout = 2131362023;

    public static final int coin_pay_layout = 2131362025;

    public static final int comment_layout = 2131362038;

    public static final int comment_root_layout = 2131362039;

    public static final int common_title = 2131362040;

    public static final int confirm = 2131362042;

    public static final int connecting_view = 2131362045;

    public static final int cons_video_layout = 2131362046;

    public static final int content_layout = 2131362052;

    public static final int countdown_layout = 2131362059;

    public static final int country_info = 2131362061;

    public static final int country_layout = 2131362062;

    public static final int country_tv = 2131362063;

    public static final int cpv_view = 2131362064;

    public static final int custom_full_id = 2131362070;

    public static final int custom_small_id = 2131362071;

    public static final int daily_reward_layout = 2131362073;

    public static final int delete_pic = 2131362082;

    public static final int do_not_disturb = 2131362099;

    public static final int dsv_view = 2131362112;

    public static final int edit_avatar = 2131362120;

    public static final int empty_layout = 2131362124;

    public static final int env_show_layout = 2131362130;

    public static final int et_input_message = 2131362131;

    public static final int et_text = 2131362132;

    public static final int et_text_input = 2131362133;

    public static final int fl_freeze_container = 2131362201;

    public static final int flag_view = 2131362202;

    public static final int fold_online_state_view = 2131362205;

    public static final int follow = 2131362207;

    public static final int followers_layout = 2131362208;

    public static final int following_layout = 2131362209;

    public static final int following_split = 2131362210;

    public static final int force_vip_root_layout = 2131362211;

    public static final int force_vip_view = 2131362212;

    public static final int fragment_container = 2131362214;

    public static final int frame_view = 2131362216;

    public static final int friends_layout = 2131362217;

    public static final int friends_split = 2131362218;

    public static final int friendship_view = 2131362219;

    public static final int gender = 2131362224;

    public static final int get_times_by_coin_layout = 2131362225;

    public static final int gift_img_svga = 2131362228;

    public static final int gift_item = 2131362229;

    public static final int gift_list_view = 2131362230;

    public static final int gift_recyclerview = 2131362231;

    public static final int give_away_coin_layout = 2131362232;

    public static final int gold_coin_layout = 2131362234;

    public static final int gold_icon = 2131362235;

    public static final int gold_icon_description = 2131362236;

    public static final int gold_icon_name = 2131362237;

    public static final int gold_icon_subscribe = 2131362238;

    public static final int gold_view = 2131362239;

    public static final int gone = 2131362240;

    public static final int google_login_icon_iv = 2131362241;

    public static final int google_login_layout = 2131362242;

    public static final int header_view = 2131362250;

    public static final int ic_item = 2131362257;

    public static final int ic_right_arrow = 2131362258;

    public static final int icon = 2131362259;

    public static final int icon_description = 2131362260;

    public static final int icon_name = 2131362262;

    public static final int image = 2131362267;

    public static final int img_banner = 2131362274;

    public static final int img_op_left = 2131362275;

    public static final int img_op_right = 2131362276;

    public static final int indicator_view = 2131362284;

    public static final int input_layout = 2131362287;

    public static final int input_view_layout = 2131362288;

    public static final int intimacy_layout = 2131362289;

    public static final int intimacy_tv = 2131362290;

    public static final int invisible = 2131362291;

    public static final int item_chat_lock_iv = 2131362294;

    public static final int item_follow_list_layout = 2131362295;

    public static final int item_layout = 2131362296;

    public static final int item_subscription = 2131362297;

    public static final int item_view = 2131362299;

    public static final int iv = 2131362300;

    public static final int iv_account_safety_arrow = 2131362305;

    public static final int iv_all_check = 2131362306;

    public static final int iv_anchor_avatar = 2131362307;

    public static final int iv_anchor_img = 2131362308;

    public static final int iv_app_language_arrow = 2131362309;

    public static final int iv_arrow = 2131362310;

    public static final int iv_attention_heart = 2131362311;

    public static final int iv_audio = 2131362312;

    public static final int iv_avatar = 2131362313;

    public static final int iv_avatar_bg = 2131362314;

    public static final int iv_back = 2131362315;

    public static final int iv_btn_right = 2131362316;

    public static final int iv_call_video = 2131362317;

    public static final int iv_call_video_answer = 2131362318;

    public static final int iv_call_video_hang_up = 2131362319;

    public static final int iv_call_video_right = 2131362320;

    public static final int iv_call_video_top = 2131362321;

    public static final int iv_camera_view = 2131362322;

    public static final int iv_clear_cache_arrow = 2131362323;

    public static final int iv_close = 2131362324;

    public static final int iv_close_view = 2131362325;

    public static final int iv_coin_icon = 2131362326;

    public static final int iv_coin_pic = 2131362327;

    public static final int iv_coin_promotion = 2131362328;

    public static final int iv_coin_view = 2131362329;

    public static final int iv_comment = 2131362330;

    public static final int iv_congratulations = 2131362331;

    public static final int iv_country_flag = 2131362332;

    public static final int iv_cover_bg = 2131362333;

    public static final int iv_daily_reward = 2131362334;

    public static final int iv_dialogue_icon = 2131362335;

    public static final int iv_edit = 2131362336;

    public static final int iv_explain = 2131362337;

    public static final int iv_follow_btn = 2131362338;

    public static final int iv_force_close = 2131362339;

    public static final int iv_force_vip_crown = 2131362340;

    public static final int iv_free_video = 2131362341;

    public static final int iv_get_video_back = 2131362342;

    public static final int iv_gift = 2131362343;

    public static final int iv_gift_view = 2131362344;

    public static final int iv_hang_up_video = 2131362345;

    public static final int iv_head_avatar = 2131362346;

    public static final int iv_head_avatar_frame = 2131362347;

    public static final int iv_head_frame = 2131362348;

    public static final int iv_heart = 2131362349;

    public static final int iv_history = 2131362350;

    public static final int iv_icon = 2131362351;

    public static final int iv_image_view = 2131362352;

    public static final int iv_intimacy_heart = 2131362353;

    public static final int iv_label = 2131362354;

    public static final int iv_larger_mask = 2131362355;

    public static final int iv_level = 2131362356;

    public static final int iv_level_bg = 2131362357;

    public static final int iv_like = 2131362358;

    public static final int iv_logo = 2131362359;

    public static final int iv_marquee = 2131362360;

    public static final int iv_message_fail = 2131362361;

    public static final int iv_message_view = 2131362362;

    public static final int iv_mic_view = 2131362363;

    public static final int iv_mine_side_avatar = 2131362364;

    public static final int iv_mine_side_camera = 2131362365;

    public static final int iv_more = 2131362366;

    public static final int iv_msg_avatar = 2131362367;

    public static final int iv_my_language_arrow = 2131362368;

    public static final int iv_no_vip_crown = 2131362369;

    public static final int iv_notification_icon = 2131362370;

    public static final int iv_one_award_coin = 2131362371;

    public static final int iv_online_state = 2131362372;

    public static final int iv_operation = 2131362373;

    public static final int iv_other_side_avatar = 2131362374;

    public static final int iv_other_side_camera = 2131362375;

    public static final int iv_personal_header = 2131362376;

    public static final int iv_pic = 2131362378;

    public static final int iv_post_news = 2131362382;

    public static final int iv_preview = 2131362383;

    public static final int iv_preview_cover = 2131362384;

    public static final int iv_private_right = 2131362385;

    public static final int iv_privilege_icon = 2131362386;

    public static final int iv_promotion_pic = 2131362387;

    public static final int iv_promotional_items = 2131362388;

    public static final int iv_ranking_logo = 2131362389;

    public static final int iv_report = 2131362390;

    public static final int iv_report_or_edit = 2131362391;

    public static final int iv_report_view = 2131362392;

    public static final int iv_selector_delete = 2131362393;

    public static final int iv_send = 2131362394;

    public static final int iv_send_message = 2131362395;

    public static final int iv_send_msg = 2131362396;

    public static final int iv_service = 2131362397;

    public static final int iv_setting = 2131362398;

    public static final int iv_setting_arrow = 2131362399;

    public static final int iv_setting_view = 2131362400;

    public static final int iv_she_like_you = 2131362401;

    public static final int iv_show_vip = 2131362402;

    public static final int iv_sign_pic = 2131362403;

    public static final int iv_small_video_mask = 2131362404;

    public static final int iv_star_1 = 2131362405;

    public static final int iv_star_2 = 2131362406;

    public static final int iv_star_3 = 2131362407;

    public static final int iv_star_4 = 2131362408;

    public static final int iv_star_5 = 2131362409;

    public static final int iv_star_6 = 2131362410;

    public static final int iv_start_or_vip_logo = 2131362411;

    public static final int iv_stranger = 2131362412;

    public static final int iv_stranger_icon = 2131362413;

    public static final int iv_sunshine = 2131362414;

    public static final int iv_super_like_you = 2131362415;

    public static final int iv_switch_camera_view = 2131362416;

    public static final int iv_tab_1 = 2131362417;

    public static final int iv_tab_2 = 2131362418;

    public static final int iv_tab_3 = 2131362419;

    public static final int iv_tab_4 = 2131362420;

    public static final int iv_tab_5 = 2131362421;

    public static final int iv_tag = 2131362422;

    public static final int iv_three_award_card = 2131362423;

    public static final int iv_three_award_coin = 2131362424;

    public static final int iv_three_award_coins = 2131362425;

    public static final int iv_tips = 2131362426;

    public static final int iv_title_bar_customer = 2131362427;

    public static final int iv_title_bar_setting = 2131362428;

    public static final int iv_translation = 2131362429;

    public static final int iv_two_award_card = 2131362430;

    public static final int iv_two_award_coin = 2131362431;

    public static final int iv_upgrade = 2131362432;

    public static final int iv_upgrade_close = 2131362433;

    public static final int iv_user_avatar = 2131362434;

    public static final int iv_user_id = 2131362435;

    public static final int iv_video_call = 2131362436;

    public static final int iv_video_connect_bg = 2131362437;

    public static final int iv_video_connect_bg_container = 2131362438;

    public static final int iv_video_cover = 2131362439;

    public static final int iv_video_mask = 2131362440;

    public static final int iv_video_matching_heart = 2131362441;

    public static final int iv_video_matching_sunshine = 2131362442;

    public static final int iv_video_play = 2131362443;

    public static final int iv_vip_avatar = 2131362444;

    public static final int iv_vip_selector = 2131362445;

    public static final int iv_voice_play = 2131362446;

    public static final int iv_vpn_tips = 2131362447;

    public static final int iv_wallet = 2131362448;

    public static final int iv_wallet_arrow = 2131362449;

    public static final int iv_you_like_her = 2131362450;

    public static final int language_splite = 2131362455;

    public static final int launcher_logo = 2131362457;

    public static final int like_comment = 2131362469;

    public static final int like_layout = 2131362470;

    public static final int live_state_layout = 2131362476;

    public static final int live_state_view = 2131362477;

    public static final int ll_all_check = 2131362478;

    public static final int ll_coin_info = 2131362479;

    public static final int ll_coin_pay = 2131362480;

    public static final int ll_dial_video_hin = 2131362481;

    public static final int ll_dialogue_date = 2131362482;

    public static final int ll_group = 2131362483;

    public static final int ll_indicator = 2131362484;

    public static final int ll_item = 2131362485;

    public static final int ll_label = 2131362486;

    public static final int ll_message_error = 2131362487;

    public static final int ll_notification_date = 2131362488;

    public static final int ll_op = 2131362489;

    public static final int ll_price = 2131362491;

    public static final int ll_sign = 2131362492;

    public static final int ll_stranger_date = 2131362493;

    public static final int ll_voice = 2131362494;

    public static final int loading_view = 2131362498;

    public static final int local_env_layout = 2131362499;

    public static final int logout_layout = 2131362502;

    public static final int long_click_message_copy_tv = 2131362503;

    public static final int long_click_message_delete_tv = 2131362504;

    public static final int long_click_message_report_tv = 2131362505;

    public static final int marquee = 2131362510;

    public static final int marqueeView = 2131362511;

    public static final int match_card_icon = 2131362515;

    public static final int match_card_icon_description = 2131362516;

    public static final int match_card_icon_subscribe = 2131362517;

    public static final int match_card_layout = 2131362518;

    public static final int match_card_name = 2131362519;

    public static final int match_success_msg_layout = 2131362522;

    public static final int matching_msg_send_success = 2131362523;

    public static final int mic_view = 2131362551;

    public static final int mine_side_view = 2131362553;

    public static final int msg = 2131362563;

    public static final int my_language_layout = 2131362592;

    public static final int name_layout = 2131362593;

    public static final int nick = 2131362607;

    public static final int nickname = 2131362608;

    public static final int nickname_layout = 2131362609;

    public static final int nine_grid_view = 2131362610;

    public static final int no_vip_privilege_layout = 2131362613;

    public static final int online_state_view = 2131362626;

    public static final int open_dialog = 2131362627;

    public static final int open_vip_tips_layout = 2131362629;

    public static final int operation_layout = 2131362630;

    public static final int osv_online_state = 2131362631;

    public static final int other_side_view = 2131362632;

    public static final int pag_heart = 2131362637;

    public static final int pag_loading = 2131362638;

    public static final int pag_mine_size_love = 2131362639;

    public static final int pag_other_size_love = 2131362640;

    public static final int pag_top = 2131362641;

    public static final int page = 2131362642;

    public static final int page_layout = 2131362643;

    public static final int pb_container = 2131362652;

    public static final int pb_message_send = 2131362653;

    public static final int personal_header_layout = 2131362656;

    public static final int photo = 2131362657;

    public static final int photo_album_layout = 2131362658;

    public static final int photo_album_title = 2131362659;

    public static final int pic_preview_view = 2131362660;

    public static final int pre_env_layout = 2131362664;

    public static final int premium_description = 2131362665;

    public static final int premium_icon = 2131362666;

    public static final int premium_layout = 2131362667;

    public static final int premium_name = 2131362668;

    public static final int premium_subscribe = 2131362669;

    public static final int privacy_policy_layout = 2131362673;

    public static final int private_chat_top = 2131362674;

    public static final int private_room = 2131362675;

    public static final int privileges_item_layout = 2131362676;

    public static final int prl_refresh = 2131362677;

    public static final int pro_tag = 2131362678;

    public static final int progress_bar = 2131362680;

    public static final int progress_view = 2131362683;

    public static final int promotional_items = 2131362684;

    public static final int promotional_items_layout = 2131362685;

    public static final int publish_env_layout = 2131362702;

    public static final int push_layout = 2131362703;

    public static final int push_notification_layout = 2131362704;

    public static final int re_upload = 2131362707;

    public static final int recommend_anchor_layout = 2131362708;

    public static final int recommend_title = 2131362709;

    public static final int recyclerview = 2131362713;

    public static final int remove = 2131362714;

    public static final int report_content = 2131362715;

    public static final int report_content_item = 2131362716;

    public static final int report_log_layout = 2131362717;

    public static final int report_title = 2131362718;

    public static final int report_view = 2131362719;

    public static final int rl_chat_photo_layout = 2131362727;

    public static final int rlv_award = 2131362729;

    public static final int rlv_coin_list = 2131362730;

    public static final int rlv_days = 2131362731;

    public static final int rlv_gift = 2131362732;

    public static final int rlv_list = 2131362733;

    public static final int rlv_message_list = 2131362734;

    public static final int rlv_notification_list = 2131362735;

    public static final int rlv_strange_list = 2131362736;

    public static final int rlv_vip_list = 2131362737;

    public static final int root_layout = 2131362740;

    public static final int round_view = 2131362744;

    public static final int rv = 2131362748;

    public static final int rv_message_list = 2131362749;

    public static final int safety_grade = 2131362750;

    public static final int safety_grade_layout = 2131362751;

    public static final int sb_video_matching_left = 2131362755;

    public static final int sb_video_matching_right = 2131362756;

    public static final int search_et = 2131362771;

    public static final int search_layout = 2131362773;

    public static final int selected_language_layout = 2131362795;

    public static final int selected_language_text_layout = 2131362796;

    public static final int self_introduction = 2131362798;

    public static final int self_introduction_layout = 2131362799;

    public static final int service_layout = 2131362800;

    public static final int setting_bottom_layout = 2131362801;

    public static final int setting_layout = 2131362802;

    public static final int setting_top_layout = 2131362803;

    public static final int setting_view = 2131362804;

    public static final int signature = 2131362811;

    public static final int splash_view = 2131362831;

    public static final int split_view = 2131362834;

    public static final int state_layout = 2131362852;

    public static final int status_bar_view = 2131362858;

    public static final int stranger_video_layout = 2131362860;

    public static final int subscript_layout = 2131362864;

    public static final int subscript_splite = 2131362865;

    public static final int subscription_price_layout = 2131362866;

    public static final int surface_container = 2131362869;

    public static final int svg_gift = 2131362871;

    public static final int switch_camera_view = 2131362872;

    public static final int switch_in_app_push = 2131362873;

    public static final int switch_push_notification = 2131362874;

    public static final int tab_1 = 2131362876;

    public static final int tab_2 = 2131362877;

    public static final int tab_3 = 2131362878;

    public static final int tab_4 = 2131362879;

    public static final int tab_5 = 2131362880;

    public static final int tab_layout = 2131362881;

    public static final int tab_title_layout = 2131362882;

    public static final int test_env_layout = 2131362896;

    public static final int text_layout = 2131362908;

    public static final int text_length = 2131362909;

    public static final int texture_larger_view = 2131362919;

    public static final int texture_mine_side = 2131362920;

    public static final int texture_small_view = 2131362921;

    public static final int thumbImage = 2131362924;

    public static final int title = 2131362926;

    public static final int title_layout = 2131362930;

    public static final int title_name_layout = 2131362931;

    public static final int top_line_bg = 2131362939;

    public static final int translate_content_layout = 2131362950;

    public static final int translate_layout = 2131362951;

    public static final int tv_add = 2131362956;

    public static final int tv_agree_protocol = 2131362957;

    public static final int tv_album_title = 2131362958;

    public static final int tv_all_check = 2131362959;

    public static final int tv_anchor_name = 2131362960;

    public static final int tv_anchor_nick = 2131362961;

    public static final int tv_and = 2131362962;

    public static final int tv_app_language = 2131362963;

    public static final int tv_app_name = 2131362964;

    public static final int tv_app_version = 2131362965;

    public static final int tv_audio_say = 2131362967;

    public static final int tv_award_info = 2131362968;

    public static final int tv_btn_right = 2131362969;

    public static final int tv_button = 2131362970;

    public static final int tv_buy = 2131362971;

    public static final int tv_call_time = 2131362972;

    public static final int tv_call_video_top = 2131362973;

    public static final int tv_camera_text = 2131362974;

    public static final int tv_cancel = 2131362975;

    public static final int tv_check_net_enable = 2131362976;

    public static final int tv_close = 2131362977;

    public static final int tv_coin_award = 2131362978;

    public static final int tv_coin_clock = 2131362979;

    public static final int tv_coin_count = 2131362980;

    public static final int tv_coin_discounts_info = 2131362981;

    public static final int tv_coin_explain = 2131362982;

    public static final int tv_coin_hint = 2131362983;

    public static final int tv_coin_num = 2131362984;

    public static final int tv_coin_pay = 2131362985;

    public static final int tv_coin_time = 2131362986;

    public static final int tv_comment_count = 2131362987;

    public static final int tv_confirm = 2131362988;

    public static final int tv_contact_us = 2131362989;

    public static final int tv_content = 2131362990;

    public static final int tv_continue = 2131362991;

    public static final int tv_countdown = 2131362992;

    public static final int tv_country_name = 2131362993;

    public static final int tv_coupon_coin = 2131362994;

    public static final int tv_daily_reward_receive = 2131362998;

    public static final int tv_data_req_failed = 2131363000;

    public static final int tv_date = 2131363001;

    public static final int tv_day = 2131363002;

    public static final int tv_delete = 2131363003;

    public static final int tv_desc = 2131363004;

    public static final int tv_dialogue_content = 2131363005;

    public static final int tv_dialogue_date = 2131363006;

    public static final int tv_dialogue_name = 2131363007;

    public static final int tv_dialogue_num = 2131363008;

    public static final int tv_discounts = 2131363009;

    public static final int tv_discounts_price = 2131363010;

    public static final int tv_env_change_confirm = 2131363012;

    public static final int tv_env_show = 2131363013;

    public static final int tv_explain = 2131363014;

    public static final int tv_follow = 2131363016;

    public static final int tv_followers_count = 2131363017;

    public static final int tv_following_count = 2131363018;

    public static final int tv_force_vip_pro_tag = 2131363019;

    public static final int tv_force_vip_title = 2131363020;

    public static final int tv_free = 2131363021;

    public static final int tv_free_call_time = 2131363022;

    public static final int tv_free_vide_call_receive = 2131363023;

    public static final int tv_free_vide_call_receive_tips = 2131363024;

    public static final int tv_freeze_hour = 2131363025;

    public static final int tv_freeze_min = 2131363026;

    public static final int tv_freeze_second = 2131363027;

    public static final int tv_friends_count = 2131363028;

    public static final int tv_get_it_now = 2131363029;

    public static final int tv_gift_name = 2131363030;

    public static final int tv_gift_price = 2131363031;

    public static final int tv_gift_title = 2131363032;

    public static final int tv_google = 2131363033;

    public static final int tv_hint = 2131363034;

    public static final int tv_i_know = 2131363035;

    public static final int tv_input = 2131363036;

    public static final int tv_insufficient_coin = 2131363037;

    public static final int tv_intimacy = 2131363038;

    public static final int tv_language_name = 2131363039;

    public static final int tv_level = 2131363040;

    public static final int tv_like_count = 2131363041;

    public static final int tv_marquee = 2131363042;

    public static final int tv_match = 2131363043;

    public static final int tv_match_success_message_applaud = 2131363044;

    public static final int tv_match_success_message_celebrate = 2131363045;

    public static final int tv_match_success_message_color = 2131363046;

    public static final int tv_match_success_message_love = 2131363047;

    public static final int tv_message = 2131363049;

    public static final int tv_message_time = 2131363050;

    public static final int tv_mic_text = 2131363051;

    public static final int tv_mine_side_camera = 2131363052;

    public static final int tv_more = 2131363053;

    public static final int tv_more_language = 2131363054;

    public static final int tv_msg_tips = 2131363055;

    public static final int tv_my_language = 2131363056;

    public static final int tv_name = 2131363057;

    public static final int tv_next = 2131363058;

    public static final int tv_next_time = 2131363059;

    public static final int tv_nick_name = 2131363060;

    public static final int tv_no_vip_privileges_tips = 2131363061;

    public static final int tv_no_vip_pro_tag = 2131363062;

    public static final int tv_no_vip_title = 2131363063;

    public static final int tv_notification_content = 2131363064;

    public static final int tv_notification_time = 2131363065;

    public static final int tv_notification_title = 2131363066;

    public static final int tv_notification_unread_num = 2131363067;

    public static final int tv_number = 2131363068;

    public static final int tv_operation_desc = 2131363069;

    public static final int tv_operation_title = 2131363070;

    public static final int tv_other_invite_chat = 2131363071;

    public static final int tv_other_side_camera = 2131363072;

    public static final int tv_pic_price = 2131363073;

    public static final int tv_price = 2131363074;

    public static final int tv_privacy_policy = 2131363075;

    public static final int tv_privcay_poilcy = 2131363076;

    public static final int tv_privilege_desc = 2131363077;

    public static final int tv_privilege_text = 2131363078;

    public static final int tv_privilege_title = 2131363079;

    public static final int tv_promotion_coin_add = 2131363080;

    public static final int tv_promotion_coin_num = 2131363081;

    public static final int tv_promotion_coins = 2131363082;

    public static final int tv_ranking_index = 2131363083;

    public static final int tv_read_num = 2131363084;

    public static final int tv_real_price = 2131363085;

    public static final int tv_receive_free_video = 2131363086;

    public static final int tv_receive_info = 2131363087;

    public static final int tv_reply = 2131363088;

    public static final int tv_report_text = 2131363089;

    public static final int tv_retry = 2131363090;

    public static final int tv_select_language = 2131363091;

    public static final int tv_send_gift = 2131363093;

    public static final int tv_send_gift_tips = 2131363094;

    public static final int tv_service = 2131363095;

    public static final int tv_setting = 2131363096;

    public static final int tv_sign_status = 2131363097;

    public static final int tv_sign_title = 2131363098;

    public static final int tv_skip = 2131363099;

    public static final int tv_small_network_tip = 2131363100;

    public static final int tv_star_count = 2131363101;

    public static final int tv_state_text = 2131363102;

    public static final int tv_stranger_date = 2131363103;

    public static final int tv_stranger_message = 2131363104;

    public static final int tv_stranger_title = 2131363105;

    public static final int tv_subscribe = 2131363106;

    public static final int tv_subscribe_info = 2131363107;

    public static final int tv_subscribe_price = 2131363108;

    public static final int tv_subscribe_status = 2131363109;

    public static final int tv_switch_camera_text = 2131363110;

    public static final int tv_tab_name1 = 2131363111;

    public static final int tv_tab_name2 = 2131363112;

    public static final int tv_tab_name3 = 2131363113;

    public static final int tv_tab_title = 2131363114;

    public static final int tv_terms_service = 2131363115;

    public static final int tv_text = 2131363116;

    public static final int tv_time = 2131363117;

    public static final int tv_times = 2131363118;

    public static final int tv_tips = 2131363119;

    public static final int tv_tips_desc = 2131363120;

    public static final int tv_title = 2131363121;

    public static final int tv_title_middle = 2131363122;

    public static final int tv_title_name = 2131363123;

    public static final int tv_to_authorize = 2131363124;

    public static final int tv_trans_message = 2131363126;

    public static final int tv_translate_btn = 2131363127;

    public static final int tv_translate_content = 2131363128;

    public static final int tv_translate_desc = 2131363129;

    public static final int tv_translate_language = 2131363130;

    public static final int tv_translate_title = 2131363131;

    public static final int tv_translation = 2131363132;

    public static final int tv_translation_view = 2131363133;

    public static final int tv_unit = 2131363134;

    public static final int tv_unit_price = 2131363135;

    public static final int tv_unlock = 2131363136;

    public static final int tv_user_age = 2131363137;

    public static final int tv_user_coin = 2131363138;

    public static final int tv_user_coin_num = 2131363139;

    public static final int tv_user_id = 2131363140;

    public static final int tv_user_introduction = 2131363141;

    public static final int tv_user_nick = 2131363142;

    public static final int tv_user_region = 2131363143;

    public static final int tv_userid = 2131363144;

    public static final int tv_video_matching_success = 2131363145;

    public static final int tv_video_matching_success_tips = 2131363146;

    public static final int tv_vip_date = 2131363147;

    public static final int tv_vip_desc = 2131363148;

    public static final int tv_vip_discount = 2131363149;

    public static final int tv_vip_month_price = 2131363150;

    public static final int tv_vip_nick = 2131363151;

    public static final int tv_vip_pay = 2131363152;

    public static final int tv_vip_price = 2131363153;

    public static final int tv_vip_suffix = 2131363154;

    public static final int tv_vip_title = 2131363155;

    public static final int tv_visitor = 2131363156;

    public static final int tv_voice_time = 2131363157;

    public static final int tv_wallet = 2131363158;

    public static final int tv_wallet_count = 2131363159;

    public static final int txt_upgrade_now = 2131363160;

    public static final int unlimited_layout = 2131363169;

    public static final int upload_picture = 2131363171;

    public static final int user_agreement_layout = 2131363174;

    public static final int user_id = 2131363175;

    public static final int user_info_layout = 2131363176;

    public static final int user_info_loading_layout = 2131363177;

    public static final int user_introduction_layout = 2131363178;

    public static final int user_name_vip_info = 2131363179;

    public static final int userid_layout = 2131363180;

    public static final int users_love_layout = 2131363181;

    public static final int video_call_btn_layout = 2131363188;

    public static final int video_call_layout = 2131363189;

    public static final int video_chat_attention_msg_layout = 2131363190;

    public static final int video_layout = 2131363192;

    public static final int video_match_anchor_like = 2131363194;

    public static final int video_match_view = 2131363195;

    public static final int video_matching_error = 2131363196;

    public static final int video_matching_heart_layout = 2131363197;

    public static final int video_matching_layout = 2131363198;

    public static final int video_matching_loading = 2131363199;

    public static final int video_matching_state_view = 2131363200;

    public static final int video_player = 2131363201;

    public static final int video_player_layout = 2131363202;

    public static final int video_view = 2131363203;

    public static final int viewPager = 2131363205;

    public static final int view_click_area = 2131363206;

    public static final int view_heart_anchor = 2131363208;

    public static final int view_input_top = 2131363209;

    public static final int view_language_select_status = 2131363210;

    public static final int view_red_point = 2131363213;

    public static final int view_split = 2131363214;

    public static final int view_top = 2131363215;

    public static final int view_translate_split = 2131363217;

    public static final int vip_bg = 2131363222;

    public static final int vip_free_video = 2131363223;

    public static final int vip_layout = 2131363224;

    public static final int vip_level_layout = 2131363225;

    public static final int vip_level_view = 2131363226;

    public static final int vip_pay_layout = 2131363227;

    public static final int vip_root_layout = 2131363228;

    public static final int vip_title_layout = 2131363229;

    public static final int vip_view = 2131363230;

    public static final int visible = 2131363231;

    public static final int visitor_login_icon_iv = 2131363233;

    public static final int visitor_login_layout = 2131363234;

    public static final int wallet_layout = 2131363237;

    public static final int wave_view = 2131363238;

    public static final int webview = 2131363239;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_about_us_layout = 2131558428;

    public static final int activity_account_security = 2131558429;

    public static final int activity_app_language_layout = 2131558430;

    public static final int activity_block_list_layout = 2131558431;

    public static final int activity_chatmessage = 2131558432;

    public static final int activity_coin_buy = 2131558433;

    public static final int activity_coin_vip_gift_layout = 2131558434;

    public static final int activity_edit_profile_layout = 2131558435;

    public static final int activity_env_switcher_layout = 2131558436;

    public static final int activity_fake_video_layout = 2131558437;

    public static final int activity_follow_list_layout = 2131558438;

    public static final int activity_launcher_layout = 2131558440;

    public static final int activity_login_layout = 2131558441;

    public static final int activity_logout_layout = 2131558442;

    public static final int activity_main = 2131558443;

    public static final int activity_my_subscription = 2131558444;

    public static final int activity_notification_list = 2131558445;

    public static final int activity_personal_info_detail_layout = 2131558446;

    public static final int activity_push_notification_layout = 2131558447;

    public static final int activity_search_layout = 2131558448;

    public static final int activity_setting_layout = 2131558449;

    public static final int activity_strangelist = 2131558450;

    public static final int activity_video_call_layout = 2131558451;

    public static final int activity_video_matching_success_layout = 2131558452;

    public static final int activity_video_player = 2131558453;

    public static final int activity_web_layout = 2131558454;

    public static final int anchor_show_item_layout = 2131558455;

    public static final int app_language_item_layout = 2131558456;

    public static final int banner_image = 2131558457;

    public static final int common_title_bar_layout = 2131558467;

    public static final int dialog_acccount_delete_layout = 2131558485;

    public static final int dialog_attendance = 2131558486;

    public static final int dialog_coin_buy_explain = 2131558487;

    public static final int dialog_coin_buy_layout = 2131558488;

    public static final int dialog_coin_promotion = 2131558489;

    public static final int dialog_common_layout = 2131558490;

    public static final int dialog_delete_comment_layout = 2131558491;

    public static final int dialog_edit_album = 2131558492;

    public static final int dialog_edit_nickname = 2131558493;

    public static final int dialog_exit_video_chat_layout = 2131558494;

    public static final int dialog_get_video_chat_coin_layout = 2131558495;

    public static final int dialog_gift_selector_layout = 2131558496;

    public static final int dialog_input_text_layout = 2131558497;

    public static final int dialog_intimacy_layout = 2131558498;

    public static final int dialog_loading = 2131558499;

    public static final int dialog_operating_position_layout = 2131558500;

    public static final int dialog_report_content = 2131558501;

    public static final int dialog_report_edit_content = 2131558502;

    public static final int dialog_report_result_layout = 2131558503;

    public static final int dialog_select_country_layout = 2131558504;

    public static final int dialog_self_introduction_layout = 2131558505;

    public static final int dialog_send_gift_tips_layout = 2131558506;

    public static final int dialog_sign_awars = 2131558507;

    public static final int dialog_unlock_pic_or_videos = 2131558508;

    public static final int dialog_update_info_layout = 2131558509;

    public static final int dialog_upload_avatar = 2131558510;

    public static final int dialog_user_agreement_layout = 2131558511;

    public static final int dialog_vip_buy_layout = 2131558512;

    public static final int dialog_vip_receive_free_video = 2131558513;

    public static final int dialog_vpn_tips_layout = 2131558514;

    public static final int fragment_anchor_show_list_layout = 2131558526;

    public static final int fragment_comment_dialog_layout = 2131558527;

    public static final int fragment_dynamic_list_layout = 2131558528;

    public static final int fragment_dynamic_story_list_layout = 2131558529;

    public static final int fragment_message_list_layout = 2131558531;

    public static final int fragment_mine_layout = 2131558532;

    public static final int fragment_recommend_follow_layout = 2131558533;

    public static final int fragment_recommend_follow_list_layout = 2131558534;

    public static final int fragment_show_list_layout = 2131558535;

    public static final int fragment_video_matching_freeze_layout = 2131558536;

    public static final int fragment_video_matching_layout = 2131558537;

    public static final int gift_list_view_layout = 2131558538;

    public static final int include_item_dynamic_story_list_common = 2131558539;

    public static final int include_item_dynamic_story_list_common_comment = 2131558540;

    public static final int item_album_add_layout = 2131558541;

    public static final int item_album_layout = 2131558542;

    public static final int item_anchor_empty_split_text_layout = 2131558543;

    public static final int item_anchor_freeze_countdown_layout = 2131558544;

    public static final int item_anchor_gallery_item_layout = 2131558545;

    public static final int item_anchor_gallery_layout = 2131558546;

    public static final int item_anchor_show_empty_layout = 2131558547;

    public static final int item_anchor_show_list_layout = 2131558548;

    public static final int item_anchor_split_text_layout = 2131558549;

    public static final int item_attendance_days = 2131558550;

    public static final int item_award = 2131558551;

    public static final int item_banner_layout = 2131558552;

    public static final int item_banner_list_layout = 2131558553;

    public static final int item_block_list_layout = 2131558554;

    public static final int item_coin_buy_layout = 2131558555;

    public static final int item_coin_layout = 2131558556;

    public static final int item_comment_child_layout = 2131558557;

    public static final int item_comment_list_layout = 2131558558;

    public static final int item_comment_list_split_layout = 2131558559;

    public static final int item_comment_new_more = 2131558560;

    public static final int item_dynamic_story_empty = 2131558561;

    public static final int item_dynamic_story_header = 2131558562;

    public static final int item_dynamic_story_list_text = 2131558563;

    public static final int item_dynamic_story_list_text_and_image = 2131558564;

    public static final int item_dynamic_story_list_text_and_video = 2131558565;

    public static final int item_empty = 2131558566;

    public static final int item_follow_list_layout = 2131558567;

    public static final int item_gift = 2131558568;

    public static final int item_gift_list_layout = 2131558569;

    public static final int item_message_anchor = 2131558570;

    public static final int item_message_anchor_audio = 2131558571;

    public static final int item_message_anchor_image = 2131558572;

    public static final int item_message_anchor_text = 2131558573;

    public static final int item_message_anchor_video = 2131558574;

    public static final int item_message_dialogue = 2131558575;

    public static final int item_message_gift_text = 2131558576;

    public static final int item_message_list = 2131558577;

    public static final int item_message_notification = 2131558578;

    public static final int item_message_other = 2131558579;

    public static final int item_message_stranger = 2131558580;

    public static final int item_message_user_audio = 2131558581;

    public static final int item_message_user_image = 2131558582;

    public static final int item_message_user_text = 2131558583;

    public static final int item_message_user_video = 2131558584;

    public static final int item_message_video_success = 2131558585;

    public static final int item_my_subscription = 2131558586;

    public static final int item_notification_list_one = 2131558587;

    public static final int item_pic_hor_preview_layout = 2131558588;

    public static final int item_recommend_follow_layout = 2131558589;

    public static final int item_recommend_follow_list_layout = 2131558590;

    public static final int item_report_content_list = 2131558591;

    public static final int item_select_country_layout = 2131558592;

    public static final int item_stranger_msessage_list = 2131558593;

    public static final int item_video_anchor_msg_text_layout = 2131558594;

    public static final int item_video_gift_layout = 2131558595;

    public static final int item_video_mine_msg_text_layout = 2131558596;

    public static final int item_video_msg_empty = 2131558597;

    public static final int item_video_msg_image_layout = 2131558598;

    public static final int item_video_msg_normal = 2131558599;

    public static final int item_vip_dialog_privileges_layout = 2131558600;

    public static final int item_vip_pay_message = 2131558601;

    public static final int item_vip_welfare = 2131558602;

    public static final int layout_empty = 2131558604;

    public static final int layout_error = 2131558605;

    public static final int layout_loading = 2131558606;

    public static final int mine_friend_ship_layout = 2131558633;

    public static final int online_state_view_layout = 2131558681;

    public static final int pic_hor_preview_layout = 2131558682;

    public static final int pop_message_chat = 2131558683;

    public static final int snackbar_gift = 2131558709;

    public static final int snackbar_message = 2131558710;

    public static final int snackbar_rank = 2131558711;

    public static final int tab_anhcor_show_layout = 2131558714;

    public static final int tab_dynamic_layout = 2131558715;

    public static final int view_advertise_banner = 2131558734;

    public static final int view_anchor_video_frame_layout = 2131558735;

    public static final int view_audio_layout = 2131558736;

    public static final int view_avatar_layout = 2131558737;

    public static final int view_chat_input = 2131558738;

    public static final int view_coin_promotion = 2131558739;

    public static final int view_country_info_layout = 2131558740;

    public static final int view_delete_strange = 2131558741;

    public static final int view_dynamic_header = 2131558742;

    public static final int view_empty_control_video = 2131558743;

    public static final int view_im_msg_error_tips_layout = 2131558744;

    public static final int view_marque_room_tips_layout = 2131558745;

    public static final int view_matching_success_msg_tips_layout = 2131558746;

    public static final int view_mine_force_vip_layout = 2131558747;

    public static final int view_mine_vip_layout = 2131558748;

    public static final int view_simple_chat_input_layout = 2131558749;

    public static final int view_splash_view_layout = 2131558750;

    public static final int view_video_call_center_layout = 2131558751;

    public static final int view_video_call_connect_layout = 2131558752;

    public static final int view_video_call_marquee_layout = 2131558753;

    public static final int view_video_call_normal_layout = 2131558754;

    public static final int view_video_call_setting_layout = 2131558755;

    public static final int view_video_call_small_texture_layout = 2131558756;

    public static final int view_video_call_view_layout = 2131558757;

    public static final int view_video_match_promotional_items_layout = 2131558758;

    public static final int view_video_matching_anchor_like_view = 2131558759;

    public static final int view_video_matching_state_view = 2131558760;

    public static final int view_video_matching_view = 2131558761;

    public static final int view_vip_get_free_video = 2131558762;

    public static final int vip_level_layout = 2131558763;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static final int bg_intimacy_dialog = 2131755008;

    public static final int bg_snackbar_gift = 2131755009;

    public static final int bg_snackbar_rank = 2131755010;

    public static final int bg_vip_top_back = 2131755011;

    public static final int bg_vip_top_icon = 2131755012;

    public static final int ic_account_safety = 2131755013;

    public static final int ic_all_n = 2131755014;

    public static final int ic_all_s = 2131755015;

    public static final int ic_arrows = 2131755016;

    public static final int ic_arrows_right = 2131755017;

    public static final int ic_arrows_right_gray = 2131755018;

    public static final int ic_arrows_top = 2131755019;

    public static final int ic_audio_cancel = 2131755020;

    public static final int ic_audio_cancel_transcribe = 2131755021;

    public static final int ic_audio_delete = 2131755022;

    public static final int ic_audio_start = 2131755023;

    public static final int ic_audio_start_anchor = 2131755024;

    public static final int ic_audio_voice1 = 2131755025;

    public static final int ic_audio_voice2 = 2131755026;

    public static final int ic_audio_voice3 = 2131755027;

    public static final int ic_audio_voice4 = 2131755028;

    public static final int ic_audio_voice5 = 2131755029;

    public static final int ic_avatar_add = 2131755030;

    public static final int ic_avatar_edit = 2131755031;

    public static final int ic_avatar_fail = 2131755032;

    public static final int ic_avatar_passed = 2131755033;

    public static final int ic_avatar_review = 2131755034;

    public static final int ic_back = 2131755035;

    public static final int ic_break_up_intimacy = 2131755036;

    public static final int ic_build_up_intimacy = 2131755037;

    public static final int ic_close = 2131755038;

    public static final int ic_close_8a000000 = 2131755039;

    public static final int ic_close_dialog = 2131755040;

    public static final int ic_close_white = 2131755041;

    public static final int ic_coin_record = 2131755042;

    public static final int ic_coins = 2131755043;

    public static final int ic_coins_clock = 2131755044;

    public static final int ic_coins_small = 2131755045;

    public static final int ic_default_avatar = 2131755046;

    public static final int ic_edit_add = 2131755047;

    public static final int ic_explain = 2131755048;

    public static final int ic_free = 2131755049;

    public static final int ic_free_camera = 2131755050;

    public static final int ic_free_change_country = 2131755051;

    public static final int ic_free_frame = 2131755052;

    public static final int ic_free_label = 2131755053;

    public static final int ic_free_message = 2131755054;

    public static final int ic_free_moments = 2131755055;

    public static final int ic_free_video = 2131755056;

    public static final int ic_gift = 2131755057;

    public static final int ic_gift_text = 2131755058;

    public static final int ic_gold_icon = 2131755059;

    public static final int ic_intimacy = 2131755060;

    public static final int ic_keyboard = 2131755061;

    public static final int ic_launcher = 2131755062;

    public static final int ic_launcher_round = 2131755063;

    public static final int ic_layout_empty = 2131755064;

    public static final int ic_layout_network_error = 2131755065;

    public static final int ic_message_heart_bg = 2131755066;

    public static final int ic_message_stranger = 2131755067;

    public static final int ic_miss = 2131755068;

    public static final int ic_more = 2131755069;

    public static final int ic_mycoin = 2131755070;

    public static final int ic_notification_icon = 2131755071;

    public static final int ic_phone_lock_back = 2131755072;

    public static final int ic_pic = 2131755073;

    public static final int ic_play_video_chat = 2131755074;

    public static final int ic_premium_tips = 2131755075;

    public static final int ic_receive_free_video = 2131755076;

    public static final int ic_right = 2131755077;

    public static final int ic_search = 2131755078;

    public static final int ic_search_empty = 2131755079;

    public static final int ic_search_light = 2131755080;

    public static final int ic_search_recommend = 2131755081;

    public static final int ic_send_n = 2131755082;

    public static final int ic_send_s = 2131755083;

    public static final int ic_sign_bg = 2131755084;

    public static final int ic_sign_bottom = 2131755085;

    public static final int ic_sign_line = 2131755086;

    public static final int ic_sign_pic_bg = 2131755087;

    public static final int ic_sign_top = 2131755088;

    public static final int ic_snackbar = 2131755089;

    public static final int ic_stop = 2131755090;

    public static final int ic_super_like = 2131755091;

    public static final int ic_translation_n = 2131755092;

    public static final int ic_translation_s = 2131755093;

    public static final int ic_video_btn = 2131755094;

    public static final int ic_video_call = 2131755095;

    public static final int ic_video_left = 2131755096;

    public static final int ic_video_right = 2131755097;

    public static final int ic_vip_avatar = 2131755098;

    public static final int ic_vip_free_video = 2131755099;

    public static final int ic_vip_icon_n = 2131755100;

    public static final int ic_vip_icon_s = 2131755101;

    public static final int ic_voice = 2131755102;

    public static final int ic_voice_message = 2131755103;

    public static final int ic_voice_message_anchor = 2131755104;

    public static final int ic_voice_play_anchor = 2131755105;

    public static final int icon_anchor_star = 2131755106;

    public static final int icon_anchor_weekly_star = 2131755107;

    public static final int icon_call_video_button = 2131755108;

    public static final int icon_chat_loading = 2131755109;

    public static final int icon_check_sign = 2131755110;

    public static final int icon_close_big = 2131755111;

    public static final int icon_coin_gift_pack = 2131755112;

    public static final int icon_common_back = 2131755113;

    public static final int icon_common_back_black = 2131755114;

    public static final int icon_common_back_white = 2131755115;

    public static final int icon_common_coin = 2131755116;

    public static final int icon_dynamic_list_item_report = 2131755117;

    public static final int icon_dynamic_list_play_btn = 2131755118;

    public static final int icon_dynamic_moment_add = 2131755119;

    public static final int icon_dynamic_story_arrow_down = 2131755120;

    public static final int icon_dynamic_story_arrow_up = 2131755121;

    public static final int icon_dynamic_story_empty = 2131755122;

    public static final int icon_dynamic_story_list_comments = 2131755123;

    public static final int icon_dynamic_story_list_like_normal = 2131755124;

    public static final int icon_dynamic_story_list_like_select = 2131755125;

    public static final int icon_dynamic_story_translate_loading = 2131755126;

    public static final int icon_earth = 2131755127;

    public static final int icon_edit_black = 2131755128;

    public static final int icon_edit_white = 2131755129;

    public static final int icon_follow_empty = 2131755130;

    public static final int icon_follow_list_2 = 2131755131;

    public static final int icon_follow_list_3 = 2131755132;

    public static final int icon_force_vip_bg = 2131755133;

    public static final int icon_force_vip_dialog_close = 2131755134;

    public static final int icon_free_video_call_receive_tips = 2131755135;

    public static final int icon_get_vip_discount = 2131755136;

    public static final int icon_google_login = 2131755137;

    public static final int icon_guide_msg_hang_up = 2131755138;

    public static final int icon_guide_msg_video_call = 2131755139;

    public static final int icon_intimacy_heart = 2131755140;

    public static final int icon_language_item_select = 2131755141;

    public static final int icon_launcher_logo = 2131755142;

    public static final int icon_level_0 = 2131755143;

    public static final int icon_level_1 = 2131755144;

    public static final int icon_level_2 = 2131755145;

    public static final int icon_level_3 = 2131755146;

    public static final int icon_level_4 = 2131755147;

    public static final int icon_live_state_busy = 2131755148;

    public static final int icon_live_state_busy_no_title = 2131755149;

    public static final int icon_live_state_offline = 2131755150;

    public static final int icon_live_state_offline_no_title = 2131755151;

    public static final int icon_live_state_online = 2131755152;

    public static final int icon_live_state_online_no_title = 2131755153;

    public static final int icon_login_logo = 2131755154;

    public static final int icon_logo_avatars = 2131755155;

    public static final int icon_message_fail = 2131755156;

    public static final int icon_mine_country = 2131755157;

    public static final int icon_mine_daily_reward = 2131755158;

    public static final int icon_mine_id = 2131755159;

    public static final int icon_mine_info_edit = 2131755160;

    public static final int icon_mine_item_arrow_right = 2131755161;

    public static final int icon_mine_service = 2131755162;

    public static final int icon_mine_setting = 2131755163;

    public static final int icon_mine_title_bar_customer = 2131755164;

    public static final int icon_mine_title_bar_setting = 2131755165;

    public static final int icon_mine_vip_arrow_right = 2131755166;

    public static final int icon_mine_vip_avatar = 2131755167;

    public static final int icon_mine_vip_crown = 2131755168;

    public static final int icon_mine_vip_hi = 2131755169;

    public static final int icon_mine_wallet = 2131755170;

    public static final int icon_more_black = 2131755171;

    public static final int icon_more_white = 2131755172;

    public static final int icon_operation_position_close = 2131755173;

    public static final int icon_photo_lock = 2131755174;

    public static final int icon_private_button = 2131755175;

    public static final int icon_push_notification_tips = 2131755176;

    public static final int icon_rank_no_1 = 2131755177;

    public static final int icon_rectangle_placeholder = 2131755178;

    public static final int icon_round_placeholder = 2131755179;

    public static final int icon_send_gift_tips = 2131755180;

    public static final int icon_setting_arrow_right = 2131755181;

    public static final int icon_sign_in_rewards = 2131755182;

    public static final int icon_snackbar = 2131755183;

    public static final int icon_splash_video_cover = 2131755184;

    public static final int icon_square_placeholder = 2131755185;

    public static final int icon_tab_message_n = 2131755186;

    public static final int icon_tab_message_s = 2131755187;

    public static final int icon_tab_mine_n = 2131755188;

    public static final int icon_tab_mine_s = 2131755189;

    public static final int icon_tab_moment_n = 2131755190;

    public static final int icon_tab_moment_s = 2131755191;

    public static final int icon_tab_video_matching_n = 2131755192;

    public static final int icon_tab_video_matching_s = 2131755193;

    public static final int icon_tab_video_n = 2131755194;

    public static final int icon_tab_video_s = 2131755195;

    public static final int icon_title_album = 2131755196;

    public static final int icon_title_camera = 2131755197;

    public static final int icon_title_gift = 2131755198;

    public static final int icon_treasure_chest_time_bg = 2131755199;

    public static final int icon_unlimited_matching = 2131755200;

    public static final int icon_unlock_album = 2131755201;

    public static final int icon_unlock_video_call = 2131755202;

    public static final int icon_usa_flag = 2131755203;

    public static final int icon_user_age_logo = 2131755204;

    public static final int icon_user_call_video_white = 2131755205;

    public static final int icon_user_id_logo = 2131755206;

    public static final int icon_user_region_logo = 2131755207;

    public static final int icon_user_send_message = 2131755208;

    public static final int icon_user_vip_diamond_logo = 2131755209;

    public static final int icon_video_call_answer_btn = 2131755210;

    public static final int icon_video_call_attention_heart = 2131755211;

    public static final int icon_video_call_bottom_button = 2131755212;

    public static final int icon_video_call_button = 2131755213;

    public static final int icon_video_call_center_bg = 2131755214;

    public static final int icon_video_call_center_close = 2131755215;

    public static final int icon_video_call_center_private_call = 2131755216;

    public static final int icon_video_call_close = 2131755217;

    public static final int icon_video_call_coin_buy = 2131755218;

    public static final int icon_video_call_encypted = 2131755219;

    public static final int icon_video_call_follow_btn = 2131755220;

    public static final int icon_video_call_gift = 2131755221;

    public static final int icon_video_call_hang_up = 2131755222;

    public static final int icon_video_call_message = 2131755223;

    public static final int icon_video_call_normal_close = 2131755224;

    public static final int icon_video_call_private_room = 2131755225;

    public static final int icon_video_call_setting = 2131755226;

    public static final int icon_video_call_setting_camera_off = 2131755227;

    public static final int icon_video_call_setting_camera_on = 2131755228;

    public static final int icon_video_call_setting_mic_off = 2131755229;

    public static final int icon_video_call_setting_mic_on = 2131755230;

    public static final int icon_video_call_setting_report = 2131755231;

    public static final int icon_video_call_setting_switch_camera = 2131755232;

    public static final int icon_video_call_video_btn = 2131755233;

    public static final int icon_video_call_video_mask = 2131755234;

    public static final int icon_video_chat_trans_loading = 2131755235;

    public static final int icon_video_matching_camera_off = 2131755236;

    public static final int icon_video_matching_camera_on = 2131755237;

    public static final int icon_video_matching_congratulations = 2131755238;

    public static final int icon_video_matching_freeze_countdown_spilt = 2131755239;

    public static final int icon_video_matching_freeze_unlimited = 2131755240;

    public static final int icon_video_matching_hang_up = 2131755241;

    public static final int icon_video_matching_history = 2131755242;

    public static final int icon_video_matching_history_black = 2131755243;

    public static final int icon_video_matching_love_0 = 2131755244;

    public static final int icon_video_matching_love_1 = 2131755245;

    public static final int icon_video_matching_love_2 = 2131755246;

    public static final int icon_video_matching_love_3 = 2131755247;

    public static final int icon_video_matching_report = 2131755248;

    public static final int icon_video_matching_she_like_you = 2131755249;

    public static final int icon_video_matching_star_1 = 2131755250;

    public static final int icon_video_matching_star_2 = 2131755251;

    public static final int icon_video_matching_star_3 = 2131755252;

    public static final int icon_video_matching_star_4 = 2131755253;

    public static final int icon_video_matching_star_5 = 2131755254;

    public static final int icon_video_matching_success_call_white = 2131755255;

    public static final int icon_video_matching_success_heart = 2131755256;

    public static final int icon_video_matching_success_sunshine = 2131755257;

    public static final int icon_video_matching_sunshine = 2131755258;

    public static final int icon_video_matching_video_call = 2131755259;

    public static final int icon_video_matching_you_like_her = 2131755260;

    public static final int icon_vip_logo = 2131755261;

    public static final int icon_vip_privileges_avatar_frame = 2131755262;

    public static final int icon_vip_privileges_camera_switch = 2131755263;

    public static final int icon_vip_privileges_country_roaming = 2131755264;

    public static final int icon_vip_privileges_exclusive_vip_logo = 2131755265;

    public static final int icon_vip_privileges_free_video_call = 2131755266;

    public static final int icon_vip_privileges_monthly_coins = 2131755267;

    public static final int icon_vip_privileges_publish_moments = 2131755268;

    public static final int icon_vip_privileges_unlimit_matches = 2131755269;

    public static final int icon_vip_privileges_unlimit_msg = 2131755270;

    public static final int icon_vip_privileges_unlock_album = 2131755271;

    public static final int icon_vip_privileges_unlock_call_permission = 2131755272;

    public static final int icon_vip_privileges_unlock_sign_in_reward = 2131755273;

    public static final int icon_vip_privileges_unlock_video_show = 2131755274;

    public static final int icon_visitor_login = 2131755275;

    public static final int icon_vpn_tips = 2131755276;
  }

  public static final class raw {
    private raw() {
    }

    public static final int jump_pro_video = 2131886081;

    public static final int refresh_loading = 2131886083;

    public static final int video_calling_ring = 2131886084;
  }

  public static final class string {
    private string() {
    }

    public static final int app_name = 2131951644;

    public static final int can_init_failed = 2131951653;

    public static final int can_not_be_reached = 2131951654;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951659;

    public static final int default_web_client_id = 2131951702;

    public static final int facebook_app_id = 2131951761;

    public static final int facebook_client_token = 2131951762;

    public static final int gcm_defaultSenderId = 2131951767;

    public static final int google_api_key = 2131951768;

    public static final int google_app_id = 2131951769;

    public static final int google_crash_reporting_api_key = 2131951770;

    public static final int google_storage_bucket = 2131951771;

    public static final int nim_status_bar_audio_message = 2131951880;

    public static final int nim_status_bar_custom_message = 2131951881;

    public static final int nim_status_bar_file_message = 2131951882;

    public static final int nim_status_bar_hidden_msg_content = 2131951883;

    public static final int nim_status_bar_image_message = 2131951884;

    public static final int nim_status_bar_location_message = 2131951885;

    public static final int nim_status_bar_multi_messages_incoming = 2131951886;

    public static final int nim_status_bar_notification_message = 2131951887;

    public static final int nim_status_bar_ticker_text = 2131951888;

    public static final int nim_status_bar_unsupported_message = 2131951889;

    public static final int nim_status_bar_video_message = 2131951890;

    public static final int project_id = 2131951898;

    public static final int some_like_you_face_you = 2131951981;

    public static final int text_about_us = 2131951992;

    public static final int text_account_cancellation = 2131951993;

    public static final int text_account_management = 2131951994;

    public static final int text_account_safety = 2131951995;

    public static final int text_account_security = 2131951996;

    public static final int text_add_follow = 2131951997;

    public static final int text_age = 2131951998;

    public static final int text_agree_protocol = 2131951999;

    public static final int text_album = 2131952000;

    public static final int text_all = 2131952001;

    public static final int text_anchor_level = 2131952002;

    public static final int text_and = 2131952003;

    public static final int text_app_language = 2131952004;

    public static final int text_audio_cancel_send_hint = 2131952005;

    public static final int text_audio_send_hint = 2131952006;

    public static final int text_audio_time_short_hint = 2131952007;

    public static final int text_bind_failed = 2131952008;

    public static final int text_bind_google_get_icon = 2131952009;

    public static final int text_block_content_remove = 2131952010;

    public static final int text_block_success = 2131952011;

    public static final int text_block_success_content = 2131952012;

    public static final int text_blocked = 2131952013;

    public static final int text_blocklist = 2131952014;

    public static final int text_bonus = 2131952015;

    public static final int text_bonus_package = 2131952016;

    public static final int text_busy = 2131952017;

    public static final int text_buy = 2131952018;

    public static final int text_call_canceled = 2131952019;

    public static final int text_call_declined = 2131952020;

    public static final int text_call_ended = 2131952021;

    public static final int text_calling = 2131952022;

    public static final int text_cam_meet_collection = 2131952023;

    public static final int text_camera_off = 2131952024;

    public static final int text_camera_on = 2131952025;

    public static final int text_camera_on_point = 2131952026;

    public static final int text_camera_permission_not_enable = 2131952027;

    public static final int text_cammeet = 2131952028;

    public static final int text_cancel = 2131952029;

    public static final int text_chat_with_friendly = 2131952030;

    public static final int text_check_in = 2131952031;

    public static final int text_check_in_bouns = 2131952032;

    public static final int text_check_network_connection = 2131952033;

    public static final int text_check_network_enable = 2131952034;

    public static final int text_clean_success = 2131952035;

    public static final int text_clear_cache = 2131952036;

    public static final int text_coin_gift_pack = 2131952037;

    public static final int text_coin_store = 2131952038;

    public static final int text_comments = 2131952039;

    public static final int text_confirm = 2131952040;

    public static final int text_confirm_delete_account = 2131952041;

    public static final int text_confirm_logout = 2131952042;

    public static final int text_confirm_to_remove_block = 2131952043;

    public static final int text_contact_us = 2131952044;

    public static final int text_content_remove = 2131952045;

    public static final int text_continue = 2131952046;

    public static final int text_copy = 2131952047;

    public static final int text_country_regions = 2131952048;

    public static final int text_daily_reward = 2131952049;

    public static final int text_data_exception = 2131952050;

    public static final int text_data_init_failed = 2131952051;

    public static final int text_data_parsing_exception = 2131952052;

    public static final int text_data_req_failed = 2131952053;

    public static final int text_delete = 2131952054;

    public static final int text_delete_account_tips = 2131952055;

    public static final int text_delete_comments = 2131952056;

    public static final int text_delete_success = 2131952057;

    public static final int text_delete_user = 2131952058;

    public static final int text_desc_camera_switch = 2131952059;

    public static final int text_desc_exclusive_vip_badge = 2131952060;

    public static final int text_desc_free_coin_gift_pack = 2131952061;

    public static final int text_desc_free_msg = 2131952062;

    public static final int text_desc_free_video_call = 2131952063;

    public static final int text_desc_pic_frame = 2131952064;

    public static final int text_desc_publish_moments = 2131952065;

    public static final int text_desc_sign_in_reward = 2131952066;

    public static final int text_desc_unlimited_matching = 2131952067;

    public static final int text_desc_unlock_album = 2131952068;

    public static final int text_desc_unlock_countries = 2131952069;

    public static final int text_desc_unlock_video_call = 2131952070;

    public static final int text_desc_unlock_video_shows = 2131952071;

    public static final int text_edit_profile = 2131952072;

    public static final int text_emoji_applaud = 2131952073;

    public static final int text_emoji_celebrate = 2131952074;

    public static final int text_emoji_color = 2131952075;

    public static final int text_emoji_love_you = 2131952076;

    public static final int text_end_encrypted = 2131952077;

    public static final int text_end_video_chat = 2131952078;

    public static final int text_enjoy_privileges = 2131952079;

    public static final int text_enter_private_room = 2131952080;

    public static final int text_error_log_report = 2131952081;

    public static final int text_exceed_limit = 2131952082;

    public static final int text_exclusive_privileges = 2131952083;

    public static final int text_exclusive_vip_badge = 2131952084;

    public static final int text_exit = 2131952085;

    public static final int text_expiration_date = 2131952086;

    public static final int text_expires = 2131952087;

    public static final int text_fail = 2131952088;

    public static final int text_female = 2131952089;

    public static final int text_follow = 2131952090;

    public static final int text_followed = 2131952091;

    public static final int text_followers = 2131952092;

    public static final int text_following = 2131952093;

    public static final int text_for_you = 2131952094;

    public static final int text_for_you_heart = 2131952095;

    public static final int text_free_avatar_frame = 2131952096;

    public static final int text_free_change_camera = 2131952097;

    public static final int text_free_change_country = 2131952098;

    public static final int text_free_member_ship = 2131952099;

    public static final int text_free_message = 2131952100;

    public static final int text_free_video = 2131952101;

    public static final int text_free_video_call = 2131952102;

    public static final int text_friends = 2131952103;

    public static final int text_gender = 2131952104;

    public static final int text_get_coins = 2131952105;

    public static final int text_get_free_video_call_tips = 2131952106;

    public static final int text_get_icon_content = 2131952107;

    public static final int text_get_icon_hint = 2131952108;

    public static final int text_get_icon_title = 2131952109;

    public static final int text_gift = 2131952110;

    public static final int text_git_it_now = 2131952111;

    public static final int text_give_away_coin_count = 2131952112;

    public static final int text_gonna_leave_her = 2131952113;

    public static final int text_google = 2131952114;

    public static final int text_got = 2131952115;

    public static final int text_i_know = 2131952116;

    public static final int text_in_app_push = 2131952117;

    public static final int text_incoming_video_call = 2131952118;

    public static final int text_intimacy = 2131952119;

    public static final int text_intimacy_dialog_hint1 = 2131952120;

    public static final int text_intimacy_dialog_hint2 = 2131952121;

    public static final int text_intimacy_dialog_hint3 = 2131952122;

    public static final int text_intimacy_dialog_hint4 = 2131952123;

    public static final int text_intimacy_dialog_hint5 = 2131952124;

    public static final int text_intimacy_dialog_hint6 = 2131952125;

    public static final int text_invite_you_video_call = 2131952126;

    public static final int text_join_vip_now = 2131952127;

    public static final int text_jump_bouns = 2131952128;

    public static final int text_jump_party = 2131952129;

    public static final int text_jump_premium = 2131952130;

    public static final int text_kk_privilege = 2131952131;

    public static final int text_live = 2131952132;

    public static final int text_login_again = 2131952133;

    public static final int text_login_desc = 2131952134;

    public static final int text_login_fail = 2131952135;

    public static final int text_logout = 2131952136;

    public static final int text_male = 2131952137;

    public static final int text_message = 2131952138;

    public static final int text_message_audio_cancel_hint = 2131952139;

    public static final int text_message_audio_finish_hint = 2131952140;

    public static final int text_message_audio_hint = 2131952141;

    public static final int text_message_text_hint = 2131952142;

    public static final int text_mic_off = 2131952143;

    public static final int text_mic_on = 2131952144;

    public static final int text_month = 2131952145;

    public static final int text_months = 2131952146;

    public static final int text_more_language = 2131952147;

    public static final int text_most_best_selling = 2131952148;

    public static final int text_most_preferential = 2131952149;

    public static final int text_most_user = 2131952150;

    public static final int text_msg_coin_hint = 2131952151;

    public static final int text_msg_coin_pay_hint = 2131952152;

    public static final int text_msg_vip_hint = 2131952153;

    public static final int text_msg_vip_pay_hint = 2131952154;

    public static final int text_my_coins = 2131952155;

    public static final int text_my_language = 2131952156;

    public static final int text_my_premium = 2131952157;

    public static final int text_name_privileges = 2131952158;

    public static final int text_network_error = 2131952159;

    public static final int text_network_instability = 2131952160;

    public static final int text_next = 2131952161;

    public static final int text_next_time = 2131952162;

    public static final int text_nickname = 2131952163;

    public static final int text_no_data = 2131952164;

    public static final int text_no_message = 2131952165;

    public static final int text_no_more_content = 2131952166;

    public static final int text_no_network = 2131952167;

    public static final int text_no_purchase_items = 2131952168;

    public static final int text_not_bind_yet = 2131952169;

    public static final int text_notification = 2131952170;

    public static final int text_offline = 2131952171;

    public static final int text_ok = 2131952172;

    public static final int text_online = 2131952173;

    public static final int text_other_follow_you = 2131952174;

    public static final int text_other_invited_video_chat = 2131952175;

    public static final int text_other_language_translated = 2131952176;

    public static final int text_passed = 2131952177;

    public static final int text_pay_user_already_owned = 2131952178;

    public static final int text_pay_user_billing_unavailable = 2131952179;

    public static final int text_pay_user_cancel = 2131952180;

    public static final int text_pay_user_error = 2131952181;

    public static final int text_pay_user_feature_not_supported = 2131952182;

    public static final int text_pay_user_item_unavailable = 2131952183;

    public static final int text_pay_user_network_error = 2131952184;

    public static final int text_pay_user_not_owned = 2131952185;

    public static final int text_pay_user_service_disconnected = 2131952186;

    public static final int text_pay_user_service_unavailable = 2131952187;

    public static final int text_payment_issues_hint = 2131952188;

    public static final int text_peer_busy_bo = 2131952189;

    public static final int text_permission_denied = 2131952190;

    public static final int text_photo = 2131952191;

    public static final int text_photo_album = 2131952192;

    public static final int text_press_exit = 2131952193;

    public static final int text_privacy_policy = 2131952194;

    public static final int text_private = 2131952195;

    public static final int text_private_photo = 2131952196;

    public static final int text_private_video = 2131952197;

    public static final int text_pro = 2131952198;

    public static final int text_profile_photo = 2131952199;

    public static final int text_publish_moments = 2131952200;

    public static final int text_push_notification = 2131952201;

    public static final int text_push_tips = 2131952202;

    public static final int text_quarter = 2131952203;

    public static final int text_re_upload = 2131952204;

    public static final int text_receive = 2131952205;

    public static final int text_receive_card = 2131952206;

    public static final int text_receive_free_video_call = 2131952207;

    public static final int text_receive_icons = 2131952208;

    public static final int text_received = 2131952209;

    public static final int text_recommend = 2131952210;

    public static final int text_remove = 2131952211;

    public static final int text_remove_blocked = 2131952212;

    public static final int text_remove_success = 2131952213;

    public static final int text_reply = 2131952214;

    public static final int text_report = 2131952215;

    public static final int text_report_information = 2131952216;

    public static final int text_report_log_failed = 2131952217;

    public static final int text_report_log_success = 2131952218;

    public static final int text_report_success = 2131952219;

    public static final int text_report_success_content = 2131952220;

    public static final int text_retry = 2131952221;

    public static final int text_safety_grade = 2131952222;

    public static final int text_save = 2131952223;

    public static final int text_save_success = 2131952224;

    public static final int text_search = 2131952225;

    public static final int text_search_hint = 2131952226;

    public static final int text_select_vip = 2131952227;

    public static final int text_self_introduction = 2131952228;

    public static final int text_send = 2131952229;

    public static final int text_send_gift = 2131952230;

    public static final int text_send_gift_content_str = 2131952231;

    public static final int text_service = 2131952232;

    public static final int text_settings = 2131952233;

    public static final int text_sign_in_reward = 2131952234;

    public static final int text_skip = 2131952235;

    public static final int text_something_went_wong = 2131952236;

    public static final int text_story = 2131952237;

    public static final int text_stranger = 2131952238;

    public static final int text_stranger_title = 2131952239;

    public static final int text_stranger_video_call = 2131952240;

    public static final int text_string_high = 2131952241;

    public static final int text_string_low = 2131952242;

    public static final int text_submit_success_for_review = 2131952243;

    public static final int text_subscribe = 2131952244;

    public static final int text_subscribe_privileges = 2131952245;

    public static final int text_subscribed = 2131952246;

    public static final int text_subscriptions = 2131952247;

    public static final int text_success_sent_msg_to_other = 2131952248;

    public static final int text_sure_delete_moment = 2131952249;

    public static final int text_switch_camera = 2131952250;

    public static final int text_ten_times = 2131952251;

    public static final int text_terms_service = 2131952252;

    public static final int text_tips = 2131952253;

    public static final int text_to_authorize = 2131952254;

    public static final int text_today = 2131952255;

    public static final int text_transactions = 2131952256;

    public static final int text_translate = 2131952257;

    public static final int text_two_days_ago = 2131952258;

    public static final int text_undef = 2131952259;

    public static final int text_under_review = 2131952260;

    public static final int text_unfollowed = 2131952261;

    public static final int text_unit_min = 2131952262;

    public static final int text_unlimited = 2131952263;

    public static final int text_unlimited_matching = 2131952264;

    public static final int text_unlock = 2131952265;

    public static final int text_unlock_album = 2131952266;

    public static final int text_unlock_countries = 2131952267;

    public static final int text_unlock_sign_rewards = 2131952268;

    public static final int text_unlock_video_call = 2131952269;

    public static final int text_unlock_video_shows = 2131952270;

    public static final int text_upgrade_now = 2131952271;

    public static final int text_upload_avatar_desc = 2131952272;

    public static final int text_upload_fail = 2131952273;

    public static final int text_upload_success = 2131952274;

    public static final int text_user_agreement = 2131952275;

    public static final int text_user_level = 2131952276;

    public static final int text_users_love = 2131952277;

    public static final int text_video = 2131952278;

    public static final int text_video_call = 2131952279;

    public static final int text_video_chat = 2131952280;

    public static final int text_video_invitation = 2131952281;

    public static final int text_video_match_tip = 2131952282;

    public static final int text_video_matching = 2131952283;

    public static final int text_violation_other_user_toast = 2131952284;

    public static final int text_vip_privilege = 2131952285;

    public static final int text_vip_tips = 2131952286;

    public static final int text_visitor = 2131952287;

    public static final int text_voice = 2131952288;

    public static final int text_vpn_available = 2131952289;

    public static final int text_wallet = 2131952290;

    public static final int text_welcome_to_app = 2131952291;

    public static final int text_year = 2131952292;

    public static final int text_yesterday = 2131952293;

    public static final int text_you_like_each_other = 2131952294;

    public static final int video_connect = 2131952308;
  }

  public static final class style {
    private style() {
    }

    public static final int Base_Theme_Videochat_android = 2132017268;

    public static final int BottomShowAnimation = 2132017436;

    public static final int MyBottomSheetDialog = 2132017506;

    public static final int PBVideoLeftStyle = 2132017507;

    public static final int PBVideoRightStyle = 2132017508;

    public static final int PBVideoStyle = 2132017509;

    public static final int SplashTheme = 2132017608;

    public static final int Theme_TranslucentTheme = 2132017836;

    public static final int Theme_Videochat_android = 2132017837;

    public static final int datePickerDialogTheme = 2132018332;

    public static final int dialogTheme = 2132018333;

    public static final int edittext_cursor = 2132018334;

    public static final int inputMsgDialog = 2132018335;

    public static final int topAndBottomAnimation = 2132018337;

    public static final int transparentTheme = 2132018338;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] AdvertisebannerView = { 2130970051 };

    public static final int AdvertisebannerView_type = 0;

    public static final int[] ChatInputView = { 2130968645, 2130968746, 2130968747, 2130969071, 2130969072, 2130969289 };

    public static final int ChatInputView_audio_icon = 0;

    public static final int ChatInputView_btn_send_bg = 1;

    public static final int ChatInputView_btn_send_text_color = 2;

    public static final int ChatInputView_edt_max_length = 3;

    public static final int ChatInputView_edt_text_color = 4;

    public static final int ChatInputView_keyboard_icon = 5;

    public static final int[] OnlineState = { 2130969573, 2130969574 };

    public static final int OnlineState_online_back = 0;

    public static final int OnlineState_online_type = 1;
  }

  public static final class xml {
    private xml() {
    }

    public static final int backup_rules = 2132148224;

    public static final int data_extraction_rules = 2132148225;

    public static final int network_security_config = 2132148227;
  }
}

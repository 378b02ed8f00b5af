/*
 * Holds a table of named int ids as public static final fields that callers read by name, with no
 * methods and no per-instance state. Most fields get their value in the declaration and are
 * therefore compile-time constants, while twenty-one are declared blank and assigned exactly once
 * in the static initializer. Across both kinds the values rise strictly in declaration order,
 * which is the alphabetical order of the names with underscore sorting before lowercase letters,
 * so no two fields share a value. A new entry keeps this layout only if placed by name with an id
 * between its neighbours'.
 */
package app.res;

/**
 * Declared final with only static fields, so it is never subclassed and every value is reached
 * through the class name. The compile-time constants among the fields are copied into callers'
 * class files, so changing one of those numbers takes effect in a caller only after that caller is
 * recompiled.
 */
public final class StringResources {
    /**
     * The 27 abc_ fields take the unbroken run 2131755013 to 2131755039, one id per field in
     * declaration order, so inserting a name inside this run without renumbering would break the
     * strict ascent that the rest of the table keeps.
     */
    public static final int abc_action_bar_home_description = 2131755013;
    public static final int abc_action_bar_up_description = 2131755014;
    public static final int abc_action_menu_overflow_description = 2131755015;
    public static final int abc_action_mode_done = 2131755016;
    public static final int abc_activity_chooser_view_see_all = 2131755017;
    public static final int abc_activitychooserview_choose_application = 2131755018;
    public static final int abc_capital_off = 2131755019;
    public static final int abc_capital_on = 2131755020;
    public static final int abc_menu_alt_shortcut_label = 2131755021;
    public static final int abc_menu_ctrl_shortcut_label = 2131755022;
    public static final int abc_menu_delete_shortcut_label = 2131755023;
    public static final int abc_menu_enter_shortcut_label = 2131755024;
    public static final int abc_menu_function_shortcut_label = 2131755025;
    public static final int abc_menu_meta_shortcut_label = 2131755026;
    public static final int abc_menu_shift_shortcut_label = 2131755027;
    public static final int abc_menu_space_shortcut_label = 2131755028;
    public static final int abc_menu_sym_shortcut_label = 2131755029;
    public static final int abc_prepend_shortcut_label = 2131755030;
    public static final int abc_search_hint = 2131755031;
    public static final int abc_searchview_description_clear = 2131755032;
    public static final int abc_searchview_description_query = 2131755033;
    public static final int abc_searchview_description_search = 2131755034;
    public static final int abc_searchview_description_submit = 2131755035;
    public static final int abc_searchview_description_voice = 2131755036;
    public static final int abc_shareactionprovider_share_with = 2131755037;
    public static final int abc_shareactionprovider_share_with_application = 2131755038;
    public static final int abc_toolbar_collapse_description = 2131755039;
    /**
     * Between abc_toolbar_collapse_description at 2131755039 and this field at 2131755051, no
     * field holds 2131755040 to 2131755050. Gaps like this occur throughout the table and no field
     * of the class fills them.
     */
    public static final int admob_app_id = 2131755051;
    /**
     * Declared without a value and set to 2131755056 in the static block, which places it between
     * admob_app_id (2131755051) and androidx_startup (2131755057) as its name requires. As a blank
     * final rather than a constant variable, it is read from the class at run time instead of
     * being inlined, and it cannot serve as a switch case label or an annotation element value.
     */
    public static final int allow;
    public static final int androidx_startup = 2131755057;
    public static final int angle_interval = 2131755058;
    public static final int app_name = 2131755059;
    public static final int appbar_scrolling_view_behavior = 2131755080;
    public static final int appupdater_btn_disable = 2131755081;
    /**
     * appupdater_btn_exit and appupdater_btn_update are blank finals set to 2131755082 and
     * 2131755083, filling the slots between appupdater_btn_disable (2131755081) and
     * appupdater_update_available (2131755084).
     */
    public static final int appupdater_btn_exit;
    public static final int appupdater_btn_update;
    public static final int appupdater_update_available = 2131755084;
    /**
     * Receives 2131755085 in the static block. With it, the ten appupdater_ fields cover
     * 2131755081 to 2131755090 without a gap, three assigned in the block and seven inline, so
     * checking the run means reading both places.
     */
    public static final int appupdater_update_available_description_dialog;
    public static final int appupdater_update_available_description_dialog_before_release_notes = 2131755086;
    public static final int appupdater_update_available_description_notification = 2131755087;
    public static final int appupdater_update_available_description_snackbar = 2131755088;
    public static final int appupdater_update_not_available = 2131755089;
    public static final int appupdater_update_not_available_description = 2131755090;
    public static final int auto_full = 2131755097;
    public static final int base_link_app = 2131755098;
    public static final int bottom = 2131755103;
    public static final int bottom_sheet_behavior = 2131755104;
    public static final int bottomsheet_action_expand_halfway = 2131755105;
    public static final int camera_filter = 2131755112;
    public static final int camera_sticker = 2131755113;
    /**
     * cancel at 2131755137 follows camera_sticker at 2131755113, leaving the 23 ids 2131755114 to
     * 2131755136 held by no field.
     */
    public static final int cancel = 2131755137;
    public static final int carousel_layout_manager = 2131755145;
    public static final int center_on_top = 2131755146;
    public static final int center_scale = 2131755147;
    public static final int change_orientation = 2131755148;
    public static final int character_counter_content_description = 2131755149;
    public static final int character_counter_overflowed_content_description = 2131755150;
    public static final int character_counter_pattern = 2131755151;
    public static final int chip_text = 2131755152;
    public static final int circle_layout_manger = 2131755155;
    public static final int circle_scale_layout_manager = 2131755156;
    public static final int clear_text_end_icon_content_description = 2131755159;
    public static final int common_google_play_services_enable_button = 2131755162;
    public static final int common_google_play_services_enable_text = 2131755163;
    public static final int common_google_play_services_enable_title = 2131755164;
    public static final int common_google_play_services_install_button = 2131755165;
    public static final int common_google_play_services_install_text = 2131755166;
    public static final int common_google_play_services_install_title = 2131755167;
    public static final int common_google_play_services_notification_channel_name = 2131755168;
    public static final int common_google_play_services_notification_ticker = 2131755169;
    public static final int common_google_play_services_unknown_issue = 2131755170;
    public static final int common_google_play_services_unsupported_text = 2131755171;
    public static final int common_google_play_services_update_button = 2131755172;
    public static final int common_google_play_services_update_text = 2131755173;
    public static final int common_google_play_services_update_title = 2131755174;
    public static final int common_google_play_services_updating_text = 2131755175;
    public static final int common_google_play_services_wear_update_text = 2131755176;
    public static final int common_open_on_phone = 2131755177;
    public static final int common_signin_button_text = 2131755178;
    public static final int common_signin_button_text_long = 2131755179;
    /**
     * The four consent_ policy and title fields are blank finals set to 2131755183 through
     * 2131755186, which continue directly into consent_vieweractivity_retry at 2131755187.
     */
    public static final int consent_policy_first_part;
    public static final int consent_policy_second_part;
    public static final int consent_privacy_policy_title;
    public static final int consent_term_of_services_title;
    public static final int consent_vieweractivity_retry = 2131755187;
    public static final int content_auto_full = 2131755188;
    public static final int content_check_remove_ads = 2131755189;
    public static final int content_remember_last_pg = 2131755190;
    public static final int content_stay_awake = 2131755191;
    public static final int copy = 2131755197;
    /**
     * Set to 2131755214 in the static block, between copy (2131755197) and dialog_check_premium
     * (2131755221).
     */
    public static final int deny;
    public static final int dialog_check_premium = 2131755221;
    public static final int dialog_check_premium_title_global = 2131755222;
    public static final int distance_to_bottom = 2131755240;
    public static final int dont_have_reward = 2131755244;
    public static final int download_fail = 2131755245;
    public static final int downloading = 2131755247;
    public static final int error_connect = 2131755258;
    public static final int error_icon_content_description = 2131755260;
    public static final int excellent = 2131755263;
    public static final int exit_text = 2131755265;
    public static final int expand_button_title = 2131755266;
    public static final int exposed_dropdown_menu_content_description = 2131755267;
    public static final int fab_transformation_scrim_behavior = 2131755273;
    public static final int fab_transformation_sheet_behavior = 2131755274;
    public static final int facebook_app_id = 2131755275;
    public static final int facebook_authority = 2131755276;
    public static final int fb_login_protocol_scheme = 2131755282;
    public static final int fcm_fallback_notification_channel_label = 2131755283;
    public static final int flip_rotate = 2131755304;
    /**
     * free_install, get_it_now and google_app_id are blank finals assigned 2131755306, 2131755311
     * and 2131755317. Unlike their inline neighbours, callers fetch these from the class at run
     * time, so a new number here reaches callers without recompiling them.
     */
    public static final int free_install;
    public static final int gallery_layout_manager = 2131755308;
    public static final int get_it_now;
    public static final int google_app_id;
    public static final int gravity = 2131755320;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755322;
    public static final int icon_content_description = 2131755326;
    /**
     * install_app gets 2131755331 in the static block, between icon_content_description
     * (2131755326) and item_space (2131755336).
     */
    public static final int install_app;
    public static final int item_space = 2131755336;
    public static final int item_view_role_description = 2131755337;
    public static final int later = 2131755342;
    public static final int left = 2131755343;
    public static final int left_on_top = 2131755344;
    public static final int loading_image = 2131755349;
    /**
     * The makebeautys_ fields run from 2131755364 upward, one per field, until makebeautys_slow at
     * 2131755389. makebeautys_type then skips to 2131755391, so no field here holds 2131755390.
     */
    public static final int makebeautys_body_dialog_save_eraser = 2131755364;
    public static final int makebeautys_cancel = 2131755365;
    public static final int makebeautys_choice = 2131755366;
    public static final int makebeautys_confirm = 2131755367;
    public static final int makebeautys_createby = 2131755368;
    public static final int makebeautys_delete = 2131755369;
    public static final int makebeautys_dodelete = 2131755370;
    public static final int makebeautys_eraser_replace = 2131755371;
    public static final int makebeautys_eraser_sticker = 2131755372;
    public static final int makebeautys_file = 2131755373;
    public static final int makebeautys_file_info_canread = 2131755374;
    public static final int makebeautys_file_info_canwrite = 2131755375;
    public static final int makebeautys_file_info_ishidden = 2131755376;
    public static final int makebeautys_file_info_location = 2131755377;
    public static final int makebeautys_file_info_modified = 2131755378;
    public static final int makebeautys_file_info_size = 2131755379;
    public static final int makebeautys_file_not_save_confirm = 2131755380;
    public static final int makebeautys_file_size = 2131755381;
    public static final int makebeautys_google_link = 2131755382;
    public static final int makebeautys_no = 2131755383;
    public static final int makebeautys_properties = 2131755384;
    public static final int makebeautys_save = 2131755385;
    public static final int makebeautys_save_eraser = 2131755386;
    public static final int makebeautys_save_quality = 2131755387;
    public static final int makebeautys_shigh = 2131755388;
    public static final int makebeautys_slow = 2131755389;
    public static final int makebeautys_type = 2131755391;
    public static final int makebeautys_waring = 2131755392;
    public static final int makebeautys_yes = 2131755393;
    /**
     * The material_ fields take 2131755394 through 2131755413 consecutively, and max_alpha follows
     * at 2131755414.
     */
    public static final int material_clock_display_divider = 2131755394;
    public static final int material_clock_toggle_content_description = 2131755395;
    public static final int material_hour_selection = 2131755396;
    public static final int material_hour_suffix = 2131755397;
    public static final int material_minute_selection = 2131755398;
    public static final int material_minute_suffix = 2131755399;
    public static final int material_motion_easing_accelerated = 2131755400;
    public static final int material_motion_easing_decelerated = 2131755401;
    public static final int material_motion_easing_emphasized = 2131755402;
    public static final int material_motion_easing_linear = 2131755403;
    public static final int material_motion_easing_standard = 2131755404;
    public static final int material_slider_range_end = 2131755405;
    public static final int material_slider_range_start = 2131755406;
    public static final int material_timepicker_am = 2131755407;
    public static final int material_timepicker_clock_mode_description = 2131755408;
    public static final int material_timepicker_hour = 2131755409;
    public static final int material_timepicker_minute = 2131755410;
    public static final int material_timepicker_pm = 2131755411;
    public static final int material_timepicker_select_time = 2131755412;
    public static final int material_timepicker_text_input_mode_description = 2131755413;
    public static final int max_alpha = 2131755414;
    /**
     * message_1 to message_5 take 2131755419 to 2131755423, so each suffix lines up with
     * consecutive ids.
     */
    public static final int message_1 = 2131755419;
    public static final int message_2 = 2131755420;
    public static final int message_3 = 2131755421;
    public static final int message_4 = 2131755422;
    public static final int message_5 = 2131755423;
    public static final int min_alpha = 2131755424;
    public static final int min_scale = 2131755425;
    public static final int move_speed = 2131755427;
    /**
     * The 35 mtrl_ fields occupy 2131755429 through 2131755463 with no gaps, ordered by name as
     * elsewhere in the table.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755429;
    public static final int mtrl_chip_close_icon_content_description = 2131755430;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755431;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755432;
    public static final int mtrl_picker_a11y_next_month = 2131755433;
    public static final int mtrl_picker_a11y_prev_month = 2131755434;
    public static final int mtrl_picker_announce_current_selection = 2131755435;
    public static final int mtrl_picker_cancel = 2131755436;
    public static final int mtrl_picker_confirm = 2131755437;
    public static final int mtrl_picker_date_header_selected = 2131755438;
    public static final int mtrl_picker_date_header_title = 2131755439;
    public static final int mtrl_picker_date_header_unselected = 2131755440;
    public static final int mtrl_picker_day_of_week_column_header = 2131755441;
    public static final int mtrl_picker_invalid_format = 2131755442;
    public static final int mtrl_picker_invalid_format_example = 2131755443;
    public static final int mtrl_picker_invalid_format_use = 2131755444;
    public static final int mtrl_picker_invalid_range = 2131755445;
    public static final int mtrl_picker_navigate_to_year_description = 2131755446;
    public static final int mtrl_picker_out_of_range = 2131755447;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755448;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755449;
    public static final int mtrl_picker_range_header_selected = 2131755450;
    public static final int mtrl_picker_range_header_title = 2131755451;
    public static final int mtrl_picker_range_header_unselected = 2131755452;
    public static final int mtrl_picker_save = 2131755453;
    public static final int mtrl_picker_text_input_date_hint = 2131755454;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755455;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755456;
    public static final int mtrl_picker_text_input_day_abbr = 2131755457;
    public static final int mtrl_picker_text_input_month_abbr = 2131755458;
    public static final int mtrl_picker_text_input_year_abbr = 2131755459;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755460;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755461;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755462;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755463;
    public static final int not_good = 2131755473;
    public static final int not_set = 2131755475;
    public static final int notice_ads = 2131755476;
    public static final int offline_notification_text = 2131755478;
    public static final int offline_notification_title = 2131755479;
    public static final int offline_opt_in_confirm = 2131755480;
    public static final int offline_opt_in_confirmation = 2131755481;
    public static final int offline_opt_in_decline = 2131755482;
    public static final int offline_opt_in_message = 2131755483;
    public static final int offline_opt_in_title = 2131755484;
    /**
     * Blank final set to 2131755486 in the static block. No field holds 2131755485, the id between
     * it and offline_opt_in_title.
     */
    public static final int open_app;
    public static final int password_toggle_content_description = 2131755495;
    public static final int path_password_eye = 2131755496;
    public static final int path_password_eye_mask_strike_through = 2131755497;
    public static final int path_password_eye_mask_visible = 2131755498;
    public static final int path_password_strike_through = 2131755499;
    /**
     * The powerads_ fields span 2131755512 to 2131755527 in one unbroken run, and
     * preference_copied and premium carry it on to 2131755529.
     */
    public static final int powerads_app_price = 2131755512;
    public static final int powerads_app_title = 2131755513;
    public static final int powerads_cancel = 2131755514;
    public static final int powerads_cmt_share = 2131755515;
    public static final int powerads_create_by_googleplay = 2131755516;
    public static final int powerads_exit = 2131755517;
    public static final int powerads_exit_title = 2131755518;
    public static final int powerads_expand = 2131755519;
    public static final int powerads_label = 2131755520;
    /**
     * Set to 2131755521 in the static block, the only blank final inside the powerads_ run. Its
     * neighbours powerads_label (2131755520) and powerads_loading (2131755522) are inline
     * constants, so the run is split between the declarations and the block.
     */
    public static final int powerads_link_googleplay;
    public static final int powerads_loading = 2131755522;
    public static final int powerads_more = 2131755523;
    public static final int powerads_share_more = 2131755524;
    public static final int powerads_share_to = 2131755525;
    public static final int powerads_sponsored = 2131755526;
    public static final int powerads_suggest_title = 2131755527;
    public static final int preference_copied = 2131755528;
    public static final int premium = 2131755529;
    public static final int q5 = 2131755538;
    public static final int q6 = 2131755539;
    public static final int q7 = 2131755540;
    public static final int quite_ok = 2131755543;
    /**
     * radius through rate_thanks hold 2131755544 to 2131755552 consecutively.
     */
    public static final int radius = 2131755544;
    public static final int rate = 2131755545;
    public static final int rate_app_message = 2131755546;
    public static final int rate_app_title = 2131755547;
    public static final int rate_btn_neg = 2131755548;
    public static final int rate_btn_nut = 2131755549;
    public static final int rate_btn_pos = 2131755550;
    public static final int rate_comment = 2131755551;
    public static final int rate_thanks = 2131755552;
    public static final int remember_last_pg = 2131755568;
    public static final int remove_ad_ = 2131755570;
    /**
     * The richads permission group is assigned in the static block. Its values run consecutively
     * from richads_permission_app_settings up to the id just before right.
     */
    public static final int richads_permission_app_settings;
    public static final int richads_permission_rationale_allow_sdcard_msg;
    public static final int richads_permission_rationale_allow_title;
    public static final int richads_permission_setting_msg;
    public static final int richads_permission_storage;
    public static final int right = 2131755581;
    public static final int right_on_top = 2131755582;
    public static final int rotate_angle = 2131755583;
    public static final int rotate_from_edge = 2131755584;
    public static final int rotate_layout_manager = 2131755585;
    public static final int s1 = 2131755586;
    public static final int s2 = 2131755587;
    public static final int s3 = 2131755588;
    public static final int s4 = 2131755589;
    public static final int s5 = 2131755590;
    public static final int s6 = 2131755591;
    public static final int s7 = 2131755592;
    public static final int scale_layout_manager = 2131755599;
    public static final int search_menu_title = 2131755602;
    public static final int search_something = 2131755603;
    public static final int select_feedback = 2131755608;
    public static final int select_image_have_people = 2131755610;
    public static final int setting = 2131755614;
    public static final int skip_ad_text = 2131755623;
    public static final int status_bar_notification_info_overflow = 2131755634;
    public static final int stay_awake = 2131755635;
    public static final int store_name = 2131755636;
    public static final int submit = 2131755639;
    public static final int suggest_app_name = 2131755640;
    public static final int suggest_content = 2131755641;
    public static final int suggest_install_now = 2131755642;
    public static final int suggest_install_title = 2131755643;
    public static final int suggest_later = 2131755644;
    public static final int summary_collapsed_preference_list = 2131755645;
    public static final int sweetcamera_try_it_later = 2131755646;
    public static final int thanks_users = 2131755674;
    public static final int toggle_auto_center = 2131755688;
    public static final int toggle_bring_center_in_front = 2131755689;
    public static final int toggle_infinite = 2131755690;
    public static final int toggle_reverse = 2131755691;
    public static final int toggle_reverse_rotate = 2131755692;
    public static final int top = 2131755693;
    /**
     * Blank final set to 2131755694, one above top (2131755693). The next field,
     * txt_analyzing_image, starts at 2131755697.
     */
    public static final int try_it_now;
    /**
     * The txt_ fields count up from 2131755697, one per field, until txt_men at 2131755718.
     * txt_mua_thu resumes at 2131755720, leaving 2131755719 unused here, and the run ends at
     * txt_wing with 2131755740.
     */
    public static final int txt_analyzing_image = 2131755697;
    public static final int txt_bai_bien = 2131755698;
    public static final int txt_bao_tri = 2131755699;
    public static final int txt_bien_quang_cao = 2131755700;
    public static final int txt_congratulation = 2131755701;
    public static final int txt_continue = 2131755702;
    public static final int txt_dialog_premium_notice = 2131755703;
    public static final int txt_do_an = 2131755704;
    public static final int txt_dong_vat = 2131755705;
    public static final int txt_drawing_image = 2131755706;
    public static final int txt_du_lich = 2131755707;
    public static final int txt_em_be = 2131755708;
    public static final int txt_halloween = 2131755709;
    public static final int txt_hoa = 2131755710;
    /**
     * This identifier contains a non-ASCII letter, which Java allows, so the source must be
     * compiled with a matching character encoding such as UTF-8. Under another encoding the name
     * would be read differently, and references to txt_hoa_hồng elsewhere would fail to compile.
     */
    public static final int txt_hoa_hồng = 2131755711;
    public static final int txt_ket_hon = 2131755712;
    public static final int txt_khac = 2131755713;
    public static final int txt_khong_gian = 2131755714;
    public static final int txt_khung = 2131755715;
    public static final int txt_love = 2131755716;
    public static final int txt_manager_payment = 2131755717;
    public static final int txt_men = 2131755718;
    public static final int txt_mua_thu = 2131755720;
    public static final int txt_nghe_thuat = 2131755721;
    public static final int txt_noel = 2131755722;
    public static final int txt_phim = 2131755723;
    public static final int txt_phong_cach = 2131755724;
    public static final int txt_remove_ads = 2131755725;
    public static final int txt_restore_premium = 2131755726;
    public static final int txt_sach = 2131755727;
    public static final int txt_save_path = 2131755728;
    public static final int txt_school = 2131755729;
    public static final int txt_share = 2131755730;
    public static final int txt_share_imgae = 2131755731;
    public static final int txt_tap_tri = 2131755732;
    public static final int txt_thay_doi_khung = 2131755733;
    public static final int txt_thien_nhien = 2131755734;
    public static final int txt_thoi_trang = 2131755735;
    public static final int txt_top_app = 2131755736;
    public static final int txt_trai_tim = 2131755737;
    public static final int txt_vui_nhon = 2131755738;
    public static final int txt_watch_video = 2131755739;
    public static final int txt_wing = 2131755740;
    /**
     * upper_app_name through wait_btn_text_rewards hold 2131755749 to 2131755756, skipping only
     * 2131755752 between v7_preference_on and very_bad.
     */
    public static final int upper_app_name = 2131755749;
    public static final int v7_preference_off = 2131755750;
    public static final int v7_preference_on = 2131755751;
    public static final int very_bad = 2131755753;
    public static final int very_good = 2131755754;
    public static final int wait_aminute = 2131755755;
    public static final int wait_btn_text_rewards = 2131755756;
    /**
     * Holds the largest id in the table. 2147483647 minus 2131755764 leaves 15727883 below
     * Integer.MAX_VALUE, so every value here is a positive int literal that needs no long suffix.
     */
    public static final int z_alignment = 2131755764;

    static {
        // Runs once, when the class is first initialized, and gives each of the twenty-one blank
        // finals exactly one literal. Java rejects the class if any blank final is left unassigned
        // here or assigned twice, and also rejects assigning here any field that already has an
        // initializer. Assignments follow declaration order, but since each right side is a
        // literal, the order changes no value.
        allow = 2131755056;
        appupdater_btn_exit = 2131755082;
        appupdater_btn_update = 2131755083;
        appupdater_update_available_description_dialog = 2131755085;
        consent_policy_first_part = 2131755183;
        consent_policy_second_part = 2131755184;
        consent_privacy_policy_title = 2131755185;
        consent_term_of_services_title = 2131755186;
        deny = 2131755214;
        free_install = 2131755306;
        get_it_now = 2131755311;
        google_app_id = 2131755317;
        install_app = 2131755331;
        open_app = 2131755486;
        powerads_link_googleplay = 2131755521;
        // The five richads_ assignments give 2131755576 to 2131755580 in declaration order. A
        // value outside that span would break the strict ascent of the table, since right is fixed
        // inline at 2131755581.
        richads_permission_app_settings = 2131755576;
        richads_permission_rationale_allow_sdcard_msg = 2131755577;
        richads_permission_rationale_allow_title = 2131755578;
        richads_permission_setting_msg = 2131755579;
        richads_permission_storage = 2131755580;
        // try_it_now is the last blank final assigned. After this line the class is initialized
        // and every field holds its final value.
        try_it_now = 2131755694;
    }
}

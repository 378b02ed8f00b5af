/*
 * Holds integer identifiers for drawables in 430 public static final int fields of one final
 * class, for other code to read as DrawableIds.<name>. In declaration order the values run from
 * 2131230737 on a0b to 2131231331 on update_icon_unlock, and each one is larger than the one
 * before, so no two fields share a value. Most fields get their value in the declaration, which
 * makes them compile-time constants. Seven are blank finals assigned in the static initializer at
 * the bottom of the class, and Java treats those differently when other classes use them.
 */
package app.res;

/**
 * Final, with no instance fields and no declared constructor, so the compiler adds a default
 * public constructor, but an instance holds no state: every value is reached through the class
 * name. When adding a field, keep the ascending order of values and pick a value no other field
 * uses. The class offers no lookup from a number back to a name, so code that needs one must build
 * it itself.
 */
public final class DrawableIds {

    /**
     * An initialized static final int like this is a constant variable, so javac copies 2131230737
     * into every class that reads a0b. Changing the number here changes nothing in those classes
     * until they are compiled again. Reading a0b also never triggers initialization of
     * DrawableIds, and a0b can serve as a switch case label or an annotation value.
     */
    public static final int a0b = 2131230737;
    /**
     * a0b_press is exactly one above a0b (2131230738 = 2131230737 + 1). Such a pair of adjacent
     * numbers is an example of the one-step pattern that holds across runs of fields in this file.
     */
    public static final int a0b_press = 2131230738;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230739;
    public static final int abc_action_bar_item_background_material = 2131230740;
    public static final int abc_btn_borderless_material = 2131230741;
    public static final int abc_btn_check_material = 2131230742;
    public static final int abc_btn_check_material_anim = 2131230743;
    /**
     * The _000 and _015 suffixes are part of the field names; code that selects one of them must
     * spell it exactly as written.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;
    public static final int abc_btn_colored_material = 2131230746;
    public static final int abc_btn_default_mtrl_shape = 2131230747;
    public static final int abc_btn_radio_material = 2131230748;
    public static final int abc_btn_radio_material_anim = 2131230749;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;
    public static final int abc_cab_background_internal_bg = 2131230754;
    public static final int abc_cab_background_top_material = 2131230755;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230756;
    public static final int abc_control_background_material = 2131230757;
    public static final int abc_dialog_material_background = 2131230758;
    public static final int abc_edit_text_material = 2131230759;
    public static final int abc_ic_ab_back_material = 2131230760;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;
    public static final int abc_ic_clear_material = 2131230762;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;
    public static final int abc_ic_go_search_api_material = 2131230764;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;
    public static final int abc_ic_menu_overflow_material = 2131230767;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;
    public static final int abc_ic_search_api_material = 2131230771;
    public static final int abc_ic_voice_search_api_material = 2131230772;
    public static final int abc_item_background_holo_dark = 2131230773;
    public static final int abc_item_background_holo_light = 2131230774;
    public static final int abc_list_divider_material = 2131230775;
    public static final int abc_list_divider_mtrl_alpha = 2131230776;
    public static final int abc_list_focused_holo = 2131230777;
    public static final int abc_list_longpressed_holo = 2131230778;
    public static final int abc_list_pressed_holo_dark = 2131230779;
    public static final int abc_list_pressed_holo_light = 2131230780;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230781;
    public static final int abc_list_selector_background_transition_holo_light = 2131230782;
    public static final int abc_list_selector_disabled_holo_dark = 2131230783;
    public static final int abc_list_selector_disabled_holo_light = 2131230784;
    public static final int abc_list_selector_holo_dark = 2131230785;
    public static final int abc_list_selector_holo_light = 2131230786;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;
    public static final int abc_popup_background_mtrl_mult = 2131230788;
    public static final int abc_ratingbar_indicator_material = 2131230789;
    public static final int abc_ratingbar_material = 2131230790;
    public static final int abc_ratingbar_small_material = 2131230791;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230796;
    public static final int abc_seekbar_thumb_material = 2131230797;
    public static final int abc_seekbar_tick_mark_material = 2131230798;
    public static final int abc_seekbar_track_material = 2131230799;
    public static final int abc_spinner_mtrl_am_alpha = 2131230800;
    public static final int abc_spinner_textfield_background_material = 2131230801;
    public static final int abc_star_black_48dp = 2131230802;
    public static final int abc_star_half_black_48dp = 2131230803;
    public static final int abc_switch_thumb_material = 2131230804;
    public static final int abc_switch_track_mtrl_alpha = 2131230805;
    public static final int abc_tab_indicator_material = 2131230806;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230807;
    public static final int abc_text_cursor_material = 2131230808;
    public static final int abc_text_select_handle_left_mtrl = 2131230809;
    public static final int abc_text_select_handle_middle_mtrl = 2131230810;
    public static final int abc_text_select_handle_right_mtrl = 2131230811;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
    public static final int abc_textfield_default_mtrl_alpha = 2131230813;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
    public static final int abc_textfield_search_material = 2131230816;
    public static final int abc_vector_test = 2131230817;
    public static final int ad_label = 2131230818;
    /**
     * Two fields that differ only in the order of words in their names still get distinct numbers,
     * 2131230819 here and 2131230820 below.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131230819;
    public static final int admob_close_button_white_circle_black_cross = 2131230820;
    /**
     * After 2131230820 the next value is 2131230825, so 2131230821 through 2131230824 have no name
     * in this class. A search here for any of those four numbers finds nothing.
     */
    public static final int app_background = 2131230825;
    /**
     * The value jumps from 2131230825 to 2131230849, skipping the 23 numbers 2131230826 to
     * 2131230848. This pair of fields then takes 2131230849 and 2131230850.
     */
    public static final int avd_hide_password = 2131230849;
    public static final int avd_show_password = 2131230850;
    public static final int background_sign = 2131230851;
    public static final int bg_about = 2131230852;
    public static final int bg_border = 2131230853;
    public static final int bg_border_1 = 2131230854;
    public static final int bg_border_1_selected = 2131230855;
    public static final int bg_border_item = 2131230856;
    public static final int bg_border_search = 2131230857;
    public static final int bg_btn_try_now = 2131230858;
    public static final int bg_circle = 2131230859;
    public static final int bg_compress = 2131230860;
    public static final int bg_edit_metadata = 2131230861;
    public static final int bg_extract_image = 2131230862;
    public static final int bg_extract_text = 2131230863;
    public static final int bg_image_to_pdf = 2131230864;
    public static final int bg_merge = 2131230865;
    /**
     * Declared without a value, so the static initializer must assign it exactly once or the class
     * fails to compile. Its value 2131230866 falls between bg_merge (2131230865) and bg_ocr
     * (2131230867), keeping the ascending order.
     */
    public static final int bg_native_premium;
    public static final int bg_ocr = 2131230867;
    public static final int bg_organize = 2131230868;
    /**
     * 2131230869 is skipped between bg_organize (2131230868) and bg_premium (2131230870).
     */
    public static final int bg_premium = 2131230870;
    public static final int bg_premium_dialog = 2131230871;
    public static final int bg_print = 2131230872;
    public static final int bg_save_picture = 2131230873;
    public static final int bg_setting_native = 2131230874;
    public static final int bg_split = 2131230875;
    public static final int bg_tab_layout = 2131230876;
    public static final int bg_toolbar = 2131230877;
    public static final int border_colored = 2131230878;
    /**
     * border_colored ends at 2131230878, and this field starts at 2131230881, leaving 2131230879
     * and 2131230880 unnamed.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230881;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230882;
    public static final int btn_checkbox_unchecked_mtrl = 2131230883;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230884;
    public static final int btn_next = 2131230885;
    public static final int btn_premium = 2131230886;
    public static final int btn_radio_off_mtrl = 2131230887;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230888;
    public static final int btn_radio_on_mtrl = 2131230889;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230890;
    /**
     * The value goes from 2131230890 to 2131230893, leaving two unnamed numbers before circle.
     */
    public static final int circle = 2131230893;
    public static final int common_full_open_on_phone = 2131230894;
    /**
     * The common_google_signin_btn_ fields take the 18 consecutive numbers from 2131230895 to
     * 2131230912, one per line from here to 149.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230895;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230896;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230897;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230898;
    public static final int common_google_signin_btn_icon_disabled = 2131230899;
    public static final int common_google_signin_btn_icon_light = 2131230900;
    public static final int common_google_signin_btn_icon_light_focused = 2131230901;
    public static final int common_google_signin_btn_icon_light_normal = 2131230902;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230903;
    public static final int common_google_signin_btn_text_dark = 2131230904;
    public static final int common_google_signin_btn_text_dark_focused = 2131230905;
    public static final int common_google_signin_btn_text_dark_normal = 2131230906;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230907;
    public static final int common_google_signin_btn_text_disabled = 2131230908;
    public static final int common_google_signin_btn_text_light = 2131230909;
    public static final int common_google_signin_btn_text_light_focused = 2131230910;
    public static final int common_google_signin_btn_text_light_normal = 2131230911;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230912;
    public static final int custom_backgound_camera_btn = 2131230913;
    public static final int custom_backgound_next = 2131230914;
    public static final int custom_background_toolbar = 2131230915;
    public static final int custom_btn_open_directory = 2131230916;
    public static final int custom_btn_to_pdf = 2131230917;
    public static final int custom_btn_unlock = 2131230918;
    public static final int custom_cost_premium = 2131230919;
    public static final int custom_ll_choose_excel = 2131230920;
    public static final int custom_ll_choose_pdf = 2131230921;
    public static final int custom_ll_choose_power_point = 2131230922;
    public static final int custom_ll_choose_word = 2131230923;
    public static final int custom_ll_select_color = 2131230924;
    public static final int custom_number_image = 2131230925;
    public static final int custom_save_btn = 2131230926;
    public static final int cutom_rl_pretium = 2131230927;
    /**
     * cutom_rl_pretium ends at 2131230927, and this field begins at 2131230932, leaving four
     * numbers unnamed.
     */
    public static final int design_fab_background = 2131230932;
    public static final int design_ic_visibility = 2131230933;
    public static final int design_ic_visibility_off = 2131230934;
    public static final int design_password_eye = 2131230935;
    public static final int design_snackbar_background = 2131230936;
    /**
     * This is the widest hole in the class. design_snackbar_background holds 2131230936, and this
     * field holds 2131230995, so the 58 numbers 2131230937 to 2131230994 have no field here.
     */
    public static final int googleg_disabled_color_18 = 2131230995;
    public static final int googleg_standard_color_18 = 2131230996;
    public static final int ic_5star = 2131230997;
    public static final int ic_action_add_file = 2131230998;
    /**
     * Variants of one base name, such as _black, _light and _night here, are separate fields with
     * separate adjacent numbers (2131230999, 2131231000, 2131231001). Switching between them means
     * reading a different field; nothing in this class maps one variant to another.
     */
    public static final int ic_action_back_black = 2131230999;
    public static final int ic_action_back_light = 2131231000;
    public static final int ic_action_back_night = 2131231001;
    public static final int ic_action_bookmark = 2131231002;
    public static final int ic_action_bookmark_night = 2131231003;
    public static final int ic_action_cancel = 2131231004;
    public static final int ic_action_clear_recent = 2131231005;
    public static final int ic_action_close = 2131231006;
    public static final int ic_action_close_white = 2131231007;
    public static final int ic_action_compress = 2131231008;
    public static final int ic_action_contents = 2131231009;
    public static final int ic_action_contents_night = 2131231010;
    public static final int ic_action_delete = 2131231011;
    public static final int ic_action_delete_white = 2131231012;
    public static final int ic_action_deselect_all = 2131231013;
    public static final int ic_action_edit_metadata = 2131231014;
    public static final int ic_action_extract_images = 2131231015;
    public static final int ic_action_extract_text = 2131231016;
    public static final int ic_action_folder = 2131231017;
    public static final int ic_action_grid_view = 2131231018;
    public static final int ic_action_image_to_pdf = 2131231019;
    public static final int ic_action_jump_to_page = 2131231020;
    public static final int ic_action_jump_to_page_night = 2131231021;
    public static final int ic_action_light_mode_night = 2131231022;
    public static final int ic_action_list_view = 2131231023;
    public static final int ic_action_location = 2131231024;
    public static final int ic_action_merge = 2131231025;
    public static final int ic_action_merge_pdfs = 2131231026;
    public static final int ic_action_night_mode = 2131231027;
    public static final int ic_action_pdf_tools = 2131231028;
    public static final int ic_action_pdf_tools_night = 2131231029;
    public static final int ic_action_print = 2131231030;
    public static final int ic_action_print_night = 2131231031;
    public static final int ic_action_rename = 2131231032;
    public static final int ic_action_reorder = 2131231033;
    public static final int ic_action_save = 2131231034;
    public static final int ic_action_save_photos = 2131231035;
    public static final int ic_action_search = 2131231036;
    public static final int ic_action_select_all = 2131231037;
    public static final int ic_action_selected = 2131231038;
    public static final int ic_action_share = 2131231039;
    public static final int ic_action_share_as_picture = 2131231040;
    public static final int ic_action_share_as_picture_night = 2131231041;
    public static final int ic_action_share_night = 2131231042;
    public static final int ic_action_share_white = 2131231043;
    public static final int ic_action_sort = 2131231044;
    public static final int ic_action_split = 2131231045;
    public static final int ic_action_star = 2131231046;
    public static final int ic_action_star_yellow = 2131231047;
    public static final int ic_action_swipe_horizontal = 2131231048;
    public static final int ic_action_swipe_horizontal_night = 2131231049;
    public static final int ic_action_swipe_vertical = 2131231050;
    public static final int ic_action_swipe_vertical_night = 2131231051;
    public static final int ic_add_sign = 2131231052;
    public static final int ic_adjust = 2131231053;
    public static final int ic_arrow_down_24dp = 2131231054;
    public static final int ic_author = 2131231055;
    public static final int ic_back = 2131231056;
    /**
     * 2131231057 is skipped between ic_back (2131231056) and this field (2131231058).
     */
    public static final int ic_back_filter = 2131231058;
    public static final int ic_baseline_notifications_24 = 2131231059;
    public static final int ic_book_colored = 2131231060;
    public static final int ic_book_mask = 2131231061;
    public static final int ic_bookmark = 2131231062;
    public static final int ic_browser = 2131231063;
    public static final int ic_browser_clicked = 2131231064;
    public static final int ic_calendar = 2131231065;
    public static final int ic_camera = 2131231066;
    public static final int ic_cancel_date = 2131231067;
    public static final int ic_check_date = 2131231068;
    public static final int ic_checked_finish = 2131231069;
    public static final int ic_chheck_premium = 2131231070;
    public static final int ic_clock_black_24dp = 2131231071;
    public static final int ic_close = 2131231072;
    public static final int ic_compress = 2131231073;
    public static final int ic_contents = 2131231074;
    public static final int ic_copy = 2131231075;
    public static final int ic_crop = 2131231076;
    public static final int ic_date = 2131231077;
    public static final int ic_delete = 2131231078;
    public static final int ic_delete_item = 2131231079;
    /**
     * 2131231080 has no name here, lying between ic_delete_item and ic_document.
     */
    public static final int ic_document = 2131231081;
    public static final int ic_done = 2131231082;
    public static final int ic_done_black_24 = 2131231083;
    public static final int ic_edit_metadata = 2131231084;
    public static final int ic_empty_file = 2131231085;
    public static final int ic_empty_state_bookmarks = 2131231086;
    public static final int ic_empty_state_contents = 2131231087;
    public static final int ic_empty_state_recent = 2131231088;
    public static final int ic_empty_state_stared = 2131231089;
    /**
     * 2131231090 is skipped between ic_empty_state_stared (2131231089) and ic_excel (2131231091).
     */
    public static final int ic_excel = 2131231091;
    public static final int ic_extract_image = 2131231092;
    public static final int ic_feedback = 2131231093;
    public static final int ic_file_clicked = 2131231094;
    public static final int ic_files = 2131231095;
    public static final int ic_flash_close = 2131231096;
    public static final int ic_flash_open = 2131231097;
    public static final int ic_folder_closed = 2131231098;
    public static final int ic_folder_stacked = 2131231099;
    public static final int ic_forward = 2131231100;
    public static final int ic_frowser_tab = 2131231101;
    public static final int ic_image = 2131231103;
    public static final int ic_image_main = 2131231104;
    public static final int ic_image_to_pdf = 2131231105;
    public static final int ic_image_to_text = 2131231106;
    public static final int ic_info_blue = 2131231107;
    public static final int ic_item_btn_premium = 2131231108;
    public static final int ic_jump = 2131231109;
    public static final int ic_keyboard_black_24dp = 2131231110;
    public static final int ic_keywords = 2131231111;
    /**
     * ic_launcher and ic_launcher_splash are separate fields one apart (2131231112, 2131231113),
     * not one id with a variant.
     */
    public static final int ic_launcher = 2131231112;
    public static final int ic_launcher_splash = 2131231113;
    public static final int ic_list_view = 2131231114;
    public static final int ic_menu = 2131231115;
    public static final int ic_menu_about = 2131231116;
    public static final int ic_menu_all_documents = 2131231117;
    public static final int ic_menu_download_more_apps = 2131231118;
    public static final int ic_menu_select = 2131231120;
    public static final int ic_menu_settings = 2131231121;
    public static final int ic_menu_share = 2131231122;
    public static final int ic_menu_tools = 2131231123;
    public static final int ic_merge = 2131231124;
    public static final int ic_moon = 2131231125;
    public static final int ic_mtrl_checked_circle = 2131231126;
    public static final int ic_mtrl_chip_checked_black = 2131231127;
    public static final int ic_mtrl_chip_checked_circle = 2131231128;
    public static final int ic_mtrl_chip_close_circle = 2131231129;
    public static final int ic_nav_stared = 2131231130;
    public static final int ic_nav_staredss = 2131231131;
    public static final int ic_one = 2131231132;
    public static final int ic_open_url = 2131231133;
    public static final int ic_option_edit = 2131231134;
    public static final int ic_organize = 2131231135;
    /**
     * 2131231136 and, further down, 2131231140 have no field here; ic_phone resumes at 2131231141.
     */
    public static final int ic_parallel = 2131231137;
    public static final int ic_pdf_choose = 2131231138;
    public static final int ic_pdf_default = 2131231139;
    public static final int ic_phone = 2131231141;
    public static final int ic_phone_green = 2131231142;
    public static final int ic_phone_tab = 2131231143;
    public static final int ic_policy = 2131231144;
    public static final int ic_powerpoint = 2131231145;
    public static final int ic_premium = 2131231146;
    public static final int ic_premium_main_s = 2131231147;
    public static final int ic_print_two = 2131231148;
    public static final int ic_printer = 2131231149;
    public static final int ic_printer_main = 2131231150;
    public static final int ic_recent = 2131231151;
    public static final int ic_recent_green = 2131231152;
    public static final int ic_recent_tab = 2131231153;
    /**
     * ic_recent_tab holds 2131231153 and ic_reload holds 2131231156, so two numbers are skipped
     * here. One more, 2131231157, is skipped before ic_remove_ads.
     */
    public static final int ic_reload = 2131231156;
    public static final int ic_remove_ads = 2131231158;
    public static final int ic_rename = 2131231159;
    public static final int ic_roate_one = 2131231160;
    public static final int ic_roate_two = 2131231161;
    /**
     * The value jumps from 2131231161 to 2131231164, leaving two numbers unnamed.
     */
    public static final int ic_scroll_handle_right = 2131231164;
    public static final int ic_search = 2131231165;
    public static final int ic_search_toolbar = 2131231166;
    public static final int ic_settings_brightness = 2131231168;
    public static final int ic_settings_fullscreen = 2131231169;
    public static final int ic_settings_info = 2131231170;
    public static final int ic_settings_language = 2131231171;
    public static final int ic_settings_last_page = 2131231172;
    public static final int ic_share = 2131231173;
    public static final int ic_share_image = 2131231174;
    public static final int ic_share_main = 2131231175;
    /**
     * ic_share_main holds 2131231175 and ic_sign holds 2131231178, leaving a two-number hole.
     * Another two-number hole follows ic_star_checked (2131231180 to 2131231183).
     */
    public static final int ic_sign = 2131231178;
    public static final int ic_sort = 2131231179;
    public static final int ic_star_checked = 2131231180;
    public static final int ic_star_sefault = 2131231183;
    public static final int ic_subject = 2131231184;
    public static final int ic_sun = 2131231185;
    public static final int ic_term_of_service = 2131231186;
    public static final int ic_tick = 2131231187;
    public static final int ic_time = 2131231188;
    public static final int ic_time_clicked = 2131231189;
    public static final int ic_title = 2131231190;
    /**
     * Another blank final, assigned 2131231191 in the static block. That value slots between
     * ic_title (2131231190) and ic_turn_lef (2131231192).
     */
    public static final int ic_transparent_pattern;
    public static final int ic_turn_lef = 2131231192;
    public static final int ic_turn_right = 2131231193;
    public static final int ic_txt_file = 2131231194;
    /**
     * ic_txt_file holds 2131231194 and ic_vector holds 2131231197, so 2131231195 and 2131231196
     * are unnamed. After ic_word, 2131231199 is also skipped.
     */
    public static final int ic_vector = 2131231197;
    public static final int ic_word = 2131231198;
    public static final int image_premium_dialog = 2131231200;
    public static final int img_premium = 2131231201;
    public static final int logo = 2131231202;
    /**
     * The makebeautys_ fields take 2131231203 to 2131231211 with no hole. The sweetcamera_ fields
     * further down reuse the same name endings but have their own numbers.
     */
    public static final int makebeautys_btn_bg_dialog = 2131231203;
    public static final int makebeautys_btn_border = 2131231204;
    public static final int makebeautys_btn_close = 2131231205;
    public static final int makebeautys_btn_close_pressed = 2131231206;
    public static final int makebeautys_btn_close_state = 2131231207;
    public static final int makebeautys_btn_simple_bg_dialog = 2131231208;
    public static final int makebeautys_fbads_border = 2131231209;
    public static final int makebeautys_trang_alpha = 2131231210;
    public static final int makebeautys_transparent_pattern = 2131231211;
    public static final int makeup_pro = 2131231212;
    /**
     * Blank final assigned 2131231213 in the static block, one after makeup_pro and one before
     * material_btn_skip.
     */
    public static final int material_btn_cta;
    public static final int material_btn_skip = 2131231214;
    public static final int material_btn_wall = 2131231215;
    public static final int material_cursor_drawable = 2131231216;
    /**
     * Blank final assigned 2131231217 in the static block, between material_cursor_drawable
     * (2131231216) and material_ex_item_selector (2131231218).
     */
    public static final int material_ex_btn_common;
    public static final int material_ex_item_selector = 2131231218;
    public static final int material_ic_calendar_black_24dp = 2131231219;
    public static final int material_ic_clear_black_24dp = 2131231220;
    public static final int material_ic_edit_black_24dp = 2131231221;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231222;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231223;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231224;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231225;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231226;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231227;
    public static final int material_icon_download = 2131231228;
    public static final int material_selector_dialog_cta = 2131231229;
    public static final int mtrl_dialog_background = 2131231230;
    public static final int mtrl_dropdown_arrow = 2131231231;
    public static final int mtrl_ic_arrow_drop_down = 2131231232;
    public static final int mtrl_ic_arrow_drop_up = 2131231233;
    public static final int mtrl_ic_cancel = 2131231234;
    public static final int mtrl_ic_error = 2131231235;
    public static final int mtrl_navigation_bar_item_background = 2131231236;
    public static final int mtrl_popupmenu_background = 2131231237;
    public static final int mtrl_popupmenu_background_dark = 2131231238;
    public static final int mtrl_tabs_default_indicator = 2131231239;
    public static final int navigation_empty_icon = 2131231240;
    public static final int no_pdf_512 = 2131231241;
    /**
     * The notification_ fields and notify_panel_notification_icon_bg take the 12 consecutive
     * numbers 2131231242 through 2131231253.
     */
    public static final int notification_action_background = 2131231242;
    public static final int notification_bg = 2131231243;
    public static final int notification_bg_low = 2131231244;
    public static final int notification_bg_low_normal = 2131231245;
    public static final int notification_bg_low_pressed = 2131231246;
    public static final int notification_bg_normal = 2131231247;
    public static final int notification_bg_normal_pressed = 2131231248;
    public static final int notification_icon_background = 2131231249;
    public static final int notification_template_icon_bg = 2131231250;
    public static final int notification_template_icon_low_bg = 2131231251;
    public static final int notification_tile_bg = 2131231252;
    public static final int notify_panel_notification_icon_bg = 2131231253;
    public static final int page_number_bg = 2131231254;
    public static final int pdf_512 = 2131231255;
    public static final int pibs_ic_toolbar_back = 2131231256;
    public static final int pibs_ic_toolbar_read_all = 2131231257;
    /**
     * pibs_ic_toolbar_read_all holds 2131231257 and this field holds 2131231259, so 2131231258 is
     * skipped. Two more numbers are skipped after powerads_top_sug, before
     * preference_list_divider_material.
     */
    public static final int powerads_icon_close = 2131231259;
    public static final int powerads_rate = 2131231260;
    public static final int powerads_show_more = 2131231261;
    public static final int powerads_top_sug = 2131231262;
    public static final int preference_list_divider_material = 2131231265;
    public static final int prepare_load = 2131231266;
    public static final int progress_view_bg = 2131231267;
    /**
     * These three blank finals get their values only in the static initializer. They are not
     * constant variables, so other classes read them at run time, and the first such read triggers
     * initialization of DrawableIds. They also cannot be used as switch case labels or annotation
     * values.
     */
    public static final int rich_icon_default;
    public static final int rich_rect_banner;
    public static final int rich_smart_banner;
    public static final int splash_screen_bg_older_devices = 2131231276;
    /**
     * After split_pdf_image (2131231277) the next value is 2131231291, so the 13 numbers
     * 2131231278 to 2131231290 have no field here.
     */
    public static final int split_pdf_image = 2131231277;
    public static final int sweetcamera_btn_bg_dialog = 2131231291;
    public static final int sweetcamera_btn_border = 2131231292;
    public static final int sweetcamera_btn_simple_bg_dialog = 2131231293;
    public static final int sweetcamera_fbads_border = 2131231294;
    public static final int sweetcamera_trang_alpha = 2131231295;
    public static final int sweetcamera_transparent_pattern = 2131231296;
    /**
     * The value jumps from 2131231296 to 2131231327, leaving 30 unnamed numbers before this field.
     */
    public static final int test_custom_background = 2131231327;
    public static final int tooltip_frame_dark = 2131231328;
    public static final int tooltip_frame_light = 2131231329;
    public static final int update_dialog_skin = 2131231330;
    /**
     * The largest value in the class. A new field placed after it should take a number above
     * 2131231331 to keep the ascending order.
     */
    public static final int update_icon_unlock = 2131231331;

    static {
        // The static initializer runs once, when DrawableIds is initialized, and gives each blank
        // final its only assignment. A second assignment or a missing one is a compile error.
        // Until this block has run, code in the class itself that reads one of these fields by
        // simple name would be rejected by the compiler's forward-reference and
        // definite-assignment checks.
        bg_native_premium = 2131230866;
        // 2131231191 must stay unique. A duplicate would still compile, but two fields would then
        // share a number.
        ic_transparent_pattern = 2131231191;
        // The values assigned here are literals. Replacing them with computed expressions still
        // compiles, because the fields are not compile-time constants either way.
        material_btn_cta = 2131231213;
        // This is the last of the four blank finals declared in the upper part of the class. The
        // remaining three assignments below are explained by the comment above them.
        material_ex_btn_common = 2131231217;
        // These three consecutive ids follow progress_view_bg
        // (2131231267). The next declared id, 2131231276, leaves a gap after them.
        rich_icon_default = 2131231268;
        // One above rich_icon_default (2131231268 + 1 = 2131231269).
        rich_rect_banner = 2131231269;
        // One above rich_rect_banner. That makes 2131231270 the highest value set in this block,
        // still below splash_screen_bg_older_devices (2131231276).
        rich_smart_banner = 2131231270;
    }
}

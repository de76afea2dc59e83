/*
 * Defines fixed integer identifiers, one public static int per named item. They are grouped by
 * kind into eleven final nested classes: anim, color, dimen, drawable, font, id, layout, mipmap,
 * string, style and xml. Other code reads a value through its kind, as in
 * AppResourceIds.layout.mfvfc_splash, and passes the number on. Nothing here computes or checks
 * anything, and each field gets a literal in its own declaration, so no field depends on another
 * and no call order matters beyond the JVM initializing a nested class on first access. The fields
 * are not final, so they are not compile-time constants: every reader loads the current value at
 * run time, and none of them can be used as a switch case label.
 */
package com.lantedex.mhtfilecreator;

/**
 * Holds no fields or methods of its own, only the nested classes. Across those classes the number
 * ranges never overlap, and they rise in declaration order, from anim (2130772016) up to xml
 * (2131951617). So a value taken from one nested class never equals a value from another one.
 * Comparing an int against fields of the wrong kind gives false rather than a wrong match.
 */
public final class AppResourceIds {
    /**
     * Holds two consecutive values, 2130772016 for slide_in and 2130772017 for slide_out. These
     * fields are public and not final, so any code that can see this class may reassign them.
     * Every later reader then sees the new number, because the compiler does not copy non-final
     * fields into the code that reads them.
     */
    public static final class anim {
        public static int slide_in = 2130772016;
        public static int slide_out = 2130772017;
    }

    /**
     * Each value here is larger than the one declared above it, from HtmlBG at 2131034112 to
     * yello_warning at 2131034992, so no two colors share a number. The sequence has gaps:
     * LighGrey at 2131034113 is followed by abc_input_method_navigation_guard at 2131034123. A
     * color's number therefore cannot be derived by adding an offset to a neighbour's value; refer
     * to each field by name.
     */
    public static final class color {
        public static int HtmlBG = 2131034112;
        public static int LighGrey = 2131034113;
        public static int abc_input_method_navigation_guard = 2131034123;
        public static int abc_search_url_text_normal = 2131034129;
        public static int alternating_row_color = 2131034142;
        public static int ampm_text_color = 2131034143;
        /**
         * appcolor (2131034146) and appcolor01 (2131034147) are separate fields with adjacent
         * numbers. Replacing one with the other in a caller silently selects a different color,
         * and the compiler cannot catch it, since both are plain ints.
         */
        public static int appcolor = 2131034146;
        public static int appcolor01 = 2131034147;
        public static int background_floating_material_dark = 2131034148;
        public static int background_floating_material_light = 2131034149;
        public static int background_material_dark = 2131034150;
        public static int background_material_light = 2131034151;
        public static int bg_tab_text_color = 2131034152;
        public static int bg_tab_text_color2 = 2131034153;
        public static int black = 2131034154;
        public static int blackLight = 2131034155;
        public static int blackMedium = 2131034156;
        public static int blue = 2131034157;
        public static int blue_focused = 2131034158;
        public static int blueline = 2131034159;
        public static int bottomsheetheader = 2131034160;
        public static int bottomsheettext = 2131034161;
        public static int bright_foreground_disabled_material_dark = 2131034162;
        public static int bright_foreground_disabled_material_light = 2131034163;
        public static int bright_foreground_inverse_material_dark = 2131034164;
        public static int bright_foreground_inverse_material_light = 2131034165;
        public static int bright_foreground_material_dark = 2131034166;
        public static int bright_foreground_material_light = 2131034167;
        public static int bright_green = 2131034168;
        public static int browser_actions_bg_grey = 2131034169;
        public static int browser_actions_divider_color = 2131034170;
        public static int browser_actions_text_color = 2131034171;
        public static int browser_actions_title_color = 2131034172;
        public static int button_material_dark = 2131034173;
        public static int button_material_light = 2131034174;
        public static int calendar_header = 2131034175;
        public static int calendar_selected_date_text = 2131034176;
        public static int cardview_dark_background = 2131034179;
        public static int cardview_light_background = 2131034180;
        public static int cardview_shadow_end_color = 2131034181;
        public static int cardview_shadow_start_color = 2131034182;
        public static int circle_background = 2131034183;
        public static int colorAccent = 2131034184;
        public static int colorPrimary = 2131034185;
        public static int colorPrimaryDark = 2131034186;
        /**
         * The name createdfilebg also appears in drawable, with a different value: 2131165341
         * there and 2131034198 here. If both classes are statically imported, the simple name
         * becomes ambiguous. Callers should keep the color or drawable qualifier so they get the
         * kind they intend.
         */
        public static int createdfilebg = 2131034198;
        public static int dark_gray = 2131034199;
        public static int darker_blue = 2131034200;
        public static int darkergrey = 2131034201;
        public static int darkerwhite = 2131034202;
        public static int darkgrey = 2131034203;
        public static int darkorange = 2131034204;
        public static int date_picker_text_normal = 2131034205;
        public static int date_picker_view_animator = 2131034206;
        public static int dbbuttonbg = 2131034207;
        public static int design_bottom_navigation_shadow_color = 2131034208;
        public static int design_default_color_primary = 2131034230;
        public static int design_default_color_primary_dark = 2131034231;
        public static int design_fab_shadow_end_color = 2131034237;
        public static int design_fab_shadow_mid_color = 2131034238;
        public static int design_fab_shadow_start_color = 2131034239;
        public static int design_fab_stroke_end_inner_color = 2131034240;
        public static int design_fab_stroke_end_outer_color = 2131034241;
        public static int design_fab_stroke_top_inner_color = 2131034242;
        public static int design_fab_stroke_top_outer_color = 2131034243;
        public static int design_snackbar_background_color = 2131034245;
        public static int dim_foreground_disabled_material_dark = 2131034246;
        public static int dim_foreground_disabled_material_light = 2131034247;
        public static int dim_foreground_material_dark = 2131034248;
        public static int dim_foreground_material_light = 2131034249;
        public static int done_disabled_dark = 2131034250;
        public static int done_text_color_dark_disabled = 2131034251;
        public static int done_text_color_dark_normal = 2131034252;
        public static int done_text_color_disabled = 2131034253;
        public static int done_text_color_normal = 2131034254;
        public static int drawer_txt = 2131034255;
        public static int error_color_material_dark = 2131034256;
        public static int error_color_material_light = 2131034257;
        public static int foreground_material_dark = 2131034258;
        public static int foreground_material_light = 2131034259;
        public static int green = 2131034260;
        public static int green_done = 2131034261;
        public static int highlightGreen = 2131034262;
        public static int highlighted_text_material_dark = 2131034263;
        public static int highlighted_text_material_light = 2131034264;
        public static int holly = 2131034265;
        public static int homebg = 2131034266;
        /**
         * ic_launcher_background is declared both here (2131034267) and in drawable (2131165384).
         * The two numbers differ, so passing the color field where the drawable one is expected
         * yields a different identifier with no compile error.
         */
        public static int ic_launcher_background = 2131034267;
        public static int lightBlue = 2131034268;
        public static int lightGreen = 2131034269;
        public static int lightOrange = 2131034270;
        public static int lightRed = 2131034271;
        public static int lightYellow = 2131034272;
        public static int light_gray = 2131034273;
        public static int lightblack = 2131034274;
        public static int lighterRed = 2131034275;
        public static int lighter_gray = 2131034276;
        public static int lightest_gray = 2131034277;
        public static int lightgray = 2131034278;
        public static int line_background = 2131034279;
        public static int line_dark = 2131034280;
        public static int listalternate = 2131034281;
        public static int listalternate2 = 2131034282;
        public static int listbg = 2131034283;
        /**
         * Between listbg at 2131034283 and this field at 2131034719 the numbers jump by 436, the
         * largest gap in this class. Code that walks a numeric range of colors would pass through
         * hundreds of numbers that no field here declares.
         */
        public static int material_blue_grey_800 = 2131034719;
        public static int material_blue_grey_900 = 2131034720;
        public static int material_blue_grey_950 = 2131034721;
        /**
         * The listing skips 2131034722 between material_blue_grey_950 (2131034721) and this field
         * (2131034723). Stepping from one field to the next by adding one does not work, even
         * inside a run of similar names.
         */
        public static int material_deep_teal_200 = 2131034723;
        public static int material_deep_teal_500 = 2131034724;
        public static int material_grey_100 = 2131034799;
        public static int material_grey_300 = 2131034800;
        public static int material_grey_50 = 2131034801;
        public static int material_grey_600 = 2131034802;
        public static int material_grey_800 = 2131034803;
        public static int material_grey_850 = 2131034804;
        public static int material_grey_900 = 2131034805;
        public static int menuHeaderBackround = 2131034883;
        public static int menuIconText = 2131034884;
        /**
         * myfilebg shares its name with drawable.myfilebg. The numbers differ: 2131034940 here,
         * 2131165489 there. As with createdfilebg, the nested class qualifier is what decides
         * which identifier a caller gets.
         */
        public static int myfilebg = 2131034940;
        public static int neutral_pressed = 2131034941;
        public static int notification_action_color_filter = 2131034942;
        public static int notification_icon_bg_color = 2131034943;
        public static int notification_material_background_media_default_color = 2131034944;
        public static int nsv_txt = 2131034945;
        public static int numbers_text_color = 2131034946;
        public static int orange = 2131034947;
        public static int orangeListItem = 2131034948;
        public static int orangeStronger = 2131034949;
        public static int primary_dark_material_dark = 2131034950;
        public static int primary_dark_material_light = 2131034951;
        public static int primary_material_dark = 2131034952;
        public static int primary_material_light = 2131034953;
        public static int primary_text_default_material_dark = 2131034954;
        public static int primary_text_default_material_light = 2131034955;
        public static int primary_text_disabled_material_dark = 2131034956;
        public static int primary_text_disabled_material_light = 2131034957;
        /**
         * recentfilebg (2131034958 here, 2131165511 in drawable) has a namesake in drawable. So
         * does selectfilebg below (2131034968 here, 2131165515 in drawable). Each pair holds two
         * different numbers under one simple name.
         */
        public static int recentfilebg = 2131034958;
        public static int red = 2131034959;
        public static int red_focused = 2131034960;
        public static int ripple_material_dark = 2131034961;
        public static int ripple_material_light = 2131034962;
        public static int secondaryColor = 2131034963;
        public static int secondary_text_default_material_dark = 2131034964;
        public static int secondary_text_default_material_light = 2131034965;
        public static int secondary_text_disabled_material_dark = 2131034966;
        public static int secondary_text_disabled_material_light = 2131034967;
        public static int selectfilebg = 2131034968;
        public static int sizetxtcl = 2131034969;
        public static int statusbarc2 = 2131034970;
        public static int statusbarcl = 2131034971;
        public static int switch_thumb_disabled_material_dark = 2131034972;
        public static int switch_thumb_disabled_material_light = 2131034973;
        /**
         * 2131034974 and 2131034975 are skipped between switch_thumb_disabled_material_light
         * (2131034973) and this field (2131034976). The four switch_thumb fields therefore do not
         * form one consecutive block.
         */
        public static int switch_thumb_normal_material_dark = 2131034976;
        public static int switch_thumb_normal_material_light = 2131034977;
        public static int tabDark = 2131034978;
        public static int tabMedium = 2131034979;
        public static int tabTransparent = 2131034980;
        public static int text = 2131034981;
        public static int textcl = 2131034982;
        public static int tooltip_background_dark = 2131034983;
        public static int tooltip_background_light = 2131034984;
        public static int transparent = 2131034985;
        public static int transparent_black = 2131034986;
        public static int veryLighGrey = 2131034987;
        public static int white = 2131034988;
        public static int whiteDarker = 2131034989;
        public static int whitebg = 2131034990;
        public static int whitetransfer = 2131034991;
        public static int yello_warning = 2131034992;
    }

    /**
     * Values rise strictly from 2131099648 to 2131100487 in declaration order, so each dimension
     * has its own number. The table is not dense: abc_floating_window_z at 2131099695 is followed
     * by 2131099699. Later, labels_text_size at 2131099830 is followed by
     * mtrl_bottomappbar_fabOffsetEndMode at 2131100269, a jump of 439.
     */
    public static final class dimen {
        public static int abc_action_bar_content_inset_material = 2131099648;
        public static int abc_action_bar_content_inset_with_nav = 2131099649;
        public static int abc_action_bar_default_height_material = 2131099650;
        public static int abc_action_bar_default_padding_end_material = 2131099651;
        public static int abc_action_bar_default_padding_start_material = 2131099652;
        public static int abc_action_bar_elevation_material = 2131099653;
        public static int abc_action_bar_icon_vertical_padding_material = 2131099654;
        public static int abc_action_bar_overflow_padding_end_material = 2131099655;
        public static int abc_action_bar_overflow_padding_start_material = 2131099656;
        public static int abc_action_bar_stacked_max_height = 2131099657;
        public static int abc_action_bar_stacked_tab_max_width = 2131099658;
        public static int abc_action_bar_subtitle_bottom_margin_material = 2131099659;
        public static int abc_action_bar_subtitle_top_margin_material = 2131099660;
        public static int abc_action_button_min_height_material = 2131099661;
        public static int abc_action_button_min_width_material = 2131099662;
        public static int abc_action_button_min_width_overflow_material = 2131099663;
        public static int abc_alert_dialog_button_bar_height = 2131099664;
        public static int abc_alert_dialog_button_dimen = 2131099665;
        public static int abc_button_inset_horizontal_material = 2131099666;
        public static int abc_button_inset_vertical_material = 2131099667;
        public static int abc_button_padding_horizontal_material = 2131099668;
        public static int abc_button_padding_vertical_material = 2131099669;
        public static int abc_cascading_menus_min_smallest_width = 2131099670;
        public static int abc_config_prefDialogWidth = 2131099671;
        public static int abc_control_corner_material = 2131099672;
        public static int abc_control_inset_material = 2131099673;
        public static int abc_control_padding_material = 2131099674;
        public static int abc_dialog_corner_radius_material = 2131099675;
        public static int abc_dialog_fixed_height_major = 2131099676;
        public static int abc_dialog_fixed_height_minor = 2131099677;
        public static int abc_dialog_fixed_width_major = 2131099678;
        public static int abc_dialog_fixed_width_minor = 2131099679;
        public static int abc_dialog_list_padding_bottom_no_buttons = 2131099680;
        public static int abc_dialog_list_padding_top_no_title = 2131099681;
        public static int abc_dialog_min_width_major = 2131099682;
        public static int abc_dialog_min_width_minor = 2131099683;
        public static int abc_dialog_padding_material = 2131099684;
        public static int abc_dialog_padding_top_material = 2131099685;
        public static int abc_dialog_title_divider_material = 2131099686;
        public static int abc_disabled_alpha_material_dark = 2131099687;
        public static int abc_disabled_alpha_material_light = 2131099688;
        public static int abc_dropdownitem_icon_width = 2131099689;
        public static int abc_dropdownitem_text_padding_left = 2131099690;
        public static int abc_dropdownitem_text_padding_right = 2131099691;
        public static int abc_edit_text_inset_bottom_material = 2131099692;
        public static int abc_edit_text_inset_horizontal_material = 2131099693;
        public static int abc_edit_text_inset_top_material = 2131099694;
        public static int abc_floating_window_z = 2131099695;
        public static int abc_list_item_padding_horizontal_material = 2131099699;
        public static int abc_panel_menu_list_width = 2131099700;
        public static int abc_progress_bar_height_material = 2131099701;
        public static int abc_search_view_preferred_height = 2131099702;
        public static int abc_search_view_preferred_width = 2131099703;
        public static int abc_seekbar_track_background_height_material = 2131099704;
        public static int abc_seekbar_track_progress_height_material = 2131099705;
        public static int abc_select_dialog_padding_start_material = 2131099706;
        public static int abc_switch_padding = 2131099710;
        public static int abc_text_size_body_1_material = 2131099711;
        public static int abc_text_size_body_2_material = 2131099712;
        public static int abc_text_size_button_material = 2131099713;
        public static int abc_text_size_caption_material = 2131099714;
        public static int abc_text_size_display_1_material = 2131099715;
        public static int abc_text_size_display_2_material = 2131099716;
        public static int abc_text_size_display_3_material = 2131099717;
        public static int abc_text_size_display_4_material = 2131099718;
        public static int abc_text_size_headline_material = 2131099719;
        public static int abc_text_size_large_material = 2131099720;
        public static int abc_text_size_medium_material = 2131099721;
        public static int abc_text_size_menu_header_material = 2131099722;
        public static int abc_text_size_menu_material = 2131099723;
        public static int abc_text_size_small_material = 2131099724;
        public static int abc_text_size_subhead_material = 2131099725;
        public static int abc_text_size_subtitle_material_toolbar = 2131099726;
        public static int abc_text_size_title_material = 2131099727;
        public static int abc_text_size_title_material_toolbar = 2131099728;
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int browser_actions_context_menu_max_width = 2131099741;
        public static int browser_actions_context_menu_min_padding = 2131099742;
        public static int cardview_compat_inset_shadow = 2131099743;
        public static int cardview_default_elevation = 2131099744;
        public static int cardview_default_radius = 2131099745;
        public static int compat_button_inset_horizontal_material = 2131099747;
        public static int compat_button_inset_vertical_material = 2131099748;
        public static int compat_button_padding_horizontal_material = 2131099749;
        public static int compat_button_padding_vertical_material = 2131099750;
        public static int compat_control_corner_material = 2131099751;
        public static int compat_notification_large_icon_max_height = 2131099752;
        public static int compat_notification_large_icon_max_width = 2131099753;
        public static int design_appbar_elevation = 2131099755;
        public static int design_bottom_navigation_active_item_max_width = 2131099756;
        public static int design_bottom_navigation_active_item_min_width = 2131099757;
        public static int design_bottom_navigation_active_text_size = 2131099758;
        public static int design_bottom_navigation_elevation = 2131099759;
        public static int design_bottom_navigation_height = 2131099760;
        public static int design_bottom_navigation_icon_size = 2131099761;
        public static int design_bottom_navigation_item_max_width = 2131099762;
        public static int design_bottom_navigation_item_min_width = 2131099763;
        public static int design_bottom_navigation_margin = 2131099765;
        public static int design_bottom_navigation_shadow_height = 2131099766;
        public static int design_bottom_navigation_text_size = 2131099767;
        public static int design_bottom_sheet_modal_elevation = 2131099769;
        public static int design_bottom_sheet_peek_height_min = 2131099770;
        public static int design_fab_border_width = 2131099771;
        public static int design_fab_elevation = 2131099772;
        public static int design_fab_image_size = 2131099773;
        public static int design_fab_size_mini = 2131099774;
        public static int design_fab_size_normal = 2131099775;
        public static int design_fab_translation_z_hovered_focused = 2131099776;
        public static int design_fab_translation_z_pressed = 2131099777;
        public static int design_navigation_elevation = 2131099778;
        public static int design_navigation_icon_padding = 2131099779;
        public static int design_navigation_icon_size = 2131099780;
        public static int design_navigation_item_horizontal_padding = 2131099781;
        public static int design_navigation_item_icon_padding = 2131099782;
        public static int design_navigation_max_width = 2131099784;
        public static int design_navigation_padding_bottom = 2131099785;
        public static int design_navigation_separator_vertical_padding = 2131099786;
        public static int design_snackbar_action_inline_max_width = 2131099787;
        public static int design_snackbar_background_corner_radius = 2131099789;
        public static int design_snackbar_elevation = 2131099790;
        public static int design_snackbar_extra_spacing_horizontal = 2131099791;
        public static int design_snackbar_max_width = 2131099792;
        public static int design_snackbar_min_width = 2131099793;
        public static int design_snackbar_padding_horizontal = 2131099794;
        public static int design_snackbar_padding_vertical = 2131099795;
        public static int design_snackbar_padding_vertical_2lines = 2131099796;
        public static int design_snackbar_text_size = 2131099797;
        public static int design_tab_max_width = 2131099798;
        public static int design_tab_scrollable_min_width = 2131099799;
        public static int design_tab_text_size = 2131099800;
        public static int design_tab_text_size_2line = 2131099801;
        public static int design_textinput_caption_translate_y = 2131099802;
        public static int disabled_alpha_material_dark = 2131099803;
        public static int disabled_alpha_material_light = 2131099804;
        public static int fab_margin = 2131099805;
        public static int fab_size_mini = 2131099806;
        public static int fab_size_normal = 2131099807;
        public static int fastscroll_default_thickness = 2131099808;
        public static int fastscroll_margin = 2131099809;
        public static int fastscroll_minimum_range = 2131099810;
        /**
         * The fields h1 through h9 hold nine consecutive numbers, 2131099811 to 2131099819, so
         * with these literals h5 equals h1 + 4. That relation holds only for the values written
         * here. It breaks as soon as one of them is reassigned or edited, so code should name each
         * field rather than compute one from h1.
         */
        public static int h1 = 2131099811;
        public static int h2 = 2131099812;
        public static int h3 = 2131099813;
        public static int h4 = 2131099814;
        public static int h5 = 2131099815;
        public static int h6 = 2131099816;
        public static int h7 = 2131099817;
        public static int h8 = 2131099818;
        public static int h9 = 2131099819;
        public static int highlight_alpha_material_colored = 2131099820;
        public static int highlight_alpha_material_dark = 2131099821;
        public static int highlight_alpha_material_light = 2131099822;
        public static int hint_alpha_material_dark = 2131099823;
        public static int hint_alpha_material_light = 2131099824;
        public static int hint_pressed_alpha_material_dark = 2131099825;
        public static int hint_pressed_alpha_material_light = 2131099826;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131099827;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131099828;
        public static int item_touch_helper_swipe_escape_velocity = 2131099829;
        public static int labels_text_size = 2131099830;
        /**
         * This field starts a new block at 2131100269, far above labels_text_size (2131099830).
         * Numeric closeness between two dimen fields therefore says nothing about their names or
         * kinds.
         */
        public static int mtrl_bottomappbar_fabOffsetEndMode = 2131100269;
        public static int mtrl_bottomappbar_fab_cradle_margin = 2131100271;
        public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131100272;
        public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131100273;
        public static int mtrl_bottomappbar_height = 2131100274;
        public static int mtrl_btn_corner_radius = 2131100275;
        public static int mtrl_btn_dialog_btn_min_width = 2131100276;
        public static int mtrl_btn_disabled_elevation = 2131100277;
        public static int mtrl_btn_disabled_z = 2131100278;
        public static int mtrl_btn_elevation = 2131100279;
        public static int mtrl_btn_focused_z = 2131100280;
        public static int mtrl_btn_hovered_z = 2131100281;
        public static int mtrl_btn_icon_btn_padding_left = 2131100282;
        public static int mtrl_btn_icon_padding = 2131100283;
        public static int mtrl_btn_inset = 2131100284;
        public static int mtrl_btn_letter_spacing = 2131100285;
        /**
         * The numbers skip 2131100286 between mtrl_btn_letter_spacing (2131100285) and this field
         * (2131100287). They skip 2131100292 between mtrl_btn_pressed_z and mtrl_btn_stroke_size.
         * A loop that adds one to walk the mtrl_btn values would reach numbers no field declares.
         */
        public static int mtrl_btn_padding_bottom = 2131100287;
        public static int mtrl_btn_padding_left = 2131100288;
        public static int mtrl_btn_padding_right = 2131100289;
        public static int mtrl_btn_padding_top = 2131100290;
        public static int mtrl_btn_pressed_z = 2131100291;
        public static int mtrl_btn_stroke_size = 2131100293;
        public static int mtrl_btn_text_btn_icon_padding = 2131100294;
        public static int mtrl_btn_text_btn_padding_left = 2131100295;
        public static int mtrl_btn_text_btn_padding_right = 2131100296;
        public static int mtrl_btn_text_size = 2131100297;
        public static int mtrl_btn_z = 2131100298;
        public static int mtrl_card_elevation = 2131100345;
        public static int mtrl_card_spacing = 2131100346;
        public static int mtrl_chip_pressed_translation_z = 2131100347;
        public static int mtrl_chip_text_size = 2131100348;
        public static int mtrl_fab_elevation = 2131100368;
        public static int mtrl_fab_translation_z_hovered_focused = 2131100370;
        public static int mtrl_fab_translation_z_pressed = 2131100371;
        public static int mtrl_navigation_elevation = 2131100383;
        public static int mtrl_navigation_item_horizontal_padding = 2131100384;
        public static int mtrl_navigation_item_icon_padding = 2131100385;
        public static int mtrl_snackbar_background_corner_radius = 2131100427;
        public static int mtrl_snackbar_margin = 2131100429;
        public static int mtrl_textinput_box_bottom_offset = 2131100438;
        public static int mtrl_textinput_box_corner_radius_medium = 2131100439;
        public static int mtrl_textinput_box_corner_radius_small = 2131100440;
        public static int mtrl_textinput_box_label_cutout_padding = 2131100441;
        public static int mtrl_textinput_box_padding_end = 2131100442;
        public static int mtrl_textinput_box_stroke_width_default = 2131100443;
        public static int mtrl_textinput_box_stroke_width_focused = 2131100444;
        public static int mtrl_textinput_outline_box_expanded_padding = 2131100447;
        public static int mtrl_toolbar_default_height = 2131100449;
        public static int nav_header_height = 2131100456;
        public static int nav_header_vertical_spacing = 2131100457;
        public static int notification_action_icon_size = 2131100458;
        public static int notification_action_text_size = 2131100459;
        public static int notification_big_circle_margin = 2131100460;
        public static int notification_content_margin_start = 2131100461;
        public static int notification_large_icon_height = 2131100462;
        public static int notification_large_icon_width = 2131100463;
        public static int notification_main_column_padding_top = 2131100464;
        public static int notification_media_narrow_margin = 2131100465;
        public static int notification_right_icon_size = 2131100466;
        public static int notification_right_side_padding_top = 2131100467;
        public static int notification_small_icon_background_padding = 2131100468;
        public static int notification_small_icon_size_as_large = 2131100469;
        public static int notification_subtext_size = 2131100470;
        public static int notification_top_pad = 2131100471;
        public static int notification_top_pad_large_text = 2131100472;
        /**
         * progBarToolbarSize (2131100473) and progCircleSize (2131100474) are adjacent. The next
         * field, subtitle_corner_radius, is 2131100476, so 2131100475 is unused here.
         */
        public static int progBarToolbarSize = 2131100473;
        public static int progCircleSize = 2131100474;
        public static int subtitle_corner_radius = 2131100476;
        public static int subtitle_outline_width = 2131100477;
        public static int subtitle_shadow_offset = 2131100478;
        public static int subtitle_shadow_radius = 2131100479;
        public static int tooltip_corner_radius = 2131100480;
        public static int tooltip_horizontal_padding = 2131100481;
        public static int tooltip_margin = 2131100482;
        public static int tooltip_precise_anchor_extra_offset = 2131100483;
        public static int tooltip_precise_anchor_threshold = 2131100484;
        public static int tooltip_vertical_padding = 2131100485;
        public static int tooltip_y_offset_non_touch = 2131100486;
        public static int tooltip_y_offset_touch = 2131100487;
    }

    /**
     * Values rise strictly in declaration order, from bg_change01 at 2131165308 to white_rounded
     * at 2131165525, so every drawable field is distinct. The range lies wholly above dimen and
     * below font, so no drawable number equals any dimension or font number in this file.
     */
    public static final class drawable {
        public static int bg_change01 = 2131165308;
        public static int bookmark = 2131165309;
        public static int browser__3_ = 2131165310;
        public static int circlecheck = 2131165319;
        public static int clear_all = 2131165320;
        /**
         * create here (2131165340) has a namesake in string (2131755107). A caller that mixes up
         * the two qualifiers passes a drawable identifier where a string identifier is expected,
         * or the reverse, and the compiler accepts it.
         */
        public static int create = 2131165340;
        public static int createdfilebg = 2131165341;
        public static int delete_bg = 2131165342;
        /**
         * demo1, demo2 and demo3 are consecutive, 2131165343 to 2131165345. With these literals,
         * demo1 + n (n from 0 to 2) gives the matching field. The next field, downward, jumps to
         * 2131165351, so the pattern stops at demo3.
         */
        public static int demo1 = 2131165343;
        public static int demo2 = 2131165344;
        public static int demo3 = 2131165345;
        public static int downward = 2131165351;
        public static int editext_bg = 2131165352;
        public static int error_white = 2131165353;
        public static int gradientbuttonbg = 2131165356;
        public static int history = 2131165357;
        public static int ic_all_select = 2131165358;
        public static int ic_baseline_more_vert_24 = 2131165362;
        public static int ic_baseline_select = 2131165363;
        public static int ic_bookmark = 2131165364;
        public static int ic_bookmark_border_black_24dp = 2131165365;
        public static int ic_cancel_top = 2131165372;
        public static int ic_close_iv = 2131165375;
        public static int ic_delete = 2131165376;
        public static int ic_detete_top = 2131165377;
        public static int ic_done = 2131165378;
        public static int ic_file = 2131165380;
        public static int ic_folder = 2131165381;
        public static int ic_history_iv = 2131165382;
        public static int ic_launcher_background = 2131165384;
        public static int ic_maps_and_location = 2131165388;
        public static int ic_menu_camera = 2131165389;
        public static int ic_menu_gallery = 2131165390;
        public static int ic_menu_manage = 2131165391;
        public static int ic_menu_send = 2131165392;
        public static int ic_menu_share = 2131165393;
        public static int ic_menu_slideshow = 2131165394;
        public static int ic_mhtml = 2131165395;
        public static int ic_mhtml_icon = 2131165396;
        public static int ic_mode = 2131165397;
        public static int ic_more_option = 2131165398;
        public static int ic_pdf = 2131165405;
        public static int ic_printer = 2131165406;
        public static int ic_privacy = 2131165407;
        public static int ic_privacy_selected = 2131165408;
        public static int ic_rate = 2131165409;
        public static int ic_rate_01 = 2131165410;
        public static int ic_rating = 2131165411;
        public static int ic_rating_selected = 2131165412;
        public static int ic_recent = 2131165413;
        public static int ic_recent_seleted = 2131165414;
        public static int ic_refresh = 2131165415;
        public static int ic_rename = 2131165416;
        public static int ic_search = 2131165417;
        public static int ic_share = 2131165419;
        public static int ic_share_fg = 2131165420;
        public static int ic_share_seleted = 2131165421;
        public static int ic_side_menu = 2131165422;
        public static int ic_unmhtml_icon = 2131165424;
        public static int ic_web = 2131165425;
        /**
         * mht_btn at 2131165450 follows ic_web at 2131165425, and my_gradient_drawable jumps again
         * to 2131165488. Gaps like these mean the count of drawable fields is smaller than the
         * span of their numbers.
         */
        public static int mht_btn = 2131165450;
        public static int my_gradient_drawable = 2131165488;
        public static int myfilebg = 2131165489;
        public static int privacy_btn = 2131165506;
        public static int rate_us_btn = 2131165507;
        public static int rate_us_btn2 = 2131165508;
        public static int rating_btn = 2131165509;
        public static int recent_btn = 2131165510;
        public static int recentfilebg = 2131165511;
        public static int right_arrow = 2131165512;
        public static int rounded_btn = 2131165513;
        public static int selectedcirclecheck = 2131165514;
        public static int selectfilebg = 2131165515;
        public static int share_btn = 2131165516;
        public static int splash_bg = 2131165517;
        public static int toolbar_arrow_new = 2131165519;
        public static int ungradientbuttonbg = 2131165522;
        public static int view = 2131165523;
        public static int white_circle = 2131165524;
        public static int white_rounded = 2131165525;
    }

    /**
     * All five font values are consecutive, 2131230720 to 2131230724, in declaration order. This
     * block sits between drawable and id and overlaps neither.
     */
    public static final class font {
        public static int mfvfc_display_light = 2131230720;
        public static int mfvfc_display_medium = 2131230721;
        public static int mfvfc_display_regular = 2131230722;
        public static int mfvfc_display_semi_bold = 2131230723;
        public static int mfvfc_pop_medium = 2131230724;
    }

    /**
     * Values rise strictly in declaration order, from DeleteAll at 2131296263 to webview at
     * 2131296893, so no two fields here share a number. Code that matches an incoming int against
     * these fields cannot use switch, because non-final fields are not constant expressions. It
     * has to compare with == in an if/else chain, and it can stop at the first match, since each
     * number appears only once.
     */
    public static final class id {
        public static int DeleteAll = 2131296263;
        public static int Ly = 2131296268;
        public static int Mainly = 2131296270;
        public static int No_btn = 2131296274;
        public static int Title_d = 2131296287;
        public static int Yes_btn = 2131296290;
        public static int adView = 2131296349;
        public static int back = 2131296371;
        public static int back_button = 2131296372;
        public static int back_iv = 2131296373;
        public static int bottom_ll = 2131296383;
        public static int bottomlay = 2131296385;
        public static int cancel = 2131296398;
        public static int cancelAll = 2131296399;
        public static int card = 2131296402;
        public static int check = 2131296412;
        public static int checkll = 2131296415;
        public static int checktv = 2131296416;
        public static int count = 2131296435;
        public static int create_btn = 2131296438;
        public static int create_file = 2131296439;
        public static int creation_files = 2131296440;
        /**
         * delete (2131296451), delete1 (2131296452) and delete_all (2131296453) are three distinct
         * identifiers. delete_all is also a different field from DeleteAll (2131296263), since
         * Java names are case-sensitive and the underscore counts. cancel (2131296398) and
         * cancelAll (2131296399) likewise differ.
         */
        public static int delete = 2131296451;
        public static int delete1 = 2131296452;
        public static int delete_all = 2131296453;
        public static int drawer_layout = 2131296479;
        public static int edittext = 2131296488;
        public static int entertitle_update = 2131296496;
        public static int enterurl_update = 2131296497;
        public static int fab = 2131296502;
        public static int fabbutton = 2131296503;
        public static int file_name = 2131296505;
        public static int filename = 2131296506;
        /**
         * imageVie1w (2131296546) and imageView (2131296547) are separate fields with adjacent
         * numbers. Using one name in place of the other selects the other identifier, with no
         * compile error.
         */
        public static int imageVie1w = 2131296546;
        public static int imageView = 2131296547;
        public static int iv_back = 2131296557;
        public static int listview = 2131296571;
        public static int mainActionbar = 2131296576;
        public static int mhtll = 2131296605;
        public static int mhtname = 2131296606;
        public static int mhtpath = 2131296607;
        public static int mhtsize = 2131296608;
        public static int mhttime = 2131296609;
        public static int moreItem = 2131296618;
        public static int moreiv = 2131296619;
        public static int nav_view = 2131296647;
        /**
         * never is declared both here (2131296655) and in string (2131755248). The qualifier
         * decides which of the two numbers a caller receives.
         */
        public static int never = 2131296655;
        public static int open_file = 2131296673;
        public static int pdfdate = 2131296700;
        public static int pdfly = 2131296701;
        public static int pdfname = 2131296702;
        public static int pdfsize = 2131296703;
        public static int printll = 2131296710;
        public static int privacy_policy = 2131296711;
        public static int privacypolicyweb = 2131296712;
        public static int progressbar = 2131296715;
        public static int rate_message = 2131296717;
        /**
         * rate_now also exists in string, as 2131755266 there against 2131296718 here.
         * rate_message (2131296717) and rates_us (2131296719) sit directly around it.
         */
        public static int rate_now = 2131296718;
        public static int rates_us = 2131296719;
        public static int recent_delete = 2131296721;
        public static int recent_files = 2131296722;
        public static int recent_ll = 2131296723;
        public static int recent_name = 2131296724;
        public static int recent_size = 2131296725;
        public static int recent_time = 2131296726;
        public static int recentlist = 2131296727;
        public static int refresh_button = 2131296729;
        public static int remindme = 2131296730;
        /**
         * rename (2131296731) and rename1 (2131296732) are distinct, as are share (2131296771),
         * share1 (2131296772) and share_files (2131296773). A suffix of 1 yields a different
         * identifier, not an alias.
         */
        public static int rename = 2131296731;
        public static int rename1 = 2131296732;
        public static int save = 2131296742;
        public static int search = 2131296753;
        public static int searchView = 2131296754;
        public static int select = 2131296765;
        public static int selectAll = 2131296766;
        public static int shadow = 2131296770;
        public static int share = 2131296771;
        public static int share1 = 2131296772;
        public static int share_files = 2131296773;
        public static int spin_kit = 2131296794;
        public static int tempActionbar = 2131296833;
        public static int title = 2131296851;
        public static int titletxt = 2131296854;
        public static int toolbar = 2131296856;
        public static int tv_msg = 2131296871;
        public static int txt_display_title = 2131296872;
        public static int unsupported_txt = 2131296876;
        public static int url = 2131296878;
        public static int urltxt = 2131296879;
        public static int webview = 2131296893;
    }

    /**
     * All 21 layout values are consecutive, 2131492938 for mfvfc_activity_main through 2131492958
     * for mfvfc_web_view_new, in declaration order. No layout number is skipped, but that is a
     * property of these literals only and gives no reason to compute one layout from another.
     */
    public static final class layout {
        public static int mfvfc_activity_main = 2131492938;
        public static int mfvfc_activity_mhtlisting = 2131492939;
        public static int mfvfc_activity_sreachengine = 2131492940;
        public static int mfvfc_app_bar_main = 2131492941;
        public static int mfvfc_content_main = 2131492942;
        public static int mfvfc_dialog_view = 2131492943;
        public static int mfvfc_enter_url_dialog = 2131492944;
        public static int mfvfc_exit_dialog_view = 2131492945;
        public static int mfvfc_file_rename = 2131492946;
        public static int mfvfc_fragment_bottom_option = 2131492947;
        public static int mfvfc_lay_my_pdf_list = 2131492948;
        public static int mfvfc_mht_item_my = 2131492949;
        public static int mfvfc_pdf_item_out = 2131492950;
        public static int mfvfc_privacy_policy = 2131492951;
        public static int mfvfc_rate_us_layout = 2131492952;
        public static int mfvfc_rate_us_layout2 = 2131492953;
        public static int mfvfc_recent = 2131492954;
        public static int mfvfc_recent_item = 2131492955;
        public static int mfvfc_splash = 2131492956;
        public static int mfvfc_splash_activity = 2131492957;
        public static int mfvfc_web_view_new = 2131492958;
    }

    /**
     * The three mipmap values are consecutive, 2131623936 to 2131623938. The block lies between
     * layout and string.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;
    }

    /**
     * Values rise strictly in declaration order. The first 28 fields, AddFiles through
     * YouAreUsingAnOldMehodForCreatingMhtFiles, are consecutive from 2131755008 to 2131755035.
     * app_id then jumps to 2131755064, a gap of 29, and later fields are sparse again, e.g.
     * 2131755070 to 2131755107.
     */
    public static final class string {
        public static int AddFiles = 2131755008;
        public static int AddUnavailable = 2131755009;
        public static int Attention = 2131755010;
        public static int Cancel = 2131755011;
        public static int ClearRecents = 2131755012;
        public static int Confirm = 2131755013;
        public static int Error = 2131755014;
        public static int FileNotFoundOrFileTypeNotSupported = 2131755015;
        public static int ListOfFiles = 2131755016;
        public static int LoadInOtherMmethod = 2131755017;
        public static int LoadingFile = 2131755018;
        public static int NoActivityFound = 2131755019;
        public static int NoAppFoundForFileType = 2131755020;
        public static int OldMHTMethodWarning = 2131755021;
        public static int OpenFile = 2131755022;
        public static int Print = 2131755023;
        public static int PrintComplete = 2131755024;
        public static int RecentFiles = 2131755025;
        public static int RemoveAdsFor4Hours = 2131755026;
        public static int SendEmail = 2131755027;
        public static int SendFeedback = 2131755028;
        public static int Share = 2131755029;
        public static int TimeLeftWithParam = 2131755030;
        public static int UseOldMHTMethod = 2131755031;
        public static int WaitingForAdd = 2131755032;
        public static int WatchAnAddToRemoveAds = 2131755033;
        public static int Working = 2131755034;
        public static int YouAreUsingAnOldMehodForCreatingMhtFiles = 2131755035;
        public static int app_id = 2131755064;
        public static int app_name = 2131755065;
        public static int app_name01 = 2131755066;
        public static int app_name03 = 2131755067;
        public static int app_open_id = 2131755068;
        public static int banner_id = 2131755070;
        public static int create = 2131755107;
        public static int create_new_mhtml = 2131755108;
        public static int export_str = 2131755114;
        public static int folderName = 2131755121;
        public static int how_was_your_experience_with_us = 2131755123;
        public static int how_was_your_experience_with_us2 = 2131755124;
        public static int interstitial_id = 2131755126;
        public static int later = 2131755128;
        public static int list_of_created_mhtml = 2131755139;
        public static int mhtSizeError = 2131755178;
        public static int navigation_drawer_close = 2131755246;
        public static int navigation_drawer_open = 2131755247;
        public static int never = 2131755248;
        public static int no_mht_file = 2131755249;
        public static int rate_now = 2131755266;
        public static int rate_us = 2131755267;
        public static int rate_us2 = 2131755268;
        public static int select_str = 2131755280;
    }

    /**
     * This is the only nested class whose declaration order differs from numeric order.
     * AppThemeCompactMht (2131820565) is declared before AppTheme_AppBarOverlay (2131820562),
     * AppTheme_NoActionBar (2131820563) and AppTheme_PopupOverlay (2131820564). Sorted by value,
     * the first six fields run 2131820561 to 2131820566 without a gap. Code must not assume the
     * listing order reflects the numbers.
     */
    public static final class style {
        public static int AppTheme = 2131820561;
        public static int AppThemeCompactMht = 2131820565;
        public static int AppTheme_AppBarOverlay = 2131820562;
        public static int AppTheme_NoActionBar = 2131820563;
        public static int AppTheme_PopupOverlay = 2131820564;
        public static int App_EditTextStyle = 2131820566;
        /**
         * CardViewStyle (2131820846) and DialogNoTitleMht (2131820847) sit 280 above
         * App_EditTextStyle (2131820566). ToolBarStyleBigShop (2131821355) is another 508 higher.
         * The style block is therefore made of three separate runs.
         */
        public static int CardViewStyle = 2131820846;
        public static int DialogNoTitleMht = 2131820847;
        public static int ToolBarStyleBigShop = 2131821355;
    }

    /**
     * Holds the single largest value in the file, 2131951617. It lies above every style number, so
     * it cannot collide with any other field declared here.
     */
    public static final class xml {
        public static int provider_paths = 2131951617;
    }
}

/*
 * Maps drawable names to int IDs, one `public final static int` per drawable, and nothing else.
 * Nothing is computed at run time and nothing holds state. Callers read a field by name and pass
 * the number on, usually to Android calls that take a drawable resource ID. The fields are listed
 * in name order, and each value is larger than the one above it, so a gap between neighbours means
 * those numbers are simply not named here.
 */
package com.rainy.http;

/**
 * Only static constants live here, so it is used only as a holder for names and is never meant to
 * be instantiated. It declares no constructor, so Java still supplies a default public one.
 */
public final class R$drawable {
    /**
     * Each field is a constant variable (a final primitive with a constant initializer), so javac
     * copies the number into every class that reads it. After a value here changes, each caller
     * must be recompiled too, or it keeps the old number. The first run goes up by exactly one per
     * line: this field is 2131165340 and the next is 2131165341.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131165340;
    public final static int abc_action_bar_item_background_material = 2131165341;
    public final static int abc_btn_borderless_material = 2131165342;
    public final static int abc_btn_check_material = 2131165343;
    public final static int abc_btn_check_material_anim = 2131165344;
    public final static int abc_btn_check_to_on_mtrl_000 = 2131165345;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131165346;
    public final static int abc_btn_colored_material = 2131165347;
    public final static int abc_btn_default_mtrl_shape = 2131165348;
    public final static int abc_btn_radio_material = 2131165349;
    public final static int abc_btn_radio_material_anim = 2131165350;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131165351;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131165352;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131165353;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131165354;
    public final static int abc_cab_background_internal_bg = 2131165355;
    public final static int abc_cab_background_top_material = 2131165356;
    public final static int abc_cab_background_top_mtrl_alpha = 2131165357;
    public final static int abc_control_background_material = 2131165358;
    public final static int abc_dialog_material_background = 2131165359;
    public final static int abc_edit_text_material = 2131165360;
    public final static int abc_ic_ab_back_material = 2131165361;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131165362;
    public final static int abc_ic_clear_material = 2131165363;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131165364;
    public final static int abc_ic_go_search_api_material = 2131165365;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131165366;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131165367;
    public final static int abc_ic_menu_overflow_material = 2131165368;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131165369;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131165370;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131165371;
    public final static int abc_ic_search_api_material = 2131165372;
    public final static int abc_ic_voice_search_api_material = 2131165373;
    public final static int abc_item_background_holo_dark = 2131165374;
    public final static int abc_item_background_holo_light = 2131165375;
    public final static int abc_list_divider_material = 2131165376;
    public final static int abc_list_divider_mtrl_alpha = 2131165377;
    public final static int abc_list_focused_holo = 2131165378;
    public final static int abc_list_longpressed_holo = 2131165379;
    public final static int abc_list_pressed_holo_dark = 2131165380;
    public final static int abc_list_pressed_holo_light = 2131165381;
    public final static int abc_list_selector_background_transition_holo_dark = 2131165382;
    public final static int abc_list_selector_background_transition_holo_light = 2131165383;
    public final static int abc_list_selector_disabled_holo_dark = 2131165384;
    public final static int abc_list_selector_disabled_holo_light = 2131165385;
    public final static int abc_list_selector_holo_dark = 2131165386;
    public final static int abc_list_selector_holo_light = 2131165387;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131165388;
    public final static int abc_popup_background_mtrl_mult = 2131165389;
    public final static int abc_ratingbar_indicator_material = 2131165390;
    public final static int abc_ratingbar_material = 2131165391;
    public final static int abc_ratingbar_small_material = 2131165392;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131165393;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165394;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165395;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131165396;
    public final static int abc_scrubber_track_mtrl_alpha = 2131165397;
    public final static int abc_seekbar_thumb_material = 2131165398;
    public final static int abc_seekbar_tick_mark_material = 2131165399;
    public final static int abc_seekbar_track_material = 2131165400;
    public final static int abc_spinner_mtrl_am_alpha = 2131165401;
    public final static int abc_spinner_textfield_background_material = 2131165402;
    public final static int abc_star_black_48dp = 2131165403;
    public final static int abc_star_half_black_48dp = 2131165404;
    public final static int abc_switch_thumb_material = 2131165405;
    public final static int abc_switch_track_mtrl_alpha = 2131165406;
    public final static int abc_tab_indicator_material = 2131165407;
    public final static int abc_tab_indicator_mtrl_alpha = 2131165408;
    public final static int abc_text_cursor_material = 2131165409;
    public final static int abc_text_select_handle_left_mtrl = 2131165410;
    public final static int abc_text_select_handle_middle_mtrl = 2131165411;
    public final static int abc_text_select_handle_right_mtrl = 2131165412;
    public final static int abc_textfield_activated_mtrl_alpha = 2131165413;
    public final static int abc_textfield_default_mtrl_alpha = 2131165414;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131165415;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131165416;
    public final static int abc_textfield_search_material = 2131165417;
    /**
     * This closes the first unbroken run, which runs from 2131165340 to 2131165418. That is 79
     * fields with no numbers skipped between them.
     */
    public final static int abc_vector_test = 2131165418;
    /**
     * The numbers jump here from 2131165418 to 2131165573, which skips 154 values. Code that walks
     * the IDs as a range, or takes the previous field's number plus one, would land on numbers
     * that have no name in this class.
     */
    public final static int avd_hide_password = 2131165573;
    public final static int avd_show_password = 2131165574;
    public final static int btn_checkbox_checked_mtrl = 2131165664;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165665;
    public final static int btn_checkbox_unchecked_mtrl = 2131165666;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165667;
    /**
     * Here 2131165668 is skipped, because the field above holds 2131165667 and this one holds
     * 2131165669. Neighbouring names therefore do not promise neighbouring IDs, even inside one
     * group of names.
     */
    public final static int btn_radio_off_mtrl = 2131165669;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131165670;
    public final static int btn_radio_on_mtrl = 2131165671;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131165672;
    /**
     * The numbers jump again, from 2131165672 to 2131165703. Each value still appears only once in
     * the class, so an ID found at run time can be matched back to at most one field name here.
     */
    public final static int design_fab_background = 2131165703;
    public final static int design_ic_visibility = 2131165704;
    public final static int design_ic_visibility_off = 2131165705;
    public final static int design_password_eye = 2131165706;
    public final static int design_snackbar_background = 2131165707;
    /**
     * This entry follows a gap from 2131165707 to 2131165757. The next entry skips again, to
     * 2131165767.
     */
    public final static int ic_clock_black_24dp = 2131165757;
    public final static int ic_keyboard_black_24dp = 2131165767;
    /**
     * From here to the end of this group, the numbers step by one again, from 2131165770 to
     * 2131165776.
     */
    public final static int ic_m3_chip_check = 2131165770;
    public final static int ic_m3_chip_checked_circle = 2131165771;
    public final static int ic_m3_chip_close = 2131165772;
    public final static int ic_mtrl_checked_circle = 2131165773;
    public final static int ic_mtrl_chip_checked_black = 2131165774;
    public final static int ic_mtrl_chip_checked_circle = 2131165775;
    public final static int ic_mtrl_chip_close_circle = 2131165776;
    /**
     * A larger jump comes here: from 2131165776 to 2131166037, which skips 260 values. Sort order
     * still holds, because "m3" sorts before "material" as '3' comes before 'a'.
     */
    public final static int m3_appbar_background = 2131166037;
    public final static int m3_popupmenu_background_overlay = 2131166038;
    public final static int m3_radiobutton_ripple = 2131166039;
    public final static int m3_selection_control_ripple = 2131166040;
    public final static int m3_tabs_background = 2131166041;
    public final static int m3_tabs_line_indicator = 2131166042;
    public final static int m3_tabs_rounded_line_indicator = 2131166043;
    public final static int m3_tabs_transparent_background = 2131166044;
    public final static int material_cursor_drawable = 2131166045;
    public final static int material_ic_calendar_black_24dp = 2131166046;
    public final static int material_ic_clear_black_24dp = 2131166047;
    public final static int material_ic_edit_black_24dp = 2131166048;
    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131166049;
    public final static int material_ic_keyboard_arrow_next_black_24dp = 2131166050;
    public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131166051;
    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131166052;
    public final static int material_ic_menu_arrow_down_black_24dp = 2131166053;
    public final static int material_ic_menu_arrow_up_black_24dp = 2131166054;
    /**
     * The values 2131166055 to 2131166065 fall between this field and the one above. Since this
     * class lists only these names, none of those eleven numbers can be reached through a field
     * here.
     */
    public final static int mtrl_dialog_background = 2131166066;
    public final static int mtrl_dropdown_arrow = 2131166067;
    public final static int mtrl_ic_arrow_drop_down = 2131166068;
    public final static int mtrl_ic_arrow_drop_up = 2131166069;
    public final static int mtrl_ic_cancel = 2131166070;
    public final static int mtrl_ic_error = 2131166071;
    public final static int mtrl_navigation_bar_item_background = 2131166072;
    public final static int mtrl_popupmenu_background = 2131166073;
    public final static int mtrl_popupmenu_background_overlay = 2131166074;
    public final static int mtrl_tabs_default_indicator = 2131166075;
    public final static int navigation_empty_icon = 2131166076;
    /**
     * "notification" names sort before "notify" because 'i' comes before 'y'. That is why
     * notify_panel_notification_icon_bg comes last in this run, which ends at 2131166088.
     */
    public final static int notification_action_background = 2131166077;
    public final static int notification_bg = 2131166078;
    public final static int notification_bg_low = 2131166079;
    public final static int notification_bg_low_normal = 2131166080;
    public final static int notification_bg_low_pressed = 2131166081;
    public final static int notification_bg_normal = 2131166082;
    public final static int notification_bg_normal_pressed = 2131166083;
    public final static int notification_icon_background = 2131166084;
    public final static int notification_template_icon_bg = 2131166085;
    public final static int notification_template_icon_low_bg = 2131166086;
    public final static int notification_tile_bg = 2131166087;
    public final static int notify_panel_notification_icon_bg = 2131166088;
    /**
     * The last jump runs from 2131166088 to 2131166305. The four fields from here to the end step
     * by one, from 2131166305 to 2131166308.
     */
    public final static int test_custom_background = 2131166305;
    public final static int test_level_drawable = 2131166306;
    public final static int tooltip_frame_dark = 2131166307;
    /**
     * This is the largest value in the class, at 2131166308. Every field is read-only, so these
     * numbers change only when this file is edited and every class that reads them is recompiled.
     */
    public final static int tooltip_frame_light = 2131166308;
}

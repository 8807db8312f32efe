/*
 * Holds int identifiers for sign-in button and icon assets, one static final field per asset named
 * by the field.
 */
package com.gardavio.mypolice;

public final class GoogleSignInResources {
    /**
     * This field and four others are declared blank and assigned in the static block below. Unlike
     * fields with initialisers, they are not compile-time constants, so javac does not copy their
     * values into classes that read them.
     */
    public static final int common_full_open_on_phone;
    public static final int common_google_signin_btn_icon_dark;
    /**
     * Fields initialised with a literal are constant variables, and their values are inlined at
     * each place that uses them.
     */
    public static final int common_google_signin_btn_icon_dark_focused = 2131230829;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230830;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230831;
    public static final int common_google_signin_btn_icon_disabled = 2131230832;
    public static final int common_google_signin_btn_icon_light;
    public static final int common_google_signin_btn_icon_light_focused = 2131230834;
    public static final int common_google_signin_btn_icon_light_normal = 2131230835;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230836;
    public static final int common_google_signin_btn_text_dark;
    public static final int common_google_signin_btn_text_dark_focused = 2131230838;
    public static final int common_google_signin_btn_text_dark_normal = 2131230839;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230840;
    public static final int common_google_signin_btn_text_disabled = 2131230841;
    public static final int common_google_signin_btn_text_light;
    public static final int common_google_signin_btn_text_light_focused = 2131230843;
    public static final int common_google_signin_btn_text_light_normal = 2131230844;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230845;
    public static final int googleg_disabled_color_18 = 2131231108;
    public static final int googleg_standard_color_18 = 2131231109;

    static {
        // Runs once during class initialisation; each blank final field must be assigned exactly
        // once here, or the class does not compile.
        common_full_open_on_phone = 2131230827;
        common_google_signin_btn_icon_dark = 2131230828;
        common_google_signin_btn_icon_light = 2131230833;
        common_google_signin_btn_text_dark = 2131230837;
        common_google_signin_btn_text_light = 2131230842;
    }
}

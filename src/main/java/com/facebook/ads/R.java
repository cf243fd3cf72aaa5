package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010023;
        public static final int adSizes = 0x7f010024;
        public static final int adUnitId = 0x7f010025;
        public static final int buttonSize = 0x7f0100ef;
        public static final int circleCrop = 0x7f0100c8;
        public static final int colorScheme = 0x7f0100f0;
        public static final int imageAspectRatio = 0x7f0100c7;
        public static final int imageAspectRatioAdjust = 0x7f0100c6;
        public static final int layoutManager = 0x7f0100d9;
        public static final int reverseLayout = 0x7f0100db;
        public static final int scopeUris = 0x7f0100f1;
        public static final int spanCount = 0x7f0100da;
        public static final int stackFromEnd = 0x7f0100dc;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f0b005f;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0b0014;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0b0015;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0b0016;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0b0017;
        public static final int common_google_signin_btn_text_light = 0x7f0b0060;
        public static final int common_google_signin_btn_text_light_default = 0x7f0b0018;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0b0019;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0b001a;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0b001b;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08005f;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080060;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080061;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f020084;
        public static final int common_google_signin_btn_icon_dark = 0x7f020085;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020086;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020087;
        public static final int common_google_signin_btn_icon_light = 0x7f02008a;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02008b;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02008c;
        public static final int common_google_signin_btn_text_dark = 0x7f02008e;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02008f;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020090;
        public static final int common_google_signin_btn_text_light = 0x7f020093;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020094;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020095;
    }
    public static final class id {
        public static final int adjust_height = 0x7f0c003e;
        public static final int adjust_width = 0x7f0c003f;
        public static final int auto = 0x7f0c004e;
        public static final int button = 0x7f0c0097;
        public static final int dark = 0x7f0c004f;
        public static final int icon_only = 0x7f0c004b;
        public static final int item_touch_helper_previous_elevation = 0x7f0c0010;
        public static final int light = 0x7f0c0050;
        public static final int none = 0x7f0c002a;
        public static final int normal = 0x7f0c0026;
        public static final int radio = 0x7f0c006e;
        public static final int standard = 0x7f0c004c;
        public static final int text = 0x7f0c001e;
        public static final int text1 = 0x7f0c001f;
        public static final int text2 = 0x7f0c0020;
        public static final int wide = 0x7f0c004d;
        public static final int wrap_content = 0x7f0c0036;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0d0004;
    }
    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f070013;
        public static final int common_google_play_services_enable_text = 0x7f070014;
        public static final int common_google_play_services_enable_title = 0x7f070015;
        public static final int common_google_play_services_install_button = 0x7f070016;
        public static final int common_google_play_services_install_text = 0x7f070017;
        public static final int common_google_play_services_install_title = 0x7f070018;
        public static final int common_google_play_services_notification_ticker = 0x7f070019;
        public static final int common_google_play_services_unknown_issue = 0x7f07001a;
        public static final int common_google_play_services_unsupported_text = 0x7f07001b;
        public static final int common_google_play_services_update_button = 0x7f07001c;
        public static final int common_google_play_services_update_text = 0x7f07001d;
        public static final int common_google_play_services_update_title = 0x7f07001e;
        public static final int common_google_play_services_updating_text = 0x7f07001f;
        public static final int common_google_play_services_wear_update_text = 0x7f070020;
        public static final int common_open_on_phone = 0x7f070021;
        public static final int common_signin_button_text = 0x7f070022;
        public static final int common_signin_button_text_long = 0x7f070023;
    }
    public static final class style {
        public static final int Theme_IAPTheme = 0x7f090122;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010023, 0x7f010024, 0x7f010025
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {
            0x7f0100c6, 0x7f0100c7, 0x7f0100c8
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100f1, 0x7f0100d9, 0x7f0100da,
            0x7f0100db, 0x7f0100dc, 0x7f0100dd, 0x7f0100de,
            0x7f0100df, 0x7f0100e0, 0x7f0100e1
        };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SignInButton = {
            0x7f0100ef, 0x7f0100f0, 0x7f0100f1
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}

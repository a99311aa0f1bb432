package com.google.firebase.firebase_common;

public final class R {
    private R() {}

    public static final class attr {
        public static final int font = 2130968890;
        public static final int fontProviderAuthority = 2130968892;
        public static final int fontProviderCerts = 2130968893;
        public static final int fontProviderFetchStrategy = 2130968894;
        public static final int fontProviderFetchTimeout = 2130968895;
        public static final int fontProviderPackage = 2130968896;
        public static final int fontProviderQuery = 2130968897;
        public static final int fontStyle = 2130968898;
        public static final int fontWeight = 2130968900;

        private attr() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034114;

        private bool() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099879;
        public static final int notification_icon_bg_color = 2131099880;
        public static final int notification_material_background_media_default_color = 2131099881;
        public static final int primary_text_default_material_dark = 2131099891;
        public static final int ripple_material_light = 2131099908;
        public static final int secondary_text_default_material_dark = 2131099909;
        public static final int secondary_text_default_material_light = 2131099910;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165297;
        public static final int compat_button_inset_vertical_material = 2131165298;
        public static final int compat_button_padding_horizontal_material = 2131165299;
        public static final int compat_button_padding_vertical_material = 2131165300;
        public static final int compat_control_corner_material = 2131165301;
        public static final int notification_action_icon_size = 2131165429;
        public static final int notification_action_text_size = 2131165430;
        public static final int notification_big_circle_margin = 2131165431;
        public static final int notification_content_margin_start = 2131165432;
        public static final int notification_large_icon_height = 2131165433;
        public static final int notification_large_icon_width = 2131165434;
        public static final int notification_main_column_padding_top = 2131165435;
        public static final int notification_media_narrow_margin = 2131165436;
        public static final int notification_right_icon_size = 2131165437;
        public static final int notification_right_side_padding_top = 2131165438;
        public static final int notification_small_icon_background_padding = 2131165439;
        public static final int notification_small_icon_size_as_large = 2131165440;
        public static final int notification_subtext_size = 2131165441;
        public static final int notification_top_pad = 2131165442;
        public static final int notification_top_pad_large_text = 2131165443;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231027;
        public static final int notification_bg = 2131231028;
        public static final int notification_bg_low = 2131231029;
        public static final int notification_bg_low_normal = 2131231030;
        public static final int notification_bg_low_pressed = 2131231031;
        public static final int notification_bg_normal = 2131231032;
        public static final int notification_bg_normal_pressed = 2131231033;
        public static final int notification_icon_background = 2131231034;
        public static final int notification_template_icon_bg = 2131231035;
        public static final int notification_template_icon_low_bg = 2131231036;
        public static final int notification_tile_bg = 2131231037;
        public static final int notify_panel_notification_icon_bg = 2131231039;

        private drawable() {}
    }

    public static final class id {
        public static final int action0 = 2131296309;
        public static final int action_container = 2131296317;
        public static final int action_divider = 2131296319;
        public static final int action_image = 2131296320;
        public static final int action_text = 2131296326;
        public static final int actions = 2131296327;
        public static final int async = 2131296343;
        public static final int blocking = 2131296362;
        public static final int cancel_action = 2131296420;
        public static final int chronometer = 2131296443;
        public static final int end_padder = 2131296577;
        public static final int forever = 2131296605;
        public static final int icon = 2131296622;
        public static final int icon_group = 2131296623;
        public static final int info = 2131296672;
        public static final int italic = 2131296680;
        public static final int line1 = 2131296701;
        public static final int line3 = 2131296702;
        public static final int media_actions = 2131296890;
        public static final int normal = 2131296913;
        public static final int notification_background = 2131296914;
        public static final int notification_main_column = 2131296915;
        public static final int notification_main_column_container = 2131296916;
        public static final int right_icon = 2131296998;
        public static final int right_side = 2131296999;
        public static final int status_bar_latest_event_content = 2131297078;
        public static final int text = 2131297097;
        public static final int text2 = 2131297098;
        public static final int time = 2131297106;
        public static final int title = 2131297107;

        private id() {}
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361801;
        public static final int status_bar_notification_info_maxnum = 2131361809;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 2131493004;
        public static final int notification_action_tombstone = 2131493005;
        public static final int notification_media_action = 2131493006;
        public static final int notification_media_cancel_action = 2131493007;
        public static final int notification_template_big_media = 2131493008;
        public static final int notification_template_big_media_custom = 2131493009;
        public static final int notification_template_big_media_narrow = 2131493010;
        public static final int notification_template_big_media_narrow_custom = 2131493011;
        public static final int notification_template_custom_big = 2131493012;
        public static final int notification_template_icon_group = 2131493013;
        public static final int notification_template_lines_media = 2131493014;
        public static final int notification_template_media = 2131493015;
        public static final int notification_template_media_custom = 2131493016;
        public static final int notification_template_part_chronometer = 2131493017;
        public static final int notification_template_part_time = 2131493018;

        private layout() {}
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131757217;
        public static final int status_bar_notification_info_overflow = 2131757337;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820842;
        public static final int TextAppearance_Compat_Notification_Info = 2131820843;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820844;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820845;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820846;
        public static final int TextAppearance_Compat_Notification_Media = 2131820847;
        public static final int TextAppearance_Compat_Notification_Time = 2131820848;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820849;
        public static final int TextAppearance_Compat_Notification_Title = 2131820850;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820851;
        public static final int Widget_Compat_NotificationActionContainer = 2131821029;
        public static final int Widget_Compat_NotificationActionText = 2131821030;

        private style() {}
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968890, 2130968898, 2130968899, 2130968900, 2130969288};

        private styleable() {}
    }
}

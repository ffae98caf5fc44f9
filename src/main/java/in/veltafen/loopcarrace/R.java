package in.veltafen.loopcarrace;

public final class R {
    public static final class styleable {
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        public static final int RecyclerView_android_orientation=0;
        public static final int RecyclerView_layoutManager=1;
        public static final int RecyclerView_reverseLayout=3;
        public static final int RecyclerView_spanCount=2;
        public static final int RecyclerView_stackFromEnd=4;
        public static final int[] AdsAttrs={0x7f010000, 0x7f010001, 0x7f010002};
        public static final int[] LoadingImageView={0x7f010003, 0x7f010004, 0x7f010005};
        public static final int[] RecyclerView={0x010100c4, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009};
    }

    public static final class xml {
        public static final int app_tracker=0x7f040000;
        public static final int ecommerce_tracker=0x7f040001;
        public static final int global_tracker=0x7f040002;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int GdxTheme=0x7f070002;
        public static final int Theme_IAPTheme=0x7f070003;
    }

    public static final class string {
        public static final int accept=0x7f060020;
        public static final int adMOdFullScreenid=0x7f060021;
        public static final int adMobBannerid=0x7f060022;
        public static final int app_name=0x7f060023;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f060024;
        public static final int auth_google_play_services_client_google_display_name=0x7f060025;
        public static final int cbid=0x7f060026;
        public static final int cbsig=0x7f060027;
        public static final int common_android_wear_notification_needs_update_text=0x7f060000;
        public static final int common_android_wear_update_text=0x7f060001;
        public static final int common_android_wear_update_title=0x7f060002;
        public static final int common_google_play_services_api_unavailable_text=0x7f060003;
        public static final int common_google_play_services_enable_button=0x7f060004;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060006;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f060007;
        public static final int common_google_play_services_install_button=0x7f060008;
        public static final int common_google_play_services_install_text_phone=0x7f060009;
        public static final int common_google_play_services_install_text_tablet=0x7f06000a;
        public static final int common_google_play_services_install_title=0x7f06000b;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000d;
        public static final int common_google_play_services_needs_enabling_title=0x7f06000e;
        public static final int common_google_play_services_network_error_text=0x7f06000f;
        public static final int common_google_play_services_network_error_title=0x7f060010;
        public static final int common_google_play_services_notification_needs_update_title=0x7f060011;
        public static final int common_google_play_services_notification_ticker=0x7f060012;
        public static final int common_google_play_services_sign_in_failed_text=0x7f060013;
        public static final int common_google_play_services_sign_in_failed_title=0x7f060014;
        public static final int common_google_play_services_unknown_issue=0x7f060015;
        public static final int common_google_play_services_unsupported_text=0x7f060016;
        public static final int common_google_play_services_unsupported_title=0x7f060017;
        public static final int common_google_play_services_update_button=0x7f060018;
        public static final int common_google_play_services_update_text=0x7f060019;
        public static final int common_google_play_services_update_title=0x7f06001a;
        public static final int common_google_play_services_updating_text=0x7f06001b;
        public static final int common_google_play_services_updating_title=0x7f06001c;
        public static final int common_open_on_phone=0x7f06001d;
        public static final int common_signin_button_text=0x7f06001e;
        public static final int common_signin_button_text_long=0x7f06001f;
        public static final int create_calendar_message=0x7f060028;
        public static final int create_calendar_title=0x7f060029;
        public static final int decline=0x7f06002a;
        public static final int gaIds=0x7f06002b;
        public static final int mopubBannerid=0x7f06002c;
        public static final int mopubFullScreenid=0x7f06002d;
        public static final int parseAppID=0x7f06002e;
        public static final int parseClientID=0x7f06002f;
        public static final int store_picture_message=0x7f060030;
        public static final int store_picture_title=0x7f060031;
    }

    public static final class raw {
        public static final int gtm_analytics=0x7f050000;
        public static final int notification=0x7f050001;
    }

    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int main=0x7f030001;
    }

    public static final class integer {
        public static final int google_play_services_version=0x7f0b0000;
    }

    public static final class id {
        public static final int adjust_height=0x7f0a0001;
        public static final int adjust_width=0x7f0a0002;
        public static final int ads_id=0x7f0a0004;
        public static final int banner=0x7f0a0005;
        public static final int item_touch_helper_previous_elevation = 0x7f0a0000;
        public static final int none=0x7f0a0003;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone=0x7f020000;
        public static final int common_ic_googleplayservices=0x7f020001;
        public static final int common_signin_btn_icon_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020004;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020005;
        public static final int common_signin_btn_icon_disabled_light=0x7f020006;
        public static final int common_signin_btn_icon_focus_dark=0x7f020007;
        public static final int common_signin_btn_icon_focus_light=0x7f020008;
        public static final int common_signin_btn_icon_light=0x7f020009;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000a;
        public static final int common_signin_btn_icon_normal_light=0x7f02000b;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000c;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000d;
        public static final int common_signin_btn_text_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020010;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020011;
        public static final int common_signin_btn_text_disabled_light=0x7f020012;
        public static final int common_signin_btn_text_focus_dark=0x7f020013;
        public static final int common_signin_btn_text_focus_light=0x7f020014;
        public static final int common_signin_btn_text_light=0x7f020015;
        public static final int common_signin_btn_text_normal_dark=0x7f020016;
        public static final int common_signin_btn_text_normal_light=0x7f020017;
        public static final int common_signin_btn_text_pressed_dark=0x7f020018;
        public static final int common_signin_btn_text_pressed_light=0x7f020019;
        public static final int cross_button_black=0x7f02001a;
        public static final int ic_launcher=0x7f02001b;
        public static final int icon=0x7f02001c;
        public static final int install=0x7f02001d;
        public static final int notification=0x7f02001e;
        public static final int star=0x7f02001f;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f090000;
    }

    public static final class color {
        public static final int common_action_bar_splitter=0x7f080000;
        public static final int common_signin_btn_dark_text_default=0x7f080001;
        public static final int common_signin_btn_dark_text_disabled=0x7f080002;
        public static final int common_signin_btn_dark_text_focused=0x7f080003;
        public static final int common_signin_btn_dark_text_pressed=0x7f080004;
        public static final int common_signin_btn_default_background=0x7f080005;
        public static final int common_signin_btn_light_text_default=0x7f080006;
        public static final int common_signin_btn_light_text_disabled=0x7f080007;
        public static final int common_signin_btn_light_text_focused=0x7f080008;
        public static final int common_signin_btn_light_text_pressed=0x7f080009;
        public static final int common_signin_btn_text_dark=0x7f08000a;
        public static final int common_signin_btn_text_light=0x7f08000b;
    }

    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int circleCrop=0x7f010005;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
        public static final int layoutManager=0x7f010006;
        public static final int reverseLayout=0x7f010008;
        public static final int spanCount=0x7f010007;
        public static final int stackFromEnd=0x7f010009;
    }
}

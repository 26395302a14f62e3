package com.ld.wly.android;

public final class R {
    public static final class anim {
        public static final int msp_alpha_out=0x7f040000;
        public static final int msp_left_in=0x7f040001;
        public static final int msp_left_out=0x7f040002;
        public static final int msp_right_in=0x7f040003;
        public static final int msp_right_out=0x7f040004;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int aonesdk_update_button_cancel_color=0x7f060003;
        public static final int aonesdk_update_content_color=0x7f060002;
        public static final int aonesdk_update_title_color=0x7f060000;
        public static final int aonesdk_update_title_underline_color=0x7f060001;
    }
    public static final class dimen {
        public static final int aonesdk_update_button_margin_bottom=0x7f070004;
        public static final int aonesdk_update_button_minheight=0x7f07000a;
        public static final int aonesdk_update_button_padding=0x7f070005;
        public static final int aonesdk_update_button_textsize=0x7f070006;
        public static final int aonesdk_update_dialog_height=0x7f070002;
        public static final int aonesdk_update_dialog_width=0x7f070001;
        public static final int aonesdk_update_margin_bottom=0x7f07000b;
        public static final int aonesdk_update_margin_left_right=0x7f070003;
        public static final int aonesdk_update_title_margin_top_bottom=0x7f070008;
        public static final int aonesdk_update_title_textsize=0x7f070007;
        public static final int aonesdk_update_title_underline_height=0x7f070009;
        public static final int global_screenshot_bg_padding=0x7f070000;
    }
    public static final class drawable {
        public static final int aonesdk_background=0x7f020000;
        public static final int aonesdk_button_update_cancel=0x7f020001;
        public static final int aonesdk_button_update_confirm=0x7f020002;
        public static final int aonesdk_edit=0x7f020003;
        public static final int aonesdk_light_account=0x7f020004;
        public static final int aonesdk_light_password=0x7f020005;
        public static final int aonesdk_logo=0x7f020006;
        public static final int aonesdk_smartspace_logo=0x7f020007;
        public static final int aonesdk_update_bg=0x7f020008;
        public static final int aonesdk_update_cancel_normal=0x7f020009;
        public static final int aonesdk_update_cancel_select=0x7f02000a;
        public static final int aonesdk_update_confirm_normal=0x7f02000b;
        public static final int aonesdk_update_confirm_select=0x7f02000c;
        public static final int back_btn=0x7f02000d;
        public static final int button_abc=0x7f02000e;
        public static final int button_abc1=0x7f02000f;
        public static final int button_abc1_on=0x7f020010;
        public static final int button_abc_on=0x7f020011;
        public static final int button_del=0x7f020012;
        public static final int button_del_on=0x7f020013;
        public static final int button_more1=0x7f020014;
        public static final int button_more2=0x7f020015;
        public static final int button_show=0x7f020016;
        public static final int button_space=0x7f020017;
        public static final int button_space_on=0x7f020018;
        public static final int data=0x7f020019;
        public static final int icon=0x7f02001a;
        public static final int keyback=0x7f02001b;
        public static final int screenshot_panel=0x7f02001c;
    }
    public static final class id {
        public static final int announce_webview=0x7f0a0003;
        public static final int aonesdk_button_cancel=0x7f0a0006;
        public static final int aonesdk_button_confirm=0x7f0a0007;
        public static final int aonesdk_update_content=0x7f0a0005;
        public static final int aonesdk_update_title=0x7f0a0004;
        public static final int black_btn=0x7f0a0000;
        public static final int game_gl_surfaceview=0x7f0a0009;
        public static final int global_screenshot=0x7f0a000b;
        public static final int global_screenshot_background=0x7f0a000a;
        public static final int global_screenshot_flash=0x7f0a000c;
        public static final int iv_userinfo_cancle=0x7f0a000f;
        public static final int iv_userinfo_choosepic=0x7f0a000e;
        public static final int iv_userinfo_takepic=0x7f0a000d;
        public static final int src_pic=0x7f0a0002;
        public static final int sure=0x7f0a0001;
        public static final int textField=0x7f0a0008;
    }
    public static final class layout {
        public static final int activity_clip_picture=0x7f030000;
        public static final int aonesdk_announce_dialog=0x7f030001;
        public static final int aonesdk_update_dialog=0x7f030002;
        public static final int game_demo=0x7f030003;
        public static final int global_screenshot=0x7f030004;
        public static final int layout_dialog=0x7f030005;
        public static final int main=0x7f030006;
        public static final int msp_dialog_progress=0x7f030007;
    }
    public static final class raw {
        public static final int errors=0x7f050000;
        public static final int readme=0x7f050001;
        public static final int upomp_tbow_click=0x7f050002;
    }
    public static final class string {
        public static final int action_settings=0x7f080013;
        public static final int aonesdk_account=0x7f080002;
        public static final int aonesdk_qRegisterAccount=0x7f080001;
        public static final int aonesdk_quickregisterpassword=0x7f080003;
        public static final int aonesdk_update_cancel=0x7f080005;
        public static final int aonesdk_update_confirm=0x7f080004;
        public static final int aonesdk_update_title=0x7f080006;
        public static final int aonesdk_welcome=0x7f080000;
        public static final int app_name=0x7f080007;
        public static final int chanel_platform=0x7f08000a;
        public static final int chanel_platform_desc=0x7f080009;
        public static final int chanel_platform_loginstr=0x7f08000f;
        public static final int chanel_platform_modify_pwd=0x7f08000b;
        public static final int chanel_platform_pay=0x7f08000c;
        public static final int chanel_platform_pay_defualt=0x7f080008;
        public static final int chanel_platform_pay_method=0x7f08000d;
        public static final int chanel_platform_regstr=0x7f08000e;
        public static final int hello_world=0x7f080012;
        public static final int login_check_url=0x7f080014;
        public static final int sdcard_resource_root=0x7f080011;
        public static final int server_flag=0x7f080010;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090001;
        public static final int AppTheme=0x7f090002;
        public static final int AppThemeNoTitle=0x7f090003;
        public static final int dialog=0x7f090000;
    }
}

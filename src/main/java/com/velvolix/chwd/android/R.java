package com.velvolix.chwd.android;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back3rdlogin=0x7f020000;
        public static final int btn_background=0x7f020001;
        public static final int downbutton_corner=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int loginbtnnornal=0x7f020004;
        public static final int loginbtnpress=0x7f020005;
        public static final int logo=0x7f020006;
        public static final int progress_horizontal_chwd=0x7f020007;
        public static final int progressbarback=0x7f020008;
        public static final int progressbardraw=0x7f020009;
        public static final int progressbardraw2=0x7f02000a;
        public static final int progressbarout=0x7f02000b;
        public static final int splash1=0x7f02000c;
        public static final int splash2=0x7f02000d;
        public static final int splash3=0x7f02000e;
    }
    public static final class id {
        public static final int btn_load_end_game=0x7f060005;
        public static final int buildRes_progress=0x7f060009;
        public static final int frameLayout1=0x7f060012;
        public static final int imageback=0x7f060007;
        public static final int imagelogo=0x7f060006;
        public static final int progressout=0x7f06000a;
        public static final int splash_btn_cellphone_download=0x7f060010;
        public static final int splash_btn_computer_download=0x7f060011;
        public static final int splash_end_game_btn_continue=0x7f06000d;
        public static final int splash_end_game_btn_quit=0x7f06000c;
        public static final int splash_end_game_content=0x7f06000f;
        public static final int splash_end_game_title=0x7f06000e;
        public static final int tempbar=0x7f060004;
        public static final int text_res_load_pro=0x7f060008;
        public static final int text_res_load_rate=0x7f06000b;
        public static final int wait_progress=0x7f060000;
        public static final int widget128=0x7f060001;
        public static final int widget129=0x7f060002;
        public static final int widget130=0x7f060003;
    }
    public static final class color {
        public static final int black=0x7f040001;
        public static final int blue=0x7f040007;
        public static final int cyan=0x7f04000a;
        public static final int darkgray=0x7f040000;
        public static final int gray=0x7f040008;
        public static final int green=0x7f040003;
        public static final int lightgray=0x7f040004;
        public static final int magenta=0x7f040009;
        public static final int red=0x7f040002;
        public static final int white=0x7f040005;
        public static final int yellow=0x7f040006;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int author_email=0x7f050058;
        public static final int cellphone_load=0x7f05000c;
        public static final int clear_state=0x7f050054;
        public static final int close=0x7f050053;
        public static final int computer_install=0x7f050012;
        public static final int computer_install_content=0x7f05001a;
        public static final int computer_load=0x7f05000d;
        public static final int continue_game=0x7f050007;
        public static final int continue_load=0x7f05000b;
        public static final int crash_dialog_content=0x7f05004e;
        public static final int crash_dialog_title=0x7f05004d;
        public static final int crash_preamble=0x7f050051;
        public static final int crash_subject=0x7f050050;
        public static final int crashtitle=0x7f050052;
        public static final int email_subject=0x7f05004f;
        public static final int get_log_failed=0x7f050057;
        public static final int getting_log=0x7f050055;
        public static final int gma_3rd_login_cancel=0x7f05003c;
        public static final int gma_3rd_login_err=0x7f05003d;
        public static final int gma_3rd_login_init=0x7f05003e;
        public static final int gma_3rd_login_init_err=0x7f05003f;
        public static final int gma_3rd_login_page_close=0x7f050040;
        public static final int gma_3rd_login_suc=0x7f05003b;
        public static final int gma_91_verupdate_cancelupdate=0x7f050047;
        public static final int gma_91_verupdate_checkfail=0x7f050048;
        public static final int gma_91_verupdate_default=0x7f05004b;
        public static final int gma_91_verupdate_err=0x7f05004c;
        public static final int gma_91_verupdate_forceload=0x7f050049;
        public static final int gma_91_verupdate_newest=0x7f050045;
        public static final int gma_91_verupdate_nosdcard=0x7f050046;
        public static final int gma_91_verupdate_recommendload=0x7f05004a;
        public static final int gma_9fang_360_pay=0x7f050044;
        public static final int gma_9fang_downjoy_pay=0x7f050043;
        public static final int gma_cancel=0x7f050003;
        public static final int gma_download_9fang=0x7f05002f;
        public static final int gma_download_downjoy=0x7f050033;
        public static final int gma_download_uc=0x7f050037;
        public static final int gma_no_net_content=0x7f050041;
        public static final int gma_ok=0x7f050002;
        public static final int gma_pak_9fang=0x7f050030;
        public static final int gma_pak_downjoy=0x7f050034;
        public static final int gma_pak_download_91=0x7f050019;
        public static final int gma_pak_download_downjoy=0x7f050017;
        public static final int gma_pak_download_uc=0x7f050018;
        public static final int gma_pak_download_url_head=0x7f050016;
        public static final int gma_pak_uc=0x7f050038;
        public static final int gma_pak_version_atc=0x7f050014;
        public static final int gma_pak_version_etc=0x7f050015;
        public static final int gma_pak_version_pvr=0x7f050013;
        public static final int gma_pakatc_9fang=0x7f050031;
        public static final int gma_pakatc_downjoy=0x7f050035;
        public static final int gma_pakatc_uc=0x7f050039;
        public static final int gma_paketc_9fang=0x7f050032;
        public static final int gma_paketc_downjoy=0x7f050036;
        public static final int gma_paketc_uc=0x7f05003a;
        public static final int gma_res_download_pak=0x7f05002e;
        public static final int gma_res_notice=0x7f050022;
        public static final int gma_res_notice_not_best_head=0x7f050028;
        public static final int gma_res_notice_not_best_head_360=0x7f05002a;
        public static final int gma_res_notice_not_best_head_91=0x7f050029;
        public static final int gma_res_notice_not_best_head_beldelin=0x7f05002b;
        public static final int gma_res_notice_not_best_head_mi=0x7f05002c;
        public static final int gma_res_notice_not_wifi=0x7f05002d;
        public static final int gma_res_notice_wrong_head=0x7f050023;
        public static final int gma_res_notice_wrong_head_360=0x7f050025;
        public static final int gma_res_notice_wrong_head_91=0x7f050024;
        public static final int gma_res_notice_wrong_head_beldelin=0x7f050026;
        public static final int gma_res_notice_wrong_head_mi=0x7f050027;
        public static final int gma_setting_net=0x7f050042;
        public static final int icon_label=0x7f050001;
        public static final int load_end_game=0x7f050006;
        public static final int load_end_game_content=0x7f05000a;
        public static final int load_res_no_net=0x7f05001f;
        public static final int load_res_no_net_content=0x7f050020;
        public static final int load_res_prepare=0x7f05001d;
        public static final int load_res_zip=0x7f05001e;
        public static final int new_res_ver=0x7f050005;
        public static final int no_sdcard_context=0x7f05001c;
        public static final int no_sdcard_title=0x7f05001b;
        public static final int now_res_ver=0x7f050004;
        public static final int payment_3rd=0x7f050009;
        public static final int res_load_pro=0x7f05000e;
        public static final int res_load_rate=0x7f05000f;
        public static final int res_package_download=0x7f050010;
        public static final int res_package_download_content=0x7f050011;
        public static final int retry_load=0x7f050021;
        public static final int splush_3rd=0x7f050008;
        public static final int starting_email=0x7f050056;
        public static final int unknown_version=0x7f050059;
    }
    public static final class layout {
        public static final int loadingly=0x7f030000;
        public static final int login3rd=0x7f030001;
        public static final int logo3rd=0x7f030002;
        public static final int splash=0x7f030003;
        public static final int splashmsgbox2btn=0x7f030004;
        public static final int splashmsgbox3btn=0x7f030005;
        public static final int textfield=0x7f030006;
    }
}

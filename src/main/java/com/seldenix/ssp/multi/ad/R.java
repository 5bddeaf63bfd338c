package com.seldenix.ssp.multi.ad;

public final class R {
    private R() {}

    public static final class attr {
        public static final int nm_riv_tile_mode = 2130969448;
        public static final int nm_riv_tile_mode_x = 2130969449;
        public static final int nm_riv_tile_mode_y = 2130969450;
        public static final int riv_border_color = 2130969642;
        public static final int riv_border_width = 2130969643;
        public static final int riv_corner_radius = 2130969644;
        public static final int riv_corner_radius_bottom_left = 2130969645;
        public static final int riv_corner_radius_bottom_right = 2130969646;
        public static final int riv_corner_radius_top_left = 2130969647;
        public static final int riv_corner_radius_top_right = 2130969648;
        public static final int riv_mutate_background = 2130969649;
        public static final int riv_oval = 2130969650;

        private attr() {}
    }

    public static final class color {
        public static final int colorAccent = 2131099739;
        public static final int colorPrimary = 2131099759;
        public static final int colorPrimaryDark = 2131099760;
        public static final int nm_black = 2131099941;
        public static final int nm_golden = 2131099942;
        public static final int nm_red = 2131099943;
        public static final int nm_white = 2131099944;
        public static final int pureBlack = 2131100016;
        public static final int pureWhite = 2131100017;
        public static final int sa_alliance_transparent = 2131100033;
        public static final int sa_alliance_transparent_five = 2131100034;
        public static final int tBlue = 2131100070;

        private color() {}
    }

    public static final class drawable {
        public static final int default_app_icon = 2131231215;
        public static final int default_web_icon = 2131231216;
        public static final int icon_closetext = 2131231357;
        public static final int icon_jingyin = 2131231358;
        public static final int icon_shake = 2131231361;
        public static final int icon_shake_all = 2131231362;
        public static final int icon_shake_background = 2131231363;
        public static final int icon_shengyin = 2131231364;
        public static final int nmadssp_arrow_right = 2131231472;
        public static final int nmadssp_back = 2131231473;
        public static final int nmadssp_close = 2131231474;
        public static final int nmadssp_dialog_bg = 2131231475;
        public static final int nmadssp_dislike_close = 2131231476;
        public static final int nmadssp_hands_swipe = 2131231477;
        public static final int nmadssp_icon_replay = 2131231478;
        public static final int nmadssp_icon_shuffle_on = 2131231479;
        public static final int nmadssp_logo_ad = 2131231480;
        public static final int nmadssp_logo_gray = 2131231481;
        public static final int nmadssp_shake_arr = 2131231482;
        public static final int nmadssp_shake_mobile = 2131231483;
        public static final int nmadssp_shap_corner = 2131231484;
        public static final int nmadssp_up_arrow = 2131231485;
        public static final int nmadssp_webview_close = 2131231486;
        public static final int nmssp_gradient = 2131231487;
        public static final int sa_mtg_icon = 2131231735;

        private drawable() {}
    }

    public static final class id {
        public static final int clamp = 2131362386;
        public static final int fl_dialog_content = 2131362763;
        public static final int iv_bg = 2131363052;
        public static final int iv_dialog_close = 2131363061;
        public static final int iv_nmssp_app_desc = 2131363080;
        public static final int iv_nmssp_app_logo = 2131363081;
        public static final int iv_nmssp_app_name = 2131363082;
        public static final int iv_nmssp_middle_close = 2131363083;
        public static final int iv_nmssp_mute = 2131363084;
        public static final int iv_nmssp_task_finsih = 2131363085;
        public static final int iv_nmssp_task_no = 2131363086;
        public static final int iv_nmssp_top_close = 2131363087;
        public static final int mirror = 2131363363;
        public static final int repeat = 2131364288;
        public static final int rl_nmssp_bottom = 2131364332;
        public static final int rl_root_view = 2131364335;
        public static final int rlllll = 2131364348;
        public static final int tv_dialog_cancel = 2131365173;
        public static final int tv_dialog_ok = 2131365174;
        public static final int tv_download_file_name = 2131365176;
        public static final int tv_nm_reward_video_tip = 2131365197;
        public static final int tv_nmssp_app_logo = 2131365198;
        public static final int tv_nmssp_task_bottom_cta = 2131365199;
        public static final int tv_nmssp_task_bottom_return = 2131365200;
        public static final int tv_nmssp_task_middle_cta = 2131365201;
        public static final int tv_nmssp_task_title = 2131365202;
        public static final int tv_nmssp_top_middle_time = 2131365203;
        public static final int tv_nmssp_top_tip_time = 2131365204;

        private id() {}
    }

    public static final class layout {
        public static final int layout_nmssp_base_dialog = 2131558785;
        public static final int layout_nmssp_download_dialog = 2131558786;
        public static final int layout_nmssp_reward_task_dialog = 2131558787;
        public static final int layout_nmssp_reward_task_dialog_landscape = 2131558788;
        public static final int layout_nmssp_reward_video_verify_dialog = 2131558789;

        private layout() {}
    }

    public static final class string {
        public static final int nm_abandon = 2131886476;
        public static final int nm_cancel = 2131886477;
        public static final int nm_check_info = 2131886478;
        public static final int nm_close = 2131886479;
        public static final int nm_continue = 2131886480;
        public static final int nm_continue_one = 2131886481;
        public static final int nm_download = 2131886482;
        public static final int nm_download_2 = 2131886483;
        public static final int nm_file_name = 2131886484;
        public static final int nm_reward_video_close_tip = 2131886485;
        public static final int nm_reward_video_close_tip_one = 2131886486;
        public static final int nm_reward_video_count_down_tip = 2131886487;
        public static final int nm_reward_video_task_bottom_tip = 2131886488;
        public static final int nm_reward_video_task_bottom_tip_return = 2131886489;
        public static final int nm_reward_video_task_cta = 2131886490;
        public static final int nm_reward_video_task_cta_finish = 2131886491;
        public static final int nm_reward_video_task_tip = 2131886492;
        public static final int nm_reward_video_task_tip_one = 2131886493;
        public static final int nm_reward_video_task_title = 2131886494;
        public static final int nm_reward_video_task_title_finish = 2131886495;
        public static final int nm_reward_video_tasking_tip = 2131886496;
        public static final int nm_reward_video_tasking_tip_one = 2131886497;
        public static final int nm_reward_video_verify_tip = 2131886498;
        public static final int nm_skip_tip = 2131886499;
        public static final int nm_stream_count_down_tip = 2131886500;
        public static final int nm_unlike = 2131886501;

        private string() {}
    }

    public static final class style {
        public static final int nm_alliance_base_dialog = 2131952502;
        public static final int nm_alliance_reward_task_dialog = 2131952503;

        private style() {}
    }

    public static final class styleable {
        public static final int NMRoundedImageView_android_scaleType = 0x00000000;
        public static final int NMRoundedImageView_nm_riv_tile_mode = 0x00000001;
        public static final int NMRoundedImageView_nm_riv_tile_mode_x = 0x00000002;
        public static final int NMRoundedImageView_nm_riv_tile_mode_y = 0x00000003;
        public static final int NMRoundedImageView_riv_border_color = 0x00000004;
        public static final int NMRoundedImageView_riv_border_width = 0x00000005;
        public static final int NMRoundedImageView_riv_corner_radius = 0x00000006;
        public static final int NMRoundedImageView_riv_corner_radius_bottom_left = 0x00000007;
        public static final int NMRoundedImageView_riv_corner_radius_bottom_right = 0x00000008;
        public static final int NMRoundedImageView_riv_corner_radius_top_left = 0x00000009;
        public static final int NMRoundedImageView_riv_corner_radius_top_right = 0x0000000a;
        public static final int NMRoundedImageView_riv_mutate_background = 0x0000000b;
        public static final int NMRoundedImageView_riv_oval = 0x0000000c;

        public static final int[] NMRoundedImageView = {
            16843037, 2130969448, 2130969449, 2130969450,
            2130969642, 2130969643, 2130969644, 2130969645,
            2130969646, 2130969647, 2130969648, 2130969649,
            2130969650
        };

        private styleable() {}
    }

    public static final class xml {
        public static final int nm_network_security_config = 2132082699;
        public static final int nmssp_file_path = 2132082700;

        private xml() {}
    }
}

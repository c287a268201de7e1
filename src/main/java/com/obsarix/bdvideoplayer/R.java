package com.obsarix.bdvideoplayer;

public final class R {

    public static final class color {
        public static final int bg_video_controller = 2131558412;
        public static final int bg_video_controller_divider = 2131558413;
        public static final int black = 2131558414;
        public static final int colorAccent = 2131558432;
        public static final int colorPrimary = 2131558434;
        public static final int colorPrimaryDark = 2131558435;
        public static final int color_efefef = 2131558436;
        public static final int transparent = 2131558541;
        public static final int white = 2131558543;
    }

    public static final class drawable {
        public static final int bg_bottom_shadow = 2130837595;
        public static final int bg_top_shadow = 2130837601;
        public static final int bg_video_progress_dialog = 2130837602;
        public static final int correct_bg_video_controller = 2130837649;
        public static final int correct_white_stroke = 2130837650;
        public static final int ic_back_white = 2130837763;
        public static final int ic_launcher = 2130837765;
        public static final int ic_music_close = 2130837766;
        public static final int ic_video_back = 2130837770;
        public static final int ic_video_back_home = 2130837771;
        public static final int ic_video_free_complete = 2130837772;
        public static final int ic_video_fullscreen = 2130837773;
        public static final int ic_video_more_download = 2130837774;
        public static final int ic_video_more_share = 2130837775;
        public static final int ic_video_needbuy = 2130837776;
        public static final int ic_video_pause = 2130837777;
        public static final int ic_video_play = 2130837778;
        public static final int ic_video_speed = 2130837779;
        public static final int ic_video_stroke = 2130837780;
        public static final int media_thumb = 2130837806;
        public static final int oval_gray_solid = 2130837832;
        public static final int oval_lightred_solid = 2130837833;
        public static final int oval_red_stroke = 2130837834;
        public static final int oval_white_stroke = 2130837835;
        public static final int player_system_ui_progressbar = 2130837837;
        public static final int system_ui_brightness = 2130837896;
        public static final int system_ui_no_volume = 2130837897;
        public static final int system_ui_volume = 2130837898;
        public static final int video_locked = 2130837932;
        public static final int video_more = 2130837933;
        public static final int video_progressbar = 2130837934;
        public static final int video_unlock = 2130837936;
    }

    public static final class id {
        public static final int iv_seek_direction = 2131624648;
        public static final int player_duration = 2131624635;
        public static final int player_lock_screen = 2131624644;
        public static final int player_pause = 2131624632;
        public static final int player_progress = 2131624633;
        public static final int player_seek_bar = 2131624634;
        public static final int system_ui_image = 2131624652;
        public static final int system_ui_seek_bar = 2131624653;
        public static final int system_ui_title = 2131624651;
        public static final int tv_seek_current_progress = 2131624649;
        public static final int tv_seek_duration = 2131624650;
        public static final int video_back = 2131624647;
        public static final int video_controller = 2131624655;
        public static final int video_controller_bottom = 2131624643;
        public static final int video_controller_error = 2131624645;
        public static final int video_controller_title = 2131624646;
        public static final int video_error_info = 2131624637;
        public static final int video_error_retry = 2131624638;
        public static final int video_full_screen = 2131624636;
        public static final int video_loading = 2131624656;
        public static final int video_progress_overlay = 2131624658;
        public static final int video_surface = 2131624654;
        public static final int video_system_overlay = 2131624657;
        public static final int video_title = 2131624639;
        public static final int vv = 2131624250;
    }

    public static final class layout {
        public static final int activity_main = 2130968628;
        public static final int activity_video_detail = 2130968641;
        public static final int video_controller_bottom = 2130968783;
        public static final int video_controller_error = 2130968784;
        public static final int video_controller_loading = 2130968785;
        public static final int video_controller_title = 2130968786;
        public static final int video_media_controller = 2130968788;
        public static final int video_overlay_progress = 2130968789;
        public static final int video_overlay_system = 2130968790;
        public static final int video_view = 2130968791;
    }

    public static final class style {
        public static final int Widget_SeekBar_Media = 2131362196;
    }
}

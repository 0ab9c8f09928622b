package com.umeng.socialize.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131232298;
        public static final int umeng_socialize_btn_bg = 2131232299;
        public static final int umeng_socialize_copy = 2131232300;
        public static final int umeng_socialize_copyurl = 2131232301;
        public static final int umeng_socialize_delete = 2131232302;
        public static final int umeng_socialize_edit_bg = 2131232303;
        public static final int umeng_socialize_menu_default = 2131232305;
        public static final int umeng_socialize_more = 2131232306;
        public static final int umeng_socialize_share_music = 2131232307;
        public static final int umeng_socialize_share_video = 2131232308;
        public static final int umeng_socialize_share_web = 2131232309;

        private drawable() {
        }
    }

    public static final class id {

        public static final int progress_bar_parent = 2131363345;
        public static final int root = 2131363588;
        public static final int socialize_image_view = 2131363712;
        public static final int socialize_text_view = 2131363713;
        public static final int umeng_back = 2131364325;
        public static final int umeng_del = 2131364326;
        public static final int umeng_image_edge = 2131364327;
        public static final int umeng_share_btn = 2131364328;

        public static final int umeng_share_icon = 2131364329;

        public static final int umeng_socialize_follow = 2131364330;

        public static final int umeng_socialize_follow_check = 2131364331;

        public static final int umeng_socialize_share_bottom_area = 2131364332;

        public static final int umeng_socialize_share_edittext = 2131364333;

        public static final int umeng_socialize_share_titlebar = 2131364334;

        public static final int umeng_socialize_share_word_num = 2131364335;

        public static final int umeng_socialize_titlebar = 2131364336;

        public static final int umeng_title = 2131364337;

        public static final int umeng_web_title = 2131364338;

        public static final int webView = 2131364434;

        private id() {
        }
    }

    public static final class layout {

        public static final int socialize_share_menu_item = 2131558941;
        public static final int umeng_socialize_oauth_dialog = 2131558979;

        public static final int umeng_socialize_share = 2131558980;

        private layout() {
        }
    }

    public static final class string {

        public static final int umeng_socialize_sharetodouban = 2131887405;

        public static final int umeng_socialize_sharetolinkin = 2131887406;

        public static final int umeng_socialize_sharetorenren = 2131887407;

        public static final int umeng_socialize_sharetosina = 2131887408;

        public static final int umeng_socialize_sharetotencent = 2131887409;

        public static final int umeng_socialize_sharetotwitter = 2131887410;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131952334;
        public static final int umeng_socialize_popup_dialog = 2131952845;

        private style() {
        }

    }

}

package com.ixtania.game.quick.resources;

public final class R {
    private R() { }

    public static final class drawable {
        public static final int ic_launcher = 0x7f0700a9;
        public static final int qk_game_load01 = 0x7f0700b9;
        public static final int qk_game_load02 = 0x7f0700ba;
        public static final int qk_game_load03 = 0x7f0700bb;
        public static final int qk_game_load04 = 0x7f0700bc;
        public static final int qk_game_load05 = 0x7f0700bd;
        public static final int qk_game_load06 = 0x7f0700be;
        public static final int qk_game_load07 = 0x7f0700bf;
        public static final int qk_game_load08 = 0x7f0700c0;
        public static final int qk_game_loadbg = 0x7f0700c1;
        public static final int qk_game_loading = 0x7f0700c2;

        private drawable() { }
    }

    public static final class id {
        public static final int qk_img_loading = 0x7f08016f;

        private id() { }
    }

    public static final class layout {
        public static final int qk_game_view_loading = 0x7f0b007d;

        private layout() { }
    }

    public static final class style {
        public static final int qk_game_style_loading = 0x7f0f017e;

        private style() { }
    }

    public static final class xml {
        public static final int filepaths = 0x7f110000;

        private xml() { }
    }
}

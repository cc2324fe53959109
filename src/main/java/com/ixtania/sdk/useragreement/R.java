package com.ixtania.sdk.useragreement;

/**
 * Auto-generated file. Do not modify.
 */
public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int uasdk_gray1 = 0x7f05007d;
        public static final int uasdk_gray2 = 0x7f05007e;
        public static final int uasdk_red = 0x7f05007f;
        public static final int uasdk_white = 0x7f050080;
        public static final int uasdk_black = 0x7f05007c;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int galletra_bg_fillet_white = 0x7f0700c8;
        public static final int galletra_ic_back = 0x7f0700c9;
    }

    public static final class id {
        private id() {
        }

        public static final int btn_negative = 0x7f0800f6;

        public static final int btn_positive = 0x7f0800f7;

        public static final int btn_second_negative = 0x7f0800f8;

        public static final int btn_second_positive = 0x7f0800f9;

        public static final int img_back = 0x7f080120;

        public static final int tv_content = 0x7f0801b5;

        public static final int tv_title = 0x7f0801b8;

        public static final int webview = 0x7f0801c6;
    }

    public static final class layout {
        private layout() {
        }

        public static final int uasdk_activity_policy_dialog = 0x7f0b0082;

        public static final int uasdk_activity_policy_second_dialog = 0x7f0b0083;

        public static final int uasdk_activity_policy_web = 0x7f0b0084;
    }

    public static final class string {
        private string() {
        }

        public static final int uasdk_error_0 = 0x7f0e0082;
        public static final int uasdk_error_1 = 0x7f0e0083;
        public static final int uasdk_error_10000 = 0x7f0e0084;
        public static final int uasdk_error_4XXX = 0x7f0e0085;
        public static final int uasdk_error_5XXX = 0x7f0e0086;
        public static final int uasdk_policy_content = 0x7f0e0087;
        public static final int uasdk_policy_negative = 0x7f0e0088;
        public static final int uasdk_policy_positive = 0x7f0e0089;
        public static final int uasdk_policy_second_content = 0x7f0e008a;
        public static final int uasdk_policy_second_negative = 0x7f0e008b;
        public static final int uasdk_policy_second_positive = 0x7f0e008c;
        public static final int uasdk_policy_title = 0x7f0e008d;
        public static final int uasdk_user_agreement = 0x7f0e008e;
    }

    public static final class style {
        private style() {
        }

        public static final int UaSDKDialogTheme = 0x7f0f011e;
        public static final int UaSDKTheme = 0x7f0f011f;
    }
}

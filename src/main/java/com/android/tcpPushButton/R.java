package com.android.tcpPushButton;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f010000;
        public static final int activity_vertical_margin=0x7f010001;
    }
    public static final class drawable {
        public static final int buttonshape=0x7f020000;
        public static final int ic_launcher_background=0x7f020001;
        public static final int mybutton=0x7f020002;
    }
    public static final class id {
        public static final int Button01=0x7f030000;
        public static final int Button02=0x7f030001;
        public static final int Button03=0x7f030002;
        public static final int action_settings=0x7f030003;
        public static final int editText1=0x7f030004;
        public static final int myButton=0x7f030005;
        public static final int textView1=0x7f030006;
    }
    public static final class layout {
        public static final int action=0x7f040000;
        public static final int esp01_tcp_connection=0x7f040001;
    }
    public static final class menu {
        public static final int main=0x7f050000;
        public static final int tcp_connect=0x7f050001;
    }
    public static final class mipmap {
        public static final int hextek=0x7f060000;
        public static final int hextek_round=0x7f060001;
        public static final int hexteklogo=0x7f060002;
    }
    public static final class string {
        public static final int Btn_Clear=0x7f070000;
        public static final int Btn_Next=0x7f070001;
        public static final int Btn_Priv=0x7f070002;
        public static final int Btn_connect=0x7f070003;
        public static final int action_settings=0x7f070004;
        public static final int app_name=0x7f070005;
        public static final int title_activity_esp01_tcp_connection=0x7f070006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class xml {
        public static final int pref_data_sync=0x7f090000;
        public static final int pref_general=0x7f090001;
        public static final int pref_headers=0x7f090002;
        public static final int pref_notification=0x7f090003;
    }
}

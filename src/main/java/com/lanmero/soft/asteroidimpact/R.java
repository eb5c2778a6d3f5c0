package com.lanmero.soft.asteroidimpact;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int btnback=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int lanmero=0x7f020002;
        public static final int o=0x7f020003;
    }
    public static final class id {
        public static final int EditText01=0x7f080005;
        public static final int ImageView1=0x7f08001a;
        public static final int TextView01=0x7f080006;
        public static final int TextView10=0x7f080012;
        public static final int TextView11=0x7f080013;
        public static final int TextView12=0x7f080014;
        public static final int TextView13=0x7f080015;
        public static final int TextView14=0x7f080016;
        public static final int TextView15=0x7f080017;
        public static final int TextView16=0x7f080018;
        public static final int TextView17=0x7f08000f;
        public static final int TextView3=0x7f080008;
        public static final int TextView4=0x7f08000a;
        public static final int TextView6=0x7f08000c;
        public static final int TextView8=0x7f080010;
        public static final int TextView9=0x7f080011;
        public static final int action_settings=0x7f08001b;
        public static final int button1=0x7f08000e;
        public static final int button2=0x7f080003;
        public static final int button3=0x7f080004;
        public static final int editText1=0x7f080007;
        public static final int editText2=0x7f080009;
        public static final int editText3=0x7f08000b;
        public static final int editText5=0x7f08000d;
        public static final int imageView1=0x7f080001;
        public static final int linearLayout1=0x7f080019;
        public static final int textView1=0x7f080000;
        public static final int textView2=0x7f080002;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_calculation=0x7f030001;
        public static final int activity_main=0x7f030002;
    }
    public static final class menu {
        public static final int about=0x7f070000;
        public static final int calculation=0x7f070001;
        public static final int main=0x7f070002;
    }
    public static final class string {
        public static final int ab=0x7f050007;
        public static final int ab2=0x7f05000a;
        public static final int action_settings=0x7f050001;
        public static final int adiam=0x7f050019;
        public static final int angle=0x7f05000e;
        public static final int app_name=0x7f050000;
        public static final int avelo=0x7f050018;
        public static final int brea=0x7f050015;
        public static final int btn=0x7f050011;
        public static final int c_main=0x7f050006;
        public static final int calc=0x7f050005;
        public static final int cdepth=0x7f05001b;
        public static final int cdiam=0x7f05001a;
        public static final int compl=0x7f05001d;
        public static final int compl2=0x7f05001e;
        public static final int compl3=0x7f05001f;
        public static final int density=0x7f05000d;
        public static final int desi=0x7f05000b;
        public static final int diameter=0x7f05000c;
        public static final int e1=0x7f050021;
        public static final int e2=0x7f050022;
        public static final int e3=0x7f050023;
        public static final int e4=0x7f050024;
        public static final int e5=0x7f050025;
        public static final int energy=0x7f050013;
        public static final int energys=0x7f050017;
        public static final int freq=0x7f050016;
        public static final int hello_world=0x7f050002;
        public static final int mass=0x7f050014;
        public static final int mr=0x7f050008;
        public static final int qs=0x7f050009;
        public static final int ques=0x7f050020;
        public static final int result=0x7f050012;
        public static final int tdensity=0x7f050010;
        public static final int title_activity_about=0x7f050003;
        public static final int title_activity_calculation=0x7f050004;
        public static final int velocity=0x7f05000f;
        public static final int year=0x7f05001c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}

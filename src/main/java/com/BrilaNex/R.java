package com.BrilaNex;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ballute1_1 = 2130837504;
        public static final int ballute1_2 = 2130837505;
        public static final int ballute2_1 = 2130837506;
        public static final int ballute2_2 = 2130837507;
        public static final int ballute3_1 = 2130837508;
        public static final int ballute3_2 = 2130837509;
        public static final int ballute4_1 = 2130837510;
        public static final int ballute4_2 = 2130837511;
        public static final int bar0 = 2130837512;
        public static final int bar1 = 2130837513;
        public static final int bg = 2130837514;
        public static final int bg_l3 = 2130837515;
        public static final int bg_l3base = 2130837516;
        public static final int bg_l3btm = 2130837517;
        public static final int bg_l3top = 2130837518;
        public static final int bgfool1 = 2130837519;
        public static final int bgfool2 = 2130837520;
        public static final int bgfool3 = 2130837521;
        public static final int bgfool4 = 2130837522;
        public static final int bgfool5 = 2130837523;
        public static final int bgterra2 = 2130837524;
        public static final int bgterra3 = 2130837525;
        public static final int bird1 = 2130837526;
        public static final int bird2 = 2130837527;
        public static final int bird3 = 2130837528;
        public static final int btn1 = 2130837529;
        public static final int build1 = 2130837530;
        public static final int build2 = 2130837531;
        public static final int build3 = 2130837532;
        public static final int build4 = 2130837533;
        public static final int build5 = 2130837534;
        public static final int cloud1 = 2130837535;
        public static final int cloud2 = 2130837536;
        public static final int cloud3 = 2130837537;
        public static final int cloud4 = 2130837538;
        public static final int fugulogo = 2130837539;
        public static final int gameover = 2130837540;
        public static final int gamgbg1 = 2130837541;
        public static final int gamgbg2 = 2130837542;
        public static final int gamgbg3 = 2130837543;
        public static final int gamgbg4 = 2130837544;
        public static final int gamgbg5 = 2130837545;
        public static final int icon = 2130837546;
        public static final int imgpause = 2130837547;
        public static final int intro = 2130837548;
        public static final int level1bg = 2130837549;
        public static final int level2bg = 2130837550;
        public static final int level3bg = 2130837551;
        public static final int level4bg = 2130837552;
        public static final int levelup = 2130837553;
        public static final int life = 2130837554;
        public static final int man1 = 2130837555;
        public static final int man1_1 = 2130837556;
        public static final int man1_2 = 2130837557;
        public static final int man1_3 = 2130837558;
        public static final int man1_4 = 2130837559;
        public static final int man2 = 2130837560;
        public static final int man2_1 = 2130837561;
        public static final int man2_2 = 2130837562;
        public static final int man2_3 = 2130837563;
        public static final int man2_4 = 2130837564;
        public static final int man3 = 2130837565;
        public static final int man3_1 = 2130837566;
        public static final int man3_2 = 2130837567;
        public static final int man3_3 = 2130837568;
        public static final int man3_4 = 2130837569;
        public static final int man4 = 2130837570;
        public static final int man4_1 = 2130837571;
        public static final int man4_2 = 2130837572;
        public static final int man4_3 = 2130837573;
        public static final int man4_4 = 2130837574;
        public static final int menubg = 2130837575;
        public static final int player1 = 2130837576;
        public static final int player1b = 2130837577;
        public static final int player2 = 2130837578;
        public static final int player2b = 2130837579;
        public static final int player3 = 2130837580;
        public static final int player3b = 2130837581;
        public static final int player4 = 2130837582;
        public static final int player4b = 2130837583;
        public static final int rank1 = 2130837584;
        public static final int rank2 = 2130837585;
        public static final int rank3 = 2130837586;
        public static final int rank4 = 2130837587;
        public static final int rock1 = 2130837588;
        public static final int rock2 = 2130837589;
        public static final int score0 = 2130837590;
        public static final int score1 = 2130837591;
        public static final int score2 = 2130837592;
        public static final int score3 = 2130837593;
        public static final int score4 = 2130837594;
        public static final int score5 = 2130837595;
        public static final int score6 = 2130837596;
        public static final int score7 = 2130837597;
        public static final int score8 = 2130837598;
        public static final int score9 = 2130837599;
        public static final int scorebar = 2130837600;
        public static final int sound = 2130837601;
        public static final int spray1 = 2130837602;
        public static final int spray2 = 2130837603;
        public static final int start1 = 2130837604;
        public static final int start2 = 2130837605;
        public static final int start3 = 2130837606;
        public static final int title = 2130837607;
        public static final int tree = 2130837608;
        public static final int vol0 = 2130837609;
        public static final int vol1 = 2130837610;
        public static final int wall4 = 2130837611;
    }
    public static final class id {
        public static final int password_edit = 2131099651;
        public static final int password_view = 2131099650;
        public static final int username_edit = 2131099649;
        public static final int username_view = 2131099648;
    }
    public static final class layout {
        public static final int alert_dialog_text_entry = 2130903040;
    }
    public static final class raw {
        public static final int crash = 2130968576;
        public static final int intro = 2130968577;
    }
    public static final class string {
        public static final int app_name = 2131034113;
        public static final int hello = 2131034112;
    }
}

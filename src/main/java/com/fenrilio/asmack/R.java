package com.fenrilio.asmack;

public final class R {
    public static final class id {
    	/**
		 * @implementNotes 消息提醒响应的id
		 */
		public static final int notificationImage = 2131692721;

		/**
		 * @implementNotes 推送消息文本信息响应的 Id
		 */
		public static final int notificationTitle = 2131692722;

		/**
		 * @implementNotes 推送消息进度显示的信息的id
		 */
		public static final int notificationPercent = 2131692723;

		/**
		 * @implementNotes 推送消息进度显示的id
		 */
		public static final int notificationProgress = 2131692724;
		/**
		 * @implementNotes 更新进度
		 */
		public static final int update_progress_text = 2131693360;

	    public static final int no_accept_order=2131689656;
        public static final int accept_order=2131689657;
        public static final int update_progress=2131693359;
        public static final int text_info=2131689655;
    }
    public static final class style {
        public static final int AppBaseTheme=2131427340;
        public static final int AppTheme=2131427477;
        public static final int myAppTheme=2131427763;

    }
    public static final class color {

    	public static final int bar_color=2131624102;
        public static final int service_text=2131624527;

        public static final int aliceblue=2131624089;
        public static final int antiquewhite=2131624090;
        public static final int aqua=2131624092;
        public static final int aquamarine=2131624093;
        public static final int azure=2131624095;
        public static final int beige=2131624105;
        public static final int bisque=2131624106;
        public static final int black=2131624107;
        public static final int blanchedalmond=2131624117;
        public static final int blue=2131624118;
        public static final int blueviolet=2131624124;
        public static final int brown=2131624131;
        public static final int burlywood=2131624140;
        public static final int cadetblue=2131624149;
        public static final int cancel_order_color=2131624150;
        public static final int chartreuse=2131624151;
        public static final int chocolate=2131624152;
        public static final int choose_eara_item_press_color=2131624153;
        public static final int coral=2131624182;
        public static final int cornflowerblue=2131624183;
        public static final int cornsilk=2131624184;
        public static final int crimson=2131624186;
        public static final int cyan=2131624190;
        public static final int darkblue=2131624192;
        public static final int darkcyan=2131624193;
        public static final int darkgoldenrod=2131624194;
        public static final int darkgray=2131624195;
        public static final int darkgreen=2131624197;
        public static final int darkgrey=2131624198;
        public static final int darkkhaki=2131624199;
        public static final int darkmagenta=2131624200;
        public static final int darkolivegreen=2131624201;
        public static final int darkorange=2131624202;
        public static final int darkorchid=2131624203;
        public static final int darkred=2131624204;
        public static final int darksalmon=2131624205;
        public static final int darkseagreen=2131624206;
        public static final int darkslateblue=2131624207;
        public static final int darkslategray=2131624208;
        public static final int darkslategrey=2131624209;
        public static final int darkturquoise=2131624210;
        public static final int darkviolet=2131624211;
        public static final int deeppink=2131624214;
        public static final int deepskyblue=2131624215;
        public static final int dimgray=2131624242;
        public static final int dimgrey=2131624243;
        public static final int dodgerblue=2131624248;
        public static final int firebrick=2131624269;
        public static final int floralwhite=2131624271;
        public static final int forestgreen=2131624279;
        public static final int fuchsia=2131624281;
        public static final int gainsboro=2131624282;
        public static final int ghostwhite=2131624284;
        public static final int gold=2131624285;
        public static final int goldenrod=2131624286;
        public static final int gray=2131624288;
        public static final int green=2131624289;
        public static final int greenyellow=2131624291;
        public static final int grey=2131624292;
        public static final int head_bg=2131624303;
        public static final int honeydew=2131624312;
        public static final int hotpink=2131624313;
        public static final int indianred=2131624320;
        public static final int indigo=2131624321;
        public static final int ivory=2131624327;
        public static final int khaki=2131624332;
        public static final int keyboard_line=2131624329;
        public static final int lavender=2131624342;
        public static final int lavenderblush=2131624343;
        public static final int lawngreen=2131624344;
        public static final int lemonchiffon=2131624346;
        public static final int lightblue=2131624348;
        public static final int lightcoral=2131624349;
        public static final int lightcyan=2131624350;
        public static final int lightgoldenrodyellow=2131624351;
        public static final int lightgray=2131624352;
        public static final int lightgreen=2131624353;
        public static final int lightgrey=2131624354;
        public static final int lightpink=2131624355;
        public static final int lightsalmon=2131624356;
        public static final int lightseagreen=2131624357;
        public static final int lightskyblue=2131624358;
        public static final int lightslategray=2131624359;
        public static final int lightslategrey=2131624360;
        public static final int lightsteelblue=2131624361;
        public static final int lightyellow=2131624362;
        public static final int lime=2131624363;
        public static final int limegreen=2131624364;
        public static final int linen=2131624367;
        public static final int listview_divider=2131624368;
        public static final int login_login_button=2131624371;
        public static final int login_login_button_sel=2131624372;
        public static final int magenta=2131624373;
        public static final int maroon=2131624378;
        public static final int mediumaquamarine=2131624392;
        public static final int mediumblue=2131624393;
        public static final int mediumorchid=2131624394;
        public static final int mediumpurple=2131624395;
        public static final int mediumseagreen=2131624396;
        public static final int mediumslateblue=2131624397;
        public static final int mediumspringgreen=2131624398;
        public static final int mediumturquoise=2131624399;
        public static final int mediumvioletred=2131624400;
        public static final int midnightblue=2131624402;
        public static final int mintcream=2131624403;
        public static final int mistyrose=2131624405;
        public static final int moccasin=2131624406;
        public static final int navajowhite=2131624413;
        public static final int navy=2131624422;
        public static final int oldlace=2131624437;
        public static final int olive=2131624438;
        public static final int olivedrab=2131624439;
        public static final int orange=2131624440;
        public static final int orangered=2131624442;
        public static final int orchid=2131624443;
        public static final int palegoldenrod=2131624451;
        public static final int palegreen=2131624452;
        public static final int paleturquoise=2131624453;
        public static final int palevioletred=2131624454;
        public static final int papayawhip=2131624455;
        public static final int peachpuff=2131624456;
        public static final int peru=2131624457;
        public static final int pink=2131624467;
        public static final int plum=2131624474;
        public static final int powderblue=2131624479;
        public static final int purple=2131624492;
        public static final int red=2131624499;
        public static final int rosybrown=2131624508;
        public static final int royalblue=2131624509;
        public static final int saddlebrown=2131624510;
        public static final int salmon=2131624511;
        public static final int sandybrown=2131624512;
        public static final int seagreen=2131624517;
        public static final int seashell=2131624520;
        public static final int shop_detail_gay_text=2131624533;
        public static final int sienna=2131624535;
        public static final int silver=2131624536;
        public static final int skyblue=2131624537;
        public static final int slateblue=2131624538;
        public static final int slategray=2131624539;
        public static final int slategrey=2131624540;
        public static final int snow=2131624541;
        public static final int springgreen=2131624543;
        public static final int steelblue=2131624545;
        public static final int tan=2131624555;
        public static final int teal=2131624556;
        public static final int tel_color=2131624557;
        public static final int thistle=2131624561;
        public static final int title_color=2131624567;
        public static final int tomato=2131624573;
        public static final int transparent=2131624578;
        public static final int turquoise=2131624579;
        public static final int un_cancel_order_color=2131624580;
        public static final int violet=2131624584;
        public static final int wheat=2131624595;
        public static final int white=2131624596;
        public static final int whitesmoke=2131624599;
        public static final int yellow=2131624607;
        public static final int btnorderquery=2131624139;
        public static final int cBBBBBB=2131624145;
        public static final int cEFEFEF=2131624146;
        public static final int cF0F0F0=2131624147;
        public static final int cF0F0F2=2131624148;
        public static final int c666666=2131624144;
        public static final int main_tab_text_gray=2131624376;
        public static final int main_tab_text_red=2131624377;
        public static final int out_time_color =2131624450;
        public static final int tored=2131624576;
        public static final int tosend=2131624577;
        public static final int income_top_background=2131624319;
        public static final int toblud=2131624572;
        public static final int blue_2=2131624121;
        public static final int record_text_color=2131624498;

        // The color of the laser pointer
        public static final int viewfinder_laser=2131624582;
        public static final int viewfinder_mask=2131624583;
        public static final int result_view=2131624505;
        public static final int possible_result_points=2131624478;
        public static final int minute_area_bakeground_color=2131624404;
        public static final int viewfinder_frame=2131624581;

    }
    public static final class drawable {
        public static final int right_bar_line=2130838253;
        public static final int top_bar_line=2130838477;

        /**
		 * @implementNotes jpush推送的图标
		 */
		public static final int jpush_icon=2130838002;
    }
    public static final class layout {
        public static final int accept_order_dialog_layout=2130968602;

        /**
		 * @implementNotes 推送消息的item
		 */
		public static final int notification_item = 2130969176;
        public static final int update_progress=2130969354;

    }

}

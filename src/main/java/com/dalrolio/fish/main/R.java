package com.dalrolio.fish.main;

public final class R {
    public static final class array {
        /**
         * Array for anim.
         */
        public static final int anim_cash_part=2131230738;
        public static final int anim_fish10_part=2131230729;
        public static final int anim_fish11_part=2131230730;
        public static final int anim_fish19_part=2131230731;
        public static final int anim_fish1_part=2131230720;
        public static final int anim_fish2_part=2131230721;
        public static final int anim_fish3_part=2131230722;
        public static final int anim_fish4_part=2131230723;
        public static final int anim_fish5_part=2131230724;
        public static final int anim_fish6_part=2131230725;
        public static final int anim_fish7_part=2131230726;
        public static final int anim_fish8_part=2131230727;
        public static final int anim_fish9_part=2131230728;
        public static final int anim_fish_is_catch_part2=2131230735;
        public static final int anim_gun_part=2131230733;
        public static final int anim_purchase=2131230740;
        public static final int anim_ring_part=2131230737;
        public static final int anim_shell_part=2131230734;
        public static final int anim_trammel_part=2131230736;
        public static final int anim_waterscape=2131230732;
        public static final int anim_waterwave=2131230739;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=2131165197;
        public static final int error_message=2131165193;
        public static final int of_transparent=2131165198;
        public static final int renren_sdk_edittext_bg=2131165185;
        public static final int renren_sdk_edittext_border=2131165184;
        public static final int renren_sdk_status_username_text=2131165187;
        public static final int renren_sdk_title_bg=2131165189;
        public static final int renren_sdk_title_border=2131165188;
        public static final int renren_sdk_title_text=2131165186;
        public static final int screen_background=2131165192;
        public static final int text=2131165195;
        public static final int text_num_gray=2131165191;
        public static final int transparent=2131165190;
        public static final int transparent_background=2131165194;
        public static final int white=2131165196;
    }
    public static final class dimen {
        public static final int billingmain099left=2131296260;
        public static final int billingmain1799left=2131296264;
        public static final int billingmain199left=2131296261;
        public static final int billingmain3499left=2131296265;
        public static final int billingmain399left=2131296262;
        public static final int billingmain6999left=2131296266;
        public static final int billingmain799left=2131296263;
        public static final int billingmain9999left=2131296267;
        public static final int billingmaincashortimesize=2131296269;
        public static final int billingmainpricesize=2131296259;
        public static final int billingmainratesize=2131296268;
        /**
         * The dimension for purchase skill dialog
         */
        public static final int purchase_skill_dialog_text1_size=2131296256;
        public static final int purchase_skill_dialog_text2_size=2131296257;
        /**
         * The dimension for sailing port
         */
        public static final int sailing_port_text_pay_coins_size=2131296258;
    }
    /**
     * Drawable resources
     */
    public static final class drawable {
        public static final int add_ship_speed=2130837504;
        public static final int allskill=2130837505;
        public static final int best_challengescores=2130837506;
        public static final int bg_1=2130837507;
        public static final int bg_2=2130837508;
        public static final int bg_btn=2130837509;
        public static final int bg_content=2130837510;
        public static final int bg_delwords=2130837511;
        public static final int bg_delwords_nor=2130837512;
        public static final int bg_delwords_sel=2130837513;
        public static final int bg_title=2130837514;
        public static final int bing_dong=2130837515;
        public static final int button_bingshuang=2130837516;
        public static final int button_chuantou=2130837517;
        public static final int button_effect=2130837518;
        public static final int button_sancha=2130837519;
        public static final int buy_button_all=2130837520;
        public static final int camera=2130837521;
        public static final int challenge_time_groove=2130837522;
        public static final int chenghao=2130837523;
        public static final int coins1300=2130837524;
        public static final int coins16000=2130837525;
        public static final int coins250=2130837526;
        public static final int coins3100=2130837527;
        public static final int coins36000=2130837528;
        public static final int coins550=2130837529;
        public static final int coins7500=2130837530;
        public static final int coins80000=2130837531;
        public static final int countdown=2130837532;
        public static final int countdownnum=2130837533;
        public static final int daily_gift=2130837534;
        public static final int dailygift=2130837535;
        public static final int dailygiftgray=2130837536;
        public static final int del_pic=2130837537;
        public static final int dizuo_00000_1=2130837538;
        public static final int dota=2130837539;
        public static final int facebook=2130837540;
        public static final int fish_wall_btn=2130837541;
        public static final int fishbutton=2130837542;
        public static final int frame_layout_shape=2130837543;
        public static final int gameimg=2130837544;
        public static final int gold_show_bg01=2130837545;
        public static final int gold_show_warning=2130837546;
        public static final int gun_level_num=2130837547;
        public static final int helpandroid=2130837548;
        public static final int helpbtn=2130837549;
        public static final int icon=2130837550;
        public static final int icon_delwords=2130837551;
        public static final int image_background=2130837552;
        public static final int jiahao=2130837553;
        public static final int loading=2130837554;
        public static final int lock=2130837555;
        public static final int minus=2130837556;
        public static final int miusc_colse=2130837557;
        public static final int miusc_open=2130837558;
        public static final int mybuy=2130837559;
        public static final int mybuyall=2130837560;
        public static final int num0=2130837561;
        public static final int num1=2130837562;
        public static final int num2=2130837563;
        public static final int num3=2130837564;
        public static final int num4=2130837565;
        public static final int num5=2130837566;
        public static final int num6=2130837567;
        public static final int num7=2130837568;
        public static final int num8=2130837569;
        public static final int num9=2130837570;
        public static final int of_achievement_icon_frame=2130837571;
        public static final int of_achievement_icon_locked=2130837572;
        public static final int of_achievement_icon_unlocked=2130837573;
        public static final int of_achievement_notification_bkg=2130837574;
        public static final int of_achievement_notification_locked=2130837575;
        public static final int of_feint_points_white=2130837576;
        public static final int of_icon_dashboard_exit=2130837577;
        public static final int of_icon_dashboard_home=2130837578;
        public static final int of_icon_dashboard_settings=2130837579;
        public static final int of_icon_highscore_notification=2130837580;
        public static final int of_ll_logo=2130837581;
        public static final int of_native_loader=2130837582;
        public static final int of_native_loader_frame=2130837583;
        public static final int of_native_loader_leaf=2130837584;
        public static final int of_native_loader_progress=2130837585;
        public static final int of_native_loader_progress_01=2130837586;
        public static final int of_native_loader_progress_02=2130837587;
        public static final int of_native_loader_progress_03=2130837588;
        public static final int of_native_loader_progress_04=2130837589;
        public static final int of_native_loader_progress_05=2130837590;
        public static final int of_native_loader_progress_06=2130837591;
        public static final int of_native_loader_progress_07=2130837592;
        public static final int of_native_loader_progress_08=2130837593;
        public static final int of_native_loader_progress_09=2130837594;
        public static final int of_native_loader_progress_10=2130837595;
        public static final int of_native_loader_progress_11=2130837596;
        public static final int of_native_loader_progress_12=2130837597;
        public static final int of_notification_bkg=2130837598;
        public static final int openfeint=2130837599;
        public static final int pao100=2130837600;
        public static final int paodan=2130837601;
        public static final int photobg=2130837602;
        public static final int photoclose=2130837603;
        public static final int plus=2130837604;
        public static final int purchase_btn=2130837605;
        public static final int purchasebackground2=2130837606;
        public static final int purchasebtn=2130837607;
        public static final int qiu=2130837608;
        public static final int renren_android_title_bg=2130837609;
        public static final int renren_android_title_logo=2130837610;
        public static final int renren_connect=2130837611;
        public static final int renren_connect_icon=2130837612;
        public static final int renren_login_button=2130837613;
        public static final int renren_login_button_down=2130837614;
        public static final int renren_login_button_up=2130837615;
        public static final int renren_logout_button=2130837616;
        public static final int renren_logout_button_down=2130837617;
        public static final int renren_logout_button_up=2130837618;
        public static final int renren_sdk_activity_title_bg=2130837619;
        public static final int renren_sdk_android_title_bg=2130837620;
        public static final int renren_sdk_android_title_logo=2130837621;
        public static final int renren_sdk_connect=2130837622;
        public static final int renren_sdk_connect_icon=2130837623;
        public static final int renren_sdk_default_button_unselected=2130837624;
        public static final int renren_sdk_edittext_bg=2130837625;
        public static final int renren_sdk_line=2130837626;
        public static final int renren_sdk_login_button=2130837627;
        public static final int renren_sdk_login_button_down=2130837628;
        public static final int renren_sdk_login_button_up=2130837629;
        public static final int renren_sdk_logo=2130837630;
        public static final int renren_sdk_logout_button=2130837631;
        public static final int renren_sdk_logout_button_down=2130837632;
        public static final int renren_sdk_logout_button_up=2130837633;
        public static final int renren_sdk_select_emotion_button_bg=2130837634;
        public static final int renren_sdk_status_add_postion_bg=2130837635;
        public static final int renren_sdk_title=2130837636;
        public static final int renren_sdk_vertical_line=2130837637;
        public static final int renren_share_btn=2130837638;
        public static final int sail_arrow=2130837639;
        public static final int sail_coins=2130837640;
        public static final int sail_coins_big=2130837641;
        public static final int sail_pay=2130837642;
        public static final int sailinggleam=2130837643;
        public static final int show_ad=2130837644;
        public static final int show_unlock_progress=2130837645;
        public static final int showcash=2130837646;
        public static final int skill_bingshuang=2130837647;
        public static final int skill_chuangtou=2130837648;
        public static final int skill_sancha=2130837649;
        public static final int sound_close=2130837650;
        public static final int sound_open=2130837651;
        public static final int star=2130837652;
        public static final int timedrawing=2130837653;
        public static final int timedrawing2=2130837654;
        public static final int timeshow=2130837655;
        public static final int tool_base_bg=2130837656;
        public static final int transparencephoto=2130837657;
        public static final int twitter=2130837658;
        public static final int ui_main_button_glow=2130837659;
        public static final int ui_main_coins_num=2130837660;
        public static final int ui_main_fish_percentage=2130837661;
        public static final int water=2130837662;
        public static final int water2=2130837663;
        public static final int weibo=2130837664;
    }
    /**
     * The resources for ID of view
     */
    public static final class id {
        public static final int billingshowcash=2131427337;
        public static final int billingtimedrawing=2131427338;
        public static final int btnClose=2131427437;
        public static final int btnLogin=2131427365;
        public static final int btnSend=2131427438;
        public static final int button1=2131427418;
        public static final int button3=2131427340;
        public static final int button_coins=2131427427;
        public static final int button_pay=2131427422;
        public static final int buy_button0=2131427387;
        public static final int buy_button1=2131427383;
        public static final int buy_button2=2131427385;
        /**
         * The buy buttons.
         */
        public static final int buy_button_1=2131427328;
        public static final int buy_button_2=2131427329;
        public static final int buy_button_3=2131427330;
        public static final int buy_button_4=2131427331;
        public static final int buy_button_5=2131427332;
        public static final int buy_button_6=2131427333;
        public static final int buy_button_7=2131427334;
        public static final int buy_button_8=2131427335;
        public static final int buy_button_all0=2131427388;
        public static final int buy_button_all1=2131427384;
        public static final int buy_button_all2=2131427386;
        public static final int camerabtn=2131427358;
        public static final int cashortime=2131427339;
        public static final int challenge_framelayout=2131427341;
        public static final int challengebtn=2131427352;
        public static final int dailygift=2131427336;
        public static final int etEdit=2131427446;
        public static final int exit_feint=2131427456;
        public static final int faceBookBtn=2131427450;
        public static final int fish_wall_btn=2131427353;
        public static final int fishing_framelayout=2131427363;
        public static final int flPic=2131427443;
        public static final int frameLayout=2131427376;
        public static final int freecashbtn=2131427359;
        public static final int helpbtn=2131427349;
        public static final int helptext=2131427364;
        public static final int home=2131427454;
        public static final int img_arrow=2131427433;
        public static final int img_coins_coins=2131427429;
        public static final int img_coins_time=2131427426;
        public static final int img_light=2131427434;
        public static final int img_map=2131427435;
        public static final int img_pay_coins=2131427424;
        public static final int img_pay_time=2131427421;
        public static final int img_progress=2131427346;
        public static final int img_progress_newfish=2131427347;
        public static final int img_weight=2131427431;
        public static final int ivDelPic=2131427445;
        public static final int ivImage=2131427444;
        public static final int llImage=2131427439;
        public static final int ll_text_limit_unit=2131427441;
        public static final int musicbtn=2131427351;
        public static final int nested_window_root=2131427375;
        public static final int obligateA=2131427354;
        public static final int obligateB=2131427355;
        public static final int obligateC=2131427356;
        public static final int of_achievement_icon=2131427368;
        public static final int of_achievement_icon_frame=2131427369;
        public static final int of_achievement_notification=2131427367;
        public static final int of_achievement_progress_icon=2131427373;
        public static final int of_achievement_score=2131427371;
        public static final int of_achievement_score_icon=2131427372;
        public static final int of_achievement_text=2131427370;
        public static final int of_icon=2131427379;
        public static final int of_ll_logo_image=2131427378;
        public static final int of_text=2131427380;
        public static final int of_text1=2131427381;
        public static final int of_text2=2131427382;
        public static final int photocloseBtn=2131427449;
        public static final int portbg=2131427420;
        public static final int progress=2131427374;
        public static final int progressbtn=2131427344;
        public static final int progressbtn_bg=2131427342;
        public static final int qqGameCenter=2131427361;
        public static final int qqRankingList=2131427362;
        public static final int renren_album_name_value=2131427401;
        public static final int renren_sdk_album_description_label=2131427397;
        public static final int renren_sdk_album_description_value=2131427398;
        public static final int renren_sdk_album_location_label=2131427395;
        public static final int renren_sdk_album_location_value=2131427396;
        public static final int renren_sdk_album_name_label=2131427391;
        public static final int renren_sdk_album_name_value=2131427392;
        public static final int renren_sdk_album_visible_label=2131427393;
        public static final int renren_sdk_album_visible_value=2131427394;
        public static final int renren_sdk_create_album_cancel=2131427400;
        public static final int renren_sdk_create_album_submit=2131427399;
        public static final int renren_sdk_login_confirm_button=2131427404;
        public static final int renren_sdk_login_entry_password=2131427403;
        public static final int renren_sdk_login_entry_username=2131427402;
        public static final int renren_sdk_photo_caption_counter=2131427413;
        public static final int renren_sdk_photo_caption_value=2131427414;
        public static final int renren_sdk_photo_view_image=2131427415;
        public static final int renren_sdk_profile_name=2131427390;
        public static final int renren_sdk_profile_photo=2131427389;
        public static final int renren_sdk_status_cancel=2131427408;
        public static final int renren_sdk_status_ch_counter=2131427405;
        public static final int renren_sdk_status_edit_text=2131427406;
        public static final int renren_sdk_status_pub_buttons=2131427412;
        public static final int renren_sdk_status_publish=2131427407;
        public static final int renren_sdk_status_user_info=2131427409;
        public static final int renren_sdk_title_logo=2131427410;
        public static final int renren_sdk_title_text=2131427411;
        public static final int renren_sdk_upload_photo_cancel=2131427417;
        public static final int renren_sdk_upload_photo_submit=2131427416;
        public static final int rlTitle=2131427436;
        public static final int rlTotal=2131427440;
        /**
         * The frame layout of sailing.
         */
        public static final int sailing_framelayout=2131427419;
        public static final int screenPhotoBg=2131427447;
        public static final int settings=2131427455;
        public static final int shareRenrenBtn=2131427452;
        public static final int shareSinaBtn=2131427453;
        public static final int shareTwitterBtn=2131427451;
        public static final int shootImage=2131427448;
        public static final int shopbtn=2131427360;
        public static final int shopbtnbg=2131427357;
        public static final int soundbtn=2131427350;
        public static final int text_coins_coins=2131427430;
        public static final int text_coins_time=2131427428;
        public static final int text_pay_coins=2131427425;
        public static final int text_pay_time=2131427423;
        public static final int text_progress=2131427348;
        public static final int text_progress_percent=2131427345;
        public static final int text_weight=2131427432;
        public static final int toolsbtn=2131427343;
        public static final int tvToken=2131427366;
        public static final int tv_text_limit=2131427442;
        public static final int web_view=2131427377;
    }
    /**
     * The resources for layout of xml
     */
    public static final class layout {
        public static final int billingmain=2130903040;
        public static final int challenge_button=2130903041;
        /**
         * The dialog of the end of challenge mode.
         */
        public static final int challenge_end_dialog=2130903042;
        public static final int challenge_exit_dialog=2130903043;
        /**
         * Frame for challenge.
         */
        public static final int challenge_framelayout=2130903044;
        public static final int challenge_start_dialog=2130903045;
        public static final int fish_specimen_wall=2130903046;
        public static final int fishing_button=2130903047;
        public static final int fishing_framelayout=2130903048;
        public static final int help_dialog=2130903049;
        public static final int main=2130903050;
        public static final int of_achievement_notification=2130903051;
        public static final int of_native_loader=2130903052;
        public static final int of_nested_window=2130903053;
        public static final int of_simple_notification=2130903054;
        public static final int of_two_line_notification=2130903055;
        public static final int purchase_skill_bingshuang_dialog=2130903056;
        public static final int purchase_skill_chuangtou_dialog=2130903057;
        public static final int purchase_skill_sancha_dialog=2130903058;
        public static final int renren_sdk_create_album=2130903059;
        public static final int renren_sdk_login_entry=2130903060;
        public static final int renren_sdk_status_pub=2130903061;
        public static final int renren_sdk_upload_photo=2130903062;
        public static final int sailing_button=2130903063;
        /**
         * Frame for sailing.
         */
        public static final int sailing_framelayout=2130903064;
        public static final int sailing_port_explain=2130903065;
        public static final int sailing_stone_port_dialog=2130903066;
        public static final int share_mblog_view=2130903067;
        public static final int take_shoot_screen=2130903068;
        public static final int text_image_switcher_1=2130903069;
        public static final int text_main=2130903070;
        public static final int timeline=2130903071;
    }
    public static final class menu {
        public static final int of_dashboard=2131361792;
    }
    public static final class raw {
        public static final int backsound=2130968576;
        public static final int button=2130968577;
        public static final int cam=2130968578;
        public static final int challenge_over=2130968579;
        public static final int effect=2130968580;
        public static final int m_1=2130968581;
        public static final int s_1=2130968582;
        public static final int s_10=2130968583;
        public static final int s_11=2130968584;
        public static final int s_2=2130968585;
        public static final int s_3=2130968586;
        public static final int s_4=2130968587;
        public static final int s_5=2130968588;
        public static final int s_6=2130968589;
        public static final int s_7=2130968590;
        public static final int s_8=2130968591;
        public static final int s_9=2130968592;
        public static final int skillpower=2130968593;
    }
    public static final class string {
        public static final int activity_actionmanagertest=2131034113;
        public static final int activity_actionstest=2131034114;
        public static final int activity_atlastest=2131034115;
        public static final int activity_box2dtest=2131034116;
        public static final int activity_clickandmovetest=2131034117;
        public static final int activity_cocosnodetest=2131034118;
        public static final int activity_drawprimitivestest=2131034119;
        public static final int activity_easeactionstest=2131034120;
        public static final int activity_effectsadvancedtest=2131034121;
        public static final int activity_effectstest=2131034122;
        public static final int activity_jbox2dtest=2131034123;
        public static final int activity_menutest=2131034124;
        public static final int activity_motionstreaktest=2131034125;
        public static final int activity_parallaxtest=2131034134;
        public static final int activity_particletest=2131034126;
        public static final int activity_rotateworldtest=2131034133;
        public static final int activity_scenetest=2131034129;
        public static final int activity_schedulertest=2131034127;
        public static final int activity_tilemaptest=2131034128;
        public static final int activity_transitionstest=2131034132;
        public static final int activity_soundenginetest=2131034130;
        public static final int activity_spritestest=2131034131;
        public static final int add_cash_tishi1=2131034253;
        public static final int add_cash_tishi2=2131034254;
        public static final int add_speed_prompt_1=2131034233;
        public static final int add_speed_prompt_2=2131034234;
        public static final int android_elex_fish_purchased_11000=2131034203;
        public static final int android_elex_fish_purchased_120000=2131034206;
        public static final int android_elex_fish_purchased_1800=2131034201;
        public static final int android_elex_fish_purchased_27000=2131034204;
        public static final int android_elex_fish_purchased_400=2131034199;
        public static final int android_elex_fish_purchased_4200=2131034202;
        public static final int android_elex_fish_purchased_65000=2131034205;
        public static final int android_elex_fish_purchased_850=2131034200;
        public static final int app_name=2131034112;
        public static final int attention=2131034163;
        /**
         * The texts used in the purchase of items.
         */
        public static final int billing_not_supported_message=2131034180;
        public static final int billing_not_supported_title=2131034179;
        public static final int billingcashortime=2131034274;
        public static final int billingmain099=2131034259;
        public static final int billingmain1799=2131034263;
        public static final int billingmain199=2131034260;
        public static final int billingmain20=2131034268;
        public static final int billingmain3499=2131034264;
        public static final int billingmain35=2131034269;
        public static final int billingmain399=2131034261;
        public static final int billingmain40=2131034270;
        public static final int billingmain45=2131034271;
        public static final int billingmain50=2131034272;
        public static final int billingmain6999=2131034265;
        public static final int billingmain70=2131034273;
        public static final int billingmain799=2131034262;
        public static final int billingmain8=2131034267;
        public static final int billingmain9999=2131034266;
        public static final int buy=2131034186;
        public static final int buy_btn_11000=2131034211;
        public static final int buy_btn_120000=2131034214;
        public static final int buy_btn_1800=2131034209;
        public static final int buy_btn_27000=2131034212;
        public static final int buy_btn_400=2131034207;
        public static final int buy_btn_4200=2131034210;
        public static final int buy_btn_65000=2131034213;
        public static final int buy_btn_850=2131034208;
        public static final int cancel=2131034166;
        public static final int cannot_connect_message=2131034182;
        public static final int cannot_connect_title=2131034181;
        public static final int cash_speed_A=2131034235;
        public static final int cash_speed_B=2131034236;
        public static final int cash_speed_C=2131034237;
        public static final int challenge_text=2131034252;
        public static final int close=2131034168;
        /**
         * String for "delete image"
         */
        public static final int del_pic=2131034173;
        public static final int delete_all=2131034164;
        public static final int edit_payload=2131034188;
        public static final int edit_payload_accept=2131034190;
        public static final int edit_payload_clear=2131034191;
        public static final int edit_payload_title=2131034189;
        /**
         * Exit dialog text
         */
        public static final int exit_dialog_text=2131034177;
        public static final int free_get_cash_btn=2131034255;
        public static final int freecoinnetworkerror=2131034250;
        public static final int getalready=2131034251;
        public static final int hello=2131034135;
        public static final int help_url=2131034185;
        public static final int items_for_sale=2131034192;
        public static final int items_you_own=2131034193;
        public static final int label_back=2131034176;
        public static final int label_cancel=2131034175;
        public static final int label_confirm=2131034174;
        public static final int learn_more=2131034184;
        public static final int max_len=2131034228;
        public static final int max_wgt=2131034230;
        public static final int min_len=2131034229;
        public static final int min_wgt=2131034231;
        public static final int networkerror=2131034258;
        public static final int no_open=2131034232;
        public static final int of_achievement_load_null=2131034283;
        public static final int of_achievement_unlock_null=2131034282;
        public static final int of_achievement_unlocked=2131034298;
        /**
         * The dialog box of banned.
         */
        public static final int of_banned_dialog=2131034311;
        public static final int of_bitmap_decode_error=2131034300;
        public static final int of_cancel=2131034294;
        public static final int of_cant_compress_blob=2131034296;
        public static final int of_crash_report_query=2131034308;
        public static final int of_device=2131034289;
        public static final int of_error_parsing_error_message=2131034302;
        public static final int of_exit_feint=2131034313;
        public static final int of_file_not_found=2131034301;
        public static final int of_home=2131034310;
        public static final int of_id_cannot_be_null=2131034277;
        public static final int of_io_exception_on_download=2131034295;
        public static final int of_ioexception_reading_body=2131034304;
        public static final int of_key_cannot_be_null=2131034275;
        public static final int of_loading_feint=2131034290;
        public static final int of_low_memory_profile_pic=2131034285;
        public static final int of_malformed_request_error=2131034317;
        public static final int of_name_cannot_be_null=2131034278;
        public static final int of_no=2131034291;
        public static final int of_no_blob=2131034297;
        public static final int of_no_video=2131034309;
        public static final int of_nodisk=2131034287;
        public static final int of_now_logged_in_as_format=2131034306;
        public static final int of_null_icon_url=2131034281;
        public static final int of_offline_notification=2131034314;
        public static final int of_offline_notification_line2=2131034315;
        public static final int of_ok=2131034293;
        public static final int of_profile_pic_changed=2131034307;
        public static final int of_profile_picture_download_failed=2131034286;
        public static final int of_profile_url_null=2131034284;
        public static final int of_score_submitted_notification=2131034316;
        public static final int of_sdcard=2131034288;
        public static final int of_secret_cannot_be_null=2131034276;
        public static final int of_server_error_code_format=2131034303;
        public static final int of_settings=2131034312;
        public static final int of_switched_accounts=2131034305;
        public static final int of_timeout=2131034299;
        public static final int of_unexpected_response_format=2131034279;
        public static final int of_unknown_server_error=2131034280;
        public static final int of_yes=2131034292;
        public static final int ok=2131034165;
        public static final int please_login=2131034170;
        public static final int potions=2131034196;
        public static final int purchase_skill_dialog_text1=2131034256;
        public static final int purchase_skill_dialog_text2=2131034257;
        public static final int purchased11000_customid=2131034336;
        public static final int purchased11000_id=2131034334;
        public static final int purchased11000_memo=2131034337;
        public static final int purchased11000_name=2131034335;
        public static final int purchased120000_customid=2131034348;
        public static final int purchased120000_id=2131034346;
        public static final int purchased120000_memo=2131034349;
        public static final int purchased120000_name=2131034347;
        public static final int purchased1800_customid=2131034328;
        public static final int purchased1800_id=2131034326;
        public static final int purchased1800_memo=2131034329;
        public static final int purchased1800_name=2131034327;
        public static final int purchased27000_customid=2131034340;
        public static final int purchased27000_id=2131034338;
        public static final int purchased27000_memo=2131034341;
        public static final int purchased27000_name=2131034339;
        public static final int purchased400_customid=2131034320;
        public static final int purchased400_id=2131034318;
        public static final int purchased400_memo=2131034321;
        public static final int purchased400_name=2131034319;
        public static final int purchased4200_customid=2131034332;
        public static final int purchased4200_id=2131034330;
        public static final int purchased4200_memo=2131034333;
        public static final int purchased4200_name=2131034331;
        public static final int purchased65000_customid=2131034344;
        public static final int purchased65000_id=2131034342;
        public static final int purchased65000_memo=2131034345;
        public static final int purchased65000_name=2131034343;
        public static final int purchased850_customid=2131034324;
        public static final int purchased850_id=2131034322;
        public static final int purchased850_memo=2131034325;
        public static final int purchased850_name=2131034323;
        public static final int purchased_1000=2131034216;
        public static final int purchased_2500=2131034217;
        public static final int purchased_400=2131034215;
        public static final int purchased_7500=2131034218;
        public static final int purchased_skill_all=2131034222;
        public static final int purchased_skill_all_text=2131034224;
        public static final int purchased_skill_bingshuang=2131034220;
        public static final int purchased_skill_chuangtou=2131034221;
        public static final int purchased_skill_sancha=2131034219;
        public static final int purchased_skill_text=2131034223;
        public static final int purchased_speedup_first=2131034225;
        public static final int purchased_speedup_second=2131034226;
        public static final int purchased_speedup_third=2131034227;
        public static final int purchasedall_customid=2131034364;
        public static final int purchasedall_id=2131034362;
        public static final int purchasedall_memo=2131034365;
        public static final int purchasedall_name=2131034363;
        public static final int purchasedbingshuang_customid=2131034356;
        public static final int purchasedbingshuang_id=2131034354;
        public static final int purchasedbingshuang_memo=2131034357;
        public static final int purchasedbingshuang_name=2131034355;
        public static final int purchasedchuangtou_customid=2131034360;
        public static final int purchasedchuangtou_id=2131034358;
        public static final int purchasedchuangtou_memo=2131034361;
        public static final int purchasedchuangtou_name=2131034359;
        public static final int purchasedsancha_customid=2131034352;
        public static final int purchasedsancha_id=2131034350;
        public static final int purchasedsancha_memo=2131034353;
        public static final int purchasedsancha_name=2131034351;
        public static final int purchasedspeedupfirst_customid=2131034368;
        public static final int purchasedspeedupfirst_id=2131034366;
        public static final int purchasedspeedupfirst_memo=2131034369;
        public static final int purchasedspeedupfirst_name=2131034367;
        public static final int purchasedspeedupsecond_customid=2131034372;
        public static final int purchasedspeedupsecond_id=2131034370;
        public static final int purchasedspeedupsecond_memo=2131034373;
        public static final int purchasedspeedupsecond_name=2131034371;
        public static final int purchasedspeedupthird_customid=2131034376;
        public static final int purchasedspeedupthird_id=2131034374;
        public static final int purchasedspeedupthird_memo=2131034377;
        public static final int purchasedspeedupthird_name=2131034375;
        public static final int recent_transactions=2131034194;
        /**
         * Strings of renren
         */
        public static final int renren_sdk_album_description_hint=2131034147;
        public static final int renren_sdk_album_description_label=2131034141;
        public static final int renren_sdk_album_location_hint=2131034146;
        public static final int renren_sdk_album_location_label=2131034140;
        public static final int renren_sdk_album_name_hint=2131034145;
        public static final int renren_sdk_album_name_label=2131034138;
        public static final int renren_sdk_album_visible_label=2131034139;
        public static final int renren_sdk_cancel=2131034143;
        public static final int renren_sdk_login=2131034161;
        public static final int renren_sdk_long_status=2131034155;
        public static final int renren_sdk_mobile_album=2131034149;
        public static final int renren_sdk_object_init_error=2131034157;
        public static final int renren_sdk_password=2131034160;
        public static final int renren_sdk_photo_caption_hint=2131034148;
        public static final int renren_sdk_publish_null_status_alert=2131034158;
        public static final int renren_sdk_publish_status_hint=2131034156;
        public static final int renren_sdk_status_cancel=2131034154;
        public static final int renren_sdk_status_hint=2131034150;
        public static final int renren_sdk_status_publish=2131034153;
        public static final int renren_sdk_status_publish_failed=2131034152;
        public static final int renren_sdk_status_publish_success=2131034151;
        public static final int renren_sdk_submit=2131034142;
        public static final int renren_sdk_title_label=2131034136;
        public static final int renren_sdk_title_upload_label=2131034137;
        public static final int renren_sdk_upload=2131034144;
        public static final int renren_sdk_upload_photo_change_user=2131034162;
        public static final int renren_sdk_username=2131034159;
        public static final int restoring_transactions=2131034183;
        public static final int sail_contion=2131034249;
        public static final int select_item=2131034187;
        public static final int send=2131034167;
        public static final int send_failed=2131034172;
        public static final int send_sucess=2131034171;
        public static final int setting=2131034197;
        public static final int setting_text=2131034198;
        public static final int share11=2131034238;
        public static final int share12=2131034239;
        public static final int share13=2131034240;
        public static final int share14=2131034241;
        public static final int share21=2131034242;
        public static final int share22=2131034243;
        public static final int share23=2131034244;
        public static final int share31=2131034245;
        public static final int share32=2131034246;
        public static final int share33=2131034247;
        /**
         * Share related strings
         */
        public static final int shareDownlandUrl=2131034248;
        public static final int share_dialog_title=2131034169;
        public static final int two_handed_sword=2131034195;
        public static final int welcome=2131034178;
    }
    public static final class style {
        public static final int ContentOverlay=2131099649;
        public static final int OFLoading=2131099652;
        public static final int OFNestedWindow=2131099653;
        public static final int PurchaseTheme=2131099650;
        public static final int Theme=2131099648;
        public static final int Transparent=2131099651;
    }
}

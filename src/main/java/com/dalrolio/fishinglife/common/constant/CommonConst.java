/*
 * Holds the fixed values the rest of the game shares: storage key strings, skill and gun
 * identifiers, tuning numbers, asset folder paths, link strings and small integer message codes.
 * It has no methods and no changing state, and every field is public static final. Every field
 * except SCREEN_SHOTS_LOCATION is a compile-time constant, which javac copies into each class that
 * reads it. Editing a value therefore means rebuilding those readers, and reading one of these
 * fields does not load this class. SCREEN_SHOTS_LOCATION alone is computed at run time, when the
 * class is first initialized.
 */
package com.dalrolio.fishinglife.common.constant;

import android.os.Environment;

public class CommonConst {

    public static final String gameName = "FishingLife" ;
    public static final String gameID = "YOUR_GAME_ID";
    public static final String gameKey = "YOUR_GAME_KEY";
    public static final String gameSecret = "YOUR_GAME_SECRET";

    /** Common constants */
    public static final int WEIBO_SHARE_1 =4 ;
    public static final int WEIBO_SHARE_2 =3 ;
    public static final int WEIBO_SHARE_3 =3 ;

    public static final String FILE_NAME ="screen.png" ;

    /**  user default save key **/
    public static final String FISH_NUM_BEFORE = "fish";
    /**
     * Stored data is found by these exact strings, so changing a key's text leaves anything saved
     * under the old text unread rather than moved over.
     */
    public static final String FISH_NUM_AFTER = "_catched_num";
    public static final String MINLENFISH_NUM_BEFORE = "minLenFish" ;
    public static final String MAXLENFISH_NUM_BEFORE = "maxLenFish" ;
    public static final String MINWHTFISH_NUM_BEFORE = "minWgtFish" ;
    public static final String MAXWGTFISH_BEFORE = "maxWgtFish" ;
    public static final String LEVEL0_1 = "level0-1";
    public static final String LEVEL0_2 = "level0-2";
    public static final String LEVEL0_3 = "level0-3";
    public static final String LEVEL0_4 = "level0-4";
    public static final String GUN_CHALLENGE_COUNT = "gun_challenge_count";
    public static final String TIME_CHALLENGE_COUNT = "time_challenge_count";
    public static final String BACKGROUND_A_ONE = "background_a_one";
    public static final String BACKGROUND_B_ONE = "background_b_one";
    public static final String BACKGROUND_C_ONE = "background_c_one";

    // 存储显示第几日了，累计游戏时间了等提示的SharedPreferences
    public static final String CUMULATIVE_GAME_DAY = "cumulative_game_day";
    /**
     * The key strings from FISH_NUM_BEFORE through REGISTERED_TIME, plus PLAY_GET_GIFT and
     * FISHINGLIFE_FIRST, all differ from one another; giving two fields the same text would make
     * them read and write one shared stored entry.
     */
    public static final String CUMULATIVE_GAME_TIME = "cumulative_game_time";
    public static final String LOGIN_GAME_TIME = "login_game_time";
    public static final String SHARE_CHALLENGE = "Share_Challenge";
    public static final String BSET_CHALLENGE = "bestchallenge";
    public static final String FIRST_CHALLENGE = "firstchallenge";
    public static final String COMPLETE_ISLANDS1_TASK_TOTAL = "complete_islands1_task_total";
    public static final String PURCHASED_CASH_NUM = "purchased_cash_num";
    public static final String AMOUNT_RECHARGE_TOTAL = "amount_recharge_total";
    public static final String PLAY_CASH_NUM = "play_cash_num";
    public static final String CURRENT_CION_TOTAL = "current_cion_total";
    public static final String BUY_CION_COUNT = "buy_cion_count";
    public static final String ADVERTISING_CLICK_COUNT = "advertising_click_count";
    public static final String NAVIGATION_COUNT = "navigation_count";
    public static final String FREE_TOWNLET_CLICK = "free_townlet_click";
    public static final String DAY = "day";
    public static final String AFTER_RECORD = "Record";
    public static final String HIGHEST_CION = "highest_cion";
    public static final String FISRT_LOGIN_GAME = "firstLoginGame";
    public static final String CURRENT_VERSION = "current_version";
    public static final String FREE_TOWNLET_USER = "free_townlet_user";
    public static final String REGISTERED_TIME = "registered_time";

    public static final String WEIBO_APPKEY = "YOUR_WEIBO_APPKEY";
    public static final String WEIBO_APPSECRET = "YOUR_WEIBO_APPSECRET";
    public static final String RENREN_APP_ID = "YOUR_RENREN_APP_ID";
    public static final String RENREN_API_KEY = "YOUR_RENREN_API_KEY";
    public static final String RENREN_SECRET_KEY = "YOUR_RENREN_SECRET_KEY";


    /** Constants that control scene subthread       **/
    public static final long SCENE_DISAPPEAR_TIME = 1000;
    public static final long SCENE_DISAPPEAR_ALPHA = 10;

    /** Constants that control some gun             **/
    public static final String SKILL_CHUANGTOU = "skill_chuangtou";
    public static final String SKILL_BINGSHUANG = "skill_bingshuang";
    public static final String SKILL_SANCHA = "skill_sancha";
    public static final String SKILL_BINGDONGDAN = "skill_bingdongdan";
    public static final String SKILL_SANCHAJI = "skill_sanchaji";
    public static final String SKILL_GUANCHUANDAN = "skill_guanchuandan";
    /**
     * The gun type strings differ from the similarly named skill strings, e.g. "gun_sanchaji"
     * against "skill_sanchaji", so a string equality test never matches a value from one group
     * against the other.
     */
    public static final String GUN_TYPE_NORMAL = "gun_normal";
    public static final String GUN_TYPE_BINGDONG = "gun_bingdongpao";
    public static final String GUN_TYPE_GUANCHUAN = "gun_guanchuandan";
    public static final String GUN_TYPE_SANCHA = "gun_sanchaji";

    /** Constants that control the sailing dialog   **/
    public static final int SAILING_TASK_A = 30;
    /**
     * A constant expression built from SAILING_TASK_A: 30 * 30 * 3 = 2700, so raising
     * SAILING_TASK_A to 40 would make this 3600.
     */
    public static final int SAILING_TASK_B = SAILING_TASK_A * 30 * 3;
    /**
     * Evaluates to 3 * 3 * 2 = 18.
     */
    public static final int SAILING_TASK_C = 3 * 3 * 2;
    public static final int SAILING_TASK_D = 5;
    public static final int GLEAMCOINNUMBER = 0;


    /** Constants that control the daily gift         **/
    public static final int DAILGIFT_50 = 50;

    /** Constants that control the gold kills       **/
    public static final int GOLD_MIN_200 = 200;

    /** Constants that control the number of fish **/
    public static final int FISH_TOTAL = 17;

    public static final int GOLD_SECOND_60 = 5;
    /**
     * SHOW_CHALLENGDIALOG_END, SHOW_SHOOTSCREENDIALOG, SHOW_ADDCASHPRO and SEND_XINGCLOUD_DATA
     * take the distinct values 1 to 4; a further code meant to be told apart from them needs a
     * value not already used.
     */
    public static final int SHOW_CHALLENGDIALOG_END = 1;
    //分享
    public static final int SHOW_SHOOTSCREENDIALOG = 2;
    //现金
    public static final int SHOW_ADDCASHPRO = 3;
    public static final String FISHINGLIFE_PREFS = "com.dalrolio.fish.main";
    public static final String PLAY_GET_GIFT = "play_get_gift";
    public static final String FISHINGLIFE_FIRST = "fishinglife_first";
    public static final int SEND_XINGCLOUD_DATA = 4;

    /**   fish images location       **/
    public static final String ASSETS_IMAGES = "images/";
    /**
     * Written out in full rather than built from ASSETS_IMAGES, as are ASSETS_GUN, ASSETS_SCENE
     * and ASSETS_UI, so editing ASSETS_IMAGES changes none of these four.
     */
    public static final String ASSETS_FISH = "images/fish/";
    public static final String ASSETS_GUN = "images/gun/";
    public static final String ASSETS_SCENE = "images/scene/";
    public static final String ASSETS_UI = "images/UI/";
    /**
     * Each derived folder is its parent path plus a subfolder and keeps the trailing slash, so a
     * file name can be appended directly: ASSETS_UI_MAIN is "images/UI/main/".
     */
    public static final String ASSETS_UI_MAIN = ASSETS_UI + "main/";
    public static final String ASSETS_UI_CHALLENGE = ASSETS_UI + "challenge/";
    public static final String ASSETS_UI_GLOD = ASSETS_UI + "glod/";
    public static final String ASSETS_UI_SAILING = ASSETS_UI + "sailing/";
    /**
     * Resolves to "images/gun/net/"; the projectile and shot folders follow the same pattern under
     * ASSETS_GUN.
     */
    public static final String ASSETS_GUN_NET = ASSETS_GUN + "net/";
    public static final String ASSETS_GUN_PROJECTILE = ASSETS_GUN + "projectile/";
    public static final String ASSETS_GUN_SHOT = ASSETS_GUN + "shot/";
    /**
     * Resolves to "images/scene/background/", so it follows any change to ASSETS_SCENE.
     */
    public static final String ASSETS_SCENE_BACKGROUND = ASSETS_SCENE + "background/";

    /** Others background_refresh_time     **/
    public static final float BACKGROUND_REFRESH_TIME = 358F;

    /**  Linking botton   **/
    public static final String ANIMALNATIONS_URL_GFAN = "http://apk.gfan.com/Product/App177566.html";
    public static final String ANIMALNATIONS_URL_91 = "http://m.91.com/Soft/4/com.dalrolio.quefly.animalnations.html";
    public static final String ANIMALNATIONS_URL_MARKET = "market://details?id=com.dalrolio.quefly.animalnations";
    public static final String UPDATE_URL_GFAN = "http://apk.gfan.com/Product/App159210.html";
    public static final String UPDATE_URL_91 = "http://mobile.91.com/Soft/Android/elex-fish.html";
    public static final String UPDATE_URL_MARKET = "market://details?id=com.dalrolio.fish.main";

    //weibo Constants
    public static final String URL_ACTIVITY_CALLBACK = "weiboandroidsdk://TimeLineActivity";
    public static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
    public static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";

    //FileName Constants
    public static final String SCREEN_SHOTS_LOCATION =Environment.getExternalStorageDirectory().getPath();


    public static final int USER_GAME_GOLD= 1000 ;
    //云APPID
    public static final String CLOUD_APPID_91 = "YOUR_CLOUD_APPID_91";
    public static final String CLOUD_APPID_GFAN = "YOUR_CLOUD_APPID_GFAN";
    public static final String CLOUD_APPID_MARKET = "YOUR_CLOUD_APPID_MARKET";
}

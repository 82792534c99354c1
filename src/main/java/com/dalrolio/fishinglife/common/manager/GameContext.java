/*
 * Holds the running Activity and the process-wide game services in static fields and drives them
 * through the activity lifecycle. init must run first: it records the activity, stores the screen
 * size in AppConfig, registers the activity with the resource, music, message and scene managers,
 * opens the logo scene, starts cloud analytics and disables the keyguard. onStart, onPause and
 * onResume pass lifecycle events on to analytics, music and the current scene, and onPause also
 * saves AppConfig. release reports session statistics, saves config, frees resources and
 * re-enables the keyguard, and touchBack sends the back key to the fishing scene or to an exit
 * dialog that ends in release.
 */
package com.dalrolio.fishinglife.common.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;

import com.dalrolio.core.manager.MessageManager;
import com.dalrolio.core.manager.MusicManager;
import com.dalrolio.core.manager.ResourceManager;
import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.OperationData;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.util.CloudAnalysisUtil;
import com.dalrolio.fishinglife.common.util.CommonUtil;
import com.dalrolio.fishinglife.common.util.DateUtil;
import com.mobclick.android.MobclickAgent;
import com.xingcloud.analytic.CloudAnalytic;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.cocos2d.R;

/**
 * Game Context
 * 
 */
public class GameContext {

    /**
     * Set only by init and read by every other method, so none of them should run before init.
     */
    private static Activity context;
    // KeyguardLock instance
    private static KeyguardManager.KeyguardLock mLock;

    /** game factory instance */
    private static GameFactory gameFactory;

    /**
     * init method
     * 
     * @param act
     *            activity
     */
    public static void init(Activity act) {
        context = act;

        // get screen resolution
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's pixel size, which is copied into AppConfig below.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // register and load application parameter
        AppConfig.getInstance().registerContext(context);
        // The screen size is written after load, so the measured width and height are what
        // SystemInfo holds afterwards.
        AppConfig.getInstance().load();
        AppConfig.getInstance().getSystemInfo().setScreenHeigh(dm.heightPixels);
        AppConfig.getInstance().getSystemInfo().setScreenWidth(dm.widthPixels);

        // register resource manager
        ResourceManager.getInstance().registerContext(context);
        // register audio manager
        MusicManager.getInstance().registerContext(context);
        // register message manager
        MessageManager.getInstance().registerContext(context);
        // register scene manager
        GameScene.getInstance().registerContext(context);
        // Runs only after GameScene and the other managers have been given the activity.
        GameScene.getInstance().goLogoScene();

        // 云分析
        // 1.配置数据上传方式
        CloudAnalytic.instance().setReportPolicy(1, context);
        // 2.onCreate
        CloudAnalytic.instance().onCreate(context);

        // content data collection
        dataCollectionBegain();

        // get the KeyguardManager instance
        KeyguardManager km = (KeyguardManager) act
                .getSystemService(Context.KEYGUARD_SERVICE);
        // get KeyguardLock instance
        mLock = km.newKeyguardLock("MainActivity");

        // disable Keyguard
        mLock.disableKeyguard();
    }

    /** release method */
    public static void release() {
        // Needs init to have run, because mLock and context are only set there. Logout statistics
        // read totals from AppConfig and are sent before the config is saved and before onFinish
        // is called.
        dataCollectionEnd();

        AppConfig.getInstance().save();
        CloudAnalytic.instance().onFinish(context);

        /** release the resource */
        ResourceManager.getInstance().Release();
        /** clean the play audio resource */
        MusicManager.getInstance().release();

        // reenable Keyguard
        mLock.reenableKeyguard();
    }

    /** onPause method */
    public static void onPause() {

        // 暂停播放背景音乐
        MusicManager.getInstance().pauseThemeSong();

        // 暂停友盟分析
        CloudAnalytic.instance().onPause(context);
        // Both analytics libraries are paused together; onResume resumes both.
        MobclickAgent.onPause(context);

        // Pauses whatever scene SceneManager currently holds; onResume calls start on the current
        // scene.
        SceneManager.getInstance().getCurrentScene().pause();

        // Persists the config each time the activity leaves the foreground, not only on release.
        AppConfig.getInstance().save();
    }

    /** onResume method */
    public static void onResume() {
        // 开始播放背景音乐
        MusicManager.getInstance().playThemeSong(true);

        // 继续统计应用运行信息
        CloudAnalytic.instance().onResume(context);
        MobclickAgent.onResume(context);

        SceneManager.getInstance().getCurrentScene().start();
    }

    /** onStart method */
    public static void onStart() {
        CloudAnalytic.instance().onStart(context);
    }

    /**
     * 
     * get the current activity context
     * 
     * @return
     */
    public static Activity getActivityInstance() {
        // Returns null until init has run.
        return context;
    }

    /**
     * data collection life cycle start
     */
    private static void dataCollectionBegain() {
        /** 新手教程统计类 */
        CloudAnalysisUtil.trackTutorial(1);

        /** 玩家习惯, 时间和日期 */
        SimpleDateFormat sdfHH = new SimpleDateFormat("HH");
        // The "HH" pattern yields the local hour as two digits (00 to 23).
        Date dateHH = new Date(System.currentTimeMillis());
        String countTimeHH = sdfHH.format(dateHH);
        // The login event carries the country of the default locale and that hour string with a
        // count of 1; dataCollectionEnd sends the matching logout event.
        CloudAnalytic.instance().trackEvent(GameContext.context, "count",
                "UserHabit_Time", "login", Locale.getDefault().getCountry(),
                countTimeHH, "", "", 1);
        // record login times
        AppConfig.getInstance().getUserInfo()
                .setLoginTimes(System.currentTimeMillis());

        // record logintimes by user
        String registeredTime = DateUtil.todayDay();
        // The same day string from DateUtil.todayDay is also reported below as login_game_time.
        CloudAnalysisUtil.userFristLoginGameTime(registeredTime);
        // 记录当前客户端版本号
        CloudAnalysisUtil.trackUserEvent("current_version", "V"
                + CommonUtil.getVersionNo());
        CloudAnalysisUtil.trackUserEvent("login_game_time", registeredTime);

        Log.d("dataCloud", "clound appid=" + CloudAnalytic.instance().getGameId());
    }

    /**
     * data collection life cycle end
     */
    private static void dataCollectionEnd() {
        /** 玩家习惯, 时间和日期 */
        SimpleDateFormat sdfHH = new SimpleDateFormat("HH");
        Date dateHH = new Date(System.currentTimeMillis());
        String countTimeHH = sdfHH.format(dateHH);
        // Counterpart of the login event sent by dataCollectionBegain, with "logout" as the
        // action.
        CloudAnalytic.instance().trackEvent(GameContext.context, "count",
                "UserHabit_Time", "logout", Locale.getDefault().getCountry(),
                countTimeHH, "", "", 1);

        // 游戏总时长
        CloudAnalysisUtil.gameTimes();

        // 游戏天数
        CloudAnalysisUtil.getBetweenDays();

        // 当前金币总量
        int userCoin = AppConfig.getInstance().getUserInfo().getCoins();
        // Every user total is sent as a string through String.valueOf, and some are also written
        // to the debug log.
        CloudAnalysisUtil
                .trackUserEvent("current_cion_total", String.valueOf(userCoin));
        Log.d("dataCloud", "userCoin=" + String.valueOf(userCoin));

        // 历史拥有最高金币
        CloudAnalysisUtil.trackUserEvent("highest_cion", String
                .valueOf(AppConfig.getInstance().getUserInfo().getHighestCion()));

        // 充值总额
        float rechargeTotal = AppConfig.getInstance().getUserInfo()
                .getAmountRechargeTotal();
        CloudAnalysisUtil.trackUserEvent("amount_recharge_total",
                String.valueOf(rechargeTotal));
        Log.d("dataCloud", "rechargeTotal=" + String.valueOf(rechargeTotal));

        // 购买金币总次数
        int buyCoinCount = AppConfig.getInstance().getUserInfo()
                .getAmountRechargeCount();
        CloudAnalysisUtil.trackUserEvent("buy_cion_count",
                String.valueOf(buyCoinCount));
        Log.d("dataCloud", "buyCoinCount=" + String.valueOf(buyCoinCount));

        // 时间挑战卡购买总次数
        int timeChallengeCount = AppConfig.getInstance().getUserInfo()
                .getTimeChallengeCount();
        CloudAnalysisUtil.trackUserEvent("time_challenge_count",
                String.valueOf(timeChallengeCount));
        Log.d("dataCloud",
                "timeChallengeCount=" + String.valueOf(timeChallengeCount));

        // 枪挑战卡购买总次数
        int gunChallengeCount = AppConfig.getInstance().getUserInfo()
                .getGunChallengeCount();
        CloudAnalysisUtil.trackUserEvent("gun_challenge_count",
                String.valueOf(gunChallengeCount));
        Log.d("dataCloud",
                "gunChallengeCount=" + String.valueOf(gunChallengeCount));

        // 岛屿1的任务完成总次数
        int task1Complete = AppConfig.getInstance().getUserInfo()
                .getTask1CompleteCount();
        CloudAnalysisUtil.trackUserEvent("complete_islands1_task_total",
                String.valueOf(task1Complete));
        Log.d("dataCloud", "task1Complete=" + String.valueOf(task1Complete));

        // 导航总次数
        int navigationCount = AppConfig.getInstance().getUserInfo()
                .getNavigationCount();
        CloudAnalysisUtil.trackUserEvent("navigation_count",
                String.valueOf(navigationCount));
        Log.d("dataCloud", "navigationCount=" + String.valueOf(navigationCount));

    }

    /**
     * 上传玩家行为
     * 
     * @param actionType
     * @param operationData
     */
    @SuppressWarnings("unused")
    private static void operationDataSend(String actionType,
            OperationData operationData) {
        // Sends one Action_Gun count event for each list entry, labelled by its 1-based position:
        // a shot list [3, 5] sends gun1 with value 3 and gun2 with value 5. The hit and catch
        // lists add gunN, Hit or Catch, and fishM labels in the same way; an empty list sends
        // nothing.
        CloudAnalytic cloudAnalytic = CloudAnalytic.instance();
        List<Integer> commonGun = operationData.getActionShoot();
        for (int m = 0; m < commonGun.size(); m++) {
            cloudAnalytic.trackEvent(context, "count", "Action_Gun",
                    actionType, "gun" + (m + 1), "", "", "", commonGun.get(m));
        }

        List<Integer> commonGunHit1 = operationData.getActionHitGun1Fish();
        for (int m = 0; m < commonGunHit1.size(); m++) {
            cloudAnalytic.trackEvent(context, "count", "Action_Gun",
                    actionType, "gun1", "Hit", "fish", "fish" + (m + 1),
                    commonGunHit1.get(m));
        }

        List<Integer> commonGunHit2 = operationData.getActionHitGun2Fish();
        for (int m = 0; m < commonGunHit2.size(); m++) {
            cloudAnalytic.trackEvent(context, "count", "Action_Gun",
                    actionType, "gun2", "Hit", "fish", "fish" + (m + 1),
                    commonGunHit2.get(m));
        }

        List<Integer> commonGunHit3 = operationData.getActionHitGun3Fish();
        for (int m = 0; m < commonGunHit3.size(); m++) {
            cloudAnalytic.trackEvent(context, "count", "Action_Gun",
                    actionType, "gun3", "Hit", "fish", "fish" + (m + 1),
                    commonGunHit3.get(m));
        }

        List<Integer> commonGunHit4 = operationData.getActionHitGun4Fish();
        for (int m = 0; m < commonGunHit4.size(); m++) {
            cloudAnalytic.trackEvent(context, "count", "Action_Gun",
                    actionType, "gun4", "Hit", "fish", "fish" + (m + 1),
                    commonGunHit4.get(m));
        }

        List<Integer> commonGunHit5 = operationData.getActionHitGun5Fish();
        for (int m = 0; m < commonGunHit5.size(); m++) {
            cloudAnalytic.trackEvent(context, "count", "Action_Gun",
                    actionType, "gun5", "Hit", "fish", "fish" + (m + 1),
                    commonGunHit5.get(m));
        }

        List<Integer> commonGunCatch1 = operationData.getActionCatchGun1Fish();
        for (int m = 0; m < commonGunCatch1.size(); m++) {
            cloudAnalytic.trackEvent(context, "count", "Action_Gun",
                    actionType, "gun1", "Catch", "fish", "fish" + (m + 1),
                    commonGunCatch1.get(m));
        }

        List<Integer> commonGunCatch2 = operationData.getActionCatchGun2Fish();
        for (int m = 0; m < commonGunCatch2.size(); m++) {
            cloudAnalytic.trackEvent(context, "count", "Action_Gun",
                    actionType, "gun2", "Catch", "fish", "fish" + (m + 1),
                    commonGunCatch2.get(m));
        }

        List<Integer> commonGunCatch3 = operationData.getActionCatchGun3Fish();
        for (int m = 0; m < commonGunCatch3.size(); m++) {
            cloudAnalytic.trackEvent(context, "count", "Action_Gun",
                    actionType, "gun3", "Catch", "fish", "fish" + (m + 1),
                    commonGunCatch3.get(m));
        }
        List<Integer> commonGunCatch4 = operationData.getActionCatchGun4Fish();
        for (int m = 0; m < commonGunCatch4.size(); m++) {
            cloudAnalytic.trackEvent(context, "count", "Action_Gun",
                    actionType, "gun4", "Catch", "fish", "fish" + (m + 1),
                    commonGunCatch4.get(m));
        }
    }

    /**
     * return to game factory instance
     * 
     * @return
     */
    public static GameFactory getGameFactory() {
        // Null until setGameFactory has been called.
        return gameFactory;
    }

    /**
     * set game factory instance
     * 
     * @param gameFactory
     *            game factory instance
     */
    public static void setGameFactory(GameFactory gameFactory) {
        GameContext.gameFactory = gameFactory;
    }

    /**
     * Returns true only for the back key, marking it handled; the volume keys change music volume
     * but still return false, as does any other key.
     */
    public static boolean touchBack(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // navigation mode
            if (AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_NAVIGATION) {
                // In navigation mode, back returns to the fishing scene without asking.
                GameScene.getInstance().goFishingScene();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(null);
                builder.setMessage(context.getResources().getString(
                        R.string.exit_dialog_text));
                builder.setPositiveButton(context.getResources().getString(
                        R.string.label_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On confirm, the scenes are paused and destroyed first, then release
                        // reports statistics and re-enables the keyguard, and only then is the
                        // activity finished.
                        SceneManager.getInstance().getCurrentScene().pause();
                        SceneManager.getInstance().destroy();
                        release();
                        context.finish();
                    }
                });
                // With a null listener the cancel button only dismisses the dialog.
                builder.setNegativeButton(context.getResources().getString(
                        R.string.label_cancel), null);
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // false lowers the music volume and true raises it.
            MusicManager.getInstance().adjustMusicVloume(false);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            MusicManager.getInstance().adjustMusicVloume(true);
        }

        return false;
    }
}

/*
 * Switches the activity between the game's four screens and inflates layouts, as a lazily created
 * singleton that holds the Activity passed to registerContext. Each go method records the game
 * mode in AppConfig's system info and sets the activity's content view to that screen's layout. It
 * then builds the scene on the FrameLayout that SceneManager returns for that layout's id, hands
 * the scene to SceneManager.changeScene and clears the GoldSpriteFactory. registerContext must run
 * before any go method or getLayoutView, since they all use the stored context.
 */
package com.dalrolio.fishinglife.common.manager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.constant.MessageConst;
import com.dalrolio.fishinglife.common.scene.ChallengeScene;
import com.dalrolio.fishinglife.common.scene.FishingScene;
import com.dalrolio.fishinglife.common.scene.LogoScene;
import com.dalrolio.fishinglife.common.scene.SailingScene;
import com.dalrolio.fishinglife.common.sprite.GoldSpriteFactory;
import com.dalrolio.fishinglife.common.util.DateUtil;

import org.cocos2d.R;

public final class GameScene {
    private static GameScene instance = null;
    private Activity context;

    public static GameScene getInstance() {
        if (instance == null) {
            instance = new GameScene();
        }
        return instance;
    }

    private GameScene() {
    }

    public void registerContext(Activity context) {
        this.context = context;
        // Gives the same activity to SceneManager as well, so both objects hold it.
        SceneManager.getInstance().registerContext(context);
    }

    public void goLogoScene() {
        AppConfig.getInstance().getSystemInfo().setCurrentMode(GameStatus.MODE_NORMAL);
        // The content view is set before getFramelayout is asked for an id from that layout.
        context.setContentView(R.layout.fishing_framelayout);
        LogoScene scene = new LogoScene(SceneManager.getInstance().getFramelayout(R.id.fishing_framelayout));
        SceneManager.getInstance().changeScene(scene);
        GoldSpriteFactory.getInstance(null).clearGoldSpriteFactory();
    }

    public void goFishingScene() {
        AppConfig.getInstance().getSystemInfo().setCurrentMode(GameStatus.MODE_NORMAL);
        context.setContentView(R.layout.fishing_framelayout);
        FishingScene scene = new FishingScene(SceneManager.getInstance().getFramelayout(R.id.fishing_framelayout));
        SceneManager.getInstance().changeScene(scene);
        GoldSpriteFactory.getInstance(null).clearGoldSpriteFactory();
        // 每日礼物: the gift button gleams while today's gift waits.
        if (!DateUtil.todayDay().equals(AppConfig.getInstance().getUserInfo().getGiftDayDate())) {
            // The gleam message is sent only after changeScene, and only when todayDay differs
            // from the stored gift day; when the two match, no message is sent.
            scene.sendMessage(MessageConst.MESSAGE_GLEAM);
        }
    }

    /**
     * Unlike the other go methods, this one takes its mode from the caller: the logo and fishing
     * methods always set MODE_NORMAL, and sailing always sets MODE_NAVIGATION.
     */
    public void goChallengeScene(GameStatus mode) {
        AppConfig.getInstance().getSystemInfo().setCurrentMode(mode);
        context.setContentView(R.layout.challenge_framelayout);
        ChallengeScene scene = new ChallengeScene(SceneManager.getInstance().getFramelayout(R.id.challenge_framelayout));
        SceneManager.getInstance().changeScene(scene);
        GoldSpriteFactory.getInstance(null).clearGoldSpriteFactory();
    }

    public void goSailingScene() {
        AppConfig.getInstance().getSystemInfo().setCurrentMode(GameStatus.MODE_NAVIGATION);
        context.setContentView(R.layout.sailing_framelayout);
        SailingScene scene = new SailingScene(SceneManager.getInstance().getFramelayout(R.id.sailing_framelayout));
        SceneManager.getInstance().changeScene(scene);
        GoldSpriteFactory.getInstance(null).clearGoldSpriteFactory();
    }

    public View getLayoutView(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing null as the root returns the inflated layout unattached, so the caller can add
        // it to a parent.
        return inflater.inflate(layoutId, null);
    }
}

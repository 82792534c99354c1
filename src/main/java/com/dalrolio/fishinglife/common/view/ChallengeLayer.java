/*
 * Runs one challenge round over the fishing layers and ends it only once. The constructor reads
 * the mode from AppConfig, starts the countdown and its label for challenge A, and schedules
 * update every frame. Update watches the end condition for the mode, while addScore adds catches
 * into score. challengeOver, guarded by the over flag, saves the best score and posts the end
 * dialog to the main looper. The static start and exit dialogs move between the fishing and
 * challenge scenes through GameScene.
 */
package com.dalrolio.fishinglife.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalrolio.core.manager.MessageManager;
import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.core.scene.AbstractLayer;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.UserInfo;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.manager.GameMusic;
import com.dalrolio.fishinglife.common.manager.GameScene;
import com.dalrolio.fishinglife.common.sprite.GunSprite;
import com.dalrolio.fishinglife.common.util.CommonUtil;
import com.dalrolio.fishinglife.common.util.CountdownTimer;

import org.cocos2d.R;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;

/**
 * 挑战层: the rules of challenge A (time) and B (200 shots) over the fishing layers.
 */
public class ChallengeLayer extends AbstractLayer {

	/** challenge A's time limit */
	public static final long CHALLENGE_A_TIME = 120000;
	/** challenge B waits this long after the last shot, so its nets can still catch */
	private static final long CHALLENGE_B_LAST_NET_TIME = 3000;

	/**
	 * Read once in the constructor; A is tested explicitly and every other mode is treated as B.
	 */
	private GameStatus mode;
	private int score = 0;
	private boolean over = false;
	/**
	 * Only set for challenge A; in B both this timer and timeLabel stay null, and update never
	 * touches them.
	 */
	private CountdownTimer countdownTimer;
	private CCLabel timeLabel;
	/**
	 * Start of the current shortfall in challenge B, in ms since the epoch; 0 means the gun count
	 * can still pay a shot.
	 */
	private long shotsSpentTime = 0;

	public ChallengeLayer() {
		mode = AppConfig.getInstance().getSystemInfo().getCurrentMode();
		if (mode == GameStatus.MODE_CHALLENGE_A) {
			countdownTimer = new CountdownTimer(CHALLENGE_A_TIME);
			countdownTimer.start();
			// The label starts at the full limit, centred horizontally and 30 units below the
			// window's top.
			timeLabel = CCLabel.makeLabel(CommonUtil.changeTimeMillisToTimeString(CHALLENGE_A_TIME), "", 25);
			timeLabel.setPosition(CCDirector.sharedDirector().winSize().width * 0.5f, CCDirector.sharedDirector().winSize().height - 30f);
			addChild(timeLabel);
		}
		// update(float) is called by name each frame, in both modes.
		schedule("update");
	}

	/**
	 * A: the clock runs while the scene has focus (AbstractScene.pause/resume, also on the app's
	 * pause) and the challenge ends at 0. B: it ends once the gun count cannot pay a shot of the
	 * current gun.
	 */
	public void update(float dt) {
		// Once challengeOver has run, this stops later frames from ending the challenge again and
		// posting a second dialog.
		if (over) {
			return;
		}
		if (mode == GameStatus.MODE_CHALLENGE_A) {
			// Checked every frame, so losing focus pauses the clock and regaining it resumes it;
			// the label shows what the timer has left.
			if (SceneManager.getInstance().getCurrentScene().getSurfaceView().isHasFocus()) {
				countdownTimer.notifyStarted();
			} else {
				countdownTimer.notifyPaused();
			}
			timeLabel.setString(CommonUtil.changeTimeMillisToTimeString(countdownTimer.getSurplusMillis()));
			// The end test is on exactly 0, so the round ends on the first frame the timer reports
			// nothing left.
			if (countdownTimer.getSurplusMillis() == 0) {
				challengeOver();
			}
		} else {
			GunSprite gun = null;
			// The gun comes from the deck layer among the parent's children; if several matched,
			// the last one would win.
			for (CCNode node : getParent().getChildren()) {
				if (node instanceof FishingDeckLayer) {
					gun = ((FishingDeckLayer) node).getGunSprite();
				}
			}
			// Example: coins run short at time t; the first such frame stores t, later frames
			// wait, and the first frame after t+3000 ms ends the challenge. If the count can pay
			// again meanwhile, for instance after a late catch, the wait is reset to 0.
			if (FishingLayer.checkUserCoinsEnoughByCoinsTypeLevel(AppConfig.getInstance().getUserInfo().getCurrentGun(), gun.getType(), gun.getLevel())) {
				shotsSpentTime = 0;
			} else if (shotsSpentTime == 0) {
				shotsSpentTime = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - shotsSpentTime > CHALLENGE_B_LAST_NET_TIME) {
				challengeOver();
			}
		}
	}

	/** A catch in the challenge adds what it would have paid. */
	public void addScore(int coins) {
		score += coins;
	}

	/** 挑战结束: keeps the best score and shows challenge_end_dialog on the UI thread. */
	private void challengeOver() {
		// Set first so update stops before the save and the dialog are made.
		over = true;
		GameMusic.getInstance().playChallengeOver();
		UserInfo info = AppConfig.getInstance().getUserInfo();
		if (mode == GameStatus.MODE_CHALLENGE_A) {
			if (score > info.getChallengeATopScroe()) {
				info.setChallengeATopScroe(score);
			}
		} else if (score > info.getChallengeBTopScroe()) {
			info.setChallengeBTopScroe(score);
		}
		// Saved before the dialog is posted, so the best score is kept whether or not the dialog
		// is ever answered.
		AppConfig.getInstance().save();
		// Copied into finals because the Runnable runs later on the main thread and must capture
		// them.
		final int endScore = score;
		final int topScore = mode == GameStatus.MODE_CHALLENGE_A ? info.getChallengeATopScroe() : info.getChallengeBTopScroe();
		// Dialogs must be built on the UI thread while this runs from the cocos update; a Handler
		// on MessageManager's main looper moves the work there, which needs
		// MessageManager.registerContext to have been called first.
		new Handler(MessageManager.getInstance().getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Context context = GameContext.getActivityInstance();
				View endView = GameScene.getInstance().getLayoutView(R.layout.challenge_end_dialog);
				// Not cancelable, so button3 in the layout is the only way out, and it leads back
				// to the fishing scene.
				final AlertDialog dialog = new AlertDialog.Builder(context)
						.setIcon(R.drawable.best_challengescores)
						.setTitle(String.valueOf(topScore))
						.setMessage(context.getString(R.string.challenge_text, endScore))
						.setView(endView)
						.setCancelable(false)
						.create();
				endView.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						GameScene.getInstance().goFishingScene();
					}
				});
				dialog.show();
			}
		});
	}

	/** 挑战开始: challenge_start_dialog, from the overlay's challenge button. */
	public static void showStartDialog() {
		ListView modes = (ListView) GameScene.getInstance().getLayoutView(R.layout.challenge_start_dialog);
		final AlertDialog dialog = new AlertDialog.Builder(GameContext.getActivityInstance())
				.setView(modes)
				.setNegativeButton(R.string.label_cancel, null)
				.create();
		modes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				UserInfo info = AppConfig.getInstance().getUserInfo();
				// Row 0 picks the time challenge; any other row picks the gun challenge. Each
				// choice counts one more play of its kind before the scene changes.
				if (position == 0) {
					info.setTimeChallengeCount(info.getTimeChallengeCount() + 1);
					GameScene.getInstance().goChallengeScene(GameStatus.MODE_CHALLENGE_A);
				} else {
					info.setGunChallengeCount(info.getGunChallengeCount() + 1);
					GameScene.getInstance().goChallengeScene(GameStatus.MODE_CHALLENGE_B);
				}
			}
		});
		dialog.show();
	}

	/** 退出挑战: challenge_exit_dialog, from the challenge overlay's button. */
	public static void showExitDialog() {
		// button3 confirms leaving for the fishing scene; the dialog's cancel button just closes
		// it and the challenge goes on.
		View exitView = GameScene.getInstance().getLayoutView(R.layout.challenge_exit_dialog);
		final AlertDialog dialog = new AlertDialog.Builder(GameContext.getActivityInstance())
				.setView(exitView)
				.setNegativeButton(R.string.label_cancel, null)
				.create();
		exitView.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				GameScene.getInstance().goFishingScene();
			}
		});
		dialog.show();
	}
}

/*
 * Robolectric tests that drive challenge mode the way a player would. They tap the overlay's
 * challenge button, pick a mode in the start dialog, play for a while, then check the end dialog,
 * the saved top score and the return to FishingScene. The shot challenge (list position 1) fires
 * at predicted fish positions until its shots are spent. The time challenge (position 0) checks
 * that its countdown freezes while the app is paused, and that both an ended run and an abandoned
 * run go back to fishing. Helpers find nodes by their shape, read private state by reflection and
 * read the saved config file.
 */
package com.dalrolio.fish.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.UserInfo;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.scene.ChallengeScene;
import com.dalrolio.fishinglife.common.scene.FishingScene;
import com.dalrolio.fishinglife.common.sprite.FishSprite;
import com.dalrolio.fishinglife.common.util.CountdownTimer;
import com.dalrolio.fishinglife.common.view.ChallengeLayer;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.cocos2d.R;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Challenge mode: from the overlay's challenge button to the end dialog and back to fishing. */
public class ChallengeTest extends GameTestBase {

	/**
	 * The file UserInfo is stored under. Tests write it before starting, to preset a best score,
	 * and read it back to check what was saved.
	 */
	private static final String USER_CFG = "com.dalrolio.fishinglife.common.config.UserInfo.cfg";

	/** where each fish was at the last look */
	private final Map<FishSprite, CGPoint> seen = new HashMap<FishSprite, CGPoint>();

	@Test
	public void shotChallengeSpendsItsShotsThenKeepsTheBetterScore() throws Exception {
		startGame();
		chooseChallenge(1);
		UserInfo info = AppConfig.getInstance().getUserInfo();
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof ChallengeScene);
		assertEquals(1, info.getGunChallengeCount());
		play(100);
		// In the shot challenge, the deck's seven-digit counter starts at 200.
		assertEquals("0000200", deckNumber());
		// the biggest gun: 5 a shot, 40 shots
		tapGunPlus();
		tapGunPlus();
		// Two taps on plus move the gun to level 4.
		assertEquals(4, deck().getGunSprite().getLevel());

		// The loop caps play at 400 steps of 50 ms, about 20 s. A shot is fired only when at least
		// 5 remain and a target was predicted, so spending the last shot leaves 0.
		for (int step = 0; step < 400 && !endDialogShown(); step++) {
			float[] aim = aimAtFish();
			if (info.getCurrentGun() >= 5 && aim != null) {
				tap(aim[0], aim[1]);
			}
			play(50);
		}
		assertEquals(0, info.getCurrentGun());
		AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
		// getChallengeBTopScroe is the shot challenge's best score. No best was preset, so any
		// catch must beat none.
		int score = info.getChallengeBTopScroe();
		assertTrue("a better score than none", score > 0);
		assertEquals("Challenge over! You scored " + score + ".", shadowOf(end).getMessage().toString());
		assertEquals(String.valueOf(score), shadowOf(end).getTitle().toString());
		// The saved file's challengetopScroeB key holds the same best score.
		assertEquals(String.valueOf(score), savedUserInfo().getProperty("challengetopScroeB"));
		// button3 is the end dialog's return button.
		end.findViewById(R.id.button3).performClick();
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof FishingScene);
	}

	@Test
	public void timeChallengePausesWithTheAppAndEndsWhenItsTimeRunsOutOrThePlayerLeaves() throws Exception {
		Properties saved = new Properties();
		// Presets a best of 50 for the time challenge, so the end dialog's title still shows 50
		// when this run scores 0.
		saved.setProperty("challengetopScroeA", "50");
		try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput(USER_CFG, 0)) {
			saved.store(out, null);
		}
		startGame();
		chooseChallenge(0);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof ChallengeScene);
		assertEquals(1, AppConfig.getInstance().getUserInfo().getTimeChallengeCount());
		play(100);
		// In the time challenge, the deck counter reads 9999999 rather than a shot budget.
		assertEquals("9999999", deckNumber());
		CountdownTimer timer = timer();
		// After 100 ms of play the countdown is already running below its full length.
		assertTrue(timer.getSurplusMillis() < ChallengeLayer.CHALLENGE_A_TIME);

		// While paused, a further 300 ms of play leaves the remaining time unchanged. After resume
		// it drops again.
		GameContext.onPause();
		play(100);
		long left = timer.getSurplusMillis();
		play(300);
		assertEquals(left, timer.getSurplusMillis());
		GameContext.onResume();
		play(100);
		assertTrue(timer.getSurplusMillis() < left);

		// the clock near its end: 0.2 s left
		timer.setSurplusMillis(200);
		// 400 ms covers the 200 ms left, so the countdown ends and the end dialog opens.
		play(400);
		assertTrue(endDialogShown());
		AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Challenge over! You scored 0.", shadowOf(end).getMessage().toString());
		// The title keeps the preset best of 50 because a score of 0 does not beat it.
		assertEquals("50", shadowOf(end).getTitle().toString());
		end.findViewById(R.id.button3).performClick();
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof FishingScene);

		// another one, left early through the challenge overlay's button and the exit dialog
		play(100);
		chooseChallenge(0);
		play(100);
		// Each start is counted, so the second run raises the count to 2.
		assertEquals(2, AppConfig.getInstance().getUserInfo().getTimeChallengeCount());
		// The overlay's button3 opens the exit dialog. That dialog's own button3 confirms leaving.
		tapView(activity.findViewById(R.id.button3));
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button3).performClick();
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof FishingScene);
	}

	/** Taps the overlay's challenge button and picks a challenge in the start dialog. */
	private void chooseChallenge(int position) {
		tapView(activity.findViewById(R.id.challengebtn));
		// The start dialog's view is a ListView of modes. Idling the main looper after the click
		// lets the scene switch run before the caller checks it.
		ListView modes = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		modes.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tapView(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Taps the view's centre in window coordinates.
		tap(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
	}

	/** Taps the plus of the deck's gun-level menu (minus, plus). */
	private static void tapGunPlus() {
		for (CCMenu menu : nodes(CCMenu.class)) {
			// Every menu with exactly two children is taken as the gun menu, and its second child
			// is tapped. The y value is flipped from GL (origin at the bottom) to screen
			// coordinates with a 480-pixel height.
			if (menu.getChildren().size() == 2) {
				CCNode plus = menu.getChildren().get(1);
				tap(menu.getPosition().x + plus.getPosition().x, 480 - menu.getPosition().y - plus.getPosition().y);
			}
		}
	}

	/**
	 * Where a small fish (the easiest to catch) near the gun will be when the shot reaches it, from
	 * its move since the last look (50 ms ago) and the shot's flight (720 px in 4 s, easing out);
	 * screen coordinates, in the open sea (clear of the overlay's buttons and the deck).
	 */
	private float[] aimAtFish() {
		float[] aim = null;
		Map<FishSprite, CGPoint> now = new HashMap<FishSprite, CGPoint>();
		for (FishSprite fish : fishingLayer().getFishList()) {
			CGPoint p = CGPoint.make(fish.getPosition().x, fish.getPosition().y);
			now.put(fish, p);
			CGPoint before = seen.get(fish);
			// Distance from the gun, which sits at (400, 0) in GL coordinates.
			double d = Math.hypot(p.x - 400, p.y);
			// Only a fish also seen at the last look can be led. It must have an id up to 4, not
			// be caught, sit above y 120 and be within 400 px of the gun.
			if (aim == null && before != null && fish.getFishId() <= 4 && !fish.isCatched() && p.y > 120 && d < 400) {
				// Flight time grows as 4*(d/720)^1.5 seconds, divided by the 0.05 s between looks
				// to give how many last moves to project forward. For example, d = 360 gives about
				// 1.41 s, or about 28 steps.
				double flight = 4 * Math.pow(d / 720, 1.5) / 0.05;
				float x = (float) (p.x + (p.x - before.x) * flight);
				// Screen y grows downward, so the GL move is subtracted.
				float y = (float) (480 - p.y - (p.y - before.y) * flight);
				// The predicted point must stay on screen, between the overlay's buttons and the
				// deck.
				if (x > 0 && x < 800 && y > 80 && y < 400) {
					aim = new float[] {x, y};
				}
			}
		}
		// Positions are replaced on every call, so fish that left the layer are dropped and the
		// next call measures moves over one 50 ms step.
		seen.clear();
		seen.putAll(now);
		return aim;
	}

	private static boolean endDialogShown() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The end dialog is told apart from other dialogs by having a button3.
		return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.button3) != null;
	}

	private static String deckNumber() {
		for (CCLabelAtlas label : nodes(CCLabelAtlas.class)) {
			// The deck counter is taken to be the first label with exactly seven characters.
			// "none" is returned if no such label exists.
			if (label.getString().length() == 7) {
				return label.getString();
			}
		}
		return "none";
	}

	private static CountdownTimer timer() throws Exception {
		// countdownTimer is a private field, read by reflection from the first ChallengeLayer
		// node.
		Field field = ChallengeLayer.class.getDeclaredField("countdownTimer");
		field.setAccessible(true);
		return (CountdownTimer) field.get(nodes(ChallengeLayer.class).get(0));
	}

	private static Properties savedUserInfo() throws Exception {
		Properties saved = new Properties();
		try (InputStream in = RuntimeEnvironment.getApplication().openFileInput(USER_CFG)) {
			saved.load(in);
		}
		return saved;
	}
}

/*
 * Robolectric tests of how MarketMainActivity reacts to the back and volume keys, to pause and
 * resume, to offer-wall points, and to analytics at start and exit. Key presses go straight to the
 * activity's onKeyDown. A kept ActivityController lets a test drive pause, resume and destroy.
 * savedUserInfo reads the UserInfo file to prove a save happened. A private MusicManager field is
 * read by reflection to see the theme player.
 */
package com.dalrolio.fish.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.dalrolio.core.manager.MusicManager;
import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.manager.GameScene;
import com.dalrolio.fishinglife.common.scene.FishingScene;
import com.dalrolio.fishinglife.common.util.DateUtil;
import com.tapjoy.TapjoyConnect;
import com.xingcloud.analytic.CloudAnalytic;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Back key, volume keys, pause/resume, offer-wall points and analytics, as the player meets them. */
public class ControlsTest extends GameTestBase {

	/**
	 * Set only by startKeptGame. Tests that use plain startGame leave it null.
	 */
	private ActivityController<MarketMainActivity> game;

	/** startGame, keeping the controller for the pause, resume and destroy steps. */
	private void startKeptGame() {
		game = Robolectric.buildActivity(MarketMainActivity.class).setup();
		activity = game.get();
		// 1500 ms of play lets the game finish starting before any checks.
		play(1500);
	}

	@Test
	public void backKeyLeavesSailingThenCancelStaysAndConfirmSavesAndEndsTheProcess() throws Exception {
		startKeptGame();
		GameScene.getInstance().goSailingScene();
		// From sailing, back is handled (returns true) and leads to the fishing scene.
		assertTrue(pressKey(KeyEvent.KEYCODE_BACK));
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof FishingScene);

		// In the fishing scene, back opens the exit dialog instead.
		pressKey(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Leave the sea and exit the game?", shadowOf(dialog).getMessage().toString());
		// The negative button cancels: the dialog closes, and the activity and cocos scene keep
		// running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		play(100);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertTrue(CCDirector.sharedDirector().getRunningScene() != null);

		// Coins are changed just before confirming, so a saved 1234 proves that confirming saves.
		AppConfig.getInstance().getUserInfo().setCoins(1234);
		pressKey(KeyEvent.KEYCODE_BACK);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals("1234", savedUserInfo().getProperty("play_cash_num"));
		// The process is killed only once the finished activity is destroyed.
		game.pause().stop().destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void volumeKeysStepTheMusicVolumeAndStillGoToTheSystem() {
		startGame();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Volume keys return false so the system still gets them, while the music stream moves one
		// step per press: 5 to 4, then up twice to 6.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertFalse(pressKey(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(pressKey(KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(pressKey(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void pauseStopsThemeAndSceneAndSavesResumePlaysThemAgain() throws Exception {
		// Gives every media source default info so ShadowMediaPlayer can prepare and play the
		// theme.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		startKeptGame();
		assertTrue(themePlayer().isPlaying());
		AppConfig.getInstance().getUserInfo().setCoins(1234);

		// Pausing stops the theme, takes focus from the current scene's surface view and saves the
		// user info. Resuming restores both theme and focus.
		game.pause();
		assertFalse(themePlayer().isPlaying());
		assertFalse(SceneManager.getInstance().getCurrentScene().getSurfaceView().isHasFocus());
		assertEquals("1234", savedUserInfo().getProperty("play_cash_num"));

		game.resume();
		assertTrue(themePlayer().isPlaying());
		assertTrue(SceneManager.getInstance().getCurrentScene().getSurfaceView().isHasFocus());
	}

	@Test
	public void offerWallPointsBecomeSavedCoinsWithAMessage() throws Exception {
		startGame();
		int before = coins();
		// 50 offer-wall points become 50 coins within 100 ms of play. They are saved and announced
		// in a toast.
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(50);
		play(100);
		assertEquals(before + 50, coins());
		assertEquals(String.valueOf(before + 50), savedUserInfo().getProperty("play_cash_num"));
		assertEquals("You earned 50 coins!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void analyticsReportLoginAtStartAndTheProfileAtExit() {
		// Cleared first, so only this start and exit are counted.
		List<String> records = CloudAnalytic.instance().records;
		records.clear();
		startGame();
		String today = DateUtil.todayDay();
		String country = Locale.getDefault().getCountry();
		assertTrue(records.contains("tutorial 0|in game|TutorialService.doStep|main"));
		// The login event carries the device country and a two-digit field. Regexes cover the
		// parts that vary.
		assertTrue(has(records, "trackEvent count\\|UserHabit_Time\\|login\\|" + country + "\\|\\d\\d\\|\\|\\|1"));
		assertTrue(records.contains("user {\"registered_time\":\"" + today + "\"}"));
		assertTrue(records.contains("user {\"login_game_time\":\"" + today + "\"}"));

		records.clear();
		pressKey(KeyEvent.KEYCODE_BACK);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(has(records, "trackEvent count\\|UserHabit_Time\\|logout\\|" + country + "\\|\\d\\d\\|\\|\\|1"));
		// Cumulative game time must be a positive number, the game-day count is 0 on the first
		// day, and both coin figures are a new game's 1000.
		assertTrue(has(records, "user \\{\"cumulative_game_time\":\"[1-9]\\d*\"\\}"));
		assertTrue(records.contains("user {\"cumulative_game_day\":\"0\"}"));
		assertTrue(records.contains("user {\"current_cion_total\":\"1000\"}"));
		assertTrue(records.contains("user {\"highest_cion\":\"1000\"}"));
		// onFinish comes last, after every profile update.
		assertEquals("onFinish", records.get(records.size() - 1));
	}

	private static boolean has(List<String> records, String regex) {
		synchronized (records) {
			for (String r : records) {
				// Returns true at the first record that matches the whole regex, checked while
				// holding the list's lock.
				if (r.matches(regex)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean pressKey(int keyCode) {
		// Calls onKeyDown directly with a down event. Its return value tells whether the game
		// consumed the key.
		return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	private static Properties savedUserInfo() throws Exception {
		Properties saved = new Properties();
		try (InputStream in = RuntimeEnvironment.getApplication()
				.openFileInput("com.dalrolio.fishinglife.common.config.UserInfo.cfg")) {
			saved.load(in);
		}
		return saved;
	}

	private static MediaPlayer themePlayer() throws Exception {
		Field f = MusicManager.class.getDeclaredField("themePlayer");
		f.setAccessible(true);
		// themePlayer is private, so it is read by reflection from MusicManager's singleton.
		return (MediaPlayer) f.get(MusicManager.getInstance());
	}
}

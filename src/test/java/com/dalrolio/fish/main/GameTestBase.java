package com.dalrolio.fish.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.view.FishingDeckLayer;
import com.dalrolio.fishinglife.common.view.FishingLayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game the way Android does and plays it: time passes, the player taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected MarketMainActivity activity;

	/** The launcher activity set up by Robolectric, run past the logo. */
	protected void startGame() {
		activity = Robolectric.buildActivity(MarketMainActivity.class).setup().get();
		play(1500);
	}

	/** Ends the game as the exit does, so the next test starts on fresh players. */
	@After
	public void endGame() {
		if (activity != null) {
			GameContext.release();
		}
	}

	/** Lets the game run: real time passes (its timers read System.currentTimeMillis) while the main looper idles. */
	protected static void play(long millis) {
		for (long t = 0; t < millis; t += 50) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** A tap at screen point (x, y) on the current scene, the overlay included. */
	protected static void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
		SceneManager.getInstance().getCurrentScene().getScene().dispatchTouchEvent(down);
		SceneManager.getInstance().getCurrentScene().getScene().dispatchTouchEvent(up);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The nodes of the running cocos scene of a class, depth first. */
	protected static <T> List<T> nodes(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(CCDirector.sharedDirector().getRunningScene(), type, found);
		return found;
	}

	private static <T> void collect(CCNode node, Class<T> type, List<T> found) {
		if (node == null) {
			return;
		}
		if (type.isInstance(node)) {
			found.add(type.cast(node));
		}
		for (CCNode child : node.getChildren()) {
			collect(child, type, found);
		}
	}

	protected static FishingLayer fishingLayer() {
		return nodes(FishingLayer.class).get(0);
	}

	protected static FishingDeckLayer deck() {
		return nodes(FishingDeckLayer.class).get(0);
	}

	protected static int coins() {
		return AppConfig.getInstance().getUserInfo().getCoins();
	}
}

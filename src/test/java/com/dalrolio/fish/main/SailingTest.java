package com.dalrolio.fish.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.SailingInfo;
import com.dalrolio.fishinglife.common.constant.SailingConst;
import com.dalrolio.fishinglife.common.scene.FishingScene;
import com.dalrolio.fishinglife.common.scene.SailingScene;
import com.dalrolio.fishinglife.common.sprite.SailingConditionRecorder;
import com.dalrolio.fishinglife.common.sprite.ShipSprite;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sailing job: the port task on the overlay, setting sail, the voyage and the way back. */
public class SailingTest extends GameTestBase {

	@Test
	public void portTaskUnlocksThenCoinsSailToTheNextPortAndBackKeyReturns() {
		startGame();
		SailingInfo info = AppConfig.getInstance().getSailingInfo();

		// catches at port A, as the catch path records them: 20 of 30, then the target itself
		SailingConditionRecorder.getInstance().recordPortACondition(20);
		play(50);
		assertEquals("66%", overlayText(R.id.text_progress_percent));
		assertFalse(info.isUnlockPortA());
		SailingConditionRecorder.getInstance().recordPortACondition(10);
		play(50);
		assertEquals("100%", overlayText(R.id.text_progress_percent));
		assertTrue(info.isUnlockPortA());
		assertEquals(View.VISIBLE, overlay(R.id.progressbtn_bg).getVisibility());

		// too few coins for port A's price: refused, coins kept
		AppConfig.getInstance().getUserInfo().setCoins(SailingConst.cashConsumePortA - 1);
		tapView(overlay(R.id.progressbtn));
		ShadowDialog.getLatestDialog().findViewById(R.id.button_coins).performClick();
		assertEquals("Not enough coins to set sail.", ShadowToast.getTextOfLatestToast());
		assertEquals(SailingConst.cashConsumePortA - 1, coins());
		assertFalse(info.isSailing());

		// enough: the price is taken and the voyage to port B is shown
		AppConfig.getInstance().getUserInfo().setCoins(1000);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_coins).performClick();
		play(50);
		assertEquals(1000 - SailingConst.cashConsumePortA, coins());
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SailingScene);
		assertTrue(info.isSailing());
		assertEquals(1, nodes(ShipSprite.class).size());

		// the voyage's time has passed (as a saved game would hold it): the ship is at port B
		info.setShipSailTime(System.currentTimeMillis() - SailingConst.MOVE_PORT_TIME[SailingConst.PortB]);
		play(50);
		assertFalse(info.isSailing());
		assertEquals(SailingConst.PortB, info.getShipAtWhichPort());
		assertTrue(info.isHaveBeenToPortB());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		play(50);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof FishingScene);
	}

	private static View overlay(int id) {
		return SceneManager.getInstance().getCurrentScene().getScene().findViewById(id);
	}

	private static String overlayText(int id) {
		return ((TextView) overlay(id)).getText().toString();
	}

	/** A tap at the middle of an overlay view, where the player sees it. */
	private static void tapView(View view) {
		int[] at = new int[2];
		int[] frame = new int[2];
		view.getLocationInWindow(at);
		SceneManager.getInstance().getCurrentScene().getScene().getLocationInWindow(frame);
		tap(at[0] - frame[0] + view.getWidth() / 2f, at[1] - frame[1] + view.getHeight() / 2f);
	}
}

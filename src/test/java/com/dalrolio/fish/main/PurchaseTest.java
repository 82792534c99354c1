/*
 * Tests paid skills, coin packs and the daily gift by tapping the deck or the shop corner and
 * pressing buttons in the dialog that opens. A payment left unpaid changes nothing, while setting
 * the next payment as paid before a press makes the purchase take effect. Reloading AppConfig from
 * the application context then shows that coins and the fork gun purchase were saved.
 */
package com.dalrolio.fish.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.UserInfo;
import com.zalvavex.payment.android.Payelex;

import org.cocos2d.R;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Skills and coins bought through the game's IGamePay over the billing stand-in, and the daily gift. */
public class PurchaseTest extends GameTestBase {

	/** The fork gun's lock on the deck, in screen coordinates. */
	private static final float LOCK_X = 37, LOCK_Y = 444;

	/**
	 * Unlike OverlayTest's click, this presses a button in the latest dialog, where the buy
	 * buttons live.
	 */
	private static void click(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		play(50);
	}

	@Test
	public void anUnpaidSkillStaysLockedAndAPaidOneUnlocks() {
		startGame();
		int coins = coins();
		tap(LOCK_X, LOCK_Y);
		click(R.id.buy_button0);
		assertFalse(AppConfig.getInstance().getUserInfo().isSanchaPurchased());
		assertEquals(coins, coins());
		// An unpaid buy keeps gun type 0 and the coin count; after a paid buy, tapping the same
		// lock selects type 1.
		assertEquals(0, deck().getGunSprite().getType());

		// The paid flag is set before each payment that should succeed, and again before the coin
		// pack.
		Payelex.setNextPaymentPaid(true);
		tap(LOCK_X, LOCK_Y);
		click(R.id.buy_button0);
		assertTrue(AppConfig.getInstance().getUserInfo().isSanchaPurchased());
		tap(LOCK_X, LOCK_Y);
		assertEquals("the fork gun is selected where its lock was", 1, deck().getGunSprite().getType());

		// The point (770, 20) opens the shop dialog, as in the daily gift test.
		tap(770, 20);
		Payelex.setNextPaymentPaid(true);
		click(R.id.buy_button_1);
		assertEquals(coins + 400, coins());
		// Registering the context and loading again reads the saved state, which must still hold
		// the 400 coins and the purchase.
		AppConfig.getInstance().registerContext(RuntimeEnvironment.getApplication());
		AppConfig.getInstance().load();
		assertEquals(coins + 400, coins());
		assertTrue(AppConfig.getInstance().getUserInfo().isSanchaPurchased());
	}

	@Test
	public void theDailyGiftPaysFiftyOncePerDay() {
		startGame();
		int coins = coins();
		tap(770, 20);
		Dialog shop = ShadowDialog.getLatestDialog();
		shop.findViewById(R.id.dailygift).performClick();
		play(50);
		assertEquals(coins + 50, coins());
		shop.dismiss();
		tap(770, 20);
		// Opening the shop a second time shows the gift button disabled, and the coins stay at
		// plus 50.
		assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.dailygift).isEnabled());
		assertEquals(coins + 50, coins());
	}
}

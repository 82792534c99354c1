package com.dalrolio.fish.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.constant.FishConst;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.manager.GameScene;
import com.dalrolio.fishinglife.common.sprite.BulletSprite;
import com.dalrolio.fishinglife.common.sprite.CatchFishCardSprite;
import com.dalrolio.fishinglife.common.sprite.CatchedFishCardFactory;
import com.dalrolio.fishinglife.common.sprite.ComboHit;
import com.dalrolio.fishinglife.common.sprite.FishSprite;
import com.dalrolio.fishinglife.common.sprite.GoldSprite;
import com.dalrolio.fishinglife.common.sprite.NetSprite;
import com.dalrolio.fishinglife.common.sprite.SpecialFishSprite;
import com.zalvavex.payment.android.Payelex;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.cocos2d.R;
import org.cocos2d.actions.base.CCSpeed;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The fishing jobs: shoot, gun controls, catch, combos, refill, phases and background. The game's
 * timers read System.currentTimeMillis: instrumenting its packages makes Robolectric answer that
 * from the looper's clock, so run(ms) lets game time pass without waiting for it.
 */
@Config(instrumentedPackages = "com.dalrolio.fishinglife")
public class FishingPlayTest extends GameTestBase {

	@Test
	public void tapTurnsGunAndFiresAtThePointForLevelCostButNotWithoutCoins() {
		startGame();
		int coins = coins();
		// The gun turns toward the tap: dx 200 and dy 176 from (400, 24) give 90 - 41.3 = 48.7
		// degrees.
		tapGL(600, 200);
		BulletSprite bullet = nodes(BulletSprite.class).get(0);
		assertEquals(coins - 3, coins()); // level 3, plain gun
		assertEquals(90 - Math.toDegrees(Math.atan2(176, 200)), deck().getGunSprite().getRotation(), 0.1);
		boolean net = false;
		// At most 4.5 s, a little over the 4 s flight. The loop stops once the bullet leaves the
		// tree.
		for (int i = 0; i < 45 && bullet.getParent() != null; i++) {
			run(100);
			net |= !nodes(NetSprite.class).isEmpty();
		}
		float x = bullet.getPosition().x - 400, y = bullet.getPosition().y;
		assertEquals(x, y, 1); // on its way to the tap at 45 degrees
		assertTrue(net || Math.abs(Math.hypot(x, y) - 720) < 1); // a net where it hit, else its end
		// With 2 coins a level-3 shot cannot be paid, so nothing is fired or charged.
		AppConfig.getInstance().getUserInfo().setCoins(2);
		int bullets = nodes(BulletSprite.class).size();
		tapGL(400, 300);
		assertEquals(2, coins());
		assertEquals(bullets, nodes(BulletSprite.class).size());
	}

	@Test
	public void deckButtonsSetLevelAndTypeOnceTheGunsAreBought() {
		startGame();
		int[] levels = new int[4];
		// getLevel counts from 0, hence the +1. Tag 91 goes 3 to 4, 5, then wraps to 1. Tag 92
		// steps down and wraps back to 5.
		for (int i = 0; i < 3; i++) {
			tapItem(91);
			levels[i] = deck().getGunSprite().getLevel() + 1;
		}
		tapItem(92);
		levels[3] = deck().getGunSprite().getLevel() + 1;
		assertEquals("[4, 5, 1, 5]", java.util.Arrays.toString(levels));
		// The level is kept in user info as well.
		assertEquals(5, AppConfig.getInstance().getUserInfo().getGunLevel());
		buyAllGuns();
		int[] costs = new int[4];
		// At level 5 the fork and ice guns cost 10 a shot, the pierce gun 15, and the plain gun 5.
		for (int type = 1; type <= 4; type++) {
			tapItem(Math.min(type, 3)); // the fourth tap unselects the pierce gun
			int coins = coins();
			tapGL(400, 300);
			costs[type - 1] = coins - coins();
		}
		assertEquals("[10, 10, 15, 5]", java.util.Arrays.toString(costs));
	}

	@Test
	public void catchPaysWithGoldShowsCardRecordsCollectionPortAndChargesGauge() {
		startGame();
		// Two taps from level 3 reach 5, so each shot costs 5 as the final check assumes.
		tapItem(91);
		tapItem(91);
		final Set<FishSprite> caught = new HashSet<FishSprite>();
		final int[] seen = new int[2]; // gold seen, most cards at once
		BooleanSupplier watch = new BooleanSupplier() {
			public boolean getAsBoolean() {
				for (FishSprite f : fishingLayer().getFishList()) {
					if (f.isCatched()) {
						caught.add(f);
					}
				}
				seen[0] += nodes(GoldSprite.class).size();
				seen[1] = Math.max(seen[1], nodes(CatchFishCardSprite.class).size());
				for (FishSprite f : caught) {
					if (f.getFishId() >= 3) {
						return true;
					}
				}
				return false;
			}
		};
		// Up to 150 shots at fish of id 3 or more, until one of those is caught.
		int shots = shoot(3, 150, watch);
		// 4.5 s more lets nets, gold and cards finish.
		for (int i = 0; i < 90; i++) {
			run(50);
			watch.getAsBoolean();
		}
		int paid = 0, recorded = 0, charge = 0;
		for (FishSprite f : caught) {
			// addCashNum counts from 0 and fish ids from 1. Only catches paying more than 2 charge
			// the gauge, so the charge is an upper bound.
			paid += FishConst.addCashNum[f.getFishId() - 1];
			charge += FishConst.addCashNum[f.getFishId() - 1] > 2 ? FishConst.addCashNum[f.getFishId() - 1] : 0;
		}
		for (int i = 0; i < 17; i++) {
			recorded += AppConfig.getInstance().getFishCollection().getFishCollectionItem(i).getTotalNum();
		}
		assertEquals(1000 - 5 * shots + paid, coins());
		assertEquals(caught.size(), recorded);
		assertTrue(seen[0] > 0);
		// Cards never stack: one at a time.
		assertEquals(1, seen[1]);
		assertTrue(AppConfig.getInstance().getSailingInfo().getTotalWeightAtPortA() > 0);
		ComboHit gauge = deck().getComboHitArray()[0];
		assertTrue(gauge.getCoverSprite().getVisible());
		assertTrue(gauge.getNowPower() > 0 && gauge.getNowPower() <= charge);
	}

	@Test
	public void aCardIsMadeUnderACommaLocaleAndAFishFrozenAfterAnEscapeStaysStill() {
		startGame();
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			// A German locale writes decimals with a comma.
			assertNotNull(CatchedFishCardFactory.getInstance().getCatchedFishCard(1)); // a first catch
		} finally {
			Locale.setDefault(locale);
		}
		FishSprite fish = fishingLayer().getFishList().get(0);
		// A fish that escaped a net and is then frozen stays at speed 0 through the next second.
		fish.fishBeCatchedFail();
		fish.fishBeFroze();
		run(1000);
		assertEquals(0, speed(fish), 0);
	}

	@Test
	public void thePierceGunDropsNetsOnItsWayThroughAnEmptySea() {
		startGame();
		buyAllGuns();
		tapItem(3);
		// With an empty sea, nets can only come from the pierce gun's path.
		fishingLayer().getFishList().clear();
		tapGL(400, 300);
		assertEquals(3, nodes(BulletSprite.class).get(0).getGunType());
		int nets = 0;
		for (int i = 0; i < 100; i++) {
			fishingLayer().getFishList().clear(); // after every frame (16 ms): no fish meets the next one
			run(10);
			nets = Math.max(nets, nodes(NetSprite.class).size());
		}
		assertTrue(nets > 0);
	}

	@Test
	public void fullGaugeFiresItsComboOnTheNextTapAfterTwoSeconds() throws Exception {
		Properties saved = new Properties();
		saved.setProperty("comboHitIndex", "0");
		saved.setProperty("skill_status_2", "SKILLPOWER_READY"); // the ice gauge is full
		try (OutputStream out = RuntimeEnvironment.getApplication()
				.openFileOutput("com.dalrolio.fishinglife.common.config.UserInfo.cfg", 0)) {
			saved.store(out, null);
		}
		startGame();
		int coins = coins();
		// A tap before 2 s have passed fires nothing and costs nothing.
		tapGL(400, 300);
		run(50);
		assertTrue(nodes(BulletSprite.class).isEmpty() && nodes(NetSprite.class).isEmpty());
		assertEquals(coins, coins());
		// After 2 s the next tap releases the combo: 20 ice nets, free.
		run(3000);
		tapGL(400, 300);
		run(100);
		// comboHitIndex 0 and skill_status_2 are the same gauge, read back as status 1.
		assertEquals(1, deck().getComboHitIndex());
		assertEquals(GameStatus.SKILLPOWER_IN, AppConfig.getInstance().getUserInfo().getSkillPowerStatus(1));
		assertEquals(20, nodes(NetSprite.class).size());
		assertEquals(coins, coins());
		run(800);
		int stopped = 0;
		for (FishSprite f : fishingLayer().getFishList()) {
			stopped += f.isCatched() || speed(f) == 0 ? 1 : 0;
		}
		assertTrue(stopped > 0); // frozen or caught under the ice nets
	}

	@Test
	public void underTwoHundredCoinsTheDeckAddsFiveEveryMinute() {
		startGame();
		AppConfig.getInstance().getUserInfo().setCoins(150);
		// Nothing after 30 s. Five coins are added once the minute is up, at 61 s.
		run(30000);
		assertEquals(150, coins());
		run(31000);
		assertEquals(155, coins());
	}

	@Test
	public void normalFishThenArrayThenSpecialFishAndTheBackgroundChanges() {
		startGame();
		// 178 s of normal fish, then a formation within the next 6 s.
		run(178000);
		List<FishSprite> normal = new ArrayList<FishSprite>(fishingLayer().getFishList());
		assertFalse(normal.isEmpty());
		assertEquals(0, specials());
		run(6000);
		for (FishSprite f : fishingLayer().getFishList()) {
			assertFalse(normal.contains(f)); // they swam off at 10x
			assertTrue(f.getFishId() <= 7); // formations hold no big fish
		}
		assertFalse(fishingLayer().getFishList().isEmpty());
		assertEquals(0, AppConfig.getInstance().getFishInfo().getCurrentBackgroundId());
		// At 362 s the background has changed (every 358 s) and a special fish is out.
		run(178000);
		assertEquals(1, AppConfig.getInstance().getFishInfo().getCurrentBackgroundId());
		assertEquals(1, specials());
		assertTrue(fishingLayer().getFishList().size() > 1);
	}

	@Test
	public void afterAChallengeTheNewLayerGetsFormationsAndBigFishAgain() {
		startGame();
		run(184000); // a formation on the first layer
		GameScene.getInstance().goChallengeScene(GameStatus.MODE_CHALLENGE_B);
		// Up to 300 s for the challenge to reach the cap of 5 big fish.
		for (int i = 0; i < 300 && bigFish() < 5; i++) {
			run(1000);
		}
		assertEquals(5, bigFish()); // left with the cap full
		GameScene.getInstance().goFishingScene();
		boolean big = false;
		List<FishSprite> away = new ArrayList<FishSprite>();
		for (int i = 0; i < 2000 && away.isEmpty(); i++) { // till the fish are sent off for the next formation
			run(100);
			big |= bigFish() > 0;
			for (FishSprite f : fishingLayer().getFishList()) {
				// Speed 10 marks fish sent away before a formation.
				if (speed(f) == 10) {
					away.add(f);
				}
			}
		}
		assertTrue(big);
		List<FishSprite> formation = new ArrayList<FishSprite>();
		while (formation.isEmpty() && !fishingLayer().getFishList().isEmpty()) {
			formation.addAll(fishingLayer().getFishList());
			formation.removeAll(away);
			run(10); // a frame at most: normal fish come back only after an empty sea
		}
		assertFalse(formation.isEmpty()); // on this layer, before the sea was empty
		for (FishSprite f : formation) {
			assertTrue(f.getFishId() <= 7);
		}
	}

	@Test
	public void backgroundChangeSendsEveryFishAwayTheEscapedToo() {
		startGame();
		AppConfig.getInstance().getUserInfo().setCoins(2000);
		final List<FishSprite> escaped = new ArrayList<FishSprite>();
		List<FishSprite> before = null;
		for (int tries = 0; tries < 5 && escaped.isEmpty(); tries++) { // a later net may catch it first
			shoot(1, 30, new BooleanSupplier() {
				public boolean getAsBoolean() {
					for (FishSprite f : fishingLayer().getFishList()) {
						// Speed 1.5 marks a fish that got out of a net.
						if (speed(f) == 1.5f) {
							escaped.add(f); // it got out of a net
						}
					}
					return !escaped.isEmpty();
				}
			});
			run(600);
			for (int i = 0; i < 100 && nodes(NetSprite.class).size() + nodes(BulletSprite.class).size() > 0; i++) {
				run(50); // a net that lands after the change still rolls on the fish it leaves behind
			}
			before = new ArrayList<FishSprite>(fishingLayer().getFishList());
			// Keeps only escaped fish that are still on the layer.
			escaped.retainAll(before);
		}
		assertFalse(escaped.isEmpty()); // still swimming
		fishingLayer().replaceBackground(358); // as the scheduler does every 358 s
		run(100);
		assertEquals(1, AppConfig.getInstance().getFishInfo().getCurrentBackgroundId());
		for (FishSprite f : before) {
			assertFalse(fishingLayer().getFishList().contains(f));
			// Each old fish is gone or swimming off at 10x, escaped ones included.
			assertTrue(f.isRemove() || speed(f) == 10);
		}
	}

	/** Taps at the lowest fish (of id minId or more) between the deck and the overlay's buttons every 300 ms until done; returns the shots fired. */
	private static int shoot(int minId, int maxShots, BooleanSupplier done) {
		int shots = 0;
		while (!done.getAsBoolean() && shots < maxShots) {
			FishSprite target = null;
			for (FishSprite f : fishingLayer().getFishList()) {
				float x = f.getPosition().x, y = f.getPosition().y;
				// y between 80 and 360 keeps clear of the deck and the buttons. The lowest fish is
				// nearest the gun.
				if (f.getFishId() >= minId && x > 0 && x < 800 && y > 80 && y < 360
						&& (target == null || y < target.getPosition().y)) {
					target = f;
				}
			}
			int coins = coins();
			if (target != null) {
				tapGL(target.getPosition().x, target.getPosition().y);
			}
			// A shot counts only if coins went down.
			shots += coins() < coins ? 1 : 0;
			// 300 ms between shots, cut short once done.
			for (int i = 0; i < 6 && !done.getAsBoolean(); i++) {
				run(50);
			}
		}
		return shots;
	}

	/** The fork gun's lock opens its purchase dialog; "buy all" there, paid through the billing stand-in, unlocks the three guns. */
	private static void buyAllGuns() {
		tapItem(1);
		run(50);
		// Payelex answers the next payment as paid.
		Payelex.setNextPaymentPaid(true);
		ShadowDialog.getLatestDialog().findViewById(R.id.buy_button_all0).performClick();
		run(50);
	}

	private static int specials() {
		int n = 0;
		for (FishSprite f : fishingLayer().getFishList()) {
			n += f instanceof SpecialFishSprite ? 1 : 0;
		}
		return n;
	}

	/** Fish 8 to 14 on the current layer. */
	private static int bigFish() {
		int n = 0;
		for (FishSprite f : fishingLayer().getFishList()) {
			n += f.getFishId() >= 8 && f.getFishId() <= 14 ? 1 : 0;
		}
		return n;
	}

	private static float speed(FishSprite f) {
		return ((CCSpeed) f.getSwimAction()).getSpeed();
	}

	/** Game time passes: the looper's clock, which the instrumented game reads. */
	private static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A tap at a GL point (y up). */
	private static void tapGL(float x, float y) {
		// Touch y is measured from the top.
		tap(x, CCDirector.sharedDirector().winSize().height - y);
	}

	/** A tap on the first deck menu item with the tag (the lock over a skill button is drawn above it). */
	private static void tapItem(int tag) {
		for (CCMenuItem item : nodes(CCMenuItem.class)) {
			// Only the first item with the tag is tapped.
			if (item.getTag() == tag) {
				tapGL(item.getParent().getPosition().x + item.getPosition().x,
						item.getParent().getPosition().y + item.getPosition().y);
				return;
			}
		}
	}
}

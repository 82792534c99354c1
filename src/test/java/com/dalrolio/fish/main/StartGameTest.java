/*
 * Checks the launch path with a saved game. It writes a saved coin count of 1234 to the app's
 * private files before launch, starts the game and plays four seconds, printing each second the
 * scene, the deck's coin label and the swimming fish. It then asserts that the game reached the
 * fishing scene, that the deck shows the saved coins and that at least one fish is swimming.
 */
package com.dalrolio.fish.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.fishinglife.common.scene.FishingScene;
import com.dalrolio.fishinglife.common.sprite.FishSprite;

import java.io.OutputStream;
import java.util.List;
import java.util.Properties;

import org.cocos2d.nodes.CCLabelAtlas;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start job; `mvn -q test -Dtest=StartGameTest` also prints what the player sees. */
public class StartGameTest extends GameTestBase {

	@Test
	public void launcherGoesFromLogoToFishingWithSavedCoins() throws Exception {
		// The properties file is written before startGame so that the game loads the 1234 coins
		// during launch.
		Properties saved = new Properties();
		saved.setProperty("play_cash_num", "1234");
		try (OutputStream out = RuntimeEnvironment.getApplication()
				.openFileOutput("com.dalrolio.fishinglife.common.config.UserInfo.cfg", 0)) {
			saved.store(out, null);
		}
		startGame();
		for (int second = 1; second <= 4; second++) {
			play(1000);
			System.out.println("[game " + second + " s] scene " + SceneManager.getInstance().getCurrentScene().getClass().getSimpleName()
					+ " | deck coins " + deckCoins() + " | fish swimming " + fishNames());
		}
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof FishingScene);
		// The deck pads the coins to seven digits: 1234 shows as "0001234".
		assertEquals("0001234", deckCoins());
		assertFalse(fishingLayer().getFishList().isEmpty());
	}

	/**
	 * Takes the first label in the scene whose text is seven characters long, and returns "none"
	 * so that the printout still works before the deck exists.
	 */
	private static String deckCoins() {
		for (CCLabelAtlas label : nodes(CCLabelAtlas.class)) {
			if (label.getString().length() == 7) {
				return label.getString();
			}
		}
		return "none";
	}

	/**
	 * Writes the fish count, then each fish as its id and rounded position, for example "2
	 * fish3@(120,88) fish1@(400,210)".
	 */
	private static String fishNames() {
		List<FishSprite> fish = nodes(FishSprite.class);
		StringBuilder names = new StringBuilder(String.valueOf(fish.size()));
		for (FishSprite f : fish) {
			names.append(" fish").append(f.getFishId()).append(String.format("@(%.0f,%.0f)", f.getPosition().x, f.getPosition().y));
		}
		return names.toString();
	}
}

/*
 * Tests the overlay's tools menu, the camera and the Weibo share by starting the real launcher
 * activity and driving it with view clicks, screen taps and timed play. Each step acts and then
 * lets game time run so that posted work and game timers settle before the assertions read the
 * views, dialogs or shadows. Settings are checked twice: once in the running game and once after a
 * second startGame, which reads the saved setting back. The share tests pass the sign-in callback
 * intent to WeboClientShareActivity by hand and inspect what Weibo recorded and which activity it
 * started next.
 */
package com.dalrolio.fish.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrolio.core.manager.MusicManager;
import com.dalrolio.fishinglife.common.activity.WeboClientShareActivity;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.FishCollectionItem;
import com.dalrolio.fishinglife.common.sprite.FishSprite;
import com.dalrolio.fishinglife.common.manager.GameMusic;
import com.weibo.net.ShareActivity;
import com.weibo.net.Weibo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.cocos2d.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The overlay's tools menu (sound, music, fish wall), the camera and the Weibo share. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayTest extends GameTestBase {

	/**
	 * Clicks a view in the activity's own layout rather than in a dialog, then plays 50 ms so that
	 * the click's effects run before the next assertion.
	 */
	private void click(int id) {
		activity.findViewById(id).performClick();
		play(50);
	}

	@Test
	public void helpShowsAndMusicOffIsSavedAndStillOffAfterARestart() {
		startGame();
		click(R.id.toolsbtn);
		// The help text opens in a dialog whose WebView must have loaded the bundled help.html
		// asset.
		click(R.id.helpbtn);
		assertEquals("file:///android_asset/help.html",
				shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.helptext)).getLastLoadedUrl());
		// The dialog is dismissed first so that the tap below reaches the game scene.
		ShadowDialog.getLatestDialog().dismiss();
		tap(400, 240);
		assertEquals("a tap on the sea closes the tools menu", View.GONE, activity.findViewById(R.id.musicbtn).getVisibility());
		click(R.id.toolsbtn);
		click(R.id.musicbtn);
		assertFalse(MusicManager.getInstance().isPlayingMusic());
		// Turning the music back on in memory gives the second startGame the state a new process
		// would start with, so it passes only if the off setting was saved and reloaded.
		MusicManager.getInstance().startMusic(); // a new process starts with music on
		startGame();
		assertFalse(MusicManager.getInstance().isPlayingMusic());
		// The music button must also show the off icon, checked by the drawable resource it was
		// created from.
		assertEquals(R.drawable.miusc_colse, shadowOf(((android.widget.ImageButton) activity.findViewById(R.id.musicbtn)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aCaughtFishShowsOnTheWallWithItsRecords() {
		startGame();
		// Plays in 100 ms steps for at most 100 rounds, about 10 s, until a fish is swimming; if
		// none appears, get(0) below throws.
		for (int wait = 0; wait < 100 && fishingLayer().getFishList().isEmpty(); wait++) {
			play(100);
		}
		FishSprite fish = fishingLayer().getFishList().get(0);
		fish.fishBeCatched();
		// The 1500 ms of play lets the catch finish before the collection is read.
		play(1500);
		// The collection is indexed from zero while fish ids start at 1, so fish id 3 is read from
		// item 2.
		FishCollectionItem item = AppConfig.getInstance().getFishCollection().getFishCollectionItem(fish.getFishId() - 1);
		assertEquals(1, item.getTotalNum());
		click(R.id.toolsbtn);
		click(R.id.fish_wall_btn);
		// The fish wall dialog's content holds one container whose first child holds the rows,
		// with fish id 3's row at index 2.
		ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		String row = ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(fish.getFishId() - 1)).getText().toString();
		// The records are formatted to one decimal place, so a maximum length of 12.34 must appear
		// as "longest 12.3 cm".
		assertTrue(row, row.contains(String.format("longest %.1f cm", item.getMaxLength()))
				&& row.contains(String.format("heaviest %.1f kg", item.getMaxQuality())));
	}

	@Test
	public void soundEffectsOffMeansNoSoundPlays() throws Exception {
		startGame();
		click(R.id.toolsbtn);
		click(R.id.soundbtn);
		GameMusic.getInstance().playCamera();
		// soundPool is private, so it is read by reflection; its shadow records every resource
		// played on it.
		Field pool = MusicManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		assertFalse("off", shadowOf((SoundPool) pool.get(MusicManager.getInstance())).wasResourcePlayed(R.raw.cam));
		click(R.id.soundbtn);
		GameMusic.getInstance().playCamera();
		// The "on" check can follow the "off" check on the same pool because the camera sound was
		// never played while it was off.
		assertTrue("on", shadowOf((SoundPool) pool.get(MusicManager.getInstance())).wasResourcePlayed(R.raw.cam));
	}

	@Test
	public void theCameraSavesTheGameAndWeiboSharesIt() {
		// External storage is marked as mounted before the game starts, so that the camera's
		// screen.png is written under the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		startGame();
		click(R.id.camerabtn);
		File screen = new File(Environment.getExternalStorageDirectory(), "screen.png");
		Bitmap saved = BitmapFactory.decodeFile(screen.getPath());
		// The saved screenshot is expected to be 500 by 300 pixels.
		assertEquals(500, saved.getWidth());
		assertEquals(300, saved.getHeight());

		// Sharing leads to a sign-in whose result comes back as a view intent carrying an
		// oauth_verifier, and the package manager must resolve that intent to
		// WeboClientShareActivity.
		ShadowDialog.getLatestDialog().findViewById(R.id.shareSinaBtn).performClick();
		Intent callback = shadowOf(activity).getNextStartedActivity();
		assertTrue(callback.getDataString(), callback.getDataString().startsWith("weiboandroidsdk://TimeLineActivity?oauth_verifier="));
		assertEquals(WeboClientShareActivity.class.getName(),
				activity.getPackageManager().resolveActivity(callback, 0).activityInfo.name);
		// Feeding the callback to the share activity must record a share of screen.png whose text
		// is one of four share phrases followed by the download URL.
		WeboClientShareActivity share = Robolectric.buildActivity(WeboClientShareActivity.class, callback).setup().get();
		Weibo.Share last = Weibo.getInstance().getLastShare();
		assertEquals(screen.getPath(), last.file);
		String url = share.getString(R.string.shareDownlandUrl);
		// Cutting the URL's length off the end leaves just the phrase: text "P" plus the URL gives
		// "P".
		String phrase = last.text.substring(0, last.text.length() - url.length());
		assertTrue(last.text, Arrays.asList(share.getString(R.string.share11), share.getString(R.string.share12),
				share.getString(R.string.share13), share.getString(R.string.share14)).contains(phrase));
		assertEquals(ShareActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSignInThatGivesNoVerifierSharesNothing() {
		startGame();
		int shares = Weibo.getInstance().shares.size();
		WeboClientShareActivity share = Robolectric.buildActivity(WeboClientShareActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("weiboandroidsdk://TimeLineActivity"))).setup().get();
		assertEquals(shares, Weibo.getInstance().shares.size());
		assertTrue(share.isFinishing());
		assertNull(shadowOf(share).getNextStartedActivity());
	}
}

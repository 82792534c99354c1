/*
 * Builds the android control overlay for the current mode and handles its buttons. The constructor
 * inflates one of three layouts through GameScene and attaches itself to whichever of the known
 * buttons that layout has; onClick then routes each id to a menu toggle, a dialog helper,
 * ChallengeLayer, SailingLayer or a scene change. Sound and music switches are read from
 * MusicManager, changed through it or GameMusic, saved in UserInfo and redrawn by showSwitches.
 * The gleam methods and updateProgressPercent are public so the overlay can be refreshed after it
 * is built.
 */
package com.dalrolio.fishinglife.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrolio.core.manager.MusicManager;
import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.core.scene.AbstractScene;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.FishCollectionItem;
import com.dalrolio.fishinglife.common.config.SailingInfo;
import com.dalrolio.fishinglife.common.config.UserInfo;
import com.dalrolio.fishinglife.common.constant.CommonConst;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.constant.MessageConst;
import com.dalrolio.fishinglife.common.constant.SailingConst;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.manager.GameMusic;
import com.dalrolio.fishinglife.common.manager.GameScene;
import com.dalrolio.fishinglife.common.pay.IGamePay;
import com.dalrolio.fishinglife.common.util.CommonUtil;
import com.dalrolio.fishinglife.common.util.DateUtil;
import com.weibo.net.Weibo;

import java.util.List;

import org.cocos2d.R;

/**
 * 控制层: the android buttons laid over the cocos view, one layout per mode. All of its methods
 * run on the UI thread.
 */
public class FishingControlView implements View.OnClickListener {

	/** the tools menu's buttons, shown and hidden by toolsbtn */
	private static final int[] TOOLS_MENU = {R.id.helpbtn, R.id.soundbtn, R.id.musicbtn, R.id.fish_wall_btn};

	/** the buttons of the three layouts that this view answers */
	private static final int[] BUTTONS = {R.id.toolsbtn, R.id.helpbtn, R.id.soundbtn, R.id.musicbtn, R.id.fish_wall_btn,
			R.id.challengebtn, R.id.progressbtn, R.id.shopbtn, R.id.camerabtn, R.id.button1, R.id.button3};

	/**
	 * Indexed by shop pack: position i gets title i from IGamePay and pays through payGoin(i), so
	 * the eight entries line up with payGoin's cases 0 to 7.
	 */
	private static final int[] BUY_BUTTONS = {R.id.buy_button_1, R.id.buy_button_2, R.id.buy_button_3, R.id.buy_button_4,
			R.id.buy_button_5, R.id.buy_button_6, R.id.buy_button_7, R.id.buy_button_8};

	private Context context;
	private View view;

	public FishingControlView(Context context) {
		this.context = context;
		GameStatus mode = AppConfig.getInstance().getSystemInfo().getCurrentMode();
		// Only the normal layout has the progress bar and the switches, so they are filled in just
		// for that mode.
		if (mode == GameStatus.MODE_NORMAL) {
			view = GameScene.getInstance().getLayoutView(R.layout.fishing_button);
			updateProgressPercent();
			showSwitches();
		} else if (mode == GameStatus.MODE_NAVIGATION) {
			view = GameScene.getInstance().getLayoutView(R.layout.sailing_button);
		} else {
			view = GameScene.getInstance().getLayoutView(R.layout.challenge_button);
		}
		for (int id : BUTTONS) {
			View button = view.findViewById(id);
			// Each layout has only some of these ids; missing ones come back null and are skipped.
			if (button != null) {
				button.setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toolsbtn:
			// helpbtn's visibility stands for the whole menu: if it shows, all four items are
			// hidden, otherwise all are shown.
			boolean open = view.findViewById(R.id.helpbtn).getVisibility() == View.VISIBLE;
			for (int id : TOOLS_MENU) {
				view.findViewById(id).setVisibility(open ? View.GONE : View.VISIBLE);
			}
			break;
		case R.id.challengebtn:
			ChallengeLayer.showStartDialog();
			break;
		case R.id.button3:
			ChallengeLayer.showExitDialog();
			break;
		case R.id.progressbtn:
			SailingLayer.showPortDialog();
			break;
		case R.id.button1:
			GameScene.getInstance().goFishingScene();
			break;
		case R.id.helpbtn:
			WebView help = (WebView) GameScene.getInstance().getLayoutView(R.layout.help_dialog);
			help.loadUrl(context.getString(R.string.help_url));
			showDialog(help);
			break;
		case R.id.soundbtn:
			// The sound button reads MusicManager's sound-effect switch and flips it through
			// GameMusic; the choice is then saved and the icons redrawn from MusicManager.
			if (MusicManager.getInstance().isPlaying()) {
				GameMusic.getInstance().pauseMusic();
			} else {
				GameMusic.getInstance().playMusic();
			}
			AppConfig.getInstance().getUserInfo().save();
			showSwitches();
			break;
		case R.id.musicbtn:
			// Music is switched on MusicManager, which starts or pauses the theme song, and on
			// GameMusic's background music together.
			if (MusicManager.getInstance().isPlayingMusic()) {
				MusicManager.getInstance().pauseMusic();
				GameMusic.getInstance().pauseBgMusic();
			} else {
				MusicManager.getInstance().startMusic();
				GameMusic.getInstance().playBgMusic();
			}
			AppConfig.getInstance().getUserInfo().save();
			showSwitches();
			break;
		case R.id.fish_wall_btn:
			showFishWall();
			break;
		case R.id.shopbtn:
			showShop();
			break;
		case R.id.camerabtn:
			takeScreenShot();
			break;
		default:
			break;
		}
	}

	public View getView() {
		return view;
	}

	/** 航海任务进度: the current port's task, value of target. */
	public void updateProgressPercent() {
		TextView percentText = (TextView) view.findViewById(R.id.text_progress_percent);
		SailingInfo info = AppConfig.getInstance().getSailingInfo();
		float value;
		float target;
		switch (info.getShipAtWhichPort()) {
		case SailingConst.PortA:
			value = info.getTotalWeightAtPortA();
			target = SailingConst.unlockPortACondition;
			break;
		case SailingConst.PortB:
			value = info.getTotalCashAtPortB();
			target = SailingConst.unlockPortBCondition;
			break;
		case SailingConst.PortC:
			value = info.getTotalWeightOfFish5PortC();
			target = SailingConst.unlockPortCCondition;
			break;
		default:
			value = info.getTotalNumOfFish15PortD();
			target = SailingConst.unlockPortDCondition;
			break;
		}
		// Truncated to a whole percent: value 37.5 against target 50 gives 75, the text "37.5/50"
		// and a bar scaled to 0.75.
		int percent = (int) (value * 100 / target);
		percentText.setText(percent + "%");
		((TextView) view.findViewById(R.id.text_progress)).setText(String.format("%.1f/%.0f", value, target));
		View bar = view.findViewById(R.id.img_progress);
		// With the pivot at the left edge, scaling shrinks the bar toward its start instead of its
		// centre.
		bar.setPivotX(0);
		bar.setScaleX(percent / 100f);
	}

	public void hideToolsMenue() {
		for (int id : TOOLS_MENU) {
			view.findViewById(id).setVisibility(View.GONE);
		}
	}

	/** 礼物闪烁: the shop button glows while a gift waits. */
	public void giftGleam() {
		gleam(R.id.shopbtnbg);
	}

	public void hideGiftGleam() {
		View glow = view.findViewById(R.id.shopbtnbg);
		// Clearing stops the endless fade that gleam started before the glow is hidden.
		glow.clearAnimation();
		glow.setVisibility(View.INVISIBLE);
	}

	/** 进度闪烁: the progress button glows once the port task is done. */
	public void progressGleam() {
		gleam(R.id.progressbtn_bg);
	}

	private void gleam(int glowId) {
		View glow = view.findViewById(glowId);
		glow.setVisibility(View.VISIBLE);
		// Fades from fully shown to invisible in 500 ms and back, without end, so each blink takes
		// one second.
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(500);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(Animation.INFINITE);
		glow.startAnimation(animation);
	}

	/** The sound and music buttons show whether each is on. */
	private void showSwitches() {
		((ImageButton) view.findViewById(R.id.soundbtn)).setImageResource(
				MusicManager.getInstance().isPlaying() ? R.drawable.sound_open : R.drawable.sound_close);
		((ImageButton) view.findViewById(R.id.musicbtn)).setImageResource(
				MusicManager.getInstance().isPlayingMusic() ? R.drawable.miusc_open : R.drawable.miusc_colse);
	}

	private Dialog showDialog(View content) {
		// Every overlay dialog is untitled and shown at once; the returned dialog lets callers
		// dismiss it from their own buttons.
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(content);
		dialog.show();
		return dialog;
	}

	/** 鱼类图鉴: each fish of the collection, caught or not, with its records. */
	private void showFishWall() {
		View wall = GameScene.getInstance().getLayoutView(R.layout.fish_specimen_wall);
		// Rows are appended to the first child of the inflated wall, which must be a LinearLayout.
		LinearLayout rows = (LinearLayout) ((ViewGroup) wall).getChildAt(0);
		// One row per fish index, numbered from 1; fish with a total of 0 show the not-yet-caught
		// text instead of their records.
		for (int i = 0; i < CommonConst.FISH_TOTAL; i++) {
			FishCollectionItem item = AppConfig.getInstance().getFishCollection().getFishCollectionItem(i);
			String text = "fish " + (i + 1) + ": ";
			if (item.getTotalNum() > 0) {
				text += item.getTotalNum() + " x, " + context.getString(R.string.max_len, item.getMaxLength()) + ", "
						+ context.getString(R.string.min_len, item.getMinLength()) + ", "
						+ context.getString(R.string.max_wgt, item.getMaxQuality()) + ", "
						+ context.getString(R.string.min_wgt, item.getMinQuality());
			} else {
				text += context.getString(R.string.no_open);
			}
			TextView row = new TextView(context);
			row.setText(text);
			rows.addView(row);
		}
		showDialog(wall);
	}

	/** 商店: the eight coin packs, paid through the game's IGamePay, and the daily gift. */
	private void showShop() {
		View shop = GameScene.getInstance().getLayoutView(R.layout.billingmain);
		// The dialog is shown before its buttons are filled, and each buy button closes it before
		// paying.
		final Dialog dialog = showDialog(shop);
		final IGamePay gamePay = GameContext.getGameFactory().createGamePayClass();
		List<String> titles = gamePay.getDisplayTitle();
		for (int i = 0; i < BUY_BUTTONS.length; i++) {
			// Copied into a final so each listener keeps its own pack index.
			final int pack = i;
			Button buyButton = (Button) shop.findViewById(BUY_BUTTONS[i]);
			buyButton.setText(titles.get(i));
			buyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					payGoin(gamePay, pack);
				}
			});
		}
		final View gift = shop.findViewById(R.id.dailygift);
		final UserInfo userInfo = AppConfig.getInstance().getUserInfo();
		// The gift can be taken once per day: it is enabled only when the stored gift day differs
		// from today's "yyyy-MM-dd" string.
		gift.setEnabled(!DateUtil.todayDay().equals(userInfo.getGiftDayDate()));
		gift.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled at once so a second tap in the same dialog cannot add the coins twice;
				// the stored date keeps later dialogs disabled for the rest of the day.
				gift.setEnabled(false);
				userInfo.setCoins(userInfo.getCoins() + CommonConst.DAILGIFT_50);
				userInfo.setGiftDayDate(DateUtil.todayDay());
				userInfo.save();
				// After the coins are saved, the current scene gets MESSAGE_GLOD and then
				// MESSAGE_HIDEGLEAM.
				SceneManager.getInstance().getCurrentScene().sendMessage(MessageConst.MESSAGE_GLOD);
				SceneManager.getInstance().getCurrentScene().sendMessage(MessageConst.MESSAGE_HIDEGLEAM);
			}
		});
	}

	private void payGoin(IGamePay gamePay, int pack) {
		switch (pack) {
		case 0:
			gamePay.payGoin0();
			break;
		case 1:
			gamePay.payGoin1();
			break;
		case 2:
			gamePay.payGoin2();
			break;
		case 3:
			gamePay.payGoin3();
			break;
		case 4:
			gamePay.payGoin4();
			break;
		case 5:
			gamePay.payGoin5();
			break;
		case 6:
			gamePay.payGoin6();
			break;
		// Any index above 6 pays pack 7, so only 0 to 7 select distinct packs.
		default:
			gamePay.payGoin7();
			break;
		}
	}

	/** 截屏: saves screen.png of the game and offers to share it on Weibo. */
	private void takeScreenShot() {
		GameMusic.getInstance().playCamera();
		AbstractScene scene = SceneManager.getInstance().getCurrentScene();
		// The shot is taken at the cocos scene's full width and height, and the bitmap CommonUtil
		// returns is the one shown in the preview.
		Bitmap shot = CommonUtil.doShootScreenAndSaveImg(scene.screenshots(scene.getScene().getWidth(), scene.getScene().getHeight()));
		// Camera mode is set to 1 in the system info before the preview opens.
		AppConfig.getInstance().getSystemInfo().setCameraMode(1);
		View shootView = GameScene.getInstance().getLayoutView(R.layout.take_shoot_screen);
		((ImageView) shootView.findViewById(R.id.shootImage)).setImageBitmap(shot);
		final Dialog dialog = showDialog(shootView);
		shootView.findViewById(R.id.photocloseBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		shootView.findViewById(R.id.shareSinaBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The preview closes before Weibo authorisation starts with the configured key,
				// secret and callback.
				dialog.dismiss();
				Weibo.getInstance().authorize(GameContext.getActivityInstance(), CommonConst.CONSUMER_KEY,
						CommonConst.CONSUMER_SECRET, CommonConst.URL_ACTIVITY_CALLBACK);
			}
		});
	}
}

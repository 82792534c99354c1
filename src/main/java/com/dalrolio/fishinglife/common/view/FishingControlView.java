package com.dalrolio.fishinglife.common.view;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.SailingInfo;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.constant.SailingConst;
import com.dalrolio.fishinglife.common.manager.GameScene;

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

	private Context context;
	private View view;

	public FishingControlView(Context context) {
		this.context = context;
		GameStatus mode = AppConfig.getInstance().getSystemInfo().getCurrentMode();
		if (mode == GameStatus.MODE_NORMAL) {
			view = GameScene.getInstance().getLayoutView(R.layout.fishing_button);
			updateProgressPercent();
		} else if (mode == GameStatus.MODE_NAVIGATION) {
			view = GameScene.getInstance().getLayoutView(R.layout.sailing_button);
		} else {
			view = GameScene.getInstance().getLayoutView(R.layout.challenge_button);
		}
		for (int id : BUTTONS) {
			View button = view.findViewById(id);
			if (button != null) {
				button.setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toolsbtn:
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
		if (percentText == null) {
			return;
		}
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
		int percent = (int) (value * 100 / target);
		percentText.setText(percent + "%");
		((TextView) view.findViewById(R.id.text_progress)).setText(String.format("%.1f/%.0f", value, target));
		View bar = view.findViewById(R.id.img_progress);
		bar.setPivotX(0);
		bar.setScaleX(percent / 100f);
	}

	public void hideToolsMenue() {
		for (int id : TOOLS_MENU) {
			View button = view.findViewById(id);
			if (button != null) {
				button.setVisibility(View.GONE);
			}
		}
	}

	/** 礼物闪烁: the shop button glows while a gift waits. */
	public void giftGleam() {
		gleam(R.id.shopbtnbg);
	}

	public void hideGiftGleam() {
		View glow = view.findViewById(R.id.shopbtnbg);
		if (glow != null) {
			glow.clearAnimation();
			glow.setVisibility(View.INVISIBLE);
		}
	}

	/** 进度闪烁: the progress button glows once the port task is done. */
	public void progressGleam() {
		gleam(R.id.progressbtn_bg);
	}

	private void gleam(int glowId) {
		View glow = view.findViewById(glowId);
		if (glow != null) {
			glow.setVisibility(View.VISIBLE);
			AlphaAnimation animation = new AlphaAnimation(1, 0);
			animation.setDuration(500);
			animation.setRepeatMode(Animation.REVERSE);
			animation.setRepeatCount(Animation.INFINITE);
			glow.startAnimation(animation);
		}
	}
}

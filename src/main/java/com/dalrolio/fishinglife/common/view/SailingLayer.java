/*
 * Draws the sailing map with four ports and the ship, and moves SailingInfo's voyage state
 * forward. The constructor places the map, the ports and the ship, runs update once, then
 * schedules it every frame; update places the ship between ports and, when the voyage is complete,
 * docks it and saves. showPortDialog shows the current port's task and, once that port is
 * unlocked, offers a voyage paid in coins or a speed-up purchase. setSail starts the voyage and
 * switches to the sailing scene.
 */
package com.dalrolio.fishinglife.common.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrolio.core.scene.AbstractLayer;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.SailingInfo;
import com.dalrolio.fishinglife.common.config.UserInfo;
import com.dalrolio.fishinglife.common.constant.CommonConst;
import com.dalrolio.fishinglife.common.constant.SailingConst;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.manager.GameMusic;
import com.dalrolio.fishinglife.common.manager.GameScene;
import com.dalrolio.fishinglife.common.sprite.ShipSprite;
import com.dalrolio.fishinglife.common.util.CloudAnalysisUtil;
import com.dalrolio.fishinglife.common.util.CommonUtil;

import org.cocos2d.R;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * 航海层: the map with the ports and the ship on its voyage.
 */
public class SailingLayer extends AbstractLayer {

	/** 出海花费, by the port the ship sails from */
	private static final int[] CASH_CONSUME = {SailingConst.cashConsumePortA, SailingConst.cashConsumePortB,
			SailingConst.cashConsumePortC, SailingConst.cashConsumePortD};
	/** 港口任务的目标, by port */
	private static final int[] SAILING_TASK = {CommonConst.SAILING_TASK_A, CommonConst.SAILING_TASK_B,
			CommonConst.SAILING_TASK_C, CommonConst.SAILING_TASK_D};

	/** 东南西北: the four ports on the map */
	private CGPoint[] ports;
	private ShipSprite ship;

	public SailingLayer() {
		CGSize size = CCDirector.sharedDirector().winSize();
		CCSprite map = CCSprite.sprite(CommonConst.ASSETS_UI_SAILING + "map.png");
		map.setPosition(size.width / 2, size.height / 2);
		addChild(map);
		// Indexed like CASH_CONSUME, by the port number SailingInfo stores: right, bottom, left
		// and top of the window, each 15% in from its edge.
		ports = new CGPoint[] {CGPoint.ccp(size.width * 0.85f, size.height / 2), CGPoint.ccp(size.width / 2, size.height * 0.15f),
				CGPoint.ccp(size.width * 0.15f, size.height / 2), CGPoint.ccp(size.width / 2, size.height * 0.85f)};
		for (CGPoint p : ports) {
			CCSprite port = CCSprite.sprite(CommonConst.ASSETS_UI_SAILING + "port.png");
			port.setPosition(p);
			addChild(port);
		}
		// The ship's frames come from ship.plist, which must be loaded into the cache before
		// ship0001.png is looked up.
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("ship.plist");
		ship = new ShipSprite();
		ship.init(CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame("ship0001.png"));
		addChild(ship);
		if (AppConfig.getInstance().getSailingInfo().isSailing()) {
			GameMusic.getInstance().playSeafaring();
		}
		// Run once before scheduling so the ship is already placed on the first frame drawn.
		update(0);
		this.schedule("update");
	}

	/** 船的位置: at its port, or on the way by the voyage's percentage; arrives when it reaches 1. */
	public void update(float dt) {
		SailingInfo info = AppConfig.getInstance().getSailingInfo();
		CGPoint from = ports[info.getShipAtWhichPort()];
		if (!info.isSailing()) {
			ship.setPosition(from);
			return;
		}
		CGPoint to = ports[info.getShipMoveWhichPort()];
		float percentage = info.getSailingPercentage();
		// Linear move: at percentage 0.25 from (800,240) to (400,72) the ship is at (700,198).
		ship.setPosition(from.x + (to.x - from.x) * percentage, from.y + (to.y - from.y) * percentage);
		// Tested with >= so a voyage that finished while the layer was not updating still docks on
		// the next frame.
		if (percentage >= 1) {
			int port = info.getShipMoveWhichPort();
			// Docking: the destination becomes the current port, B, C and D are marked as visited,
			// sailing stops and the speed goes back to 1 before the state is saved.
			info.setShipAtWhichPort(port);
			if (port == SailingConst.PortB) {
				info.setHaveBeenToPortB(true);
			} else if (port == SailingConst.PortC) {
				info.setHaveBeenToPortC(true);
			} else if (port == SailingConst.PortD) {
				info.setHaveBeenToPortD(true);
			}
			info.setSailing(false);
			info.setShipSpeed(1.0f);
			CloudAnalysisUtil.trackTutorial(9);
			AppConfig.getInstance().save();
		}
	}

	/** 港口说明: sailing_port_explain, from the overlay's progress button. */
	public static void showPortDialog() {
		final SailingInfo info = AppConfig.getInstance().getSailingInfo();
		// While a voyage is under way the button opens the sailing scene instead of the dialog.
		if (info.isSailing()) {
			GameScene.getInstance().goSailingScene();
			return;
		}
		final int port = info.getShipAtWhichPort();
		View view = GameScene.getInstance().getLayoutView(R.layout.sailing_port_explain);
		final Dialog portDialog = new Dialog(GameContext.getActivityInstance());
		portDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		portDialog.setContentView(view);
		// A fully transparent window background, so only the layout's own picture shows.
		portDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
		CloudAnalysisUtil.trackTutorial(6);

		// Progress values are in the same A-to-D order as SAILING_TASK, so the text is the current
		// port's done amount over its own target.
		float[] done = {info.getTotalWeightAtPortA(), info.getTotalCashAtPortB(), info.getTotalWeightOfFish5PortC(),
				info.getTotalNumOfFish15PortD()};
		((TextView) view.findViewById(R.id.text_weight)).setText(String.format("%.1f/%d", done[port], SAILING_TASK[port]));
		boolean[] unlock = {info.isUnlockPortA(), info.isUnlockPortB(), info.isUnlockPortC(), info.isUnlockPortD()};
		// Voyage offers appear only once the current port is unlocked; otherwise the dialog shows
		// just the progress.
		if (unlock[port]) {
			CloudAnalysisUtil.trackTutorial(7);
			// The time shown is that of the next port, the same index setSail uses: from the last
			// port it wraps to entry 0.
			long moveTime = SailingConst.MOVE_PORT_TIME[(port + 1) % SailingConst.MOVE_PORT_TIME.length];
			TextView coinsText = (TextView) view.findViewById(R.id.text_coins_coins);
			coinsText.setText(String.valueOf(CASH_CONSUME[port]));
			coinsText.setVisibility(View.VISIBLE);
			TextView coinsTime = (TextView) view.findViewById(R.id.text_coins_time);
			coinsTime.setText(CommonUtil.changeTimeMillisToTimeString(moveTime));
			coinsTime.setVisibility(View.VISIBLE);
			View coinsButton = view.findViewById(R.id.button_coins);
			coinsButton.setVisibility(View.VISIBLE);
			coinsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserInfo userInfo = AppConfig.getInstance().getUserInfo();
					// Coins are checked when tapped, not when the dialog opens; a shortfall leaves
					// the dialog open and shows a toast.
					if (userInfo.getCoins() < CASH_CONSUME[port]) {
						Toast.makeText(GameContext.getActivityInstance(), R.string.sail_contion, Toast.LENGTH_SHORT).show();
						return;
					}
					portDialog.cancel();
					// Coins are taken before setSail, which then saves through AppConfig.
					userInfo.setCoins(userInfo.getCoins() - CASH_CONSUME[port]);
					setSail(false);
				}
			});
			// 港口D没有加速
			if (port != SailingConst.PortD) {
				TextView payTime = (TextView) view.findViewById(R.id.text_pay_time);
				// The speed-up time is the voyage time divided by MOVE_PORT_TIME_COEF, the same
				// speed that setSail(true) sets.
				payTime.setText(CommonUtil.changeTimeMillisToTimeString(moveTime / SailingConst.MOVE_PORT_TIME_COEF));
				payTime.setVisibility(View.VISIBLE);
				View payButton = view.findViewById(R.id.button_pay);
				payButton.setVisibility(View.VISIBLE);
				payButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						portDialog.cancel();
						// Ports A and B each have their own speed-up payment; any other port
						// reaching here, which can only be C since D is excluded, uses paySpeedC.
						if (port == SailingConst.PortA) {
							GameContext.getGameFactory().createGamePayClass().paySpeedA();
						} else if (port == SailingConst.PortB) {
							GameContext.getGameFactory().createGamePayClass().paySpeedB();
						} else {
							GameContext.getGameFactory().createGamePayClass().paySpeedC();
						}
					}
				});
			}
		}
		portDialog.show();
	}

	/**
	 * 出海: sets sail for the next port and shows the voyage. A speed-up leaves
	 * 1/MOVE_PORT_TIME_COEF of the voyage's time.
	 */
	public static void setSail(boolean speedUp) {
		SailingInfo info = AppConfig.getInstance().getSailingInfo();
		// Voyages only go to the next port in order, wrapping from the last back to the first.
		int nextPort = (info.getShipAtWhichPort() + 1) % SailingConst.MOVE_PORT_TIME.length;
		long moveTime = SailingConst.MOVE_PORT_TIME[nextPort];
		info.setShipSpeed(speedUp ? SailingConst.MOVE_PORT_TIME_COEF : 1.0f);
		info.setShipMoveWhichPort(nextPort);
		// Backdates the start by moveTime minus moveTime/speed: with moveTime 60000 and speed 3
		// the start is set 40000 ms in the past; at speed 1 it is exactly now.
		info.setShipSailTime(System.currentTimeMillis() - moveTime + (long) (moveTime / info.getShipSpeed()));
		info.setSailing(true);
		UserInfo userInfo = AppConfig.getInstance().getUserInfo();
		// Each departure counts one more navigation and is saved before the sailing scene opens.
		userInfo.setNavigationCount(userInfo.getNavigationCount() + 1);
		CloudAnalysisUtil.trackTutorial(8);
		AppConfig.getInstance().save();
		GameScene.getInstance().goSailingScene();
	}
}

package com.dalrolio.fishinglife.common.view;

import com.dalrolio.core.scene.AbstractLayer;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.SailingInfo;
import com.dalrolio.fishinglife.common.config.UserInfo;
import com.dalrolio.fishinglife.common.constant.SailingConst;
import com.dalrolio.fishinglife.common.manager.GameScene;
import com.dalrolio.fishinglife.common.util.CloudAnalysisUtil;

/**
 * 航海层: the map with the ports and the ship on its voyage.
 */
public class SailingLayer extends AbstractLayer {

	public SailingLayer() {
	}

	/** 港口说明: sailing_port_explain, from the overlay's progress button. */
	public static void showPortDialog() {
	}

	/**
	 * 出海: sets sail for the next port and shows the voyage. A speed-up leaves
	 * 1/MOVE_PORT_TIME_COEF of the voyage's time.
	 */
	public static void setSail(boolean speedUp) {
		SailingInfo info = AppConfig.getInstance().getSailingInfo();
		int nextPort = (info.getShipAtWhichPort() + 1) % SailingConst.MOVE_PORT_TIME.length;
		long moveTime = SailingConst.MOVE_PORT_TIME[nextPort];
		info.setShipSpeed(speedUp ? SailingConst.MOVE_PORT_TIME_COEF : 1.0f);
		info.setShipMoveWhichPort(nextPort);
		info.setShipSailTime(System.currentTimeMillis() - moveTime + (long) (moveTime / info.getShipSpeed()));
		info.setSailing(true);
		UserInfo userInfo = AppConfig.getInstance().getUserInfo();
		userInfo.setNavigationCount(userInfo.getNavigationCount() + 1);
		CloudAnalysisUtil.trackTutorial(8);
		AppConfig.getInstance().save();
		GameScene.getInstance().goSailingScene();
	}
}

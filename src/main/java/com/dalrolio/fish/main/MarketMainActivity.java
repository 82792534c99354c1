/*
 * Market build of the game's main activity: it installs a market game factory, connects Tapjoy and
 * the Payelex payment library on create, asks Tapjoy for the point balance on each resume, and
 * turns earned Tapjoy points into saved coins with a toast on the current scene.
 */
package com.dalrolio.fish.main;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.fishinglife.common.activity.MainActivity;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.constant.MessageConst;
import com.dalrolio.fishinglife.common.manager.GameFactory;
import com.dalrolio.fishinglife.market.manager.GameMarketFactory;
import com.dalrolio.fishinglife.market.pay.ElexCallbackGame;
import com.zalvavex.payment.android.Payelex;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;
import com.xingcloud.analytic.CloudAnalytic;

/**
 * this is the market version
 */
public class MarketMainActivity extends MainActivity implements TapjoyEarnedPointsNotifier, TapjoyNotifier {
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
		// The base onCreate calls the overridden getGameFactory, so GameContext gets a
		// GameMarketFactory before Tapjoy and payment start.
		super.onCreate(savedInstanceState); 		
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		
		// The connect request must come first, since the instance fetched here is the one it
		// creates; earned points then arrive in earnedTapPoints.
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
	
		String key = AppConfig.getInstance().getUserInfo().getUid();//is the user ID
		// A non-empty stored uid is kept as the payment user key; a null or empty one is replaced
		// by the analytics uid.
		if(key!= null && !key.equals(""))
			Log.e("MarketMainActivity","the uid is empty");
		else
		key = CloudAnalytic.instance().getUid();
		Payelex.init("YOUR_PAYELEX_APP_KEY",key,new ElexCallbackGame(),false);
    }
	@Override
	protected GameFactory getGameFactory() {
		return new GameMarketFactory();
	}
	

	
	@Override
	protected void onResume() {
		super.onResume();
		
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
	}
	

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {

	}

	@Override
	public void getUpdatePointsFailed(String error) {

	}

	@Override
	public void earnedTapPoints(int amount) {
		// The amount is added and saved whatever its sign, e.g. 100 coins and 25 points give 125;
		// only a positive amount sends a toast naming it between two string resources.
		int nowCoins = AppConfig.getInstance().getUserInfo().getCoins();
		AppConfig.getInstance().getUserInfo().setCoins(nowCoins + amount);
		AppConfig.getInstance().getUserInfo().save();
		if (amount > 0) {
			Message msg = new Message();
			msg.what = MessageConst.MESSAGE_TOAST;
			String str = getString(R.string.add_cash_tishi1)
					+ String.valueOf(amount) + getString(R.string.add_cash_tishi2);
			msg.obj = new String(str);
			SceneManager.getInstance().getCurrentScene()
					.sendMessage(msg);
		}
	}
	
}

/*
 * Supplies the market build's payment object: it creates one ElexGamePay on the first request,
 * calls its init, and returns that same instance on every later call.
 */
package com.dalrolio.fishinglife.market.manager;

import com.dalrolio.fishinglife.common.manager.GameFactory;
import com.dalrolio.fishinglife.common.pay.IGamePay;
import com.dalrolio.fishinglife.market.pay.ElexGamePay;

/**
 * 市场版工厂: the market build's game factory, paying through Payelex.
 */
public class GameMarketFactory extends GameFactory {

	private IGamePay gamePay;

	@Override
	public IGamePay createGamePayClass() {
		if (gamePay == null) {
			gamePay = new ElexGamePay();
			gamePay.init();
		}
		return gamePay;
	}
}

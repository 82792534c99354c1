/*
 * Counts down a fixed duration against System.currentTimeMillis(). The countdown freezes while
 * either of two pause flags is set: paused, set by pause() and start(), or appPaused, set by
 * notifyPaused() and notifyStarted(). It begins paused with the full duration, so start() must be
 * called before time runs.
 */
package com.dalrolio.fishinglife.common.util;

public class CountdownTimer {

	private long millisecond;
	/**
	 * The moment the countdown is treated as having begun; it is pushed forward by each paused
	 * span once both flags clear.
	 */
	private long startTime;
	/**
	 * Recorded only when the first of the two pause flags is set, so a second pause does not move
	 * it.
	 */
	private long pauseTime;
	private boolean paused;
	private boolean appPaused;

	public CountdownTimer(long millis) {
		setMillis(millis);
		reset();
	}

	/**
	 * 重置
	 */
	public void reset() {
		paused = true;
		pauseTime = System.currentTimeMillis();
		startTime = pauseTime;
	}

	/**
	 * 有效时间为0
	 */
	public void timeout() {
		// startTime 0 lies far in the past, so the remaining time reads as 0.
		startTime = 0;
	}

	/**
	 * 设置有效时间
	 * 
	 * @param millis
	 */
	public void setMillis(long millis) {
		millisecond = millis;
	}

	/**
	 * 返回有效时间
	 * 
	 * @return
	 */
	public long getMillis() {
		return millisecond;
	}

	/**
	 * 设置剩余时间
	 * 
	 * @param millis
	 */
	public void setSurplusMillis(long millis) {
		pauseTime = System.currentTimeMillis();
		// Example: millisecond 60000 and millis 10000 put startTime 50000 ms before now, so 10000
		// ms remain.
		startTime = pauseTime + millis - millisecond;
	}

	/**
	 * 剩余时间
	 * 
	 * @return
	 */
	public long getSurplusMillis() {
		long currentTime = System.currentTimeMillis();
		long surplusTime = (startTime + millisecond - currentTime)
				+ ((paused || appPaused) ? (currentTime - pauseTime) : 0);
		return surplusTime > 0 ? surplusTime : 0;
	}

	/**
	 * 重新开启计时器
	 */
	public void start() {
		if (paused) {
			paused = false;
			if (!appPaused)
				startTime += System.currentTimeMillis() - pauseTime;
		}
	}

	/**
	 * 暂停计时器
	 */
	public void pause() {
		if (!paused) {
			paused = true;
			if (!appPaused)
				pauseTime = System.currentTimeMillis();
		}
	}

	/**
	 * 是否被暂停
	 * 
	 * @return
	 */
	public boolean paused() {
		return paused;
	}

	/**
	 * 应用恢复运行时调用，计时器未被暂停则继续计时
	 */
	public void notifyStarted() {
		if (appPaused) {
			appPaused = false;
			if (!paused)
				startTime += System.currentTimeMillis() - pauseTime;
		}
	}

	/**
	 * 应用暂停时调用，记录暂停时刻
	 */
	public void notifyPaused() {
		if (!appPaused) {
			appPaused = true;
			if (!paused)
				pauseTime = System.currentTimeMillis();
		}
	}
}

package com.dalrolio.core.manager;

import android.app.Activity;
import android.os.Looper;

/**
 * 消息管理类
 *
 */
public class MessageManager {

	/**
	 * Created on the first call and kept for the life of the process.
	 */
	private static MessageManager instance;
	private Activity context;

	private MessageManager() {

	}

	/**
	 * 获取实例
	 * 
	 * @return 单例
	 */
	public static MessageManager getInstance() {
		if (instance == null) {
			instance = new MessageManager();
		}
		return instance;
	}

	/**
	 * 注册上下文
	 * 
	 * @param act
	 *            上下文
	 */
	public void registerContext(Activity act) {
		context = act;
	}

	/**
	 * 获取主线程Looper
	 * 
	 * @return the registered activity's main looper
	 */
	public Looper getMainLooper() {
		// The looper comes from the registered activity, so registerContext must run before any
		// call here.
		return context.getMainLooper();
	}
}

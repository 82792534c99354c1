/*
 * Lazily created singleton that holds one current AbstractScene and drives its lifecycle.
 * changeScene tears down the old scene before starting the new one, while start, pause, resume and
 * destroy forward to the current scene. It also keeps the registered Activity so getFramelayout
 * can look up root containers by view id.
 */
package com.dalrolio.core.manager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dalrolio.core.scene.AbstractScene;

/**
 * 场景管理类
 * 
 *
 */
public final class SceneManager {

	private static SceneManager instance;
	/**
	 * Must be set through registerContext before getFramelayout is called.
	 */
	private Activity context;
	/**
	 * 当前场景
	 */
	private AbstractScene currentScene;

	private SceneManager() {
		
	}

	/**
	 * 获取实例
	 * 
	 * @return 单例
	 */
	public static SceneManager getInstance() {
		if (instance == null) {
			instance = new SceneManager();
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
	 * 切换场景
	 * 
	 * @param newScene
	 *            新场景
	 */
	public void changeScene(AbstractScene newScene) {
		changeScene(newScene, true);
	}

	/**
	 * 切换场景
	 * 
	 * @param newScene
	 *            新场景
	 * @param isReplaceFrameLayout
	 *            是否替换屏幕(未使用)
	 */
	public void changeScene(AbstractScene newScene, boolean isReplaceFrameLayout) {

		// The first change has no previous scene, so teardown is skipped. Otherwise stop runs
		// before the views are removed, and destroy runs last.
		if (currentScene != null) {
			currentScene.stop();
			
			//清除所有视图
			currentScene.removeAllView();
			currentScene.destroy();
		}
		currentScene = newScene;
		currentScene.start();
		// Tells the new container that window focus was gained, so a surface view inside it
		// records that it has focus.
		currentScene.getScene().dispatchWindowFocusChanged(true);
	}

	/*
	 * 停止并清除当前场景,不切换到新场景
	 */
	public void removeOldScene() {
		// currentScene is left pointing at the torn-down scene afterwards.
		if (currentScene != null) {
			currentScene.stop();
			
			//清除所有视图
			currentScene.removeAllView();
			currentScene.destroy();
		}
	}
	
	/**
	 * 启动场景
	 * 
	 * @param newScene
	 *            新场景
	 */
	public void start(AbstractScene newScene) {
		currentScene = newScene;
		currentScene.start();
	}

	/**
	 * 启动场景
	 */
	public void start() {
		// Needs a current scene set by start(scene), changeScene or setCurrentScene; pause, resume
		// and destroy have the same requirement.
		currentScene.start();
	}

	public void pause() {

		currentScene.pause();

	}

	public void resume() {
		currentScene.resume();

	}

	public void destroy() {
		currentScene.destroy();

	}

	/**
	 * 获取根容器
	 * 
	 * @param id
	 *            容器id
	 * @return 容器
	 */
	public FrameLayout getFramelayout(int id) {
		return (FrameLayout) context.findViewById(id);
	}

	public AbstractScene getCurrentScene() {
		return currentScene;
	}

	public void setCurrentScene(AbstractScene currentScene) {
		this.currentScene = currentScene;
	}
}

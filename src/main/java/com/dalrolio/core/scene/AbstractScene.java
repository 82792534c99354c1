/*
 * Base class for a screen that pairs an Android FrameLayout with the views placed in it, one of
 * which may be a cocos2d surface view attached to the shared director. On the first start, the
 * director's scene is run or replaced; later starts only resume. pause and resume pass window
 * focus changes down the container, and stop ends the director and clears cached animations.
 * Messages posted through sendMessage come back to the subclass's handleMessage through a Handler
 * bound to the constructing thread.
 */
package com.dalrolio.core.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.dalrolio.core.manager.AnimationManager;
import com.dalrolio.core.view.AbstractSurfaceView;

import java.util.ArrayList;

import org.cocos2d.nodes.CCDirector;

public abstract class AbstractScene implements Handler.Callback{
	
	/**
	 * 容器
	 */
	private FrameLayout frameLayout;
	/**
	 * Mirrors the children added through this class, in order, so screenshots can draw them.
	 */
	private ArrayList<View> viewList;
	private AbstractSurfaceView surfaceView;
	/**
	 * Set on the first start that has a surface view and never reset, so every later start only
	 * resumes.
	 */
	private boolean isStarting;
	private Handler handler;
	
	public AbstractScene(FrameLayout frameLayout) {
		this.frameLayout = frameLayout;
		handler = new Handler(this);
		viewList = new ArrayList<View>();
	}

	public FrameLayout getScene() {
		return frameLayout;
	}

	public void addView(View view) {
		frameLayout.addView(view);
		viewList.add(view);
	}

	public void addView(AbstractSurfaceView view) {
		this.surfaceView = view;
		frameLayout.addView(view);
		viewList.add(view);
		// This overload is chosen only when the argument's static type is AbstractSurfaceView; a
		// surface view passed as a plain View is added but neither remembered nor attached.
		CCDirector.sharedDirector().attachInView(surfaceView);
	}

	@Override
	public abstract boolean handleMessage(Message msg);

	public void start() {
		if (surfaceView != null) {
			if(isStarting) {
				resume();
			} else {
				isStarting = true;
				// If the director already has a running scene, it is replaced; otherwise this
				// becomes the first scene to run.
				if(CCDirector.sharedDirector().getRunningScene() != null) {
					CCDirector.sharedDirector().replaceScene(surfaceView.getCCScene());
				} else {
					CCDirector.sharedDirector().runWithScene(surfaceView.getCCScene());
				}
			}
		}
	}

	public void pause() {
		if (surfaceView != null) {
			getScene().dispatchWindowFocusChanged(false);

		}
	}

	public void resume() {
		if (surfaceView != null) {
			getScene().dispatchWindowFocusChanged(true);
			
		}
	}
	
	public void stop() {
		if (surfaceView != null) {
			CCDirector.sharedDirector().end();
		}
		AnimationManager.getInstance().clearAll();
	}
	
	public void destroy() {
		
	}

	public ArrayList<View> getViewList() {
		return viewList;
	}

	/**
	 * 获取视图
	 * 
	 * @return 该屏幕中的实体视图
	 */
	public AbstractSurfaceView getSurfaceView()

	{
		return surfaceView;
	}

	/**
	 * 移除视图
	 * 
	 * @param view
	 *            要移除的视图
	 */
	public void removeView(View view) {
		frameLayout.removeView(view);
		viewList.remove(view);
	}

	/**
	 * 删除屏幕中的所有view
	 */
	public void removeAllView() {
		frameLayout.removeAllViews();
		viewList.clear();
	}

	/**
	 * 截屏
	 * 
	 * @param width
	 *            宽
	 * @param height
	 *            高
	 * @return 截图
	 */
	@SuppressWarnings("deprecation")
	public Bitmap screenshots(int width, int height) {
		Bitmap screenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(screenBitmap);
		for (View view : viewList) {
			//如果是surfaceview视图
			//截屏是异步完成的,用一个循环阻塞,直到截屏完成.
			if (view instanceof AbstractSurfaceView) {
				//获取截屏
				CCDirector.sharedDirector().takeScreenShot();
				
				// 异步操作,阻塞线程,如果截屏完毕,退出阻塞.
				while (true) {
					if (!CCDirector.sharedDirector().flagTakeScreenShot) {
						break;
					}
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				canvas.drawBitmap(CCDirector.sharedDirector().screenShot, 0, 0, null);
		
			} else {
				view.draw(canvas);
			}

		}

		return screenBitmap;
	}
	
	public void sendMessage(Message msg) {
		handler.sendMessage(msg);
	}
	
	public void sendMessage(int what) {
		Message msg = handler.obtainMessage(what);
		handler.sendMessage(msg);
	}
}

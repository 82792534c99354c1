/*
 * Touch callbacks split by action: down, up and move, each returning a boolean.
 */
package com.dalrolio.core.scene;

import android.view.MotionEvent;

/**
 * 触屏事件监听
 *
 */
public interface IEventListener {

	boolean touchDown(MotionEvent event);

	boolean touchUp(MotionEvent event);

	boolean touchMove(MotionEvent event);
}

/*
 * Abstract layer over CCGLSurfaceView that only passes the context to the parent constructor.
 */
package com.dalrolio.core.view;

import android.content.Context;

import org.cocos2d.opengl.CCGLSurfaceView;

public abstract class AbstractExtendSurfaceView extends CCGLSurfaceView {

	/**
	 * 构造器
	 * 
	 * @param context 上下文
	 */
	public AbstractExtendSurfaceView(Context context) {
		super(context);
	}
	
}

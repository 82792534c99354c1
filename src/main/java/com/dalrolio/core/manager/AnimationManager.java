/*
 * Lazily created singleton that builds cocos2d frame animations from a sprite-sheet plist and
 * caches them by animation name, so repeated loads return the same CCAnimation. clearAll empties
 * the cache, and AbstractScene.stop calls it, so animations must be loaded again after a scene
 * stops.
 */
package com.dalrolio.core.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.utils.CCFormatter;

/**
 * 动画管理类
 * 
 */
public class AnimationManager {

	private static AnimationManager instance;
	private Map<String, CCAnimation> animationList;

	private AnimationManager() {
		animationList = new HashMap<String, CCAnimation>();
	}

	/**
	 * 获取实例
	 * 
	 * @return 单例
	 */
	public static AnimationManager getInstance() {
		if (instance == null) {
			instance = new AnimationManager();
		}
		return instance;
	}

	/**
	 * 加载动画
	 * 
	 * @param fileName
	 *            动画文件名称
	 * @param animationName
	 *            动画名称
	 * @param delay
	 *            帧间隔
	 * @param frameCount
	 *            帧数
	 * @return 动画(已加载过则返回缓存)
	 */
	public CCAnimation loadAnimation(String fileName, String animationName, int frameCount, float delay) {

		CCAnimation animation = null;

		// The cache key is the animation name alone, so a later call with the same name but a
		// different file, frame count or delay gets the first cached animation unchanged.
		if (!animationList.containsKey(animationName)) {
			//读取图片的frame的plist文件； 
			CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(fileName + ".plist");  
		//将plist中的文件打包进入一个动画中： 
			 ArrayList<CCSpriteFrame> spriteFrame = new ArrayList<CCSpriteFrame>();             
             for (int i = 1; i <= frameCount; i++) {
                 // Frame names are the animation name plus a four-digit, zero-padded index
                 // starting at 1; for example, "run" with frameCount 3 gives run0001.png through
                 // run0003.png.
                 String frameName = CCFormatter.format(animationName + "%04d.png", i);
                 spriteFrame.add(CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame (frameName));
             }
			//帧动画类CCAnimatioin 
           	animation = CCAnimation.animation(animationName, delay, spriteFrame);
           	
			animationList.put(animationName, animation);
		} else {
			animation = animationList.get(animationName);
		}
		return animation;

	}
	
	/**
	 * 清除所有动画
	 * 
	 */
	public void clearAll() {
		animationList.clear();
	}
}

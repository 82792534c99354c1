/*
 * Plays a list of animations one after another: draw shows only the first child not yet stopped,
 * so when a child stops itself after its loops the next takes over, and the whole counts as
 * stopped once every child is, which holds at once for an empty list.
 */
package com.dalrolio.fishinglife.common.animation;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * 连续动画，只有在一个动画完成后执行另一个动画
 * 
 */
public class AnimCompose extends Animation {

	private List<Animation> anims = new ArrayList<Animation>();

	// **构造方法
	AnimCompose(List<Animation> anims) {
		this.anims = anims;
	}

	/**
	 * 执行第一个未停止的动画
	 */
	@Override
	public void draw(Canvas canvas, float sx, float sy, float rot) {
		for (Animation a : anims) {
			if (!a.isStop()) {
				a.draw(canvas, sx, sy, rot);
				break;
			}
		}
	}

	@Override
	public boolean isStop() {
		for (Animation a : anims) {
			if (a.isStop() == false) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void setStop(boolean isStop) {
		for (Animation a : anims) {
			a.setStop(isStop);
		}
	}

	@Override
	public void stopAnim() {
		for (Animation a : anims) {
			if (a.isStop() == false) {
				a.stopAnim();
			}
		}

	}

}

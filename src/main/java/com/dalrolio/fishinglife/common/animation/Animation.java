/*
 * Frame-sequence sprite animation drawn on a Canvas. Frames advance by wall-clock time: update and
 * the frame-drawing draw methods call nextFrameOnTime, which steps nextFrame once changeDelay
 * milliseconds have passed since the last step. A positive loopCount stops the animation after
 * that many passes, while zero or a negative value such as REPEAT_FOREVER loops forever. Rotation
 * pivots use the first frame's size, and one Matrix and Paint are reused by the draw methods.
 */
package com.dalrolio.fishinglife.common.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 动画类 drawBitmap 方法是最基本的方法
 * draw(Canvas canvas, float sx, float sy, float rot)是通常开发中用到方法
 * 动画的基本使用方法是先setStop(false)或者通过构造方法使isStop= false;
 * 惯用方法是每一种动画一个动画句柄，同时setStop(true),然后setStop(false),重新开始该动画
 */
public class Animation {
	/**
	 * 永远播放
	 */
	public static final int REPEAT_FOREVER = -1;

	/**
	 * 图片序列的宽度
	 */
	private int width;

	/**
	 * 图片序列的高度
	 */
	private int height;

	/**
	 * 图片序列的帧数
	 */
	private int frameCount;

	/**
	 * 当前序列的index
	 */
	private int frameIndex;

	/**
	 * 该动画的Bitmap序列
	 */
	private Bitmap[] frames;

	/**
	 * 该动画的播放次数
	 */
	private int loopCount;

	/**
	 * 两帧之间的时间间隔
	 */
	private long changeDelay;

	private Matrix matrix;

	/**
	 * 为了节省创建变量时间，便一些动画效果的循环中设置为类的成员变量 newWidth，newHeight
	 */

	private float newWidth;
	private float newHeight;
	private boolean isStop = false;
	private boolean isPause = false;
	/**
	 * 已经播放的次数
	 */
	private int hadPlayTimes = 0;

	/**
	 * 为true时每次前进两帧
	 */
	private boolean twoFramesPlay;

	/**
	 * 上次播放的时间
	 */
	private long lastNextTime = 0;

	private Paint paint;

	/**
	 * Leaves frames, matrix and paint unset; AnimCompose builds on it and overrides draw, isStop,
	 * setStop and stopAnim.
	 */
	Animation() {

	}

	/**
	 * @param frames
	 *            动画帧的数组
	 * @param loopCount
	 *            播放次数个数
	 * @param changeDelay
	 *            两帧之间的时间间隔
	 */
	public Animation(Bitmap[] frames, int loopCount, long changeDelay) {
		// The array must hold at least one bitmap; the first frame sets the size used for pivots.
		this.width = frames[0].getWidth();
		this.height = frames[0].getHeight();
		matrix = new Matrix();
		this.frameCount = frames.length;
		this.frames = frames;
		this.loopCount = loopCount;
		this.changeDelay = changeDelay;
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public int getFrameIndex() {
		return frameIndex;
	}

	/**
	 * 距上次换帧超过时间间隔时播放下一帧
	 */
	private void nextFrameOnTime() {
		// lastNextTime starts at 0, so the first call advances at once; with changeDelay 100 and
		// calls every 16 ms, a step happens on about every seventh call.
		if (System.currentTimeMillis() - lastNextTime >= changeDelay) {
			lastNextTime = System.currentTimeMillis();
			nextFrame();
		}

	}

	/**
	 * 该动画播放到下一帧
	 */
	private void nextFrame() {
		// With 5 frames, single steps go 0 to 4 and the next call wraps to 0 and counts a pass; in
		// two-frame mode the indices go 0, 2, 4, then wrap.
		if ((frameIndex + 1) < frameCount) {
			if (twoFramesPlay == true) { // 每次前进两帧
				frameIndex += 2;
				if (frameIndex > frameCount - 1) {
					frameIndex = 0;
					if (loopCount > 0) {
						hadPlayTimes++;
						// With loopCount 2 the animation stops at the second wrap on frame 0, and
						// the pass counter resets so a later setStop(false) plays two passes
						// again.
						if (hadPlayTimes >= loopCount) {
							isStop = true;
							hadPlayTimes = 0;
						}
					}
				}
			} else {
				frameIndex++;

			}

		} else {
			frameIndex = 0;
			if (loopCount > 0) {
				hadPlayTimes++;
				if (hadPlayTimes >= loopCount) {
					isStop = true;
					hadPlayTimes = 0;
				}
			}
		}
	}

	public void update() {
		if (isStop == false) {
			nextFrameOnTime();
		}
	}

	/**
	 * 绘制该动画在 (sx, sy) 处
	 */

	public void draw(Canvas canvas, float sx, float sy) {
		if (isStop == false) {
			canvas.drawBitmap(frames[frameIndex], sx, sy, paint);
			nextFrameOnTime();
		}

	}

	/**
	 * 实现animation 以当前图片中心为整旋转中心来实现整体旋转
	 * 
	 * @param canvas
	 *            所需要画的画布
	 * @param sx
	 *            需要绘制的图片的X坐标，当前的图片中间部分将会在这个坐标的基础上做调整
	 * @param sy
	 *            需要绘制的图片的Y坐标，当前的图片中间部分将会在这个坐标的基础上做调整
	 * @param rot
	 *            围绕图片中心的旋转角度
	 */
	public void drawBitmap(Canvas canvas, float sx, float sy, float rot) {
		// The pivot is the centre of the frame placed at (sx, sy): a 64x32 frame at (100, 50)
		// turns about (132, 66). Only the first frame is drawn and nothing advances.
		newWidth = getWidth() / 2 + sx;
		newHeight = getHeight() / 2 + sy;
		matrix.reset();
		matrix.preTranslate(newWidth, newHeight);
		matrix.preRotate(rot);
		matrix.preTranslate(-newWidth, -newHeight);
		matrix.preTranslate(sx, sy);
		canvas.drawBitmap(frames[0], matrix, paint);

	}

	/**
	 * 固定坐标绘制一副图像，不考虑animation
	 * 
	 * @param canvas
	 *            所需要画的画布
	 * @param dx2
	 *            用于计算X方向缩放的宽度
	 * @param dy2
	 *            用于计算Y方向缩放的高度
	 * @param rot
	 *            围绕图片中心的旋转角度
	 */
	public void drawBitmap(Canvas canvas, float sx, float sy, float rot,
			float dx2, float dy2, Bitmap mBitmap) {

		matrix.reset();
		// Scale is the stored size over dx2 and dy2, so width 100 with dx2 50 doubles it; the
		// rotation about half the stored size follows the scaling, then the result moves to (sx,
		// sy).
		matrix.postScale(getWidth() / dx2, getHeight() / dy2);
		matrix.postRotate(rot, getWidth() / 2, getHeight() / 2);
		matrix.postTranslate(sx, sy);
		canvas.drawBitmap(mBitmap, matrix, paint);

	}

	/**
	 * 绘制该动画在 (sx, sy) 处，以图片中心为旋转中心，已停止时将上次换帧时间置0
	 */
	public void draw(Canvas canvas, float sx, float sy, float rot) {
		if (isStop == true) {
			// A stopped animation draws nothing, and its frame timer is cleared, so after
			// setStop(false) it advances at once and then keeps its delay.
			lastNextTime = 0;
		} else {
			newWidth = getWidth() / 2 + sx;
			newHeight = getHeight() / 2 + sy;
			matrix.reset();
			matrix.preTranslate(newWidth, newHeight);
			matrix.preRotate(rot / 10f * 10f);
			matrix.preTranslate(-newWidth, -newHeight);
			matrix.preTranslate(sx, sy);
			canvas.drawBitmap(frames[frameIndex], matrix, paint);
			nextFrameOnTime();
		}
	}

	/**
	 * 绘制该动画在 (sx, sy) 处,可以根据循环方式或者静止播放首帧，加入旋转因子
	 * 
	 * @param isPause
	 *            为true则绘制首帧动画
	 */
	public void draw(Canvas canvas, float sx, float sy, float rot, boolean isPause) {
		matrix.reset();
		// The pivot is the horizontal centre, four fifths down the current frame, and the frame's
		// centre is placed at (sx, sy); this overload does not check the stop flag.
		matrix.postRotate(rot,
				frames[frameIndex].getWidth() / 2, frames[frameIndex].getHeight()
						* 4 / 5);
		matrix.postTranslate(sx - frames[frameIndex].getWidth() / 2, sy
				- frames[frameIndex].getHeight() / 2);

		// The parameter shadows the isPause field; when true the first frame is drawn and the
		// frame timer stays put.
		if (isPause == true) {
			canvas.drawBitmap(frames[0], matrix, paint);

		} else {
			canvas.drawBitmap(frames[frameIndex], matrix, paint);
			nextFrameOnTime();
		}

	}

	/**
	 * 将给定图片旋转后绘制在 (sx, sy) 处
	 */
	public void draw(Canvas canvas, Bitmap mBitmap, int sx, int sy, float rot) {
		// With a zero pivot the bitmap is moved to (sx, sy) and then turned about the canvas
		// origin, so for rot 0 its top-left lands at (sx, sy).
		newWidth = 0;
		newHeight = 0;
		matrix.reset();
		matrix.preTranslate(newWidth, newHeight);
		matrix.preRotate(rot);
		matrix.preTranslate(-newWidth, -newHeight);
		matrix.preTranslate(sx, sy);
		canvas.drawBitmap(mBitmap, matrix, paint);
	}

	public void stopAnim() {
		isStop = true;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public boolean isPause() {
		return isPause;
	}

	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	public void setStop(boolean isStop) {
		// Only the flag changes; the frame index and pass count stay as they are.
		this.isStop = isStop;
	}

	public boolean isStop() {
		return isStop;
	}

	public void setLoopCount(int loopCount) {
		this.loopCount = loopCount;

	}

	public void setChangeDelay(int changeDelay) {
		this.changeDelay = changeDelay;
	}

	public boolean isTwoFramesPlay() {
		return twoFramesPlay;
	}

	public void setTwoFramesPlay(boolean twoFramesPlay) {
		this.twoFramesPlay = twoFramesPlay;
	}

}

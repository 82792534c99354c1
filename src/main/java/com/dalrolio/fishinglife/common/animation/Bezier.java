package com.dalrolio.fishinglife.common.animation;

import com.dalrolio.fishinglife.common.config.AppConfig;

/**
 * 贝塞尔函数
 * 
 */
public class Bezier {
	/**
	 * 5次贝塞尔求导函数
	 */
	public static float derivationOfFiveBezier(float p0, float p1, float p2,
			float p3, float p4, float p5, float step) {
		// Derivative of the quintic Bezier with respect to step, written as polynomial
		// coefficients in step.
		return (float) (5f * (p5 - 5f * p4 + 10f * p3 - 10 * p2 + 5 * p1 - p0) * Math
				.pow(step, 4)
				+ (5 * p4 - 20 * p3 + 30 * p2 - 20 * p1 + 5 * p0)
				* 4 * Math.pow(step, 3)
				+ 3 * (10 * p3 - 30 * p2 + 30 * p1 - 10 * p0) * Math.pow(step, 2)
				+ (10 * p2 - 20 * p1 + 10 * p0) * (2.f * step) + (5 * p1 - 5 * p0));
	}

	/**
	 * 五次贝塞尔在step处的坐标
	 */
	public static float fiveBezierAt(float p0, float p1, float p2, float p3,
			float p4, float p5, float step) {
		// Bernstein form. At step 0 the result is p0, at step 1 it is p5.
		return (float) (Math.pow(1 - step, 5) * p0 + (5 * step * Math
				.pow(1 - step, 4))
				* p1 + 10 * Math.pow(step, 2) * Math.pow(1 - step, 3) * p2 + (10 * Math
				.pow(step, 3) * Math.pow(1 - step, 2))
				* p3 + 5 * Math.pow(step, 4) * (1 - step) * p4 + Math.pow(step, 5)
				* p5);
	}

	/**
	 * 二次贝塞尔求导函数
	 * 
	 * @param p0
	 *            控制点0
	 * @param p1
	 *            控制点1
	 * @param p2
	 *            控制点2
	 * @param tStepRate
	 *            当前点的tStepRate
	 * @return 当前点的导数
	 */
	public static float derivationOfTwoBezier(float p0, float p1, float p2,
			float tStepRate) {
		// At tStepRate 0 the slope is 2(p1 - p0), and at 1 it is 2(p2 - p1).
		return (((p0 - 2f * p1 + p2) * tStepRate) + (p1 - p0)) * 2f;
	}

	/**
	 * 二次贝塞尔函数
	 * 
	 * @param cp0
	 *            控制点0
	 * @param cp1
	 *            控制点1
	 * @param cp2
	 *            控制点2
	 * @param tStepRate
	 *            当前tStep位置
	 * @return 路径的u坐标
	 */
	public static float twoBezierAt(float cp0, float cp1, float cp2,
			float tStepRate) {
		// Expanded form of (1-t)^2 cp0 + 2t(1-t) cp1 + t^2 cp2; for example (0, 10, 0) at 0.5
		// gives -5 + 10 = 5.
		return (cp0 + cp2 - 2f * cp1) * tStepRate * tStepRate + (cp1 - cp0)
				* 2f * tStepRate + cp0;

	}

	/**
	 * 三次贝塞尔函数
	 * 
	 * @param cp0
	 *            控制点0
	 * @param cp1
	 *            控制点1
	 * @param cp2
	 *            控制点2
	 * @param cp3
	 *            控制点3
	 * @param tStepRate
	 *            当前tStep位置
	 * @return 路径的u坐标
	 */
	public static float threeBezierAt(float cp0, float cp1, float cp2,
			float cp3, float tStepRate) {
		// Expanded cubic in powers of tStepRate. At 0 the result is cp0, and at 1 the terms sum to
		// cp3.
		return (cp0 + cp2 - 2f * cp1) * 3f * tStepRate * tStepRate
				+ ((cp1 - cp2) * 3f + cp3 - cp0) * tStepRate * tStepRate
				* tStepRate + (cp1 - cp0) * 3f * tStepRate + cp0;

	}

	/**
	 * 三次贝塞尔求导函数
	 * 
	 * @param p0
	 *            控制点0
	 * @param p1
	 *            控制点1
	 * @param p2
	 *            控制点2
	 * @param p3
	 *            控制点3
	 * @param tStepRate
	 *            当前点的tStepRate
	 * @return 当前导数
	 */
	public static float derivationOfThreeBezier(float p0, float p1, float p2, float p3,
			float tStepRate) {
		return 3f * (p0 + p2 - 2f * p1) * 2f * tStepRate + ((p1 - p2) * 3f + p3
				- p0)
				* tStepRate * tStepRate * 3f + (p1 - p0) * 3f;
	}

	/**
	 * 跳跃贝塞尔控制点0
	 * 
	 * @param controlPoint0
	 *            控制点0
	 * @param tStepRate
	 *            当前tStep位置
	 * @return 路径的u或v坐标
	 */
	public static float jumpBezier(float controlPoint0, float tStepRate) {
		// controlPoint0 cancels out, leaving (2 * (screenWidth / 50) * t + screenHeight / 30) * 2;
		// the integer divisions drop remainders.
		return ((controlPoint0 - (controlPoint0
				- AppConfig.getInstance().getSystemInfo().getScreenWidth() / 50) * 2f + controlPoint0)
				* tStepRate
				+ (AppConfig.getInstance().getSystemInfo().getScreenHeigh() / 30 + controlPoint0
						- controlPoint0))
				* 2f;
	}

	/**
	 * 直线Bezier
	 * 
	 * @param controlPoint0
	 * @param controlPoint1
	 * @param tStepRate
	 * @return
	 */
	public static float beelineBezier(float controlPoint0, float controlPoint1,
			float tStepRate) {
		// Linear interpolation: tStepRate 0 gives controlPoint0 and 1 gives controlPoint1.
		return (1 - tStepRate) * controlPoint0 + (tStepRate) * controlPoint1;
	}
}

/*
 * Builds the game's Animation objects from frame bitmaps supplied by GameResource and from integer
 * config arrays read through ResourceManager, passing elements 1 and 2 of a config array, or
 * caller-given values, as the Animation's two extra arguments. The lazily created singleton keeps
 * per-id caches for fish, gun and bullet animations and a single gold animation, so repeated calls
 * return the same object; every other getter builds a fresh Animation on each call. Scaled
 * variants first zoom every frame through CommonUtil.doZoomImage. The constructor reads a resource
 * array, so ResourceManager must already have a context when getInstance is first called.
 */
package com.dalrolio.fishinglife.common.manager;

import android.graphics.Bitmap;

import com.dalrolio.core.manager.ResourceManager;
import com.dalrolio.fishinglife.common.animation.Animation;
import com.dalrolio.fishinglife.common.constant.FishConst;
import com.dalrolio.fishinglife.common.sprite.BalloonFishSprite;
import com.dalrolio.fishinglife.common.util.CommonUtil;

import org.cocos2d.R;

/**
 * 游戏所有动画的管理类
 * 
 */
public class GameAnimataion {
	// Animation Manager instance
	private static GameAnimataion instance;

	private Animation goldAnimation; // gold logo
	private Animation[] fishAnimation = new Animation[FishConst.FISH_TOTAL_NUM]; // 各个鱼的动画
	private Animation[] gunAnimation = new Animation[FishConst.GUN_TOTAL_NUM]; // 炮台的动画
	private Animation[] bulletAnimation = new Animation[FishConst.BULLET_TOTAL_NUM]; // 子弹的动画

	/**
	 * Elements 1 and 2 of the trammel config, read once in the constructor and reused by
	 * getNetAnimation.
	 */
	private int[] netArray;

	/**
	 * get the instance
	 * 
	 * @return
	 */
	public static GameAnimataion getInstance() {
		// Created on the first call; every later call returns that same instance.
		if (instance == null) {
			instance = new GameAnimataion();
		}
		return instance;
	}

	/**
	 * 构造函数，加载渔网动画配置
	 */
	private GameAnimataion() {
		netArray = ResourceManager.getInstance().getResources()
				.getIntArray(R.array.anim_trammel_part);
	}

	/** release the resource */
	public void Release() {

	}

	/**
	 * 根据id获取鱼的动画
	 * 
	 * @param id
	 * @return
	 */
	public Animation getFishAnimation(int id) {
		// The slot is filled on the first request for this id and shared afterwards, so all
		// callers for one id get the same Animation; id must lie in 0..FISH_TOTAL_NUM-1 or the
		// array access throws. Every fish id uses the anim_fish10_part config.
		if (fishAnimation[id] == null) {
			// animation default configuration
			int[] fishconfig = ResourceManager.getInstance().getResources()
					.getIntArray(R.array.anim_fish10_part);
			fishAnimation[id] = new Animation(GameResource.getInstance()
					.getFishImage(id), fishconfig[1], fishconfig[2]);
		}
		return fishAnimation[id];
	}

	/**
	 * 根据鱼的id获取不同比例缩放鱼的动画
	 * 
	 * @param id
	 * @param scale
	 * @return
	 */
	public Animation getScaleFishAnimation(int id, float scale) {
		// animation default configuration
		int[] fish = ResourceManager.getInstance().getResources()
				.getIntArray(R.array.anim_fish10_part);

		// animation resource
		Bitmap[] images = GameResource.getInstance().getFishImage(id);
		// Every frame is zoomed by the same factor on both axes into a new array that is never
		// cached, so each call zooms all frames again.
		Bitmap[] scaleImages = new Bitmap[images.length];
		for (int i = 0; i < images.length; i++) {
			scaleImages[i] = CommonUtil.doZoomImage(images[i], scale, scale, 0);
		}

		return new Animation(scaleImages, fish[1], fish[2]);
	}

	/**
	 * 根据鱼的id获取不同比例缩放鱼的动画(有指定动画配置参数)
	 * 
	 * @param id
	 * @param scale
	 * @return
	 */
	public Animation getScaleFishAnimation(int id, float scale, int fishArrayId) {
		// animation default configuration
		int[] fish = ResourceManager.getInstance().getResources()
				.getIntArray(fishArrayId);

		// animation resource
		Bitmap[] images = GameResource.getInstance().getFishImage(id);
		// Same as the two-argument overload except that the config comes from the caller's
		// resource id, whose array must have elements 1 and 2.
		Bitmap[] scaleImages = new Bitmap[images.length];
		for (int i = 0; i < images.length; i++) {
			scaleImages[i] = CommonUtil.doZoomImage(images[i], scale, scale, 0);
		}

		return new Animation(scaleImages, fish[1], fish[2]);
	}

	/**
	 * 金鱼的动画
	 * 
	 * @param id
	 * @return
	 */
	public Animation getGoldfishAnimation(int id) {
		// animation default configuration
		int[] fishconfig = ResourceManager.getInstance().getResources()
				.getIntArray(R.array.anim_fish10_part);
		// Unlike getFishAnimation this is not cached, so each call yields an independent Animation
		// over the same frame bitmaps.
		return new Animation(GameResource.getInstance().getFishImage(id),
				fishconfig[1], fishconfig[2]);
	}

	/**
	 * 根据鱼的id获取被鱼网捕获的动画
	 * 
	 * @param id
	 * @return
	 */
	public Animation getCatchedFishAnimation(int id) {
		// animation default configuration
		int[] fish = ResourceManager.getInstance().getResources()
				.getIntArray(R.array.anim_fish_is_catch_part2);
		return new Animation(GameResource.getInstance().getFishImage(id),
				fish[1], fish[2]);
	}

	/**
	 * 根据鱼的id,获取缩放比例的被鱼网捕获的动画
	 * 
	 * @param id
	 * @return
	 */
	public Animation getScaleCatchedFishAnimation(int id, float scale) {
		// animation default configuration
		int[] fish = ResourceManager.getInstance().getResources()
				.getIntArray(R.array.anim_fish_is_catch_part2);
		// animation resource
		Bitmap[] images = GameResource.getInstance().getFishImage(id);
		Bitmap[] scaleImages = new Bitmap[images.length];
		for (int i = 0; i < images.length; i++) {
			scaleImages[i] = CommonUtil.doZoomImage(images[i], scale, scale, 0);
		}

		return new Animation(scaleImages, fish[1], fish[2]);
	}

	/**
	 * 根据鱼的id,获取已被捕获的动画
	 * 
	 * @param id
	 * @return
	 */
	public Animation getCatchedFishAnimation(int id, int n, long period) {
		// Frames stay unscaled; n and period go straight to Animation instead of coming from a
		// resource array.
		return new Animation(GameResource.getInstance().getFishImage(id), n,
				period);
	}

	/**
	 * 根据鱼的id及缩放比例获取鱼动画
	 * 
	 * @param id
	 * @return
	 */
	public Animation getScaleCatchedFishAnimation(int id, float scale, int n,
			long period) {
		// animation resource
		Bitmap[] images = GameResource.getInstance().getFishImage(id);
		Bitmap[] scaleImages = new Bitmap[images.length];
		for (int i = 0; i < images.length; i++) {
			scaleImages[i] = CommonUtil.doZoomImage(images[i], scale, scale, 0);
		}

		return new Animation(scaleImages, n, period);
	}

	/**
	 * 根据气球鱼，获取气球鱼击中后的动画
	 * 
	 * @param totoalCoin
	 *            当前鱼总分
	 * @return
	 */
	public Animation getBalloonFishBeHittedAnimation(int id, float totoalCoin,
			int n, int k, long period) {
		// totoalCoin is a float, so this divides in floating point: at half of MAXCOINS, scale is
		// 0.5 and scaleRate 0.565.
		float scale = totoalCoin / BalloonFishSprite.MAXCOINS;
		float scaleRate = scale * 1.13f;

		Bitmap[] images = GameResource.getInstance().getFishImage(id);
		// The result always has eight slots; slot pairs (0,1), (2,3), (4,5) and (6,7) hold the
		// same source frame, first zoomed by scale and then by the larger scaleRate.
		Bitmap[] scaleImages = new Bitmap[8];
		int i = n;
		int j = n;
		// odd slots take every second frame starting at n
		for (int m = 1; m < scaleImages.length; m = m + 2) {
			float rate = scaleRate;
			scaleImages[m] = CommonUtil.doZoomImage(images[i], rate, rate, 0);
			i = i + 2;
			// Once the index passes 7 it wraps to 0 or 1 and keeps its parity: with n = 2 both
			// loops take frames 2, 4, 6, 0. The source array must hold index n and every wrapped
			// index.
			if (i > (scaleImages.length - 1)) {
				if (i % 2 == 0) {
					i = 0;
				} else {
					i = 1;
				}
			}
		}

		// even slots take every second frame starting at n
		for (int l = 0; l < scaleImages.length; l = l + 2) {
			float rate = scale;
			scaleImages[l] = CommonUtil.doZoomImage(images[j], rate, rate, 0);
			j = j + 2;
			if (j > (scaleImages.length - 1)) {
				if (j % 2 == 0) {
					j = 0;
				} else {
					j = 1;
				}
			}
		}

		// k, not n, is handed to Animation; n only picks the first source frame.
		return new Animation(scaleImages, k, period);
	}

	/**
	 * 根据枪的id 获取枪的动画
	 * 
	 * @param id
	 * @return
	 */
	public Animation getGunAnimation(int id) {
		// Cached per gun id like the fish animations; id must be below GUN_TOTAL_NUM.
		if (gunAnimation[id] == null) {
			// animation default configuration
			int[] gunconfig = ResourceManager.getInstance().getResources()
					.getIntArray(R.array.anim_gun_part);
			gunAnimation[id] = new Animation(GameResource.getInstance()
					.getGunImage(id), gunconfig[1], gunconfig[2]);
		}
		return gunAnimation[id];
	}

	/**
	 * 根据子弹的id获取子弹的动画
	 * 
	 * @param id
	 * @return
	 */
	public Animation getBulletAnimation(int id) {
		// Cached per bullet id; id must be below BULLET_TOTAL_NUM.
		if (bulletAnimation[id] == null) {
			// animation confige
			int[] bulletconfig = ResourceManager.getInstance().getResources()
					.getIntArray(R.array.anim_shell_part);
			bulletAnimation[id] = new Animation(GameResource.getInstance()
					.getBulletImage(id), bulletconfig[1], bulletconfig[2]);
		}
		return bulletAnimation[id];
	}

	/**
	 * 根据网的id获取网的动画
	 * 
	 * @param id
	 * @return
	 */
	public Animation getNetAnimation(int id) {
		// A new Animation on every call, built from the netArray values loaded in the constructor.
		return new Animation(
				GameResource.getInstance().getNetImage(id), netArray[1],
				netArray[2]);
	}

	/**
	 * 获取金币
	 * 
	 * @return
	 */
	public Animation getGoldAnimation() {
		// One gold animation serves every caller; it is created on first use.
		if (goldAnimation == null) {
			int[] gold = ResourceManager.getInstance().getResources()
					.getIntArray(R.array.anim_cash_part);
			goldAnimation = new Animation(GameResource.getInstance()
					.getCashImage(), gold[1], gold[2]);
		}
		return goldAnimation;
	}

	/**
	 * Builds a shrinking coin sequence twice as long as the cash frames: frame i is zoomed to
	 * about 1 - 0.2 * i and fills two adjacent slots, so four cash frames give scales 1, 1, 0.8,
	 * 0.8, 0.6, 0.6, 0.4, 0.4.
	 */
	public Animation getGradualScaleGoldAnimation(int n, long period) {
		Bitmap[] bitmaps = GameResource.getInstance().getCashImage();
		int length = bitmaps.length;
		Bitmap[] bitMapScales = new Bitmap[length * 2];
		int scaleLength = bitMapScales.length;
		float scale = 1;
		for (int i = 0; i < length; i++) {
			bitMapScales[i * 2] = CommonUtil.doZoomImage(bitmaps[i], scale,
					scale, 0);
			scale = scale - 0.2f;
			// Keeps the zoom factor positive: once the running scale reaches zero or below, that
			// frame and the later ones are zoomed to 0.01.
			if (scale <= 0) {
				scale = 0.01f;
			}
		}

		// each scaled frame is shown twice
		for (int j = 0; j < scaleLength; j = j + 2) {
			// Copies the reference, so both slots share one Bitmap.
			bitMapScales[j + 1] = bitMapScales[j];
		}

		return new Animation(bitMapScales, n, period);
	}

	/**
	 * 获取渔网减速动画
	 */
	public Animation getNetSpeedDownAnimation() {
		// Reads the same resource array as netArray, but fetches it again on each call.
		int[] netSpeedDownArray = ResourceManager.getInstance().getResources()
				.getIntArray(R.array.anim_trammel_part);
		return new Animation(GameResource.getInstance()
				.getNetSpeedDownImage(), netSpeedDownArray[1],
				netSpeedDownArray[2]);
	}

	public Animation getShellRingAnimation() {
		int[] shellRingArray = ResourceManager.getInstance().getResources()
				.getIntArray(R.array.anim_ring_part);
		return new Animation(GameResource.getInstance()
				.getShellRingImage(), shellRingArray[1],
				shellRingArray[2]);
	}
}

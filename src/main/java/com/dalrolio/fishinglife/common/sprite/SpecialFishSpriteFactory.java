/*
 * Singleton that builds special fish with ids 18 and 19 and plans their Bezier paths. Six
 * off-screen blocks are precomputed from the window size: left and right edges, plus bottom-left,
 * bottom-right, top-left and top-right strips. Every path runs from a block in the left group {0,
 * 2, 4} to one in the right group {1, 3, 5}, or the reverse. The fish type is taken in order from
 * a list built by CommonUtil.randomArrayList(range), which is rebuilt after range reads. The
 * factory is also the callback target that plans each next segment for a swimming fish.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.fishinglife.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class SpecialFishSpriteFactory {
	private static SpecialFishSpriteFactory fishSpriteFactory = null;
	private Random random;
	private CGSize screenSize;
	private CGPoint[] bezierPoint;
	private int curSpecialFishIndex;
	private int cycleTimes;
	private int range;
	private CGPoint[][] blockStartAndEndPoint;
	private ArrayList<Integer> randomControlArray;

	public static SpecialFishSpriteFactory getInstance() {
		if (fishSpriteFactory == null) {
			fishSpriteFactory = new SpecialFishSpriteFactory();
		}
		return fishSpriteFactory;
	}

	/**
	 * Block geometry worked for an 800 by 480 screen: left x is -80, right x is 880, top y is 576
	 * and bottom y is -96. Block 0 is then the segment at x = -80 for y from 192 to 480.
	 */
	private SpecialFishSpriteFactory() {
		random = new Random();
		screenSize = CCDirector.sharedDirector().winSize();
		bezierPoint = new CGPoint[4];
		curSpecialFishIndex = 0;
		cycleTimes = 0;
		range = 2;
		// Each row holds a minimum corner and a maximum corner. Each block is a line segment, flat
		// in one axis, so points interpolated between the corners lie exactly on it.
		blockStartAndEndPoint = new CGPoint[6][2];
		float outLeftXOffset = -0.1f
				* screenSize.width;
		float outRightXOffset = 1.1f
				* screenSize.width;
		float outTopYOffset = 1.2f
				* screenSize.height;
		float outBottomYOffset = -0.2f
				* screenSize.height;

		// 0左 1右 2左下 3右下 4左上 5右上
		blockStartAndEndPoint[0][0] = CGPoint.make(outLeftXOffset,
				0.4f * screenSize.height);
		blockStartAndEndPoint[0][1] = CGPoint.make(outLeftXOffset,
				screenSize.height);

		blockStartAndEndPoint[1][0] = CGPoint.make(outRightXOffset,
				0.4f * screenSize.height);
		blockStartAndEndPoint[1][1] = CGPoint.make(outRightXOffset,
				screenSize.height);

		blockStartAndEndPoint[2][0] = CGPoint.make(0, outBottomYOffset);
		blockStartAndEndPoint[2][1] = CGPoint.make(0.3f * screenSize.width,
				outBottomYOffset);

		blockStartAndEndPoint[3][0] = CGPoint.make(0.7f * screenSize.width,
				outBottomYOffset);
		blockStartAndEndPoint[3][1] = CGPoint.make(screenSize.width,
				outBottomYOffset);

		blockStartAndEndPoint[4][0] = CGPoint.make(0, outTopYOffset);
		blockStartAndEndPoint[4][1] = CGPoint.make(0.3f * screenSize.width,
				outTopYOffset);

		blockStartAndEndPoint[5][0] = CGPoint.make(0.7f * screenSize.width,
				outTopYOffset);
		blockStartAndEndPoint[5][1] = CGPoint.make(screenSize.width,
				outTopYOffset);
		randomControlArray = CommonUtil.randomArrayList(range);

	}

	// 获取随机的特殊鱼
	public FishSprite getRandomSpecialFish() {
		FishSprite fish = null;
		setNextRandomControlArray();
		// Any index other than 0 or 1 falls back to fish 18.
		switch (curSpecialFishIndex) {
		case 0:
			fish = createSpecialFishById(18);
			break;
		case 1:
			fish = createSpecialFishById(19);
			break;
		default:
			fish = createSpecialFishById(18);
			break;
		}
		return fish;
	}
	
	/**
	 * With range 2, the first read uses index 0 and cycleTimes becomes 1. The second read uses
	 * index 1, cycleTimes reaches 2, which exceeds 1, so a new list is built and the index resets
	 * to 0.
	 */
	private void setNextRandomControlArray() {
		curSpecialFishIndex=randomControlArray.get(cycleTimes);
		++cycleTimes;
		// 如果随机控制表已经用完
		if (cycleTimes > range - 1) {
			// 重新随机并且重置索引
			randomControlArray = CommonUtil.randomArrayList(range);
			cycleTimes = 0;
		}
	}

	/**
	 * The same four-element array is overwritten for every fish. SpecialFishSprite copies its
	 * elements in its constructor rather than keeping the array. An id other than 18 or 19 returns
	 * null.
	 */
	private FishSprite createSpecialFishById(int id) {
		CGPoint[] randomTwoBlockPoints = chooseDifferentStartAndEndPoint();
		bezierPoint[0] = randomTwoBlockPoints[0];
		bezierPoint[3] = randomTwoBlockPoints[1];
		// 生成随机控制点
		createControlPoint();

		FishSprite fish = null;
		if (id == 18) {
			fish = new JellyfishSprite(id, 0.2f,
					bezierPoint, 10.0f);
		} else if (id == 19) {
			fish = new BalloonFishSprite(id, 0.15f,
					bezierPoint, 10.0f);
		}

		return fish;
	}

	/**
	 * Control points are whole-number positions in [0, width) and [0, height). Random.nextInt
	 * throws if a screen dimension truncates to 0.
	 */
	private void createControlPoint(){
		bezierPoint[1] = CGPoint.make(random.nextInt((int) screenSize.width),
				random.nextInt((int) screenSize.height));
		bezierPoint[2] = CGPoint.make(random.nextInt((int) screenSize.width),
				random.nextInt((int) screenSize.height));
	}
	
	/**
	 * A start drawn from the left group always gets an end from the right group, and the reverse,
	 * so the fish crosses the screen horizontally.
	 */
	private CGPoint[] chooseDifferentStartAndEndPoint() {
		CGPoint[] twoBlockPoints = new CGPoint[2];
		int[] leftBlockId={0, 2, 4};
		int[] rightBlockId={1, 3, 5};
		int endBlock;
		int startBlock = random.nextInt(6);// 6个块随机选取1个起始点
		if (startBlock == 0 || startBlock == 2 || startBlock == 4) {
			endBlock = rightBlockId[random.nextInt(3)];
		} else {
			endBlock = leftBlockId[random.nextInt(3)];
		}

		twoBlockPoints[0] = createPointByBlockId(startBlock);
		twoBlockPoints[1] = createPointByBlockId(endBlock);
		return twoBlockPoints;
	}
	 
	
	/**
	 * Returns the first block whose rectangle contains the point, or 0 when none does. Exact float
	 * bounds match because points built by createPointByBlockId lie on the block segments.
	 */
	private int getBlockIdByPoint(CGPoint point){
		int blockId=0;
		for(int i=0;i<6;++i){
			CGPoint[] points=blockStartAndEndPoint[i];
			if(point.x>=points[0].x&&point.x<=points[1].x
					&&point.y>=points[0].y&&point.y<=points[1].y){
				blockId=i;
				break;
			}
		}
		return blockId;
	}
	
	private CGPoint createPointByBlockId(int blockId) {
		// Out-of-range ids are clamped to block 0.
		blockId = (blockId < 0 || blockId > 5 ? 0 : blockId);
		CGPoint[] blocks = blockStartAndEndPoint[blockId];
		float x = blocks[0].x + random.nextFloat()
				* (blocks[1].x - blocks[0].x);
		float y = blocks[0].y + random.nextFloat()
				* (blocks[1].y - blocks[0].y);
		return CGPoint.make(x, y);
	}

	


	/**
	 * The sender is the fish whose segment just ended, and its newStartPoint is that segment's
	 * end. Example: an end in block 3 (bottom-right, odd) gets its next end in block 0, 2 or 4.
	 * Both control points are random on-screen positions.
	 */
	public void setNewBezierPoint(Object sender){
		SpecialFishSprite specialFish = (SpecialFishSprite) sender;
		CGPoint[] newPoint=new CGPoint[3];
		int[] leftBlockId={0, 2, 4};
	    int[] rightBlockId={1, 3, 5};
		int endBlock;
		int newBlock=getBlockIdByPoint(specialFish.getNewStartPoint());
		if (newBlock == 0 || newBlock == 2 || newBlock == 4) {
			endBlock = rightBlockId[random.nextInt(3)];
		} else {
			endBlock = leftBlockId[random.nextInt(3)];
		}

		newPoint[0] = CGPoint.make(random.nextInt((int) screenSize.width),
				random.nextInt((int) screenSize.height));
		newPoint[1] = CGPoint.make(random.nextInt((int) screenSize.width),
				random.nextInt((int) screenSize.height));
		newPoint[2] = createPointByBlockId(endBlock);
		specialFish.setNewBezierPoint(newPoint);
	}
}

/*
 * Builds the fish that enter the scene. getFish rolls a percentage to pick an id, caps the number
 * of big fish, and returns a single fish or a small shoal, each on a random cubic Bezier path.
 * Paths start and end in six off-screen edge regions that are set up once from the window size.
 * Start and end regions always lie on opposite left and right halves. The single lazily created
 * instance holds a scratch bezierPoint array, which each creation method fills before building a
 * FishSprite, and the big-fish counter, which getFish raises and FishSprite.removeFromLayer
 * lowers.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.constant.SailingConst;

import java.util.Random;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class FishSpriteFactory {
    // 负责根据实际参数，随机产生出一些鱼的对象，
    // 包括鱼的类型，
    // 鱼的游动轨迹，
    // 游弋的速度表现
    private static FishSpriteFactory fishSpriteFactory;
    private Random                   r           = new Random();
    /**
     * Read once when the instance is built, so the regions never follow a later window size
     * change.
     */
    private CGSize                   screenSize  = CCDirector.sharedDirector().winSize();
    /**
     * Overwritten by every creation method before each FishSprite is built.
     */
    private CGPoint[]                bezierPoint = new CGPoint[4];           //产生贝塞尔曲线的点，每次创建鱼时重新赋值
    // 六个区域的起止点，用于选取贝塞尔曲线的起点和终点
    private CGPoint[][]              blockStartAndEndPoint;
    


    /**
     * Raised by getFish for ids 8–14 and lowered through setBigFishNum when such a fish is
     * removed.
     */
    private int                      bigFishNum;                             // 大鱼（正常体积）的个数

    /**
     * Each region is a segment between two corner points. On an 800x480 window, region 0 is x =
     * -160 with y from 192 to 480, and region 2 is y = -144 with x from 0 to 240.
     */
    private FishSpriteFactory() {
        // 初始化各个区域的起点和终点的范围
        blockStartAndEndPoint = new CGPoint[6][2];
        
        //左 右 上 下 屏幕外的范围
        float leftOutRange = -0.2f * screenSize.width;
        float rightOutRange = 1.2f * screenSize.width;
        float topOutRange = 1.3f * screenSize.height;
        float bottomOutRange = -0.3f * screenSize.height;
        
        // left
        blockStartAndEndPoint[0][0] = CGPoint.make(leftOutRange, 0.4f * screenSize.height);
        blockStartAndEndPoint[0][1] = CGPoint.make(leftOutRange, screenSize.height);
        // right
        blockStartAndEndPoint[1][0] = CGPoint.make(rightOutRange, 0.4f * screenSize.height);
        blockStartAndEndPoint[1][1] = CGPoint.make(rightOutRange, screenSize.height);
        // down
        blockStartAndEndPoint[2][0] = CGPoint.make(0, bottomOutRange);
        blockStartAndEndPoint[2][1] = CGPoint.make(0.3f * screenSize.width, bottomOutRange);
        blockStartAndEndPoint[3][0] = CGPoint.make(0.7f * screenSize.width, bottomOutRange);
        blockStartAndEndPoint[3][1] = CGPoint.make(screenSize.width, bottomOutRange);
        // up
        blockStartAndEndPoint[4][0] = CGPoint.make(0, topOutRange);
        blockStartAndEndPoint[4][1] = CGPoint.make(0.3f * screenSize.width, topOutRange);
        blockStartAndEndPoint[5][0] = CGPoint.make(0.7f * screenSize.width, topOutRange);
        blockStartAndEndPoint[5][1] = CGPoint.make(screenSize.width, topOutRange);
    }

    public static FishSpriteFactory getInstance() {
        if (fishSpriteFactory == null) {
            fishSpriteFactory = new FishSpriteFactory();
        }

        return fishSpriteFactory;
    }

    // 获取一条鱼
    public FishSprite[] getFish() {
        // Stays null when the big-fish cap blocks the roll, so callers must handle a null result.
        FishSprite[] fdata = null;

        // probability is 0 to 99, so the ranges in getRandomFishId cover every value.
        int probability = r.nextInt(100);// 一个100以内的随机概率
        // 根据概率，选出一个鱼的编号。鱼的编号从1开始。
        int fishId = getRandomFishId(probability);

        // 创建出实际的鱼的精灵对象
        switch (fishId) {
        case 8: // 大鱼数量上限为5
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
            // Counts 0 to 4 let the fish through. At 5 or more, for example with bigFishNum 5 and
            // a roll of id 9, the method breaks and returns null.
            if (bigFishNum > 4) {
                break;
            }
            // Counted before the fish is built; removeFromLayer undoes the count later.
            bigFishNum++;
            if (fishId == 11) {// 鲨鱼（正常体积）
                fdata = new FishSprite[] { createSharkFish(fishId) };
            } else {
                fdata = new FishSprite[] { createFishById(fishId) };
            }
            break;
        case 1:
        // Ids 1 and 2 come as a shoal.
        case 2: // 小鱼群
            fdata = createLittleFishShoal(fishId);
            break;
        default:
            fdata = new FishSprite[] { createFishById(fishId) };
            break;
        }
        return fdata;
    }
    
    /**
     * Sharks only go from region 0 to region 1 or the reverse, left to right or right to left.
     * Their path lasts 0.8 × 14–16 s, which is 11.2 to 12.8 s.
     */
    private FishSprite createSharkFish(int fishId){
        int fromBlockId = r.nextInt(2);
        int toBlockId = 0;        //to point
        if (fromBlockId == 0){
            toBlockId = 1;
        }
        
        bezierPoint[0] = createPointByBlockId(fromBlockId);
        bezierPoint[3] = createPointByBlockId(toBlockId);
        createControlPoint();
        
        // 根据跟鱼id相对应的图片加载其序列帧，并设置播放的时间间隔
        float delay = 0.15f;
        float duration = 14 + r.nextInt(3);
        return new FishSprite(fishId, delay, bezierPoint, 0.8f * duration);
    }

    private FishSprite[] createLittleFishShoal(int fishId) {
        // The size is 0–5 for id 1 and 0–3 for id 2, so an empty array can be returned.
        int fishShoalNum = r.nextInt(fishId == 1 ? 6 : 4);
        FishSprite[] fdata = null;
        // 随机两个区域，起点与终点。
        CGPoint[] fromToBlockPoint = chooseDifferentStartAndEndPoint();

        // One pair of control points is shared by the whole shoal, so its members follow similar
        // curves.
        createControlPoint();
 
        fdata = new FishSprite[fishShoalNum];
        int RandomRadius = 50;
        for (int i = 0; i < fishShoalNum; i++)      // 每条鱼的起点和终点在区域点周围随机偏移
        {
            float delay = 0.08f;
            float duration = 20 + r.nextInt(5);
            int angle = r.nextInt(360);
            // The same angle shifts the start and the end by the same vector of length 50, keeping
            // each fish's path parallel to the shoal's.
            bezierPoint[0] = CGPoint.make(fromToBlockPoint[0].x + (float)RandomRadius*(float)Math.cos(angle), fromToBlockPoint[0].y + (float)RandomRadius*(float)Math.sin(angle));
            bezierPoint[3] = CGPoint.make(fromToBlockPoint[1].x + (float)RandomRadius*(float)Math.cos(angle), fromToBlockPoint[1].y + (float)RandomRadius*(float)Math.sin(angle));
            // Paths last 0.7 × 20–24 s, which is 14 to 16.8 s.
            fdata[i] = new FishSprite(fishId, delay, bezierPoint, 0.7f * duration);
        }
        
        return fdata;
    }

    /**
     * The frame delay is 0.08 s, 0.15 s for ids 5, 9, 10 and 17, and 0.12 s for ids 15 and 16.
     */
    private FishSprite createFishById(int fishId) {
        // 创建出实际的鱼的精灵对象
        FishSprite fishSprite;

        // 随机两个区域，起点与终点。
        CGPoint[] fromToBlockPoint = chooseDifferentStartAndEndPoint();

        // 设置贝塞尔曲线的起点和终点，并随机控制点
        bezierPoint[0] = fromToBlockPoint[0];
        bezierPoint[3] = fromToBlockPoint[1];
        createControlPoint();
        
        // 根据跟鱼id相对应的图片加载其序列帧，并设置播放的时间间隔
        float delay = 0.08f;
        // 大鱼
        if (fishId == 5 || fishId == 9 || fishId == 10|| fishId == 17) {
            delay = 0.15f;
        } else if (fishId == 15 || fishId == 16) {
            delay = 0.12f;
        }

        // Ids not listed below take 15 s. Id 17 ranges from 6 to 12 s, making it the most
        // variable.
        float duration = 15;
        if (fishId == 3 || fishId == 4) {
            duration = 14 + r.nextInt(3);
        } else if (fishId == 5 || fishId == 7 || fishId == 16) {
            duration = 13 + r.nextInt(3);
        } else if (fishId == 6 || fishId == 10 || fishId == 15) {
            duration = 12 + r.nextInt(3);
        } else if (fishId == 8 || fishId == 9) {
            duration = 16 + r.nextInt(3);
        } else if (fishId == 17) {
            duration = 6 + r.nextInt(7);
        }
        fishSprite = new FishSprite(fishId, delay, bezierPoint, duration);

        return fishSprite;
    }

    // 根据概率，产生出鱼的种类
    private int getRandomFishId(int probability) {
        // The odds are id 1 at 30%, id 2 at 20%, id 3 at 9%, ids 4 and 5 at 8% each, ids 6–9 at 5%
        // each and id 10 at 3%. The remaining 2% depends on the port, and the initial 1 is the
        // fallback.
        int fishId = 1;
        if (0 <= probability && probability < 30) {
            fishId = 1;     //小鱼
        } else if (30 <= probability && probability < 50) {
            fishId = 2;     //小鱼群
        } else if (50 <= probability && probability < 59) {
            fishId = 3;
        } else if (59 <= probability && probability < 67) {
            fishId = 4;
        } else if (67 <= probability && probability < 75) {
            fishId = 5;
        } else if (75 <= probability && probability < 80) {
            fishId = 6;
        } else if (80 <= probability && probability < 85) {
            fishId = 7;
        } else if (85 <= probability && probability < 90) {
            fishId = 8;
        } else if (90 <= probability && probability < 95) {
            fishId = 9;
        } else if (95 <= probability && probability < 98) {
            fishId = 10;      //3%
        } else{
            // 剩余概率根据船所在的港口决定
            switch (AppConfig.getInstance().getSailingInfo().getShipAtWhichPort()) {
            case SailingConst.PortA:
                if (98 <= probability && probability < 100) {
                    fishId = 11;    //鲨鱼2%
                }
                break;
            case SailingConst.PortB:
                if (98 <= probability && probability < 99) {
                    fishId = 11;    //鲨鱼
                } else if (99 <= probability && probability < 100) {
                    fishId = 15;
                }
                break;
            case SailingConst.PortC:
                if (98 <= probability && probability < 99) {
                    fishId = 11;    //鲨鱼
                } else if (99 <= probability && probability < 100) {
                    fishId = 16;
                }
                break;
            case SailingConst.PortD:
                if (98 <= probability && probability < 99) {
                    fishId = 11;    //鲨鱼
                } else if (99 <= probability && probability < 100) {
                    fishId = 17;
                }
                break;
            default:
                break;
            }
        }
        return fishId;
    }
    
    // 在屏幕范围内随机生成贝塞尔曲线的两个中间控制点
    private void createControlPoint() {
        // Both control points lie inside the screen, which pulls each off-screen path across it.
        // Random.nextInt needs a positive bound, so the width and height must be at least 1.
        bezierPoint[1] = CGPoint.make(r.nextInt((int)screenSize.width),r.nextInt((int)screenSize.height));
        bezierPoint[2] = CGPoint.make(r.nextInt((int)screenSize.width),r.nextInt((int)screenSize.height));
    }

    // 选定起点和终点
    private CGPoint[] chooseDifferentStartAndEndPoint() {
        CGPoint[] fromToBlockPoint = new CGPoint[2];

        // 随机两个区域，起点与终点。
        // 起点在0,2,4区域时终点在1,3,5区域，反之亦然。
        int[][] targetBlock = { { 1, 3, 5 }, { 0, 2, 4 } };
        int fromBlockId = r.nextInt(6);
        int toBlockId = 0;
        if (fromBlockId == 0 || fromBlockId == 2 || fromBlockId == 4) {
            toBlockId = targetBlock[0][r.nextInt(3)];
        } else {
            toBlockId = targetBlock[1][r.nextInt(3)];
        }
       
        // 根据id产生落在区域内的点
        fromToBlockPoint[0] = createPointByBlockId(fromBlockId);                        //from point
        fromToBlockPoint[1] = createPointByBlockId(toBlockId);
        return fromToBlockPoint;
    }
    
    /**
     * An out-of-range id falls back to region 0. The point is a random interpolation between the
     * region's corners, for example region 0 gives y = 0.4h + t × 0.6h at fixed x.
     */
    private CGPoint createPointByBlockId(int blockId){
        int index = blockId;
        if (index < 0 || index > 5)
            index = 0;
        CGPoint[] blockPoints = blockStartAndEndPoint[index];

        // 再生成各个区域内的点
        float xCoord = blockPoints[0].x + r.nextFloat() * (blockPoints[1].x - blockPoints[0].x);
        float yCoord = blockPoints[0].y + r.nextFloat() * (blockPoints[1].y - blockPoints[0].y);
        return CGPoint.make(xCoord, yCoord);   
    }

    /**
     * 获取大鱼（正常体积）的总数量
     */

    public int getBigFishNum() {
        return bigFishNum;
    }

    public void setBigFishNum(int bigFishNum) {
        this.bigFishNum = bigFishNum;
    }
    
}

/*
 * Provides a jellyfish that shrinks and splits in two each time it is hit, up to five generations.
 * A hit stops its swimming, sets its size for the new generation and plays a fast catch animation.
 * After that the jellyfish is removed and, below the limit, replaced by two smaller jellyfish that
 * swim off screen along random Bezier paths. splitNum and coin are raised together on each hit and
 * copied to the children, so in this class they always hold the same value.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;
import com.dalrolio.fishinglife.common.view.FishingLayer;

import java.util.Random;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCRepeat;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.types.CGPoint;

public class JellyfishSprite extends SpecialFishSprite {

    private int splitNum = 0;
    private int coin = 0 ;

    private Random r = new Random();

    public JellyfishSprite(int fishId, float delay, CGPoint[] bezierPoint,
                           float bezierDuration) {
        super(fishId, delay, bezierPoint, bezierDuration);
    }

    @Override
    public void beHitted() {
        // At the fifth generation the counters stop growing, and a further hit only plays the
        // catch animation and removes the fish.
        if (splitNum < 5) {
            splitNum++;
            coin++;
        }
        // The parent layer is captured here because jellyfishSplit runs after the removal callback
        // and still needs the layer to add the children.
        this.fishingLayer = (FishingLayer) parent_;
        jellyfishBeHitted();
    }

    private void jellyfishBeHitted() {
        stopAction(swimAction);
        stopAction(swingAction);

        setScale(getScaleBySplitNum(splitNum));

        CCAnimation oldAnimation = AnimationManager.getInstance()
                .loadAnimation("fish" + fishId, "fish" + fishId, FISH_FRAME_COUNT, 0f);

        CCAnimation catchAnimation = CCAnimation.animation("fishbecatched",
                oldAnimation.delay() * 0.05f, oldAnimation.frames());

        // The frames from the fish's own animation are replayed nine times at a twentieth of their
        // delay to show it being caught.
        CCRepeat catchAction = CCRepeat.action(CCAnimate
                .action(catchAnimation), 9);
        CCCallFuncN catchActionDone1 = CCCallFuncN.action_2(this, "removeFromLayer");

        CCSequence sequenceAction;
        if (splitNum < 5) {
            // The callbacks run in order: the jellyfish is first removed, then split. CCCallFuncN
            // passes this node as sender, which is what jellyfishSplit casts and reads the
            // position from.
            CCCallFuncN catchActionDone2 = CCCallFuncN.action_2(this, "jellyfishSplit");
             sequenceAction = CCSequence.actions(catchAction,
                    catchActionDone1, catchActionDone2);
        }else {
             sequenceAction = CCSequence.actions(catchAction,
                    catchActionDone1);
        }
        this.runAction(sequenceAction);
    }

    /**
     * Each generation is 0.8 times the size of the one before: 1, 0.8, 0.64, 0.512, 0.4096. Zero
     * and values above 5 fall to the smallest size.
     */
    private float getScaleBySplitNum(int splitNum){
        float scale = 0;

        switch (splitNum) {
            case 1:
                scale = 1f;
                break;
            case 2:
                scale = 0.8f;
                break;
            case 3:
                scale = 0.64f;
                break;
            case 4:
                scale = 0.512f;
                break;
            case 5:
                scale = 0.4096f;
                break;
            default:
                scale = 0.4096f;
                break;
        }

        return scale;
    }

    public void jellyfishSplit(Object sender) {

        JellyfishSprite jellyfishSprite = (JellyfishSprite) sender;

        CGPoint splitPoint = jellyfishSprite.getPosition();
        // The first point is pushed up to 8% of the screen width from the split point, so on an
        // 800 wide screen each offset is 0 to 63.
        int popLength = (int) (screenWidth * 0.08f);
        CGPoint[] bezierPoint = new CGPoint[4];
        for (int i = 0; i < 2; i++) {
            // A jellyfish in the left half sends its children right: the start point shifts right,
            // the two control points lie anywhere in the right half, and the end is 10% beyond the
            // right edge in the upper 60% of the height.
            if (splitPoint.x <= screenWidth * 0.5f) {
                // An even or odd random number works as a coin flip for whether the start point
                // moves up or down.
                if (r.nextInt(1000) % 2 == 0) {
                    bezierPoint[0] = CGPoint.make(splitPoint.x + r.nextInt(popLength)
                            , splitPoint.y - r.nextInt(popLength));
                }else {
                    bezierPoint[0] = CGPoint.make(splitPoint.x + r.nextInt(popLength)
                            , splitPoint.y + r.nextInt(popLength));
                }
                bezierPoint[1] = CGPoint.make(screenWidth * 0.5f + r.nextInt((int)(screenWidth * 0.5f))
                        , r.nextInt((int)screenHeight));
                bezierPoint[2] = CGPoint.make(screenWidth * 0.5f + r.nextInt((int)(screenWidth * 0.5f))
                        , r.nextInt((int)screenHeight));
                float x = 1.1f * screenWidth;
                float y = screenHeight * 0.4f + r.nextFloat() * screenHeight * 0.6f;
                bezierPoint[3] = CGPoint.make(x, y);
            }else {
                if (r.nextInt(1000) % 2 == 0) {
                    bezierPoint[0] = CGPoint.make(splitPoint.x - r.nextInt(popLength)
                            , splitPoint.y + r.nextInt(popLength));
                }else {
                    bezierPoint[0] = CGPoint.make(splitPoint.x - r.nextInt(popLength)
                            , splitPoint.y - r.nextInt(popLength));
                }
                bezierPoint[1] = CGPoint.make(r.nextInt((int)(screenWidth * 0.5f))
                        , r.nextInt((int)screenHeight));
                bezierPoint[2] = CGPoint.make(r.nextInt((int)(screenWidth * 0.5f))
                        , r.nextInt((int)screenHeight));
                float x = -0.1f * screenWidth;
                float y = screenHeight * 0.4f + r.nextFloat() * screenHeight * 0.6f;

                bezierPoint[3] = CGPoint.make(x, y);
            }

            // Both children use fish id 18, a 0.05 second delay and an 8 second path.
            JellyfishSprite smallJellyfishSprite = new JellyfishSprite(18, 0.05f
                    , bezierPoint, 8f);
            // A child is drawn one generation smaller and keeps the parent's splitNum. Its first
            // hit raises splitNum to match this scale, so for a parent at 1 the children show 0.8
            // and become generation 2 when hit.
            smallJellyfishSprite.setScale(getScaleBySplitNum(splitNum + 1));
            smallJellyfishSprite.setCoin(coin);
            smallJellyfishSprite.setSplitNum(splitNum);
            fishingLayer.addChild(smallJellyfishSprite);
            // Each child is also queued in the layer's list of fish to add, alongside being
            // attached as a child node.
            fishingLayer.getFishToAddList().add(smallJellyfishSprite);
        }
    }

    /**
     * These setters are private but are called on the new child, which Java allows within the same
     * class.
     */
    private void setSplitNum(int splitNum) {
        this.splitNum = splitNum;
    }

    public int getSplitNum() {
        return splitNum;
    }

    private void setCoin(int coin) {
        this.coin = coin;
    }

    public int getCoin() {
        return coin;
    }
}

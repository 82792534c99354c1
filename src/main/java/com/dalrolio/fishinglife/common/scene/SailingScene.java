/*
 * Builds the sailing screen from a SailingView followed by the view of a factory-made
 * FishingControlView, both added to the given FrameLayout. handleMessage drives that control view
 * for the gift gleam and for the fade-out of its buttons. It reports true for those codes and
 * false for any other.
 */
package com.dalrolio.fishinglife.common.scene;

import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.dalrolio.core.scene.AbstractScene;
import com.dalrolio.fishinglife.common.constant.MessageConst;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.view.FishingControlView;
import com.dalrolio.fishinglife.common.view.SailingLayer;
import com.dalrolio.fishinglife.common.view.SailingView;

public class SailingScene extends AbstractScene {
    private SailingLayer sailingLayer;
    private FishingControlView fishingControlView;

    public SailingScene(FrameLayout layoutContainer) {
        super(layoutContainer);
        SailingView sailingView = new SailingView(GameContext.getActivityInstance());
        addView(sailingView);
        fishingControlView = GameContext.getGameFactory().createFishingControlViewClass(GameContext.getActivityInstance());
        addView(fishingControlView.getView());
    }

    public boolean handleMessage(Message msg) {
        // Starts true and is cleared only by the default branch.
        boolean isContain = true;
        View disview;
        AlphaAnimation disanimation;
        switch (msg.what) {
            // These three cases make the same calls that FishingScene makes for the same codes.
            case MessageConst.MESSAGE_GLEAM:
                fishingControlView.giftGleam();
                break;
            case MessageConst.MESSAGE_HIDEGLEAM:
                fishingControlView.hideGiftGleam();
                break;
            case MessageConst.MESSAGE_BUTTON_DISAPPEAR:
                disview = fishingControlView.getView();
                // Fades the control view from opaque (1) to transparent (0) over 1000 ms.
                disanimation = new AlphaAnimation(1, 0);
                disanimation.setDuration(1000);
                disview.startAnimation(disanimation);
                break;
            default:
                isContain = false;
                break;
        }
        return isContain;
    }
}

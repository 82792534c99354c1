/*
 * Builds the main fishing screen and reacts to messages sent to it. The constructor adds a
 * FishingView from the game factory and runs its AddChild, then adds the view of a factory-made
 * FishingControlView. handleMessage routes each known what-code to that control view, to the
 * FishingLayer flag or to a toast. It returns whether the code was one it knows.
 */
package com.dalrolio.fishinglife.common.scene;

import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dalrolio.core.scene.AbstractScene;
import com.dalrolio.fishinglife.common.constant.MessageConst;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.view.FishingControlView;
import com.dalrolio.fishinglife.common.view.FishingLayer;
import com.dalrolio.fishinglife.common.view.FishingView;

public class FishingScene extends AbstractScene {
    /**
     * As a field initializer, this runs after the super constructor and before the constructor
     * body, so fishingView already exists when addView uses it.
     */
    private FishingView fishingView = GameContext.getGameFactory().createFishingViewClass(GameContext.getActivityInstance());
    private FishingControlView fishingControlView;

    public FishingScene(FrameLayout layoutContainer) {
        super(layoutContainer);

        addView(fishingView);
        fishingView.AddChild();
        fishingControlView = GameContext.getGameFactory().createFishingControlViewClass(GameContext.getActivityInstance());
        addView(fishingControlView.getView());

    }

    public boolean handleMessage(Message msg) {
        // Starts true and is cleared only by the default branch, so handled codes return true and
        // all other codes return false.
        boolean isContain = true;
        View disview;
        AlphaAnimation disanimation;
        switch (msg.what) {
            case MessageConst.MESSAGE_FISH:
                fishingControlView.updateProgressPercent();
                break;
            case MessageConst.MESSAGE_GLOD:
                // Only sets the static flag on FishingLayer; nothing in this scene clears it.
                FishingLayer.addPlusAndGoldNumberAction = true;
                break;
            case MessageConst.MESSAGE_TOAST:
                // msg.obj must be a String; any other type throws ClassCastException on this cast.
                Toast.makeText(GameContext.getActivityInstance(), (String) msg.obj, Toast.LENGTH_LONG).show();
                break;
            case MessageConst.MESSAGE_HIDESETTING:
                fishingControlView.hideToolsMenue();
                break;
            case MessageConst.MESSAGE_GLEAM:
                fishingControlView.giftGleam();
                break;
            case MessageConst.MESSAGE_HIDEGLEAM:
                fishingControlView.hideGiftGleam();
                break;
            case MessageConst.MESSAGE_BUTTON_DISAPPEAR:
                disview = fishingControlView.getView();
                // Fades the control view from fully opaque to fully transparent over 1000 ms;
                // MESSAGE_BUTTON_APPEAR below runs the reverse, from 0 to 1.
                disanimation = new AlphaAnimation(1, 0);
                disanimation.setDuration(1000);
                disview.startAnimation(disanimation);
                break;
            case MessageConst.MESSAGE_BUTTON_APPEAR:
                View view = fishingControlView.getView();
                AlphaAnimation animation = new AlphaAnimation(0, 1);
                animation.setDuration(1000);
                view.startAnimation(animation);
                break;
            case MessageConst.MESSAGE_PROGRESS:
                // Hides the tools menu before starting the progress gleam.
                fishingControlView.hideToolsMenue();
                fishingControlView.progressGleam();
                break;
            default:
                isContain = false;
                break;
        }
        return isContain;
    }
}

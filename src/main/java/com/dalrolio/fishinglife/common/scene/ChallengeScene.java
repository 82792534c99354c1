/*
 * Builds the challenge screen on the given FrameLayout. It adds a ChallengeView and runs its
 * AddChild, then adds the view of a FishingControlView made by the game factory.
 */
package com.dalrolio.fishinglife.common.scene;

import android.os.Message;
import android.widget.FrameLayout;

import com.dalrolio.core.scene.AbstractScene;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.view.ChallengeView;
import com.dalrolio.fishinglife.common.view.FishingControlView;

public class ChallengeScene extends AbstractScene {

    public ChallengeScene(FrameLayout layoutContainer) {
        super(layoutContainer);
        ChallengeView challengeView = new ChallengeView(GameContext.getActivityInstance());
        addView(challengeView);
        challengeView.AddChild();
        FishingControlView fishingControlView = GameContext.getGameFactory().createFishingControlViewClass(GameContext.getActivityInstance());
        addView(fishingControlView.getView());
    }

    /**
     * Returns false for every message, so it reports none as handled.
     */
    public boolean handleMessage(Message msg) {
        return false;
    }
}

/*
 * Builds the logo screen by adding a LogoView from the game factory to the given FrameLayout. The
 * view comes from a field initializer, which runs after the super constructor and before addView.
 */
package com.dalrolio.fishinglife.common.scene;

import android.os.Message;
import android.widget.FrameLayout;

import com.dalrolio.core.scene.AbstractScene;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.view.LogoView;

public class LogoScene extends AbstractScene {
    private LogoView logoView = GameContext.getGameFactory().createLogoViewClass(GameContext.getActivityInstance());

    public LogoScene(FrameLayout layoutContainer) {
        super(layoutContainer);
        addView(logoView);
    }

    public boolean handleMessage(Message msg) {
        boolean isContain = true;
        // The switch has only a default branch, so every message returns false.
        switch (msg.what) {

            default:
                isContain = false;
                break;
        }
        return isContain;
    }
}

/*
 * Handles touches on the fishing scene. Only a touch-down acts: it posts the hide-settings message
 * to whichever scene the SceneManager reports as current, while up and move do nothing and every
 * handler returns false.
 */
package com.dalrolio.fishinglife.common.scene.event;

import android.view.MotionEvent;

import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.core.scene.IEventListener;
import com.dalrolio.fishinglife.common.constant.MessageConst;
import com.dalrolio.fishinglife.common.view.FishingView;

public class FishingEvent implements IEventListener
{

    /**
     * The view argument is ignored, so the listener keeps no state.
     */
    public FishingEvent(FishingView view)
    {

    }

    @Override
    public boolean touchDown(MotionEvent event)
    {
        // A touch on the sea closes the overlay's tools menu.
        SceneManager.getInstance().getCurrentScene().sendMessage(MessageConst.MESSAGE_HIDESETTING);
        return false;
    }

    @Override
    public boolean touchUp(MotionEvent event)
    {
        return false;
    }

    @Override
    public boolean touchMove(MotionEvent event)
    {
        return false;
    }

}

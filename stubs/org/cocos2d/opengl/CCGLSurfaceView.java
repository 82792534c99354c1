/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: the view the director is
 * attached to. It keeps the app's Context for assets and passes its touches to the director; no renderer and
 * no GL thread are ever started. Draws nothing. */
package org.cocos2d.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends GLSurfaceView {

    public CCGLSurfaceView(Context context) {
        super(context);
        CCDirector.theApp = context.getApplicationContext();
    }

    /** Touches on the view attached to the director go to the director's dispatch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CCDirector director = CCDirector.sharedDirector();
        if (director.getOpenGLView() == this) {
            director.dispatchTouch(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    // GLSurfaceView forwards these to its GL thread, which the stand-in never creates: do nothing.

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        // Runs the callback at once; Android's GLSurfaceView waits until its GL thread has drawn a
        // frame.
        finishDrawing.run();
    }
}

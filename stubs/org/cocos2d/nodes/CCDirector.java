/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: the director. It keeps the
 * running scene, ticks it on the Android main looper (actions, then scheduled selectors) and dispatches the
 * attached view's touches to menus and layers. Draws nothing. */
package org.cocos2d.nodes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Ticks: once a scene runs, a Handler on Looper.getMainLooper() posts the tick every animation interval
 * (default 1/60 s, paced on exact multiples of it: 60 ticks a second). dt = the SystemClock.uptimeMillis()
 * time since the previous tick (or since runWithScene/replaceScene for the first one). Each tick
 * steps the actions of every node in the running scene, then calls the scheduled selectors; both iterate
 * over copies and skip nodes that callbacks of the same tick have taken out of the scene.
 */
public class CCDirector {
    /** Application context for assets: set by every CCGLSurfaceView constructed and by attachInView (latest wins). */
    public static Context theApp;

    private static CCDirector shared;

    /** Filled by takeScreenShot() with a blank bitmap of the window's size. */
    public Bitmap screenShot;
    /** Set while a screenshot is pending; the stand-in clears it at once. */
    public boolean flagTakeScreenShot;

    private View openGLView;
    private CCScene runningScene;
    private double animationInterval = 1.0 / 60;
    private int deviceOrientation;
    private boolean displayFPS;

    private Handler handler;
    private long lastTick;
    private double nextTickAt; // uptime ms of the next tick, paced at exact multiples of the interval
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            mainLoop();
        }
    };

    private CCMenu touchMenu; // the menu that claimed the current touch on ACTION_DOWN

    public static synchronized CCDirector sharedDirector() {
        if (shared == null) {
            shared = new CCDirector();
        }
        return shared;
    }

    // ---- configuration ----

    public void attachInView(View view) {
        openGLView = view;
        theApp = view.getContext().getApplicationContext();
    }

    public View getOpenGLView() {
        return openGLView;
    }

    public void setDeviceOrientation(int orientation) {
        // Stored only. Unlike the engine, whose convertToGL honours it for landscape, this stub
        // never uses it.
        deviceOrientation = orientation;
    }

    public void setDisplayFPS(boolean show) {
        displayFPS = show;
    }

    public void setAnimationInterval(double seconds) {
        animationInterval = seconds;
    }

    /** The attached view's size once it is laid out, else the display's size. */
    public CGSize winSize() {
        if (openGLView != null && openGLView.getWidth() > 0 && openGLView.getHeight() > 0) {
            return CGSize.make(openGLView.getWidth(), openGLView.getHeight());
        }
        DisplayMetrics dm = theApp != null ? theApp.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        return CGSize.make(dm.widthPixels, dm.heightPixels);
    }

    /** View (UI) coordinates, y down, to GL coordinates, y up. */
    public CGPoint convertToGL(CGPoint p) {
        return CGPoint.make(p.x, winSize().height - p.y);
    }

    // ---- scenes ----

    public void runWithScene(CCScene scene) {
        replaceScene(scene);
    }

    /** Takes effect at once (no transition); the old scene is just no longer ticked. */
    public void replaceScene(CCScene scene) {
        // Unlike the engine, this calls no onEnter or onExit on either scene, and the swap does
        // not wait for the next frame.
        runningScene = scene;
        touchMenu = null;
        startTicking();
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    /** Stops ticking and forgets the running scene (its nodes keep their actions and schedules). */
    public void end() {
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        runningScene = null;
        touchMenu = null;
    }

    /** The stand-in renders nothing: the screenshot is a blank bitmap of the window's size, ready at once. */
    public void takeScreenShot() {
        flagTakeScreenShot = true;
        CGSize s = winSize();
        screenShot = Bitmap.createBitmap(Math.max(1, (int) s.width), Math.max(1, (int) s.height), Bitmap.Config.ARGB_8888);
        flagTakeScreenShot = false;
    }

    // ---- ticking ----

    private void startTicking() {
        // Ticks run on the UI thread. The engine ticks from the GL render thread's onDrawFrame.
        Looper main = Looper.getMainLooper();
        if (handler == null || handler.getLooper() != main) {
            handler = new Handler(main);
        }
        handler.removeCallbacks(tick);
        lastTick = SystemClock.uptimeMillis();
        nextTickAt = lastTick;
        postNextTick();
    }

    private void postNextTick() {
        double interval = Math.max(1.0, animationInterval * 1000.0);
        long now = SystemClock.uptimeMillis();
        nextTickAt = nextTickAt + interval < now ? now + interval : nextTickAt + interval; // behind: no burst
        handler.postAtTime(tick, Math.round(nextTickAt));
    }

    private void mainLoop() {
        CCScene scene = runningScene;
        if (scene == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float dt = (now - lastTick) / 1000f;
        lastTick = now;
        postNextTick();

        ArrayList<CCNode> nodes = new ArrayList<CCNode>();
        collect(scene, nodes);
        for (CCNode n : nodes) {
            if (runningScene != scene) {
                return;
            }
            if (!n.actions.isEmpty() && n.isUnder(scene)) {
                n.stepActions(dt);
            }
        }
        for (CCNode n : nodes) {
            if (runningScene != scene) {
                return;
            }
            if (!n.timers.isEmpty()) {
                n.stepTimers(dt, scene);
            }
        }
    }

    private static void collect(CCNode node, ArrayList<CCNode> out) {
        out.add(node);
        for (CCNode c : node.childrenRef()) {
            collect(c, out);
        }
    }

    // ---- touches ----

    /**
     * Called by the attached CCGLSurfaceView. ACTION_DOWN goes first to the running scene's touch-enabled,
     * visible menus, topmost first; a menu that hits one of its items claims the touch, and the rest of it
     * (MOVE/UP/CANCEL) goes to that menu only. Unclaimed touches go to every touch-enabled, visible layer,
     * topmost first (ccTouchesBegan/Moved/Ended with the raw event).
     */
    public boolean dispatchTouch(MotionEvent event) {
        CCScene scene = runningScene;
        if (scene == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchMenu = null;
            CGPoint p = convertToGL(CGPoint.ccp(event.getX(), event.getY()));
            for (CCNode n : topmostFirst(scene)) {
                if (n instanceof CCMenu && ((CCMenu) n).isTouchEnabled() && ((CCMenu) n).touchBegan(p)) {
                    touchMenu = (CCMenu) n;
                    return true;
                }
            }
        } else if (touchMenu != null) {
            CCMenu menu = touchMenu;
            if (action == MotionEvent.ACTION_UP) {
                touchMenu = null;
                menu.touchEnded(convertToGL(CGPoint.ccp(event.getX(), event.getY())));
            } else if (action == MotionEvent.ACTION_CANCEL) {
                touchMenu = null;
                menu.touchCancelled();
            }
            return true;
        }
        for (CCNode n : topmostFirst(scene)) {
            if (!(n instanceof CCLayer) || n instanceof CCMenu || !((CCLayer) n).isTouchEnabled() || runningScene != scene) {
                continue;
            }
            CCLayer layer = (CCLayer) n;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    layer.ccTouchesBegan(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    layer.ccTouchesMoved(event);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    layer.ccTouchesEnded(event);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /** Visible nodes (whose ancestors are all visible) in reverse drawing order: topmost first. */
    private static ArrayList<CCNode> topmostFirst(CCScene scene) {
        ArrayList<CCNode> drawOrder = new ArrayList<CCNode>();
        visitVisible(scene, drawOrder);
        ArrayList<CCNode> result = new ArrayList<CCNode>(drawOrder.size());
        for (int i = drawOrder.size() - 1; i >= 0; i--) {
            result.add(drawOrder.get(i));
        }
        return result;
    }

    private static void visitVisible(CCNode node, ArrayList<CCNode> out) {
        if (!node.getVisible()) {
            return;
        }
        ArrayList<CCNode> children = node.childrenRef();
        int i = 0;
        for (; i < children.size() && children.get(i).getZOrder() < 0; i++) {
            visitVisible(children.get(i), out);
        }
        out.add(node);
        for (; i < children.size(); i++) {
            visitVisible(children.get(i), out);
        }
    }
}

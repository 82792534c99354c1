/*
 * Holds the image tables for the fishing game in a lazily created singleton. The constructor
 * allocates four two-dimensional Bitmap arrays, for fish, guns, bullets and nets. Each array has
 * one row per type and one column per animation frame, with both sizes taken from FishConst, and
 * every slot starts as null. Release hands off to ResourceManager's own Release.
 */
package com.dalrolio.fishinglife.common.manager;

import android.graphics.Bitmap;

import com.dalrolio.core.manager.ResourceManager;
import com.dalrolio.fishinglife.common.constant.FishConst;

public class GameResource {
    private static GameResource instance = null;

    private Bitmap[][] fishImages;
    private Bitmap[][] gunImages;
    private Bitmap[][] BulletImages;
    private Bitmap[][] netImages;

    private Bitmap[] cashImages;
    private Bitmap[] addCashNumImages;
    private Bitmap[] netSpeedDownImages;
    private Bitmap[] shellRingImages;

    public static GameResource getInstance() {
        if (instance == null) {
            instance = new GameResource();
        }
        return instance;
    }

    private GameResource() {
        // Arrays are indexed [type][frame]: for example, with 10 fish types of 8 frames each,
        // fishImages would be a 10 by 8 table.
        fishImages = new Bitmap[FishConst.FISH_TOTAL_NUM][FishConst.FISH_ANIMATION_FRAME_NUM];
        gunImages = new Bitmap[FishConst.GUN_TOTAL_NUM][FishConst.GUN_ANIMATION_FRAME_NUM];
        BulletImages = new Bitmap[FishConst.BULLET_TOTAL_NUM][FishConst.BULLET_ANIMATION_FRAME_NUM];
        netImages = new Bitmap[FishConst.NET_TOTAL_NUM][FishConst.NET_ANIMATION_FRAME_NUM];
    }

    public void Release() {
        // Releases through ResourceManager only; the arrays held by this object are left as they
        // are.
        ResourceManager.getInstance().Release();
    }

    public Bitmap[] getFishImage(int fishType) {
        return null;
    }

    public Bitmap[] getGunImage(int gunPos) {
        return null;
    }

    public Bitmap[] getBulletImage(int bulletType) {
        return null;
    }

    public Bitmap[] getNetImage(int netType) {
        return null;
    }

    public Bitmap[] getCashImage() {
        return null;
    }

    public Bitmap[] getAddCashNumImage() {
        return null;
    }

    public Bitmap[] getNetSpeedDownImage() {
        return null;
    }

    public Bitmap[] getShellRingImage() {
        return null;
    }
}

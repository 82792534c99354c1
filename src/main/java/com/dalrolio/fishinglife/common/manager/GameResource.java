package com.dalrolio.fishinglife.common.manager;

import android.graphics.Bitmap;

import com.dalrolio.core.manager.ResourceManager;

/**
 * Singleton holding the sprite bitmap tables. The getters shown here return null, so callers must
 * cope with null.
 */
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
        // Table sizes are 19x8 for fish, 5x3 for guns, 4x2 for bullets and 5x7 for nets. They are
        // allocated empty and never filled here.
        fishImages = new Bitmap[19][8];
        gunImages = new Bitmap[5][3];
        BulletImages = new Bitmap[4][2];
        netImages = new Bitmap[5][7];
    }

    /**
     * Releases through the shared ResourceManager rather than the arrays held by this class.
     */
    public void Release() {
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

/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a named list of sprite
 * frames shown one after another, delay seconds each. Draws nothing. */
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
    private final String name;
    private final float delay;
    private final ArrayList<CCSpriteFrame> frames;

    private CCAnimation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
        this.name = name;
        this.delay = delay;
        this.frames = frames;
    }

    /** Throws if a frame is null (a name that no loaded .plist has), so missing art is noticed here. */
    public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
        ArrayList<CCSpriteFrame> copy = new ArrayList<CCSpriteFrame>(frames);
        for (int i = 0; i < copy.size(); i++) {
            if (copy.get(i) == null) {
                throw new IllegalArgumentException("animation " + name + ": frame " + (i + 1) + " of " + copy.size()
                        + " is null (not in the loaded .plist)");
            }
        }
        return new CCAnimation(name, delay, copy);
    }

    public String name() {
        return name;
    }

    public float delay() {
        return delay;
    }

    public ArrayList<CCSpriteFrame> frames() {
        return frames;
    }
}

/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a sprite shown in part
 * (keeps its type and percentage, 0..100). Draws nothing. */
package org.cocos2d.actions;

import org.cocos2d.nodes.CCSprite;

public class CCProgressTimer extends CCSprite {
    private int type;
    private float percentage;

    private CCProgressTimer(String path) {
        super(path);
    }

    public static CCProgressTimer progress(String path) {
        return new CCProgressTimer(path);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setPercentage(float percentage) {
        this.percentage = Math.max(0f, Math.min(100f, percentage));
    }

    public float getPercentage() {
        return percentage;
    }
}

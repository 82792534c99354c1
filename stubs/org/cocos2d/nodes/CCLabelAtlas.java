/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a label drawn from a
 * character-map image (keeps its string; size = characters x item size). Draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabelAtlas extends CCNode {
    private String string;
    private final int itemWidth;
    private final int itemHeight;

    /**
     * mapStartChar is ignored here, unlike the engine, which maps characters with it.
     */
    private CCLabelAtlas(String text, String charMapFile, int itemWidth, int itemHeight, char mapStartChar) {
        Assets.imageSize(charMapFile); // the character map must exist in assets/
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        setString(text);
    }

    public static CCLabelAtlas label(String text, String charMapFile, int itemWidth, int itemHeight, char mapStartChar) {
        return new CCLabelAtlas(text, charMapFile, itemWidth, itemHeight, mapStartChar);
    }

    public void setString(String text) {
        string = text == null ? "" : text;
        setContentSize(CGSize.make(string.length() * itemWidth, itemHeight));
    }

    public String getString() {
        return string;
    }
}

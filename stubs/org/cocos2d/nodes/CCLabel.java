/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a text label (keeps its
 * string, font and colour; its size is an estimate of 0.6 x fontSize per character by fontSize). Draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCSprite {
    private String string;
    private final float fontSize;
    private ccColor3B color = ccColor3B.ccWHITE;

    /**
     * fontName is ignored here, unlike the engine, which renders in that font.
     */
    private CCLabel(String text, String fontName, float fontSize) {
        this.fontSize = fontSize;
        setString(text);
    }

    public static CCLabel makeLabel(String text, String fontName, float fontSize) {
        return new CCLabel(text, fontName, fontSize);
    }

    public void setString(String text) {
        string = text == null ? "" : text;
        setContentSize(CGSize.make(string.length() * fontSize * 0.6f, fontSize));
    }

    public String getString() {
        return string;
    }

    public void setColor(ccColor3B c) {
        color = c;
    }
}

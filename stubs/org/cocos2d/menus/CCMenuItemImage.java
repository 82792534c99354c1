/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a menu item shown with a
 * normal and a selected image from assets/ (its size is the normal image's). Draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {
    private CCMenuItemImage(String normalPath, String selectedPath, Object target, String selector) {
        super(target, selector);
        setContentSize(CCSprite.sprite(normalPath).getContentSize());
        CCSprite.sprite(selectedPath); // the selected image must exist too
    }

    public static CCMenuItemImage item(String normalPath, String selectedPath) {
        return new CCMenuItemImage(normalPath, selectedPath, null, null);
    }

    public static CCMenuItemImage item(String normalPath, String selectedPath, Object target, String selector) {
        return new CCMenuItemImage(normalPath, selectedPath, target, selector);
    }
}

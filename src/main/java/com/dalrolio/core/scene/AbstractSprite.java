package com.dalrolio.core.scene;

import org.cocos2d.nodes.CCSprite;

/**
 * Sprites are 2d images.
 *
 */
public abstract class AbstractSprite extends CCSprite {

}

/*
 * Abstract base layer that adds nothing beyond CCLayer's own behaviour.
 */
package com.dalrolio.core.scene;

import org.cocos2d.layers.CCLayer;

public abstract class AbstractLayer extends CCLayer {

	public AbstractLayer() {
		super();
	}
	
}

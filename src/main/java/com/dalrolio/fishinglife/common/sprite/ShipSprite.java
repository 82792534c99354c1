/*
 * Declares a sprite type adding nothing to AbstractSprite.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.scene.AbstractSprite;

public class ShipSprite extends AbstractSprite {

}

/*
 * Declares an empty class in the sprite package, with no members.
 */
package com.dalrolio.fishinglife.common.sprite;

public class FishBeizerSprite{
}

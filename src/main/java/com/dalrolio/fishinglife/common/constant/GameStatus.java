/*
 * Flat set of gun type, game mode and skill-power stage constants in one enum.
 */
package com.dalrolio.fishinglife.common.constant;

public enum GameStatus
{
    GUNTYPE_NORMAL,
    GUNTYPE_SANCHA,
    GUNTYPE_BINGSHUANG,
    GUNTYPE_CHUANTOU,
    MODE_NORMAL,
    MODE_CHALLENGE_A,
    MODE_CHALLENGE_B,
    MODE_NAVIGATION,
    SKILLPOWER_IN,
    SKILLPOWER_READY,
    SKILLPOWER_RELEASE
}

/*
 * Four gun types whose package-visible id equals declaration order, 0 through 3.
 */
package com.dalrolio.fishinglife.common.constant;

public enum GunStatus
{
    GUNTYPE_NORMAL(0),
    GUNTYPE_SANCHA(1),
    GUNTYPE_BINGSHUANG(2),
    GUNTYPE_CHUANTOU(3);

    final int id;

    private GunStatus(int id)
    {
        this.id = id;
    }
}

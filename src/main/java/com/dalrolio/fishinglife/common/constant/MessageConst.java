/*
 * Nine distinct integer message codes numbered 1 through 9 with no gaps, so a receiver can switch
 * on the value; any new code needs an unused number.
 */
package com.dalrolio.fishinglife.common.constant;

public class MessageConst
{

    public static final int MESSAGE_FISH           = 1;
    public static final int MESSAGE_GLOD           = 2;
    public static final int MESSAGE_TOAST          = 3;
    public static final int MESSAGE_HIDESETTING    = 4;
    public static final int MESSAGE_GLEAM          = 5;
    public static final int MESSAGE_HIDEGLEAM      = 6;
    public static final int MESSAGE_BUTTON_DISAPPEAR = 7;
    public static final int MESSAGE_BUTTON_APPEAR    = 8;
    public static final int MESSAGE_PROGRESS    = 9;

}

/*
 * Fixed sailing values for four ports indexed PortA to PortD as 0 to 3, matching the four entries
 * of each MOVE_PORT_TIME array, plus per-port cash costs and unlock thresholds.
 */
package com.dalrolio.fishinglife.common.constant;

public class SailingConst
{
    public static final int DIALOG_CONFIRM_SAIL = 10;

    /**
     * Durations in milliseconds, computed as long because of the l suffix: 10 minutes, then 10, 13
     * and 24 hours.
     */
    public static final long[] MOVE_PORT_TIME = {10l*60*1000, 10l*60*60*1000, 13l*60*60*1000, 24l*60*60*1000};

    public static final int PortA = 0;
    public static final int PortB = 1;
    public static final int PortC = 2;
    public static final int PortD = 3;

    public static final int cashConsumePortA = 500;
    public static final int cashConsumePortB = 500;
    public static final int cashConsumePortC = 680;
    public static final int cashConsumePortD = 1200;

    public static final float unlockPortACondition = 30.f;
    public static final float unlockPortBCondition = 2700.f;
    public static final float unlockPortCCondition = 18.f;
    public static final float unlockPortDCondition = 5.f;

    public static final float speed = 0.0000001f;
    public static final int MOVE_PORT_TIME_COEF = 60;
    public static final long[] MOVE_PORT_TIME1 = {10l*60*1000, 13l*60*60*1000, 10l*60*60*1000, 24l*60*60*1000};
    /**
     * Minute-scale values in milliseconds: index 1 is 13 × 60 × 1000 = 780,000.
     */
    public static final long[] MOVE_PORT_TIME2 = {10l*60*1000, 13l*60*1000, 10l*60*1000, 24l*60*1000};

    public static final int fishAnimTotal = 11;
}

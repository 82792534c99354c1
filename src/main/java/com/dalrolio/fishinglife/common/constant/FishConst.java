/*
 * Gathers the game's fixed numbers for fish, guns, nets and bullets, and builds random screen
 * points that fish paths start, pass through and end at. The per-fish tables have nineteen rows,
 * matching FISH_TOTAL_NUM. fishPro_net has five columns, the same count as netPro, netR and
 * NET_TOTAL_NUM. Every point helper reads the screen size from the AppConfig singleton on each
 * call and draws offsets from the one shared static rand, so repeated calls give different points
 * at the current screen size.
 */
package com.dalrolio.fishinglife.common.constant;

import android.graphics.Point;

import com.dalrolio.fishinglife.common.config.AppConfig;

import java.util.Random;

public final class FishConst
{
    // fish
    public static final int        FISH_ANIMATION_FRAME_NUM       = 8;

    public static final int        FISH_1                         = 1;
    public static final int        FISH_2                         = 2;
    public static final int        FISH_3                         = 3;
    public static final int        FISH_4                         = 4;
    public static final int        FISH_5                         = 5;
    public static final int        FISH_6                         = 6;
    public static final int        FISH_7                         = 7;
    public static final int        FISH_8                         = 8;
    public static final int        FISH_9                         = 9;
    public static final int        FISH_10                        = 10;
    public static final int        FISH_11                        = 11;
    public static final int        FISH_12                        = 12;
    public static final int        FISH_13                        = 13;
    public static final int        FISH_14                        = 14;
    public static final int        FISH_15                        = 15;
    public static final int        FISH_16                        = 16;
    public static final int        FISH_17                        = 17;
    public static final int        FISH_18                        = 18;
    public static final int        FISH_19                        = 19;

    public static final long       GUN_ANIMATION_DELAY            = 100;
    public static final int        GUN_ANIMATION_FRAME_NUM        = 3;

    public static final long       SELECT_EFFECT_ANIMATION_DELAY  = 60;
    public static final int        NET_ANIMATION_FRAME_NUM        = 7;

    public static final int        FISH_TOTAL_NUM                 = 19;
    public static final int        GUN_TOTAL_NUM                  = 5;
    public static final int        NET_TOTAL_NUM                  = 5;
    public static final int        BULLET_TOTAL_NUM               = 4;
    public static final int BULLET_ANIMATION_FRAME_NUM = 2;

    /**
     * One two-int row per fish in id order, so fish id n uses row n-1; the offset tables below
     * label their rows the same way.
     */
    public static final int[][]    fishRextBox                    =
    {{40, 10}, {45, 14}, {53, 15}, {39, 36}, {63, 24}, {66, 20}, {71, 18}, {84, 52}, {101, 49},
            {73, 162}, {220, 52},
            {101, 49}, {73, 162}, {220, 52}, {67, 28}, {84, 39}, {115, 36}, {49, 49}, {112, 112}};
    /**
     * Per-fish two-int offsets, paired row for row with fishRextBox.
     */
    public static final int[][]    fishRextBoxOffset              =
    {{-5, 3}, // 1
            {-5, 5}, // 2
            {-2, 6}, // 3
            {-3, 6}, // 4
            {0, 7}, // 5
            {-6, 6}, // 6
            {-5, 6}, // 7
            {0, 8}, // 8
            {10, 0}, // 9
            {-35, 0}, // 10
            {-25, 0}, // 11
            {-10, 0}, // 12
            {-35, 0}, // 13
            {-25, 0}, // 14
            {0, 13}, // 15
            {0, 15}, // 16
            {-10, 18}, // 17
            {-10, 0}, // 18
            {0, 0}  // 19
    };

    public static final int [][]   fishRextBoxOffsetY =
    {{-5, -2}, // 1
            {-6, -5}, // 2
            {-10, -6}, // 3
            {-10, -6}, // 4
            {0, -7}, // 5
            {-7, -6}, // 6
            {-8, -6}, // 7
            {0, -8}, // 8
            {10, 0}, // 9
            {-45, 0}, // 10
            {-36, 0}, // 11
            {10, 0}, // 12
            {-45, 0}, // 13
            {-36, 0}, // 14
            {0, -13}, // 15
            {0, -15}, // 16
            {0, -18}, // 17
            {0, 0}, // 18
            {0, 0}
    };


    /**
     * Nineteen rows of five decimals: a row per fish in id order and a column per net entry; the
     * last two rows hold 1.000 in every column.
     */
    public static final double[][] fishPro_net                    =
    {{0.224, 0.202, 0.179, 0.157, 0.134}, {0.106, 0.097, 0.088, 0.08, 0.071},
            {0.050, 0.053, 0.056, 0.059, 0.037}, {0.027, 0.026, 0.025, 0.023, 0.022},
            {0.017, 0.017, 0.017, 0.017, 0.016}, {0.008, 0.008, 0.008, 0.008, 0.009},
            {0.005, 0.005, 0.005, 0.006, 0.006}, {0.003, 0.004, 0.004, 0.004, 0.005},
            {0.002, 0.003, 0.003, 0.004, 0.004}, {0.002, 0.002, 0.003, 0.003, 0.003},
            {0.001, 0.001, 0.002, 0.002, 0.002}, {0.002, 0.003, 0.003, 0.004, 0.004},
            {0.002, 0.002, 0.003, 0.003, 0.003}, {0.001, 0.001, 0.002, 0.002, 0.002},
            {0.009, 0.009, 0.010, 0.010, 0.010}, {0.006, 0.006, 0.006, 0.007, 0.007},
            {0.003, 0.003, 0.004, 0.004, 0.004}, {1.000, 1.000, 1.000, 1.000, 1.000},
            {1.000, 1.000, 1.000, 1.000, 1.000}};

    /**
     * Both arrays step evenly by index, netPro by 0.9 and netR by 12; for index 4, netR is 84 + 4
     * × 12 = 132.
     */
    public static final double[]   netPro                         = {0.9, 1.8, 2.7, 3.6, 4.5};
    public static final int[]      netR                           = {84, 96, 108, 120, 132};

    /**
     * Whole-number amounts, one per fish, in the same id order as the other per-fish tables.
     */
    public static final int[]      addCashNum                     =
    {1, 2, 4, 7, 10, 20, 30, 40, 50, 60, 100, 500, 600, 1000, 30, 40, 60, 5
            , 300
    };

    public static final double[]   FISH_SPEED_T                   =
    {0.0014, 0.0014, 0.0020, 0.0020, 0.0021, 0.0023, 0.0021, 0.0018, 0.0018, 0.0023, 0.0020,
            0.0018, 0.0023, 0.0020, 0.0023, 0.0021, 0.0033, 0.005, 0.002

    };


    /**
     * Rows of four floats; each trailing // label names the row after it, so the //01 on the brace
     * belongs to the first row.
     */
    public static final float[][] COLLECTION_TADA =
    {//01
            {0.1f, 0.05f, 12, 6}, //02
            {0.13f, 0.07f, 14, 7}, //03
            {0.35f, 0.18f, 22, 12}, //04
            {0.56f, 0.28f, 26, 13}, //05
            {0.60f, 0.30f, 28, 15}, //06
            {0.96f, 0.48f, 33, 17}, //07
            {1.56f, 0.80f, 38, 20}, //08
            {11.5f, 5.9f, 75, 40}, //09
            {16.0f, 8.4f, 100, 55}, //10
            {21.0f, 12.2f, 110, 60}, //11
            {102.0f, 52.4f, 250, 130}, //12
            {0.35f, 0.18f, 22, 12}, //13
            {0.35f, 0.18f, 22, 12}, //14
            {0.35f, 0.18f, 22, 12}, //15
            {7.7f, 5.4f, 98, 51},
            {5.5f, 3.1f, 42, 23},
            {8.5f, 6.3f, 120, 60},
    };

    public static final String[][] backgroundImageNames           =
    {
            {"background_a.jpg", "background_face.jpg", "background_smile.jpg"},
    };


    public static final int PATH_A                    = 1;
    public static final int PATH_D                    = 4;

    public static final int NORMAL_SCENE                 = 6;
    public static final int ARRAY_SCENE                  = 5;

    /**
     * One Random shared by every point helper; each nextInt call advances its state, so the order
     * of calls changes the points produced.
     */
    public static final Random rand = new Random();



    public static final int        CHALLENGE_A_COINS              = 99999999;
    public static final int        CHALLENGE_B_COINS              = 200;
    public static final int        CHALLENGE_GOLD                 = 50;

    public static final int        MAXPOWER[]                     = {300, 400, 600};
    public static final long       TIMEPOWER                      = 3000;
    public static final int        DECAYPOWER                     = 1;
    /**
     * Only the array reference is final: its three ints start at 0 and can be overwritten.
     */
    public static final int        SKILLPOWER_PRO[]               = new int[3];

    public static final int BULLETLEVEL = 2;

    public static final int COEF_A_POWER = 1;
    public static final int COEF_B_POWER = 0;


    /**
     * Picks one of two starting areas off the left of the screen. With a 1000×800 screen, case 0
     * gives x = -400 and y in 200..399, and case 1 gives x in -333..-168 and y in 880..959.
     * Integer math multiplies before dividing, so -1000*4/10 is exactly -400.
     */
    private static Point FishStart_PointL()
    {
        Point fishStartP = null;

        int screenWidth = AppConfig.getInstance().getSystemInfo().getScreenWidth();
        int screenHeigh = AppConfig.getInstance().getSystemInfo().getScreenHeigh();

        // nextInt(2) yields only 0 or 1, so one case always runs and null is never returned.
        // nextInt throws IllegalArgumentException for a bound of 0 or less, so a height under 10
        // or a width under 6 can throw.
        switch(rand.nextInt(2))
        {
            case 0:
                fishStartP = new Point(-screenWidth * 4 / 10, screenHeigh / 4 + rand.nextInt(screenHeigh / 4));
                break;

            case 1:
                fishStartP = new Point(-screenWidth / 3 + rand.nextInt(screenWidth/6), screenHeigh*11/10 + rand.nextInt(screenHeigh*1/10));
                break;
        }

        return fishStartP;

    }

    /**
     * Start of the three-point fish-11 route: x is fixed at 40% of the width left of the screen,
     * and y runs from h/6 up to just under h/3.
     */
    private static Point Fish11Start_PointL()
    {
        int screenWidth = AppConfig.getInstance().getSystemInfo().getScreenWidth();
        int screenHeigh = AppConfig.getInstance().getSystemInfo().getScreenHeigh();

        return new Point(-screenWidth*4/10,screenHeigh/6 + rand.nextInt(screenHeigh*1/6));
    }

    /**
     * Middle point at mid-width, with y from h/4 up to just under h/4 + h/3; at height 600 that is
     * 150..349.
     */
    private static Point Fish11Control_Point()
    {
        int screenWidth = AppConfig.getInstance().getSystemInfo().getScreenWidth();
        int screenHeigh = AppConfig.getInstance().getSystemInfo().getScreenHeigh();

        return new Point(screenWidth*5/10,screenHeigh/4 + rand.nextInt(screenHeigh*1/3));
    }

    /**
     * End point 10% past the right edge, in the same y band as the start.
     */
    private static Point Fish11End_PointL()
    {
        int screenWidth = AppConfig.getInstance().getSystemInfo().getScreenWidth();
        int screenHeigh = AppConfig.getInstance().getSystemInfo().getScreenHeigh();

        return new Point(screenWidth*11/10,screenHeigh/6 + rand.nextInt(screenHeigh*1/6));
    }

    /**
     * The public fish11P1, Fish11p2 and Fish11p3 forward to the private builders, so each call
     * draws fresh random values instead of returning a stored point.
     */
    public static Point fish11P1()
    {
        return FishConst.Fish11Start_PointL();

    }

    public static Point Fish11p2()
    {
        return FishConst.Fish11Control_Point();

    }

    public static Point Fish11p3()
    {
        return FishConst.Fish11End_PointL();

    }

    /**
     * Shared end point for both path families: x is exactly the screen width, and y runs from h/6
     * up to just under h/2.
     */
    private static Point FishEnd_PointR()
    {
        int screenWidth = AppConfig.getInstance().getSystemInfo().getScreenWidth();
        int screenHeigh = AppConfig.getInstance().getSystemInfo().getScreenHeigh();

        return new Point(screenWidth, screenHeigh/6 + rand.nextInt(screenHeigh*1/3));
    }

    /**
     * Path A takes three points: a random left start, a middle point in the upper part of the
     * screen, and the right-edge end.
     */
    public static Point A_TWO_P10()
    {
        return FishStart_PointL();
    }

    public static Point A_TWO_P20()
    {
        int screenWidth = AppConfig.getInstance().getSystemInfo().getScreenWidth();
        int screenHeigh = AppConfig.getInstance().getSystemInfo().getScreenHeigh();

        // x is a third of the width plus a random amount bounded by screenHeigh/3; y runs from
        // h/10 up to just under 3h/10.
        return new Point(screenWidth/3 + rand.nextInt(screenHeigh/3),screenHeigh/10 + rand.nextInt(screenHeigh/5));
    }

    public static Point A_TWO_P30()
    {
        return FishEnd_PointR();
    }


    /**
     * Path D takes four points: the same random left start, two middle points and the right-edge
     * end.
     */
    public static Point D_THREE_P1()
    {
        return FishStart_PointL();
    }

    public static Point D_THREE_P2()
    {
        int screenWidth = AppConfig.getInstance().getSystemInfo().getScreenWidth();
        int screenHeigh = AppConfig.getInstance().getSystemInfo().getScreenHeigh();

        // x runs from w/10 up to just under 3w/10, and y from 0 up to just under h/5; on 1000×800
        // that is x 100..299 and y 0..159.
        return new Point(screenWidth*1/10 + rand.nextInt(screenWidth*2/10),rand.nextInt(screenHeigh*2/10));
    }

    public static Point D_THREE_P3()
    {
        int screenWidth = AppConfig.getInstance().getSystemInfo().getScreenWidth();
        int screenHeigh = AppConfig.getInstance().getSystemInfo().getScreenHeigh();

        // The only helper with no randomness: always 70% across and 80% down, e.g. (700, 640) on
        // 1000×800.
        return new Point(screenWidth*7/10 ,screenHeigh*4/5);
    }

    public static Point D_THREE_P4()
    {
        return FishEnd_PointR();
    }

}

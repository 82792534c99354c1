/*
 * Builds fish formation layouts as lists of cocos2d points: an arrow, a heart, a diagonal block
 * and a diamond. Each static method fills and returns a new ArrayList on every call, so a caller
 * can alter its list without touching later results. Screen width and height are read from
 * AppConfig once and shared by every method. Some offsets scale with them while others are fixed
 * pixel counts. Points come back in a fixed order, so a given list index names the same spot on
 * every call.
 */
package com.dalrolio.fishinglife.common.constant;

import com.dalrolio.fishinglife.common.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.types.CGPoint;

public class FishArrayConst {
   /**
    * Read at class initialization and never refreshed, so AppConfig must already know the screen
    * size before any formation method is first called.
    */
   private static int SCREENWIDTH = AppConfig.getInstance().getSystemInfo().getScreenWidth();
   private static int SCREENHEIGH = AppConfig.getInstance().getSystemInfo().getScreenHeigh();

    /**
     * DESC:  指向时鱼的阵型.
     * @return List<CGPoint>
     */
   public static List<CGPoint> arrowFishArrayPos() {
      // Nine rows of ten points whose starts go 90, 80, 70, 60, 50 and back to 90, so the middle
      // row sits furthest left and the rows form a chevron. On an 800 by 480 screen, width is 88
      // and the first row lies at y = 86 with x = 90, 178, ... 882.
      List<CGPoint> point = new ArrayList<CGPoint>();
      int starX1 = 90;
      int startY1 = (int) (SCREENHEIGH * 0.18);
      int starX2 = 80;
      int startY2 = (int) (SCREENHEIGH * 0.26);
      int starX3 = 70;
      int startY3 = (int) (SCREENHEIGH * 0.34);
      int starX4 = 60;
      int startY4 = (int) (SCREENHEIGH * 0.42);
      int starX5 = 50;
      int startY5 = (int) (SCREENHEIGH * 0.50);
      int starX6 = 60;
      int startY6 = (int) (SCREENHEIGH * 0.58);
      int starX7 = 70;
      int startY7 = (int) (SCREENHEIGH * 0.66);
      int starX8 = 80;
      int startY8 = (int) (SCREENHEIGH * 0.74);
      int starX9 = 90;
      int startY9 = (int) (SCREENHEIGH * 0.82);
      int width = (int) (SCREENWIDTH * 0.11f);

      // Rows are appended in order of rising y, so index 10 * r + c is row r, column c.
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX1 + i * width, startY1));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX2 + i * width, startY2));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX3 + i * width, startY3));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX4 + i * width, startY4));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX5 + i * width, startY5));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX6 + i * width, startY6));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX7 + i * width, startY7));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX8 + i * width, startY8));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX9 + i * width, startY9));
      }
      return point;
   }

    /**
     * DESC:  桃心鱼的阵型.
     * @return List<CGPoint>
     */
   public static List<CGPoint> heartFishArrayPos() {
      // Thirty points tracing a heart with fixed 20 pixel steps: the tip sits at (centerX, 40) and
      // the lobe peaks at 11.5 * 20 + 40 = 270, so only centerX depends on the screen.
      List<CGPoint> point = new ArrayList<CGPoint>();

      float centerX = SCREENWIDTH * 0.5f;
      float startY = 40;

      float width = 20;

      for (int i = 0; i < 8; i++) {
         point.add(CGPoint.ccp(centerX - i * width, i * width + startY));
      }

      // Left lobe, running up from the top of the left edge and back down to the dip at (centerX,
      // 8 * width + startY).
      point.add(CGPoint.ccp(centerX - 7 * width, 9 * width + startY));
      point.add(CGPoint.ccp(centerX - 6 * width, 10 * width + startY));
      point.add(CGPoint.ccp(centerX - 5 * width, 11 * width + startY));
      point.add(CGPoint.ccp(centerX - 4 * width, (float) 11.5 * width + startY));
      point.add(CGPoint.ccp(centerX - 3 * width, 11 * width + startY));
      point.add(CGPoint.ccp(centerX - 2 * width, 10 * width + startY));
      point.add(CGPoint.ccp(centerX - 1 * width, 9 * width + startY));
      point.add(CGPoint.ccp(centerX - 0 * width, 8 * width + startY));

      // Starts at 1 because i = 0 would repeat the tip point that the first loop already added.
      for (int i = 1; i < 8; i++) {
         point.add(CGPoint.ccp(centerX + i * width, i * width + startY));
      }

      // Mirrors the left lobe but stops at 1 * width, since the centre dip was already added.
      point.add(CGPoint.ccp(centerX + 7 * width, 9 * width + startY));
      point.add(CGPoint.ccp(centerX + 6 * width, 10 * width + startY));
      point.add(CGPoint.ccp(centerX + 5 * width, 11 * width + startY));
      point.add(CGPoint.ccp(centerX + 4 * width, (float) 11.5 * width + startY));
      point.add(CGPoint.ccp(centerX + 3 * width, 11 * width + startY));
      point.add(CGPoint.ccp(centerX + 2 * width, 10 * width + startY));
      point.add(CGPoint.ccp(centerX + 1 * width, 9 * width + startY));

      return point;
   }

    /**
     * DESC:  斜着的鱼的阵型.
     * @return List<CGPoint>
     */
   public static List<CGPoint> diagonalFishArrayPos() {
      // Same nine-by-ten layout as the arrow, but rows are added from the top (82% of height)
      // downward while each row start moves 20 pixels right, from x = 10 to 170, giving a slant.
      List<CGPoint> point = new ArrayList<CGPoint>();

      int starX1 = 10;
      int startY1 = (int) (SCREENHEIGH * 0.82f);
      int starX2 = 30;
      int startY2 = (int) (SCREENHEIGH * 0.74f);
      int starX3 = 50;
      int startY3 = (int) (SCREENHEIGH * 0.66f);
      int starX4 = 70;
      int startY4 = (int) (SCREENHEIGH * 0.58f);
      int starX5 = 90;
      int startY5 = (int) (SCREENHEIGH * 0.50f);
      int starX6 = 110;
      int startY6 = (int) (SCREENHEIGH * 0.42f);
      int starX7 = 130;
      int startY7 = (int) (SCREENHEIGH * 0.34f);
      int starX8 = 150;
      int startY8 = (int) (SCREENHEIGH * 0.26f);
      int starX9 = 170;
      int startY9 = (int) (SCREENHEIGH * 0.18f);
      int width = (int) (SCREENWIDTH * 0.11f);
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX1 + i * width, startY1));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX2 + i * width, startY2));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX3 + i * width, startY3));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX4 + i * width, startY4));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX5 + i * width, startY5));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX6 + i * width, startY6));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX7 + i * width, startY7));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX8 + i * width, startY8));
      }
      for (int i = 0; i < 10; i++) {
         point.add(CGPoint.ccp(starX9 + i * width, startY9));
      }
      return point;
   }

    /**
     * DESC:  钻石类型鱼的阵型.
     * @return List<CGPoint>
     */
   public static List<CGPoint> diamondFishArrayPos() {
      // Sixteen points: a centre point, five on each side at 60 pixel steps, and a row of five 1.8
      // * 25 = 45 pixels above. On 800 by 480 the middle row runs x = 100 to 700 at y = 240, and
      // the upper row x = 280 to 520 at y = 285.
      List<CGPoint> point = new ArrayList<CGPoint>();

      float centerX = SCREENWIDTH * 0.5f;
      float startY = SCREENHEIGH * 0.5f;

      float rWidth = 60f;
      float cHeight = 25f;

      // The centre point is 10 pixels left of centerX while the side points are measured from
      // centerX itself, so its gap to the first left point is 50 and to the first right point 70.
      point.add(CGPoint.ccp(centerX - 10, startY));

      for (int i = 1; i < 6; i++) {
         point.add(CGPoint.ccp(centerX - i * rWidth, startY));
      }
      for (int i = 1; i < 6; i++) {
         point.add(CGPoint.ccp(centerX + i * rWidth, startY));
      }

      point.add(CGPoint.ccp(centerX - 2 * rWidth, startY + (float) 1.8 * cHeight));
      point.add(CGPoint.ccp(centerX - rWidth, startY + (float) 1.8 * cHeight));
      point.add(CGPoint.ccp(centerX, startY + (float) 1.8 * cHeight));
      point.add(CGPoint.ccp(centerX + rWidth, startY + (float) 1.8 * cHeight));
      point.add(CGPoint.ccp(centerX + 2 * rWidth, startY + (float) 1.8 * cHeight));

      return point;
   }
}

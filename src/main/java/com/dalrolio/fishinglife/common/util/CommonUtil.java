/*
 * Static helpers used across the game: random numbers, device and network queries, bitmap scaling
 * and saving to external storage, canvas drawing of digit strips, pie wedges and sector-shaped
 * images, and time formatting. The class has no fields, so every call creates its own Random,
 * Matrix, Path or stream. getMyIMEI and getVersionNo depend on the CloudAnalytic singleton and on
 * the activity held by GameContext. Each drawing helper brackets its clip changes with
 * canvas.save() and restore().
 */
package com.dalrolio.fishinglife.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.dalrolio.core.scene.RectBox;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.xingcloud.analytic.CloudAnalytic;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * 公共类
 */
public class CommonUtil {

	public static int getRandom(int endIdx) {
		Random rand = new Random();
		// Returns a value from 0 to endIdx - 1. An endIdx of zero or less makes nextInt throw
		// IllegalArgumentException.
		return rand.nextInt(endIdx);
	}

	public final static String getMyIMEI() {
		// The value comes from CloudAnalytic's getUid() and is not read from the device here.
		return CloudAnalytic.instance().getUid();
	}

	public final static int getAndroidSDKVersion() {
		int version = 0;
		try {
			// Build.VERSION.SDK is a string; 0 is returned if it does not parse as an integer.
			version = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			Log.i("log", e.toString());
		}
		return version;
	}

	public final static boolean isSDcardExist() {
		return Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}

	public static Bitmap doShootScreenAndSaveImg(Bitmap screenBitmap) {
		Bitmap imgBitmap = null;
		if (screenBitmap != null) {
			// The output is always 500x300, whatever the aspect ratio. A null input returns null
			// and saves nothing.
			imgBitmap = doZoomImage(screenBitmap, 500, 300, 0);
		}
		if (imgBitmap != null) {
			saveImageToSdcard(imgBitmap);
		}
		return imgBitmap;
	}

	public static Bitmap doZoomImage(Bitmap screenBitmap, int newWidth,
			int newHeight, int rotate) {
		// 获得图片的宽高
		int width = screenBitmap.getWidth();
		int height = screenBitmap.getHeight();
		// 计算缩放比例
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		return doZoomImage(screenBitmap, scaleWidth, scaleHeight, rotate);
	}

	public static Bitmap doZoomImage(Bitmap screenBitmap, float scaleWidth,
			float scaleHeight, int rotate) {
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.reset();
		matrix.postScale(scaleWidth, scaleHeight);
		// The rotation is applied after the scale, so it turns the already scaled image.
		// createBitmap is called with filtering on.
		matrix.postRotate(rotate);
		// 得到新的图片
		return Bitmap.createBitmap(screenBitmap, 0, 0, screenBitmap.getWidth(),
				screenBitmap.getHeight(), matrix, true);
	}

	public static void saveImageToSdcard(Bitmap screenBitmap) {
		FileOutputStream fos = null;
		String sdCardPath = Environment.getExternalStorageDirectory()
				.getPath();
		if (Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState())) {
			try {
				// 创建保存文件夹
				File sddir = new File(sdCardPath);
				if (!sddir.exists()) {
					sddir.mkdirs();
				}
				// 生成图片文件
				File file = new File(
						(sdCardPath + File.separator + "screen.png"));
				fos = new FileOutputStream(file);
				if (fos != null) {
					// 保存图片
					screenBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 判断两个精灵之间是否发生碰撞
	 */
	public static boolean checkCollision(RectBox spriteA, RectBox spriteB) {

		return spriteA.intersects(spriteB) || spriteA.contains(spriteB);
	}

	/**
	 * --------------------绘制字符数字 --------------------
	 * 
	 * @param num
	 * @param x
	 * @param y
	 * @param digit
	 *            位数，-1时根据num自动计算
	 */
	public static void drawNumber(Canvas canvas, Paint paint,
			Bitmap imgnumber, int num, int x, int y, int digit) {
		// imgnumber is treated as a horizontal strip of ten equal-width glyphs for the digits 0 to
		// 9.
		int offsetW = imgnumber.getWidth() / 10;
		int offsetH = imgnumber.getHeight();
		int i = 1;
		boolean necessary = false;
		// With -1 the width is the minimal digit count; otherwise it is fixed with leading zeros:
		// num 5 with digit 3 draws "005". Higher places are dropped: num 1234 with digit 2 draws
		// "34".
		if(digit == -1){
			digit = CommonUtil.getDigit(num);
		}else{
			necessary =true;
		}
		for (int k = 1;k<digit;k++){
			i=i*10;
		}
		canvas.save();
		while (i > 0) {
			// This extracts the digit at place i: for 1234 with i = 100, 1234 % 1000 / 100 = 2.
			int n = num % (i * 10) / i;
			// Leading zeros are skipped until the first non-zero digit, but the units place is
			// always drawn, so 0 shows as "0". Negative digits fail n >= 0 and are not drawn.
			if ((n > 0 || necessary || i == 1) && n >= 0) {
				necessary = true;
				// The clip limits drawing to one cell. The strip is then shifted left by n cells
				// so that only glyph n shows in that cell.
				canvas.clipRect(x, y, x + offsetW, y + offsetH, Region.Op.REPLACE);
				canvas.drawBitmap(imgnumber, x - n * (offsetW), y, paint);
				x += offsetW;
			}
			i /= 10;
		}
		canvas.restore();
	}

	/**
	 * 数字位数
	 * 
	 * @param n
	 * @return
	 */
	public static int getDigit(long n) {
		// Counts decimal digits, capped at 19: 0 to 9 give 1, 999 gives 3 and 1000 gives 4. Any
		// negative value gives 1.
		long p = 10;
		int i = 1;
		while (i < 19) {
			if (n < p)
				break;
			p *= 10;
			i++;
		}
		return i;
	}

	public static void drawArc(Canvas canvas, Paint paint, float ovalx,
			float ovaly, float width, float height, float start, float sweep,
			int color) {
		RectF oval = new RectF(ovalx, ovaly, ovalx + width, ovaly + height);
		// The paint is reset before and after drawing, so any settings the caller put on it are
		// lost.
		paint.reset();
		canvas.save();
		canvas.clipRect(oval, Region.Op.REPLACE);
		paint.setColor(color);
		// useCenter is true, so a filled pie wedge is drawn rather than an open arc.
		canvas.drawArc(oval, start, sweep, true, paint);
		canvas.restore();
		paint.reset();
	}

	/**
	 * 绘制扇形图片
	 * 
	 * @param canvas
	 * @param paint
	 * @param ovalx
	 * @param ovaly
	 * @param radius
	 *            半径
	 * @param start
	 * @param sweep
	 * @param bitmap
	 */
	public static void drawCircleImg(Canvas canvas, Paint paint, float ovalx,
			float ovaly, float radius, float start, float sweep, Bitmap bitmap) {
		RectF oval = new RectF(ovalx, ovaly, ovalx + 2 * radius, ovaly + 2
				* radius);
		canvas.save();
		Path path = new Path();
		path.addArc(oval, start, sweep);
		// 扇形的圆心坐标
		float Ox = ovalx + radius;
		float Oy = ovaly + radius;
		// 扇形的两个端点A、B的坐标
		float Ax = (float) (Ox + radius * Math.cos(Math.toRadians(start)));
		float Ay = (float) (Oy + radius * Math.sin(Math.toRadians(start)));
		float Bx = (float) (Ox + radius
				* Math.cos(Math.toRadians(start + sweep)));
		float By = (float) (Oy + radius
				* Math.sin(Math.toRadians(start + sweep)));
		Path pathTriangle = new Path();
		pathTriangle.moveTo(Ox, Oy);
		pathTriangle.lineTo(Ax, Ay);
		pathTriangle.lineTo(Bx, By);
		pathTriangle.lineTo(Ox, Oy);
		pathTriangle.close();
		canvas.clipPath(pathTriangle, Region.Op.REPLACE);
		// Below 180 degrees, the sector is the triangle O-A-B joined with the segment cut off by
		// chord AB. From 180 degrees up, the arc path fills the larger segment, and
		// REVERSE_DIFFERENCE removes the triangle from it.
		canvas.clipPath(path, sweep < 180 ? Region.Op.UNION
				: Region.Op.REVERSE_DIFFERENCE);
		canvas.drawBitmap(bitmap, ovalx, ovaly, paint);
		canvas.restore();
	}

	public static boolean isNetworkAvailable(Context act) {
		ConnectivityManager connectivity = (ConnectivityManager) act
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		} else {
			// Returns false when there is no connectivity service, no active network, or the
			// active one is not available.
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null) {
				if (info.isAvailable()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 返回00:00:00类型的时间格式
	 * 
	 * @param timeMillis
	 * @return
	 */
	public static String changeTimeMillisToTimeString(long timeMillis) {
		String timeString = "";
		// Example: 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "01:02:05".
		// Hours are not capped, so 100 h gives "100:00:00".
		long totalSeconds = timeMillis / 1000;
		// 小时
		int hours = (int) (totalSeconds / 60 / 60);
		if (hours < 10) {
			timeString += "0" + hours + ":";
		} else {
			timeString += hours + ":";
		}
		// 分钟
		int minutes = (int) ((totalSeconds - hours * 60 * 60) / 60);
		if (minutes < 10) {
			timeString += "0" + minutes + ":";
		} else {
			timeString += minutes + ":";
		}
		// 秒
		int seconds = (int) (totalSeconds % 60);
		if (seconds < 10) {
			timeString += "0" + seconds;
		} else {
			timeString += seconds;
		}
		return timeString;
	}

	/**
	 * 生成range个不重复的随机数（0到range-1的随机排列）
	 */
	public static ArrayList<Integer> randomArrayList(int range) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		Random rand = new Random();// 生成随机数
		// Draws are repeated until an unused value comes up, so later draws retry more often. A
		// range of 0 gives an empty list.
		boolean[] used = new boolean[range];
		int num = 0;
		for (int i = 0; i < range; i++) {
			do {
				// 如果产生的数相同继续循环
				num = rand.nextInt(range);
			} while (used[num]);
			used[num] = true;
			list.add(num);
		}
		return list;
	}

	//获取版本号
	public static String getVersionNo(){
		String versionName = "";
	    // Returns an empty string when the package lookup fails.
	    PackageManager manager = GameContext.getActivityInstance().getPackageManager();
	    try {
	        PackageInfo info = manager.getPackageInfo(GameContext.getActivityInstance().getPackageName(), 0);
	        versionName = info.versionName;
	        Log.d("dataCloud","version:"+versionName);
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	    }
	    return versionName;
	}
}

package com.dalrolio.core.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 资源管理类
 * 
 *
 */
public class ResourceManager {

	/**
	 * Lazily created singleton with no locking; registerContext must run before any lookup that
	 * uses context.
	 */
	private static ResourceManager instance;
	private Context context;
	/**
	 * One Options object is shared by every decode, so the purge flag of the last readBack call
	 * stays set.
	 */
	private BitmapFactory.Options options;
	private HashMap<Integer, Bitmap> image;
	
	private ResourceManager() {
		image = new HashMap<Integer, Bitmap>();
		options = new BitmapFactory.Options();		
	}

	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	/**
	 * 注册上下文
	 * 
	 * @param ctx
	 *            上下文
	 */
	public void registerContext(Context ctx) {
		context = ctx;
	}

	/**
	 * 获取资源
	 * 
	 * @return 资源
	 */
	public Resources getResources() {
		return context.getResources();
	}

	/**
	 * 释放资源
	 */
	public void Release() {
		Iterator<Map.Entry<Integer, Bitmap>> iter = image.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, Bitmap> entry = iter.next();
			// Every cached bitmap is recycled, so callers still holding one must not draw it after
			// this.
			entry.getValue().recycle();
		}
		image.clear();
	}

	/**
	 * 添加图片资源
	 * 
	 * @param id
	 *            图片id
	 * @param iscoerce
	 *            与系统回收内存机制的契合度.遇到系统回收内存该图片如果返回一个false 值问题不能被回收,
	 *            问题该变量设置成true则系统会自动回收该图片,(导致新资源加装资源消耗内存)
	 * @return 图片
	 */
	public Bitmap addBitmap(int id, boolean iscoerce) {
		return addBitmap(id, iscoerce, null);
	}

	/**
	 * 加载资源图片
	 * 
	 * @param id
	 *            图片id
	 * @param iscoerce
	 *            与系统回收内存机制的契合度.遇到系统回收内存该图片如果返回一个false 值问题不能被回收,
	 *            问题该变量设置成true则系统会自动回收该图片,(导致新资源加装资源消耗内存)
	 * @param matrix
	 *            修改图片属性
	 * @return 图片
	 */
	public Bitmap addBitmap(int id, boolean iscoerce, Matrix matrix) {
		Bitmap img;
		// Bitmaps are cached by resource id only, so a later call with a different matrix or purge
		// flag returns the first decoded image unchanged.
		if (!image.containsKey(id)) {

			img = readBack(id, iscoerce, matrix);
			image.put(id, img);
		} else {
			img = image.get(id);
		}
		return img;
	}

	/**
	 * 添加图片资源
	 * 
	 * @param id
	 *            图片id
	 * @param iscoerce
	 *            与系统回收内存机制的契合度.遇到系统回收内存该图片如果返回一个false 值问题不能被回收,
	 *            问题该变量设置成true则系统会自动回收该图片,(导致新资源加装资源消耗内存)
	 */
	public void addBitmap(int[] id, boolean iscoerce) {

		addBitmap(id, iscoerce, null);
	}

	/**
	 * 添加图片资源
	 * 
	 * @param id
	 *            图片id
	 * @param iscoerce
	 *            与系统回收内存机制的契合度.遇到系统回收内存该图片如果返回一个false 值问题不能被回收,
	 *            问题该变量设置成true则系统会自动回收该图片,(导致新资源加装资源消耗内存)
	 * @param matrix
	 *            修改图片属性
	 */
	public void addBitmap(int[] id, boolean iscoerce, Matrix matrix) {
		if (id != null && id.length > 0) {
			for (int k = 0; k < id.length; k++) {
				addBitmap(id[k], iscoerce, matrix);
			}
		}
	}

	/**
	 * 移除图片
	 * 
	 * @param id
	 *            图片id
	 */
	public void removeBitmap(int id) {
		// Removing an id that was never added leaves img null; there is nothing to recycle then.
		Bitmap img = image.remove(id);
		if (img != null) {
			img.recycle();
		}
	}

	/**
	 * 获取一张图片
	 * 
	 * @param id
	 *            图片id
	 * @return 返回图片
	 */
	public Bitmap getBitmap(int id) {
		return image.get(id);
	}

	/**
	 * 获取一张图片
	 * 
	 * @param id
	 *            图片id
	 * @param iscoerce
	 *            与系统回收内存机制的契合度.遇到系统回收内存该图片如果返回一个false 值问题不能被回收,
	 *            问题该变量设置成true则系统会自动回收该图片,(导致新资源加装资源消耗内存) 如果已经加载了该图片,则略过 读取的假设
	 * @param matrix
	 *            修改图片属性
	 * @return 返回图片
	 */
	public Bitmap getBitmap(int id, boolean iscoerce, Matrix matrix) {

		// Loads and caches on a miss, otherwise returns the cached bitmap.
		return !image.containsKey(id) ? addBitmap(id, iscoerce, matrix) : getBitmap(id);
	}

	/**
	 * 获取一张图片
	 * 
	 * @param id
	 *            图片id
	 * @param iscoerce
	 *            与系统回收内存机制的契合度.遇到系统回收内存该图片如果返回一个false 值问题不能被回收,
	 *            问题该变量设置成true则系统会自动回收该图片,(导致新资源加装资源消耗内存)
	 * @return 返回图片
	 */
	public Bitmap getBitmap(int id, boolean iscoerce) {

		return getBitmap(id, iscoerce, null);
	}

	/**
	 * 获取多张图片
	 * 
	 * @param id
	 *            图片id
	 * @return 返回图片
	 */
	public Bitmap[] getBitmap(int[] id) {
		// A null or empty id array gives null, not an empty array; ids not yet loaded give null
		// entries.
		if (id != null && id.length > 0) {
			Bitmap[] bitmap = new Bitmap[id.length];
			for (int k = 0; k < id.length; k++) {
				bitmap[k] = getBitmap(id[k]);
			}

			return bitmap;
		}
		return null;
	}

	/**
	 * 获取文本
	 * 
	 * @param resId
	 *            资源的ID
	 * @return 返回此ID 代表 的字符串
	 */
	public String getText(int resId) {
		return context.getText(resId).toString();
	}

	/**
	 * 读取bitmap 可以配置很多属性,还可以进行修改
	 * 
	 * @param resId
	 *            图片ID
	 * @param iscoerce
	 *            是否可被系统回收
	 * @param matrix
	 *            修改图片属性
	 * @return 图片
	 */
	private Bitmap readBack(int resId, boolean iscoerce, Matrix matrix) {

		// 获得图片资源
		InputStream is = context.getResources().openRawResource(resId);
		// 个性化的设置图片属性.BitmapFactory.Options
		options.inPurgeable = iscoerce;
		// 根据填写的选项创建Bitmap对象
		Bitmap bm = BitmapFactory.decodeStream(is, null, options);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (matrix != null) {
			// The source bitmap is replaced by a filtered transformed copy.
			bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
		}

		return bm;

	}

}

package com.dalrolio.fishinglife.common.util;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 配置文件读写工具: each file is name + ".cfg" in the app's private files directory.
 */
public class PropertiesFileUtil {

	private static final String SUFFIX = ".cfg";

	/**
	 * 读取配置文件
	 * 
	 * @param context
	 *            上下文
	 * @param name
	 *            文件名 (without ".cfg")
	 * @return 配置
	 * @throws FileNotFoundException
	 *             when the file does not exist yet
	 */
	public static Properties readPropettiesFile(Context context, String name) throws IOException {
		// A missing file throws here, before the try, so there is no stream to close.
		InputStream in = context.openFileInput(name + SUFFIX);
		try {
			Properties properties = new Properties();
			properties.load(in);
			return properties;
		} finally {
			// Closed even when load fails.
			in.close();
		}
	}

	/**
	 * 保存配置文件, replacing the old one
	 * 
	 * @param context
	 *            上下文
	 * @param properties
	 *            配置
	 * @param name
	 *            文件名 (without ".cfg")
	 */
	public static void savePropertiesFile(Context context, Properties properties, String name)
			throws IOException {
		// MODE_PRIVATE replaces the old file, so the old settings are gone even if store fails
		// partway.
		OutputStream out = context.openFileOutput(name + SUFFIX, Context.MODE_PRIVATE);
		try {
			properties.store(out, null);
		} finally {
			out.close();
		}
	}
}

/*
 * Makes sure the res folder under the package's folder in Android/data on external storage exists;
 * the renderer's context must already be set when init runs.
 */
package com.velvolix.chwd.onemobile;

import android.os.Environment;

import java.io.File;

/**
 *
 * 游戏资源目录
 *
 */
public class ResLoader
{
	public static void init() {
		StringBuffer ResPath = new StringBuffer();
		ResPath.append(Environment.getExternalStorageDirectory());
		ResPath.append("/Android/data/");
		ResPath.append(GameRenderer.mContext.getPackageName()).append("/");
		ResPath.append("res").append("/");
		
		File file = new File(ResPath.toString());
		if (!file.exists()) {
			file.mkdirs();
		}
	}
}

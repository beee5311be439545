package cn.zalvafen.renrotec.module.common;

import java.io.File;

/**
 * 存储上的文件操作。
 */
public class StoragePaths {

	/** 删除文件，返回是否删掉 */
	public static boolean deleteFile(String path) {
		if (path == null) {
			return false;
		}
		File file = new File(path);
		return file.exists() && file.delete();
	}
}

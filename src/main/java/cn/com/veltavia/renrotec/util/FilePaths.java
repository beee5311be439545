package cn.com.veltavia.renrotec.util;

import android.os.Environment;

import java.io.File;

/**
 * 升级文件的存放位置：下载的完整安装包、差分包和合成后的新安装包都在 SD 卡的 tianyiweishi/download 下
 */
public final class FilePaths {
	public static final File baseDir = new File(Environment.getExternalStorageDirectory(), "tianyiweishi/download");
	/** 下载的差分包（ApkDownloadTask 写入 baseDir/renrotec.patch） */
	public static final String patchPath = new File(baseDir, "renrotec.patch").getAbsolutePath();
	/** 旧安装包与差分包合成的新安装包 */
	public static final String composedApkPath = new File(baseDir, "renrotec_composed.apk").getAbsolutePath();
}

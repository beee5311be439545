package cn.zalvafen.renrotec.module.common;

/**
 * 安装包的基本信息，由 PackageParserUtil 填写。
 */
public class AppInfo2 {
	public String packageName;
	public String appName;
	public String filePath;
	public String formattedSize;
	public String versionName;

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setFormattedSize(String formattedSize) {
		this.formattedSize = formattedSize;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}

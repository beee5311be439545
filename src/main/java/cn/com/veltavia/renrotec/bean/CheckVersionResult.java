/*
 * Holds a version-check result: the version number, download link and description, plus flags for
 * an increase and a forced update.
 */
package cn.com.veltavia.renrotec.bean;

/**
 * 检查版本下载的结果信息
 * 
 */
public class CheckVersionResult {
	public int versionNum;
	public boolean isInCrease = false;
	public String versionUrl;
	public String versionDesc;
	public boolean force = false;

}

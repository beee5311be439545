package cn.com.veltavia.renrotec.bean;

import android.graphics.drawable.Drawable;

/**
 * 已安装应用的信息（程序锁列表用）：包名、名称、图标、版本，以及是否申请联网、读联系人、定位、发短信权限，
 * 是否用户应用、是否装在手机内存。
 */
public class AppInfo {
	private String packname;
	private String appname;
	private Drawable appicon;
	private String version;
	private boolean usenet;
	private boolean usecontact;
	private boolean usegps;
	private boolean usesms;
	private boolean userapp;
	private boolean inRom;

	public String getPackname() {
		return packname;
	}

	public void setPackname(String packname) {
		this.packname = packname;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public Drawable getAppicon() {
		return appicon;
	}

	public void setAppicon(Drawable appicon) {
		this.appicon = appicon;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setUsenet(boolean usenet) {
		this.usenet = usenet;
	}

	public void setUsecontact(boolean usecontact) {
		this.usecontact = usecontact;
	}

	public void setUsegps(boolean usegps) {
		this.usegps = usegps;
	}

	public void setUsesms(boolean usesms) {
		this.usesms = usesms;
	}

	public void setUserapp(boolean userapp) {
		this.userapp = userapp;
	}

	public void setInRom(boolean inRom) {
		this.inRom = inRom;
	}
}

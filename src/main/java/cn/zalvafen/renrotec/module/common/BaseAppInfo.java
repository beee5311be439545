package cn.zalvafen.renrotec.module.common;

import android.graphics.drawable.Drawable;

/**
 * 一个应用（进程、缓存项）的基本信息。
 */
public class BaseAppInfo {
	public String packageName;
	public String label;
	public String appName;
	public Drawable icon;
}

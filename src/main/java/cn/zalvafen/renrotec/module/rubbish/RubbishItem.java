package cn.zalvafen.renrotec.module.rubbish;

import android.graphics.drawable.Drawable;

/**
 * 一条可清理的垃圾：type 1 后台进程（path 为空，按 name 结束进程），2 软件缓存目录，3 安装包，4 大文件
 */
public class RubbishItem {
	public String name;
	public String path;
	public long size;
	public boolean cleanable = true;
	public boolean defaultSelected = true;
	public Drawable icon;
	public int type;
}

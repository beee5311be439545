package cn.zalvafen.renrotec.module.rubbish;

import android.graphics.drawable.Drawable;

/**
 * 一项垃圾。type：1 应用缓存，2 卸载残留，3 安装包，4 大文件。
 * 应用缓存没有路径（path 为 null），由系统清理；其余三类是存储卡上的文件，清理时删除 path。
 */
public class RubbishItem {

	public Drawable icon;// 图标
	public String name;// 显示名
	public String path;// 文件路径，应用缓存为 null
	public long size;// 大小（字节）
	public int type;
	public boolean cleanable;// 是否勾选清理
	public boolean defaultSelected;// 是否显示勾选框
}

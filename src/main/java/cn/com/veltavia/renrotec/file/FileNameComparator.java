package cn.com.veltavia.renrotec.file;

import java.io.File;
import java.util.Comparator;

/**
 * 文件列表排序：文件夹在前，同类按名称（不分大小写）排序
 */
public class FileNameComparator implements Comparator<File> {

	@Override
	public int compare(File lhs, File rhs) {
		if (lhs.isDirectory() != rhs.isDirectory()) {
			return lhs.isDirectory() ? -1 : 1;
		}
		return lhs.getName().compareToIgnoreCase(rhs.getName());
	}
}

package cn.com.veltavia.renrotec.download;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * 统计 CPU 数量时用的过滤器：只接受 /sys/devices/system/cpu/ 下的 cpu0、cpu1…… 目录。
 */
final class CityCodeTable implements FileFilter {

	@Override
	public boolean accept(File file) {
		return Pattern.matches("cpu[0-9]+", file.getName());
	}
}

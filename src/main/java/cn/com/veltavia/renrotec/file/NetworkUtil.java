package cn.com.veltavia.renrotec.file;

import android.content.Context;

import cn.com.veltavia.renrotec.bean.SMSession;

import java.util.Collection;
import java.util.Comparator;

import renrotec.CloudService;
import renrotec.RandomStringUtil;

/**
 * 网络与字符串小工具：随机文件名、拼接号码、会话排序、网络是否可用。
 */
public final class NetworkUtil {

	/** 新会话（lasttime 大）排在前面。 */
	public static final Comparator<SMSession> sessionComparator = new Comparator<SMSession>() {
		@Override
		public int compare(SMSession lhs, SMSession rhs) {
			return lhs.lasttime < rhs.lasttime ? 1 : (lhs.lasttime == rhs.lasttime ? 0 : -1);
		}
	};

	/** 由字母和数字组成的随机串。 */
	public static String randomString(int length) {
		return RandomStringUtil.randomString(length);
	}

	public static String randomName(int length) {
		return RandomStringUtil.randomString(length);
	}

	public static String generateRandomString(int length) {
		return RandomStringUtil.randomString(length);
	}

	/** 用 separator 连接各项，例如号码 "139...;138..."。 */
	public static String join(Collection<String> items, String separator) {
		StringBuilder sb = new StringBuilder();
		for (String item : items) {
			if (sb.length() > 0) {
				sb.append(separator);
			}
			sb.append(item);
		}
		return sb.toString();
	}

	public static boolean isNetworkAvailable(Context context) {
		return CloudService.isNetworkAvailable(context);
	}
}

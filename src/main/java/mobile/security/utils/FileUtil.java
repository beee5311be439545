package mobile.security.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 读取应用私有目录下的名单文件（w1.sec、w2.sec、data1.dat、smsfilter.dat），每行一条
 */
public class FileUtil {

	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * 文件不存在时返回空列表，空行跳过
	 */
	public static ArrayList<String> readFile2List(Context context, String fileName) {
		ArrayList<String> list = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(fileName), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					list.add(line.trim());
				}
			}
			reader.close();
		} catch (Exception e) {
			Log.i("FileUtil", fileName + " 不存在");
		}
		return list;
	}
}
